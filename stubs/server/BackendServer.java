/*
 * Backend stand-in for the app (not the real backend). A small HTTP server on 127.0.0.1 that
 * answers the client's calls from its own data file, stubs/server/data.json (or the file named by
 * the system property "backend.data"). Writes (orders, comments, addresses, tokens, wallet) change
 * the in-memory copy, and later replies show them. Nothing is written back to the file.
 *
 *   POST <base>/<Controller>/<Action>   form-urlencoded UTF-8 body, JSON reply
 *   GET  <base>/statics/<any path>      placeholder PNG, one solid colour per path  (net._imageurl = base + "/statics/")
 *   GET  <base>/Pay?Code=<order code>   plain HTML payment page                    (net._paymenturl = base + "/Pay")
 *
 * Time of day: "Time" = hour (0-23) as a string, "Day" = day key into a shop's `work` JSON,
 * Saturday = "1" ... Friday = "7" (code._getdayinfo). Both come from BackendServer.clock, which a
 * test may replace, or from the system property "backend.clock" (e.g. 2024-05-07T13:30, local time).
 * Write replies carry "State":"Done" on success, "State":"Error" plus "Message" otherwise.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

/**
 * Requests run on a pool of four threads, but every path that reads or changes db (answer, payPage
 * and token) holds the lock on this object. Actions therefore see and change the data one at a
 * time, and each reply shows every write made before it.
 */
public final class BackendServer {

    static {
        // placeholder draws with AWT classes. Setting headless mode here, before any of them load,
        // lets BufferedImage and ImageIO work on a machine without a display. The setting is made
        // only when the property is unset, so a value given on the command line wins.
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
    }

    /** The server's clock: hour and weekday of every reply. Tests may set a fixed clock. */
    public static volatile Clock clock = initialClock();

    private final HttpServer http;
    private final ExecutorService pool;
    /**
     * The whole parsed data file, used as a tree of maps and lists. Write actions change it in
     * place, and there is no other copy, so changes last only as long as this instance.
     */
    private final Map<String, Object> db;

    /**
     * Private because start is the only way to get an instance, after it has bound the socket and
     * loaded the data.
     */
    private BackendServer(HttpServer http, ExecutorService pool, Map<String, Object> db) {
        this.http = http;
        this.pool = pool;
        this.db = db;
    }

    @SuppressWarnings("unchecked")
    public static BackendServer start(int port) {
        try {
            // The path is resolved against the process's working directory, so the default file is
            // found only when the process runs from the folder that holds stubs.
            String file = System.getProperty("backend.data", "stubs/server/data.json");
            Map<String, Object> db = (Map<String, Object>) Json.parse(
                    new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            // Binding to the loopback address keeps the server unreachable from other hosts. Port
            // 0 lets the system pick a free port, which port() then reports; the backlog of 0
            // means the system default.
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            // Daemon threads do not keep the JVM alive, so a test can end without calling stop;
            // main joins its own thread to keep a standalone run going.
            ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            });
            BackendServer s = new BackendServer(http, pool, db);
            // One context on "/" receives every path, and serve tells POST actions, images and the
            // payment page apart.
            http.createContext("/", s::serve);
            http.setExecutor(pool);
            http.start();
            return s;
        } catch (IOException e) {
            // Wrapping the failure keeps start free of checked exceptions. Both an unreadable data
            // file and a port already in use surface here.
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Reads back the bound port, which differs from the argument when start was given 0.
     */
    public int port() { return http.getAddress().getPort(); }
    public String base() { return "http://127.0.0.1:" + port(); }
    public String imageUrl() { return base() + "/statics/"; }
    public String paymentUrl() { return base() + "/Pay"; }
    /** The device token kept for a user (Profile/UpdateUserToken), for runs and tests to read. */
    public synchronized String token(String userID) { Map<String, Object> u = user(userID); return u == null ? null : str(u.get("token")); }

    /**
     * Stops at once, with no delay for exchanges in progress; shutdownNow then interrupts the
     * pool's threads.
     */
    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        // An optional first argument gives the port; a value that is not a number throws
        // NumberFormatException.
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18480);
        System.out.println(s.base());
        // Blocks forever, so the server runs until the process is killed.
        Thread.currentThread().join();
    }

    private static Clock initialClock() {
        String fixed = System.getProperty("backend.clock");
        // With no backend.clock property the real system clock is used, and hours and weekdays
        // move on as usual.
        if (fixed == null || fixed.isEmpty()) return Clock.systemDefaultZone();
        ZoneId zone = ZoneId.systemDefault();
        // The property is a zone-less ISO local date-time, pinned in the system zone. A fixed
        // clock never advances, so every reply sees the same hour and day. Because this runs in a
        // static field initializer, a malformed value fails class loading.
        return Clock.fixed(LocalDateTime.parse(fixed).atZone(zone).toInstant(), zone);
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            // Only POST goes to the action table; the other routes below are reached by any other
            // method.
            if ("POST".equals(ex.getRequestMethod())) {
                Map<String, String> p = form(ex.getRequestURI().getRawQuery());
                // Query parameters are read first and body parameters second, so a key sent in
                // both places takes its body value.
                p.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                // Leading and trailing slashes are stripped, and the last two segments name the
                // action, so any base path works. For example "/api/Rest/GetHomeData/" gives
                // "Rest/GetHomeData". Lowercasing makes the match case-insensitive, while the 404
                // text keeps the case as sent.
                String[] parts = path.replaceAll("^/+|/+$", "").split("/");
                String action = parts.length < 2 ? "" : parts[parts.length - 2] + "/" + parts[parts.length - 1];
                Object reply;
                synchronized (this) {
                    reply = answer(action.toLowerCase(), p);
                }
                // A path with fewer than two segments yields "", which answer does not know, so it
                // ends here as well.
                if (reply == null) send(ex, 404, "text/plain", "Unknown action " + action);
                else send(ex, 200, "application/json; charset=utf-8", Json.write(reply));
            } else if (path.startsWith("/statics/")) {
                // Any path under /statics/ gets an image, whether or not it names a known file.
                send(ex, 200, "image/png", placeholder(path));
            } else if (path.equalsIgnoreCase("/Pay")) {
                // A missing Code reads as "", which matches no order and produces the not-found
                // page.
                String code = form(ex.getRequestURI().getRawQuery()).getOrDefault("Code", "");
                synchronized (this) {
                    send(ex, 200, "text/html; charset=utf-8", payPage(code));
                }
            } else {
                send(ex, 404, "text/plain", "Not found");
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e));
        } finally {
            // Closing in finally ends the exchange even after an exception, so the connection is
            // never left open.
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, Object body) throws IOException {
        // Byte arrays (the PNG) go out unchanged; anything else is sent as its UTF-8 text. The
        // length is known beforehand, so the reply is sent with a fixed Content-Length.
        byte[] bytes = body instanceof byte[] ? (byte[]) body : body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(bytes);
        }
    }

    /** k=v&k2=v2, URL-decoded. A value still holding %XX after one decoding (the comment form
     *  encodes its values itself) is decoded once more. */
    private static Map<String, String> form(String body) {
        Map<String, String> m = new LinkedHashMap<>();
        if (body == null) return m;
        for (String pair : body.split("&")) {
            // A pair with no '=' or with an empty name (eq <= 0) is skipped. A later pair with the
            // same name replaces an earlier one.
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            String v = decode(pair.substring(eq + 1));
            // An example of the second decoding: "pm=%2541" decodes to "%41", which still matches
            // the pattern and decodes again to "A".
            if (v.matches("(?s).*%[0-9A-Fa-f]{2}.*")) v = decode(v);
            m.put(decode(pair.substring(0, eq)), v);
        }
        return m;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            // URLDecoder rejects malformed escapes such as "%zz" or a trailing "%". The raw text
            // is then kept instead of failing the request.
            return s;
        }
    }

    private static byte[] placeholder(String path) throws IOException {
        int h = path.hashCode();
        // The hue comes from the low 12 bits of the path's hash, with saturation and brightness
        // fixed. The same path always gives the same colour, though two paths can share a hue.
        Color c = Color.getHSBColor((h & 0xfff) / 4096f, 0.45f, 0.85f);
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private String payPage(String code) {
        // Orders are found by their code compared as text. The amount shown is pardakht plus
        // deliver, the same total that RegisterFinalFaktor returns as Amount. An st of 0 shows the
        // order as unpaid, and any other value shows it as paid.
        Map<String, Object> o = find(list(db, "orders"), "code", code);
        String body = o == null
                ? "<p>سفارشی با کد " + esc(code) + " پیدا نشد.</p>"
                : "<p>کد سفارش: <b id=\"code\">" + esc(code) + "</b></p><p>" + esc(str(o.get("shop"))) + "</p>"
                + "<p>شهر: <b id=\"city\">" + esc(str(o.get("city"))) + "</b></p>"
                + "<p>مبلغ قابل پرداخت: <b id=\"amount\">" + (num(o.get("pardakht")) + num(o.get("deliver"))) + "</b> تومان</p>"
                + "<p>" + (num(o.get("st")) == 0 ? "پرداخت نشده" : "پرداخت شده") + "</p>";
        // The code, city and amount sit in elements with ids, so a test can read them from the
        // page without parsing the Farsi text.
        return "<!DOCTYPE html><html dir=\"rtl\"><head><meta charset=\"utf-8\"><title>پرداخت</title></head><body>"
                + "<h1>پرداخت سفارش</h1>" + body + "</body></html>";
    }

    private static String esc(String s) {
        // '&' is replaced first; otherwise the entities added for the other characters would be
        // escaped again.
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- actions

    private Object answer(String action, Map<String, String> p) {
        // Keys are lowercase because serve lowercases the action. An unknown action returns null,
        // which serve answers with 404.
        switch (action) {
            case "rest/gethomedata": return homeData(p);
            case "rest/getrestmenu": return restMenu(p);
            case "rest/search": return search(p);
            case "rest/checkrest": return checkRest(p);
            case "rest/sendcomment4ordering": return sendComment(p);
            case "order/checkcopen": return checkCoupon(p);
            case "order/registerfinalfaktor": return registerOrder(p);
            case "profile/savenewaddressunit": return saveAddress(p);
            case "profile/deleteaddress": return deleteAddress(p);
            case "profile/updateusertoken": return updateToken(p);
            default: return null;
        }
    }

    /*
     * Rest/GetHomeData  (userID, city = city id or Farsi name; none or unknown = every city)
     * {"Time":"13","Minute":"30","Day":"4","Date":"1403/02/18",
     *  "Types":[json2data._json2type {Num,cat_alias,cat_image}],
     *  "Rests":[json2data._json2rest, as in CheckRest],
     *  "Slides":[json2data._json2slide {ax,shop,link,tag}],
     *  "Cities":[code._json2city {id,fa,en,lat,lng,free_peyk,delivery,peyk_disable}],
     *  "Peyk":[mm._lstpeyk {Num,title,price}; index = time slot of the day (0 noon, 1 night), of the chosen city],
     *  "Addresses":[{ID,title,address,city,region,location}],
     *  "Profile":{userID,alias,family,mobile,etebar (wallet credit, number)}}
     */
    private Object homeData(Map<String, String> p) {
        Map<String, Object> r = clockFields();
        LocalDateTime now = LocalDateTime.now(clock);
        // Minute is zero-padded to two digits, while clockFields gives the hour unpadded. At
        // 09:05, for example, Time is "9" and Minute is "05".
        r.put("Minute", String.format("%02d", now.getMinute()));
        r.put("Date", jalali(now.toLocalDate()));
        String cp = p.getOrDefault("city", "");
        // The city parameter is tried first as an id, then as a Farsi name. If neither matches,
        // city becomes -1, and the rests and slides of every city are listed.
        Map<String, Object> chosen = find(list(db, "cities"), "id", cp);
        if (chosen == null) chosen = find(list(db, "cities"), "fa", cp);
        long city = chosen == null ? -1 : num(chosen.get("id"));
        r.put("Types", list(db, "types"));
        List<Object> rests = new ArrayList<>();
        for (Map<String, Object> s : list(db, "shops")) if (city < 0 || num(s.get("cityID")) == city) rests.add(restRecord(s));
        r.put("Rests", rests);
        List<Object> slides = new ArrayList<>();
        for (Map<String, Object> s : list(db, "slides")) if (city < 0 || num(s.get("cityID")) == city) slides.add(s);
        r.put("Slides", slides);
        List<Object> cities = new ArrayList<>();
        List<Object> peyk = new ArrayList<>();
        for (Map<String, Object> c : list(db, "cities")) {
            // Each city is sent without its peyk slots; only the slots of one city go out, under
            // Peyk.
            cities.add(without(c, "peyk"));
            // With a known city, its slots are taken. With no city, the first city whose slot list
            // is not empty is taken, because peyk stays empty, and the test stays true, until some
            // city fills it.
            if (num(c.get("id")) == city || (city < 0 && peyk.isEmpty())) {
                peyk.clear();
                for (Map<String, Object> slot : list(c, "peyk")) {
                    // Num is the slot's 1-based position, set before the slot's own fields; a slot
                    // that has its own Num overrides it.
                    Map<String, Object> e = obj("Num", peyk.size() + 1);
                    e.putAll(slot);
                    peyk.add(e);
                }
            }
        }
        r.put("Cities", cities);
        r.put("Peyk", peyk);
        Map<String, Object> u = user(p.get("userID"));
        r.put("Addresses", u == null ? new ArrayList<>() : list(u, "addresses"));
        // An unknown or missing user gives a profile of empty strings and etebar 0, since num
        // reads a missing value as 0.
        Map<String, Object> pu = u == null ? obj() : u;
        r.put("Profile", obj("userID", str(pu.get("id")), "alias", str(pu.get("alias")), "family", str(pu.get("family")),
                "mobile", str(pu.get("mobile")), "etebar", num(pu.get("etebar"))));
        return r;
    }

    /* Rest/GetRestMenu (Num, userID) -> {Time, Day, Code (user's latest uncommented order here, else "null"),
     *  Menu:[{Num,title,content,price,takhfif,catID,shopID,subcatID,image,popular,st,day}],
     *  Cat:[{Num,catAlias,catSort}], SubCat:[{Num,subcatAlias,catID,subcatSort}],
     *  Comment:[{alias,pm,star,keifiat,bastebandi,answer,date,st_shop,answer_shop,items}] newest first, Fav:[menu records]} */
    private Object restMenu(Map<String, String> p) {
        Map<String, Object> r = clockFields();
        // For an unknown shop every list stays empty and Code stays the text "null".
        Map<String, Object> shop = shop(p.get("Num"));
        String code = "null";
        List<Object> menu = new ArrayList<>(), comments = new ArrayList<>(), fav = new ArrayList<>();
        Map<String, Object> u = user(p.get("userID"));
        if (shop != null) {
            for (Map<String, Object> m : list(shop, "menu")) {
                menu.add(menuRecord(shop, m));
                // Favourites are matched with equals on the stored values, unlike find, so a
                // number and its text form do not match here.
                if (u != null && values(u, "fav").contains(m.get("Num"))) fav.add(menuRecord(shop, m));
            }
            for (Map<String, Object> c : list(shop, "comments"))
                if (!"0".equals(str(c.get("st")))) {
                    Map<String, Object> rec = obj("answer", "", "st_shop", 0, "answer_shop", "", "items", "");
                    rec.putAll(without(c, "userID", "st"));
                    // sendComment appends new comments, so inserting each one at index 0 reverses
                    // the stored order and puts the newest first.
                    comments.add(0, rec);
                }
            // Orders are appended as they are made, so the last match, the user's latest
            // uncommented order at this shop, is the one that stays in code.
            for (Map<String, Object> o : list(db, "orders"))
                if (u != null && str(o.get("userID")).equals(str(u.get("id"))) && num(o.get("shopID")) == num(shop.get("Num"))
                        && num(o.get("comment")) == 0) code = str(o.get("code"));
        }
        r.put("Code", code);
        r.put("Menu", menu);
        r.put("Cat", shop == null ? new ArrayList<>() : list(shop, "cats"));
        r.put("SubCat", shop == null ? new ArrayList<>() : list(shop, "subcats"));
        r.put("Comment", comments);
        r.put("Fav", fav);
        return r;
    }

    /* Rest/Search (userID, city = city's Farsi name, strSearch) -> {"Search":[menu records]} matching title or content. */
    private Object search(Map<String, String> p) {
        // Quote, '#', ';' and ',' are removed before the length check. "ab;c", for example,
        // becomes "abc" and is long enough to search.
        String q = p.getOrDefault("strSearch", "").replaceAll("['#;,]", "").trim();
        String city = p.getOrDefault("city", "").trim();
        List<Object> hits = new ArrayList<>();
        // A query shorter than three characters returns an empty list without scanning the shops.
        if (q.length() >= 3) {
            Map<String, Object> c = find(list(db, "cities"), "fa", city);
            for (Map<String, Object> s : list(db, "shops")) {
                // An empty city searches every shop. A city name that matches no city skips every
                // shop, so the result is empty.
                if (!city.isEmpty() && (c == null || num(c.get("id")) != num(s.get("cityID")))) continue;
                for (Map<String, Object> m : list(s, "menu"))
                    if (str(m.get("title")).contains(q) || str(m.get("content")).contains(q)) hits.add(menuRecord(s, m));
            }
        }
        return obj("Search", hits);
    }

    /* Rest/CheckRest (Num) -> {"Rest":{rest record, st "1"/"0", work as JSON text},"Time","Day"} */
    private Object checkRest(Map<String, String> p) {
        Map<String, Object> shop = shop(p.get("Num"));
        // An unknown shop still gets a record, with the requested Num, st "0" and an empty work
        // object, so the client reads it as closed.
        Map<String, Object> r = obj("Rest", shop != null ? restRecord(shop) : obj("Num", num(p.get("Num")), "st", "0", "work", "{}"));
        r.putAll(clockFields());
        return r;
    }

    /* Rest/SendComment4Ordering (userID, pm, alias, shopID, star, keifiat, bastebandi, shop, orderID) -> {"State":"Done"} */
    private Object sendComment(Map<String, String> p) {
        Map<String, Object> shop = shop(p.get("shopID"));
        String pm = p.getOrDefault("pm", "").trim();
        if (shop == null) return error("unknown shop");
        // The length is counted in UTF-16 units after trimming, so surrounding spaces do not
        // count.
        if (pm.length() < 20 || pm.length() > 170) return error("comment must be 20 to 170 characters");
        long star = num(p.get("star")), keifiat = num(p.get("keifiat")), bastebandi = num(p.get("bastebandi"));
        // A missing rating reads as 0 and fails this check.
        for (long v : new long[]{star, keifiat, bastebandi}) if (v < 1 || v > 5) return error("ratings must be 1 to 5");
        StringBuilder items = new StringBuilder();
        Map<String, Object> order = find(list(db, "orders"), "code", p.getOrDefault("orderID", ""));
        // Items are filled only when the order exists and belongs to this user and shop. Marking
        // it commented stops GetRestMenu from offering its code again. A comment whose order does
        // not qualify is still stored, with empty items.
        if (order != null && str(order.get("userID")).equals(p.get("userID")) && num(order.get("shopID")) == num(shop.get("Num"))) {
            for (Map<String, Object> it : list(order, "items")) items.append(items.length() == 0 ? "" : "#").append(str(it.get("des")));
            order.put("comment", 1);
        }
        LocalDateTime now = LocalDateTime.now(clock);
        // The stored st "1" makes the comment show at once in GetRestMenu and count in
        // restRecord's rating totals.
        list(shop, "comments").add(obj("userID", p.getOrDefault("userID", ""), "alias", p.getOrDefault("alias", ""),
                "pm", pm, "star", star, "keifiat", keifiat, "bastebandi", bastebandi, "answer", "",
                "date", jalali(now.toLocalDate()) + String.format("-%02d:%02d", now.getHour(), now.getMinute()),
                "st_shop", 0, "answer_shop", "", "items", items.toString(), "st", "1"));
        return done();
    }

    /* Order/CheckCopen (userID, copon) -> {"info":[{shopID,userID,darsad,kaf,saghf,copon}]}, or "info":[] when the
     * code is shorter than 3, unknown, inactive, or a one-time coupon this user has used. Shop, user and minimum
     * checks are left to the client, which knows the basket (and are repeated by RegisterFinalFaktor). */
    private Object checkCoupon(Map<String, String> p) {
        List<Object> info = new ArrayList<>();
        String code = p.getOrDefault("copon", "").trim();
        // The coupon is looked up by its code, ignoring case. The reply's copon field carries the
        // coupon's id, which is what RegisterFinalFaktor looks it up by.
        Map<String, Object> c = code.length() < 3 ? null : coupon(code, "code");
        if (c != null && "1".equals(str(c.get("active")))
                && !("1".equals(str(c.get("once"))) && values(c, "used").contains(p.getOrDefault("userID", "")))) {
            info.add(obj("shopID", str(c.get("shopID")), "userID", str(c.get("userID")), "darsad", num(c.get("darsad")),
                    "kaf", num(c.get("kaf")), "saghf", num(c.get("saghf")), "copon", str(c.get("id"))));
        }
        return obj("info", info);
    }

    /* Order/RegisterFinalFaktor (Items = JSON list, Info = JSON object, shop, price, PayEtebari)
     * -> {"State":"Done","Code":"100001","Amount":total}; {"State":"Error","Message"} / {"State":"NoCredit",...};
     * a closed shop -> {"Closed":"1","Time","Day"} (no "State": the client shows its closed panel).
     * Prices are recomputed from the menu; the wallet pays when PayEtebari=1. */
    private Object registerOrder(Map<String, String> p) {
        Object parsedItems, parsedInfo;
        try {
            parsedItems = Json.parse(p.getOrDefault("Items", ""));
            parsedInfo = Json.parse(p.getOrDefault("Info", ""));
        } catch (RuntimeException e) {
            return error("bad Items or Info");
        }
        // Items must parse as a JSON list and Info as a JSON object; anything else, including an
        // empty string, gets the same error.
        if (!(parsedItems instanceof List) || !(parsedInfo instanceof Map)) return error("bad Items or Info");
        List<Map<String, Object>> items = cast(parsedItems);
        Map<String, Object> info = cast(parsedInfo);
        Map<String, Object> u = user(str(info.get("userID")));
        Map<String, Object> shop = shop(str(info.get("shopID")));
        if (u == null) return error("unknown user");
        if (shop == null) return error("unknown shop");
        // A closed shop is reported before the basket is checked, so even an empty basket at a
        // closed shop gets the closed reply.
        if (!isOpen(shop)) {
            Map<String, Object> r = obj("Closed", "1");
            r.putAll(clockFields());
            return r;
        }
        if (items.isEmpty()) return error("empty basket");
        long gross = 0, off = 0;
        List<Object> lines = new ArrayList<>();
        String day = dayKey();
        for (Map<String, Object> it : items) {
            // Prices and titles come from the menu; the client's price fields are not read.
            Map<String, Object> m = find(list(shop, "menu"), "Num", str(it.get("proID")));
            long n = num(it.get("tedad"));
            if (m == null || n < 1) return error("unknown item " + str(it.get("proID")));
            String st = str(m.get("st")), d = str(m.get("day"));
            if (st.equals("0") || st.equals("-1")) return error("sold out: " + str(m.get("title")));
            // When an item's day is not empty, it must contain today's key. With "135", for
            // example, the item is served on Saturday, Monday and Wednesday.
            if (!d.isEmpty() && !d.contains(day)) return error("not served today: " + str(m.get("title")));
            long price = num(m.get("price")), sale = salePrice(shop, m);
            gross += n * price;
            // off adds up the item discounts. For example, 2 of an item priced 50000 with a sale
            // price of 45000 add 100000 to gross and 10000 to off.
            off += n * (price - sale);
            lines.add(obj("proID", num(m.get("Num")), "des", str(m.get("title")), "tedad", n, "price", price, "takhfif", price - sale));
        }
        long kaf = num(shop.get("kaf_sefaresh"));
        // The shop's minimum is checked against gross, the total before any discount.
        if (gross < kaf) return error("minimum order is " + kaf);
        long couponOff = 0;
        String couponId = str(info.get("copon"));
        Map<String, Object> c = null;
        // A copon of "", "0" or "null" means no coupon. Any other value must name an existing
        // coupon id, or the order fails.
        if (!couponId.isEmpty() && !couponId.equals("0") && !couponId.equals("null")) {
            c = coupon(couponId, "id");
            String why = c == null ? "unknown coupon" : couponProblem(c, u, shop, gross - off);
            if (why != null) return error(why);
            long pr = num(c.get("darsad"));
            // A darsad below 100 is a percent of the discounted total; 100 or more is a fixed
            // amount. Either way it is capped at saghf. For example, gross 200000 with off 20000
            // leaves 180000; 10% gives 18000, and a saghf of 15000 cuts that to 15000.
            couponOff = Math.min(pr < 100 ? (gross - off) * pr / 100 : pr, num(c.get("saghf")));
        }
        long deliver = num(info.get("deliver"));
        long net = Math.max(0, gross - off - couponOff);
        boolean wallet = "1".equals(p.get("PayEtebari"));
        // The wallet has to cover the whole net plus delivery. A short wallet returns NoCredit
        // before anything changes.
        if (wallet && num(u.get("etebar")) < net + deliver) return obj("State", "NoCredit", "Message", "wallet credit is too low");
        if (wallet) u.put("etebar", num(u.get("etebar")) - (net + deliver));
        // The coupon is marked used only after every check has passed, so a refused order leaves
        // it unused.
        if (c != null) values(c, "used").add(str(u.get("id")));
        // Order codes come from nextOrder, which counts up by one per order; a data file without
        // nextOrder starts at 0.
        long codeNum = num(db.get("nextOrder"));
        db.put("nextOrder", codeNum + 1);
        LocalDateTime now = LocalDateTime.now(clock);
        // A wallet payment stores st 1 and a shenase of "wallet-<code>"; otherwise the order stays
        // unpaid (st 0) for the Pay page. hozoori is "1" only when there is no delivery charge and
        // no loc.
        list(db, "orders").add(obj("code", String.valueOf(codeNum), "userID", str(u.get("id")), "shopID", num(shop.get("Num")),
                "shop", str(shop.get("alias")), "mablagh", gross, "takhfif", off, "copon_takhfif", couponOff,
                "pardakht", net, "deliver", deliver, "peyk", num(info.get("peyk")), "shenase", wallet ? "wallet-" + codeNum : "", "st", wallet ? 1 : 0,
                "date", jalali(now.toLocalDate()), "clock", String.format("%02d:%02d", now.getHour(), now.getMinute()),
                "comment", 0, "hozoori", deliver == 0 && str(info.get("loc")).isEmpty() ? "1" : "0",
                "address", str(info.get("address")), "city", str(info.get("city")), "info", str(info.get("info")), "items", lines));
        return obj("State", "Done", "Code", String.valueOf(codeNum), "Amount", net + deliver);
    }

    /* Profile/saveNewAddressUnit (ID = user id, location, address, title, region, city) -> {"State":"Done","Addresses":[...]} */
    private Object saveAddress(Map<String, String> p) {
        // Here ID is the user's id, while deleteAddress uses ID for the address and userID for the
        // user.
        Map<String, Object> u = user(p.get("ID"));
        if (u == null) return error("unknown user");
        String address = p.getOrDefault("address", "").trim();
        // Even the error reply carries the current list, so the client can redraw its addresses
        // either way.
        if (address.isEmpty()) return withAddresses(error("address is empty"), u);
        // Address ids come from the nextAddress counter, the same way as order codes, and are
        // never reused after a delete.
        long id = num(db.get("nextAddress"));
        db.put("nextAddress", id + 1);
        list(u, "addresses").add(obj("ID", id, "title", p.getOrDefault("title", "").trim(), "address", address,
                "city", p.getOrDefault("city", "").trim(), "region", p.getOrDefault("region", "").trim(),
                "location", p.getOrDefault("location", "").trim()));
        return withAddresses(done(), u);
    }

    /* Profile/deleteAddress (ID = address id, userID) -> {"State":"Done","Addresses":[...]} */
    private Object deleteAddress(Map<String, String> p) {
        Map<String, Object> u = user(p.get("userID"));
        if (u == null) return error("unknown user");
        // The address is found by its ID compared as text, so "7" matches a stored 7 or 7.0.
        Map<String, Object> a = find(list(u, "addresses"), "ID", p.getOrDefault("ID", ""));
        if (a == null) return withAddresses(error("no such address"), u);
        list(u, "addresses").remove(a);
        return withAddresses(done(), u);
    }

    /* Profile/UpdateUserToken (token, userID) -> {"State":"Done"} */
    private Object updateToken(Map<String, String> p) {
        Map<String, Object> u = user(p.get("userID"));
        String token = p.getOrDefault("token", "").trim();
        // The user is checked before the token, so an unknown user with an empty token gets
        // "unknown user".
        if (u == null) return error("unknown user");
        if (token.isEmpty()) return error("empty token");
        u.put("token", token);
        return done();
    }

    // ---------------------------------------------------------------- records and rules

    /** A shop as json2data._json2rest reads it: work as JSON text, star = sum and stars = count of shown ratings. */
    private Map<String, Object> restRecord(Map<String, Object> s) {
        // The record is a shallow copy without the nested lists, so removing those keys leaves the
        // shop itself untouched.
        Map<String, Object> r = without(s, "cats", "subcats", "menu", "comments");
        // The client expects work as JSON text, not as a nested object.
        r.put("work", Json.write(s.get("work")));
        long sum = 0, count = 0;
        for (Map<String, Object> c : list(s, "comments")) {
            if ("0".equals(str(c.get("st")))) continue;
            sum += num(c.get("star"));
            count++;
        }
        r.put("star", sum);
        // Hidden comments are left out. With shown ratings of 4 and 5 and one hidden 1, for
        // example, star is 9 and stars is 2. stars is never below 1, so a shop with no shown
        // ratings gets 0/1 rather than a division by zero.
        r.put("stars", Math.max(1, count));
        return r;
    }

    /** A menu item as json2data._json2menu reads it; data.json may leave out the usual values. */
    private static Map<String, Object> menuRecord(Map<String, Object> shop, Map<String, Object> m) {
        // The defaults come first and the item's own fields overwrite them. Num is put first so it
        // leads the record, and shopID is set last, so it always names the enclosing shop.
        Map<String, Object> r = obj("Num", m.get("Num"), "title", "", "content", "", "price", 0, "takhfif", 0, "catID", 0,
                "subcatID", 0, "image", "", "popular", "0", "st", "1", "day", "");
        r.putAll(m);
        r.put("shopID", num(shop.get("Num")));
        return r;
    }

    /** Unit price after discounts, as the menu screen shows it: a sale price 1 < takhfif < price,
     *  else the shop-wide percent `off` unless takhfif is 1. */
    private static long salePrice(Map<String, Object> shop, Map<String, Object> m) {
        long price = num(m.get("price")), t = num(m.get("takhfif")), off = num(shop.get("off"));
        // Without a shop-wide percent, takhfif is the sale price only when 1 < takhfif < price.
        // Price 50000 with takhfif 45000 sells at 45000; a takhfif of 0, 1 or the full price
        // leaves 50000.
        if (off == 0) return t > 1 && t < price ? t : price;
        if (t == 1) return price;
        // With a shop-wide percent, the item's takhfif is ignored, and the result is truncated.
        // Price 45555 at 10% gives 45555 - 4555.5 = 40999.5, which becomes 40999.
        return (long) (price - off * price / 100.0);
    }

    /**
     * Returns the reason a coupon cannot be used on this order, or null when it can. An empty
     * shopID or userID on the coupon means any shop or any user. The minimum kaf is compared with
     * the amount after item discounts.
     */
    private String couponProblem(Map<String, Object> c, Map<String, Object> u, Map<String, Object> shop, long amount) {
        if (!"1".equals(str(c.get("active")))) return "coupon is not active";
        if ("1".equals(str(c.get("once"))) && values(c, "used").contains(str(u.get("id")))) return "coupon already used";
        String sid = str(c.get("shopID")), uid = str(c.get("userID"));
        if (!sid.isEmpty() && !sid.equals(str(shop.get("Num")))) return "coupon is for another shop";
        if (!uid.isEmpty() && !uid.equals(str(u.get("id")))) return "coupon is for another user";
        if (num(c.get("kaf")) > amount) return "coupon minimum is " + num(c.get("kaf"));
        return null;
    }

    private boolean isOpen(Map<String, Object> shop) {
        // A shop is open only when its st is "1" and today's work entry allows the current hour.
        return "1".equals(str(shop.get("st"))) && !closedNow(cast(shop.get("work")), dayKey(), LocalDateTime.now(clock).getHour());
    }

    /** Same reading of `work` as code._get_rest_tatil: "shift1-shift2", shift "from.to", "0.0" = no shift. */
    static boolean closedNow(Map<String, Object> work, String day, int hour) {
        // '_' is accepted as the separator between shifts, the same as '-'.
        String w = str(work.get(day)).replace('_', '-').trim();
        if (w.isEmpty() || w.equals("0.0-0.0")) return true;
        String[] a = w.split("-");
        // A single shift such as "9.14" has no second part and counts as closed. So does "9.14-",
        // because split drops the trailing empty part.
        if (a.length < 2) return true;
        if (a[1].equals("0.0")) return shiftClosed(a[0], hour);
        if (a[0].equals("0.0")) return shiftClosed(a[1], hour);
        // With two shifts, the shop is closed only when both are. For "9.14-17.23" it is closed at
        // hour 15, since 15 is past 14 and before 17, and open at hour 18.
        return shiftClosed(a[0], hour) && shiftClosed(a[1], hour);
    }

    private static boolean shiftClosed(String shift, int h) {
        String[] p = shift.trim().split("\\.");
        // A shift without a dot, or with parts that are not numbers, throws here, and serve turns
        // that into a 500.
        int from = Integer.parseInt(p[0]), to = Integer.parseInt(p[1]);
        // With to at 12 or later, the shift is the same-day span from..to-1. For "17.23", hour 22
        // is open and hour 23 is closed.
        if (to >= 12) return h < from || h >= to;
        // With to before 12, "18.2" for example, hour 20 is open and hour 10 is closed.
        if (h >= 12) return h < from;      // shift runs past midnight: evening part
        // With to before 12, hours from to up to from are closed, so for "18.2" hour 1 is open and
        // hour 10 is closed.
        return h >= to && h < from;        // morning part of a shift past midnight
    }

    private Map<String, Object> clockFields() {
        return obj("Time", String.valueOf(LocalDateTime.now(clock).getHour()), "Day", dayKey());
    }

    /** Saturday = 1 ... Friday = 7. */
    static String dayKey() {
        // DayOfWeek runs from Monday = 1 to Sunday = 7, and the formula shifts it to Saturday = 1.
        // Saturday's 6 becomes 7 % 7 + 1 = 1, Sunday's 7 becomes 2, and Friday's 5 becomes 7.
        return String.valueOf((LocalDateTime.now(clock).getDayOfWeek().getValue() + 1) % 7 + 1);
    }

    /** Solar Hijri "yyyy/MM/dd" of a Gregorian date. */
    static String jalali(LocalDate g) {
        // Days before each Gregorian month in a common year. Leap days are added through gy2,
        // which moves to the next year after February, so a date after 29 February counts that
        // year's leap day.
        int[] sum = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy = g.getYear(), gm = g.getMonthValue(), gd = g.getDayOfMonth();
        int gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + sum[gm - 1];
        // 12053 is 33 × 365 + 8 days, and 1461 (below) is 4 × 365 + 1; whole spans of each add 33
        // or 4 years.
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        // The remainder then splits into single years and a day of the year counted from 0. For
        // 2024-05-07, days is 1095045; 90 spans of 12053 and 7 of 1461 give year 1403 and leave
        // 48. That is month 1 + 48 / 31 = 2 and day 1 + 48 % 31 = 18, or 1403/02/18.
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        long jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30;
        long jd = days < 186 ? 1 + days % 31 : 1 + (days - 186) % 30;
        return String.format("%04d/%02d/%02d", jy, jm, jd);
    }

    // ---------------------------------------------------------------- data helpers

    private Map<String, Object> withAddresses(Map<String, Object> r, Map<String, Object> u) {
        // Puts the user's own address list, not a copy, into the reply; it is written out while
        // serve still holds the lock.
        r.put("Addresses", list(u, "addresses"));
        return r;
    }

    private static Map<String, Object> done() { return obj("State", "Done"); }
    private static Map<String, Object> error(String message) { return obj("State", "Error", "Message", message); }

    private static Map<String, Object> without(Map<String, Object> m, String... keys) {
        // A shallow copy: the values, such as nested lists, are still shared with the source map.
        Map<String, Object> r = new LinkedHashMap<>(m);
        for (String k : keys) r.remove(k);
        return r;
    }

    /** An ordered JSON object from key, value, key, value... */
    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        // Arguments pair up as key, value. An odd count throws, and a later repeat of a key
        // replaces the earlier value while keeping its first position.
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    private Map<String, Object> user(String id) { return find(list(db, "users"), "id", id); }
    private Map<String, Object> shop(String id) { return find(list(db, "shops"), "Num", id); }

    private Map<String, Object> coupon(String value, String key) {
        for (Map<String, Object> c : list(db, "coupons"))
            if (str(c.get(key)).equalsIgnoreCase(value)) return c;
        return null;
    }

    /** The record whose `key` equals `value` compared as text (so 3, 3.0 and "3" match). */
    private static Map<String, Object> find(List<Map<String, Object>> records, String key, String value) {
        if (value == null) return null;
        // A null value matches nothing; any other value is trimmed before comparing. The first
        // matching record wins.
        String v = value.trim();
        for (Map<String, Object> r : records) {
            Object k = r.get(key);
            // The numeric branch covers a stored number against text such as "3.00", which the
            // text comparison alone would miss.
            if (str(k).equals(v) || (k instanceof Number && v.matches("-?\\d+(\\.0+)?") && num(k) == num(v))) return r;
        }
        return null;
    }

    private static List<Map<String, Object>> list(Map<String, Object> m, String key) {
        Object v = m.get(key);
        if (v == null) {
            // A missing list is created and stored in the record, so items added to the returned
            // list, such as a first comment or address, stay in the data.
            v = new ArrayList<>();
            m.put(key, v);
        }
        return cast(v);
    }

    private static List<Object> values(Map<String, Object> m, String key) {
        return cast(list(m, key));
    }

    @SuppressWarnings("unchecked")
    private static <T> T cast(Object o) {
        return (T) o;
    }

    private static String str(Object o) {
        if (o == null) return "";
        // A whole Double prints without its fraction, so 3.0 gives "3" while 3.5 stays "3.5". This
        // lets ids read from JSON compare equal to the text the client sends.
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
        return o.toString();
    }

    private static long num(Object o) {
        // Numbers are rounded to the nearest whole; text is parsed first, so "12.6" gives 13.
        // Empty, missing or non-numeric values give 0.
        if (o instanceof Number) return Math.round(((Number) o).doubleValue());
        try {
            return Math.round(Double.parseDouble(str(o).trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
