/*
 * End-to-end checkout tests against a local BackendServer started on port 18480 for each test. The
 * server's static clock is fixed to a chosen moment, so shop hours and delivery prices come out
 * the same on every run. The helpers walk from launch through the category, the shop and the menu
 * to the basket's delivery choice. From there pickup() goes to the order screen and delivery()
 * goes to address selection. pay() taps pay and takes the page URL from the chooser intent, and
 * get() fetches that page from the server to check the stored order's code, amount and state.
 * user() writes the login settings the screens read before anything is launched.
 */
package com.belvilia;

import static com.belvilia.startTest.launch;
import static com.belvilia.startTest.next;
import static com.belvilia.startTest.texts;
import static com.belvilia.startTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import server.BackendServer;

/** From the basket to a stored order: pickup or delivery to a saved address, coupons, the wallet, a shop that closes. */
@RunWith(RobolectricTestRunner.class)
public class checkoutTest {
	static final String KEBAB = "چلوکباب کوبیده"; // 180,000 with a sale price of 160,000
	BackendServer server;
	/**
	 * The clock is a static field of BackendServer, so the value found before the test is put back
	 * afterwards and does not leak into other test classes.
	 */
	Clock before;

	@Before
	public void start() {
		// The previous clock must be saved before at() replaces it.
		before = BackendServer.clock;
		at(7, 13, 30);
		// A new server per test, which is why several tests can expect their first stored order to
		// get code 100001.
		server = BackendServer.start(18480);
		user("1");
	}

	@After
	public void stop() {
		server.stop();
		BackendServer.clock = before;
	}

	/** The settings that a past login left. */
	static void user(String id) {
		// commit() writes at once, so the settings are in place before any screen reads them.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("userID", id).putString("Alias", "سارا").putString("CityID", "1").commit();
	}

	/** The server's clock on a day of May 2024 (the 7th is a Tuesday). */
	static void at(int day, int hour, int minute) {
		// The same default zone builds the instant and the clock, so the server's local hour is
		// exactly the hour passed in.
		ZoneId zone = ZoneId.systemDefault();
		BackendServer.clock = Clock.fixed(LocalDateTime.of(2024, 5, day, hour, minute).atZone(zone).toInstant(), zone);
	}

	/** mm, the restaurants, Narenj, n of an item of its menu, then the basket's delivery choice. */
	static actviewsabad basket(String item, int n) throws Exception {
		mm home = launch();
		home.mostCurrent._rvcats.getObject().getChildAt(0).performClick();
		next(actcomplex.class);
		// A one-element array lets the waitUntil lambda hand the found row back, since a lambda
		// can only capture effectively final locals.
		ViewGroup[] row = new ViewGroup[1];
		// row() scrolls on each miss, so repeated polling walks down the list until the shop's row
		// is laid out.
		waitUntil(() -> (row[0] = row(actcomplex.mostCurrent._rvshops.getObject(), "رستوران نارنج")) != null);
		row[0].performClick();
		next(actviewmenu.class);
		waitUntil(() -> (row[0] = row(actviewmenu.mostCurrent._rvmenu.getObject(), item)) != null);
		// The row's first child holds the content; its second child is the container whose child 4
		// adds the item and whose child 3 holds the quantity buttons.
		ViewGroup container = (ViewGroup) ((ViewGroup) row[0].getChildAt(0)).getChildAt(1);
		container.getChildAt(4).performClick(); // pnlAdd
		// The first tap adds one item and each + adds one more, so n of 1 only adds. For example,
		// n = 4 gives one add and three +.
		for (int i = 1; i < n; i++)
			((ViewGroup) container.getChildAt(3)).getChildAt(1).performClick(); // pnlProAction's +
		actviewmenu.mostCurrent._pnlnext.getObject().performClick();
		actviewsabad sabad = next(actviewsabad.class);
		// In the basket, the next panel shows the delivery choice; the wait lasts until the pickup
		// panel is actually visible.
		actviewsabad.mostCurrent._pnlnext.getObject().performClick();
		waitUntil(() -> actviewsabad.mostCurrent._pnlhozoory.getObject().isShown());
		return sabad;
	}

	/** The list's row showing the text, scrolling down to it. */
	static ViewGroup row(ViewGroup rv, String text) {
		// Only the rows currently laid out are searched, and texts() gathers every text in a row.
		for (int i = 0; i < rv.getChildCount(); i++) {
			ArrayList<String> t = new ArrayList<String>();
			texts(rv.getChildAt(i), t);
			if (t.contains(text))
				return (ViewGroup) rv.getChildAt(i);
		}
		// A miss scrolls the list by 300 pixels and returns null, so the caller's next poll sees
		// further rows.
		rv.scrollBy(0, 300);
		return null;
	}

	static actregistertaeid pickup(int n) throws Exception {
		return pickup(KEBAB, n);
	}

	static actregistertaeid pickup(String item, int n) throws Exception {
		basket(item, n);
		// Choosing pickup goes straight to the order screen, which opened() waits on until its
		// loading panel hides.
		actviewsabad.mostCurrent._pnlhozoory.getObject().performClick();
		return opened();
	}

	static actaddressselect delivery(int n) throws Exception {
		basket(KEBAB, n);
		actviewsabad.mostCurrent._pnlbypeyk.getObject().performClick();
		return next(actaddressselect.class);
	}

	/** The order screen once CheckRestPrePayed has answered. */
	static actregistertaeid opened() throws Exception {
		actregistertaeid screen = next(actregistertaeid.class);
		// The loading panel hides once the server's reply has been handled.
		waitUntil(() -> !actregistertaeid.mostCurrent._pnlloading.getVisible());
		return screen;
	}

	/** Taps pay and returns the page that the browser intent opens. */
	static String pay() throws Exception {
		// The intent starts only after the server answers, so the next started activity is polled
		// for rather than read at once.
		actregistertaeid.mostCurrent._pnlnext.getObject().performClick();
		Intent[] started = new Intent[1];
		waitUntil(() -> (started[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		// The page is opened through a chooser, and the view intent inside it carries the page URL
		// as its data.
		assertEquals(Intent.ACTION_CHOOSER, started[0].getAction());
		Intent view = started[0].getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		return view.getDataString();
	}

	static String get(String url) throws Exception {
		// try-with-resources closes the stream; the whole body is read as UTF-8 so the page's
		// Persian text compares correctly.
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** Taps the view that shows the text. */
	static void tap(View v, String text) {
		// The search is depth-first and does not stop at the first match: every shown TextView
		// with exactly this text is clicked. Hidden views are skipped.
		if (v instanceof TextView && ((TextView) v).getText().toString().equals(text) && v.isShown())
			v.performClick();
		else if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				tap(((ViewGroup) v).getChildAt(i), text);
	}

	static void back(Activity a) {
		// Only the key-down event is dispatched, with no matching key-up.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	static String pref(String key) {
		// A missing key reads as the empty string.
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString(key, "");
	}

	@Test
	public void aPickupOrderIsStoredAndOpensItsPaymentPage() throws Exception {
		actregistertaeid screen = pickup(1);
		assertTrue(texts(screen).contains("حضوری و در مجموعه"));
		assertEquals("160,000 تومان", actregistertaeid.mostCurrent._lblpardakht.getText());
		// the screens left behind, which Android has paused
		mm home = mm.mostCurrent;
		actcomplex shops = actcomplex.mostCurrent;
		// Pausing the two earlier screens by hand lets the test check that paying finishes them.
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(shops);
		String url = pay();
		assertTrue(home.isFinishing() && shops.isFinishing());
		// The first order stored on a fresh server gets code 100001.
		assertEquals(net._paymenturl + "?Code=100001", url);
		String page = get(url);
		// The page is the assertion's message, so a failure prints what the server returned.
		assertTrue(page, page.contains("<b id=\"amount\">160000</b>") && page.contains("پرداخت نشده"));
	}

	@Test
	public void aDeliveryOrderGoesToTheChosenAddress() throws Exception {
		actaddressselect select = delivery(1);
		assertFalse(actaddressselect.mostCurrent._pnlnoaddress.getVisible());
		assertTrue(texts(select).contains("محل کار"));
		ViewGroup list = (ViewGroup) actaddressselect.mostCurrent._svaddress.getPanel().getObject();
		// Child 1 is the user's second saved address. Choosing it stores its coordinates, region
		// and delivery price in the settings and moves on to the order screen.
		list.getChildAt(1).performClick();
		assertEquals("سعادت آباد، میدان کاج، ساختمان آفتاب، طبقه 3", actaddressselect._address);
		assertEquals("35.7790,51.3720", pref("GPS"));
		assertEquals("سعادت آباد", pref("Region"));
		assertEquals("20000", pref("SabadPeyk")); // Tehran's noon price
		actregistertaeid screen = opened();
		assertEquals("20,000 تومان", actregistertaeid.mostCurrent._lblpeyk.getText());
		// 160,000 sale price plus 20,000 delivery gives 180,000.
		assertEquals("180,000 تومان", actregistertaeid.mostCurrent._lblpardakht.getText());
		String page = get(pay());
		// what the screen showed, without the shop's own delivery share (Narenj's peykpay), in the user's city
		assertTrue(page, page.contains("<b id=\"code\">100001</b>") && page.contains("<b id=\"amount\">180000</b>")
				&& page.contains("<b id=\"city\">تهران</b>"));
	}

	/** Applies a coupon code; the toast shown, or null when no request went out. */
	static String coupon(String code) throws Exception {
		// The toast shadow is reset so that a code which sends no request returns null, not a
		// toast left over from earlier.
		ShadowToast.reset();
		actregistertaeid.mostCurrent._txtcopen.setText(code);
		actregistertaeid.mostCurrent._btnverifycopen.getObject().performClick();
		waitUntil(() -> !actregistertaeid.mostCurrent._pnlloading.getVisible());
		return ShadowToast.getLatestToast() == null ? null : actmyaddressTest.toast();
	}

	@Test
	public void couponsAreCheckedByTheirRules() throws Exception {
		pickup(1);
		// A two-letter code sends no request, so no toast appears.
		assertNull(coupon("AB"));
		assertEquals("کوپن تخفیف نامعتبر است", coupon("NOPE"));
		assertEquals("کوپن وارد شده معتبر نیست", coupon("PIZZA15")); // the pizza shop's
		assertEquals("کوپن وارد شده برای شما نیست", coupon("VIP50")); // user 2's
		// This coupon needs an order of 500,000 and the order is 160,000, so the coupon label
		// stays at zero.
		assertEquals("کف سفارش کوپن 500,000 تومان است", coupon("BIG100"));
		assertEquals("0 تومان", actregistertaeid.mostCurrent._lblcopon.getText());
		// 160,000 − 30,000 = 130,000, and the code field locks once a coupon is applied.
		assertEquals("کوپن تخفیف 30000 تومانی اعمال شد", coupon("SARA30"));
		assertEquals("30,000 تومان", actregistertaeid.mostCurrent._lblcopon.getText());
		assertEquals("130,000 تومان", actregistertaeid.mostCurrent._lblpardakht.getText());
		assertFalse(actregistertaeid.mostCurrent._txtcopen.getEnabled());
		assertTrue(get(pay()).contains("<b id=\"amount\">130000</b>"));
	}

	@Test
	public void aCouponAboveItsCapGivesTheCapAndIsUsedOnce() throws Exception {
		// 320,000 − the 50,000 cap = 270,000.
		pickup(2); // 320,000: 20% would be 64,000
		assertEquals("سقف تخفیف 50,000 اعمال شد", coupon("WELCOME"));
		assertEquals("50,000 تومان", actregistertaeid.mostCurrent._lblcopon.getText());
		assertEquals("270,000 تومان", actregistertaeid.mostCurrent._lblpardakht.getText());
		assertTrue(get(pay()).contains("<b id=\"amount\">270000</b>"));
		// After the first order with this coupon was stored, a second order by the same user is
		// refused it.
		pickup(1);
		assertEquals("کوپن تخفیف نامعتبر است", coupon("WELCOME"));
	}

	@Test
	public void theWalletPaysOnlyWhenItsCreditCoversTheOrder() throws Exception {
		// The wallet button is offered because the credit covers the order.
		pickup(1); // 160,000 of a credit of 250,000
		assertTrue(actregistertaeid.mostCurrent._rbkifpool.getEnabled());
		actregistertaeid.mostCurrent._rbkifpool.getObject().performClick();
		// The wallet and online choices act as one group, so choosing online clears the wallet
		// choice.
		actregistertaeid.mostCurrent._rbonline.getObject().performClick(); // one choice of the two
		assertFalse(actregistertaeid.mostCurrent._rbkifpool.getChecked());
		actregistertaeid.mostCurrent._rbkifpool.getObject().performClick();
		assertTrue(get(pay()).contains("پرداخت شده"));
		// 250,000 − 160,000 leaves 90,000, below the next 160,000 order, so the wallet is
		// disabled.
		pickup(1); // 90,000 left
		assertEquals("موجودی :    90,000 تومان", actregistertaeid.mostCurrent._lblmojoodi.getText());
		assertFalse(actregistertaeid.mostCurrent._rbkifpool.getEnabled());
	}

	@Test
	public void aShopThatClosesShowsTheClosedPanelAtPayingOrAtOpening() throws Exception {
		at(7, 15, 30); // Narenj works 11-16 and 18-23
		// At 15:30 the shop is open, so the order screen opens normally.
		actregistertaeid screen = pickup(1);
		// Moving the clock past 16:00 after the screen opened makes the server find the shop
		// closed at paying, so no order is stored under the code.
		at(7, 16, 30);
		actregistertaeid.mostCurrent._pnlnext.getObject().performClick();
		waitUntil(() -> actregistertaeid.mostCurrent._pnlclosed.getVisible());
		assertTrue(get(net._paymenturl + "?Code=100001").contains("پیدا نشد"));
		// Going back and choosing pickup again shows the closed panel as soon as the order screen
		// opens.
		back(screen);
		next(actviewsabad.class);
		actviewsabad.mostCurrent._pnlnext.getObject().performClick();
		waitUntil(() -> actviewsabad.mostCurrent._pnlhozoory.getObject().isShown());
		actviewsabad.mostCurrent._pnlhozoory.getObject().performClick();
		next(actregistertaeid.class);
		waitUntil(() -> actregistertaeid.mostCurrent._pnlclosed.getVisible());
		// a basket screen left behind, which Android has paused, is closed too
		ActivityController<actviewsabad> left = Robolectric.buildActivity(actviewsabad.class).setup().pause();
		actregistertaeid.mostCurrent._btnclose.getObject().performClick();
		assertTrue(left.get().isFinishing());
		next(main.class);
	}

	@Test
	public void theDeliveryPriceFollowsTheHourAndIsFreeFromTheCitysAmount() throws Exception {
		// Evening hour, so the night delivery price applies.
		at(7, 19, 30);
		delivery(1);
		((ViewGroup) actaddressselect.mostCurrent._svaddress.getPanel().getObject()).getChildAt(0).performClick();
		assertEquals("25000", pref("SabadPeyk")); // Tehran's night price
		actregistertaeid screen = opened();
		assertEquals("25,000 تومان", actregistertaeid.mostCurrent._lblpeyk.getText());
		// Backing out of the order screen and the address screen returns to the basket for the
		// next attempt.
		back(screen);
		back(next(actaddressselect.class));
		next(actviewsabad.class);
		delivery(4); // 640,000, above Tehran's 500,000
		((ViewGroup) actaddressselect.mostCurrent._svaddress.getPanel().getObject()).getChildAt(0).performClick();
		// The larger order gets free delivery: "0" is stored and the screen shows the
		// free-delivery label instead of a price. The amount paid is the 640,000 goods total
		// alone.
		assertEquals("0", pref("SabadPeyk"));
		opened();
		assertEquals("ارسال رایگان", actregistertaeid.mostCurrent._lblpeyk.getText());
		assertTrue(get(pay()).contains("<b id=\"amount\">640000</b>"));
	}

	@Test
	public void withoutAddressesTheChoiceSaysSoAndOneAddedOnTheMapComesBackToIt() throws Exception {
		// User 2 has no saved addresses, so the address screen shows its no-address panel.
		user("2"); // no addresses
		delivery(1);
		assertTrue(actaddressselect.mostCurrent._pnlnoaddress.getVisible());
		user("1");
		actaddressselect select = delivery(1);
		assertFalse(actaddressselect.mostCurrent._pnlnoaddress.getVisible());
		// The location permission is granted before adding an address, so the map screen can go on
		// to its map.
		Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
		tap(select.getWindow().getDecorView(), "افزودن آدرس جدید");
		next(actmyaddress.class);
		// _selectaddress marks that the map screen was opened from address selection, which is
		// what returns it there after saving.
		assertTrue(actmyaddress._selectaddress);
		waitUntil(() -> actmyaddress.mostCurrent._pnlmaps.getVisible());
		// The device location and the map page's calls are driven through actmyaddressTest's
		// helpers.
		actmyaddressTest.device(true, 35.71, 51.42);
		ShadowWebView page = Shadows.shadowOf(actmyaddress.mostCurrent._imap1._wv.getObject());
		actmyaddressTest.call(page, "getReady", "ready");
		actmyaddressTest.pickAndOpenForm(page, "35.71,51.42");
		actmyaddress.mostCurrent._txttitle.setText("خانه مادر");
		actmyaddress.mostCurrent._txtotherinfo.setText("تجریش، کوچه یاس");
		actmyaddress.mostCurrent._btnregisternewaddress.getObject().performClick();
		// After saving, the address list holds the new address as its third row (index 2), and
		// choosing it stores its coordinates.
		select = next(actaddressselect.class);
		assertTrue(texts(select).contains("خانه مادر"));
		((ViewGroup) actaddressselect.mostCurrent._svaddress.getPanel().getObject()).getChildAt(2).performClick();
		assertEquals("35.71,51.42", pref("GPS"));
		next(actregistertaeid.class);
	}

	@Test
	public void theErrorRepliesShowTheirMessages() throws Exception {
		at(7, 15, 0);
		// At 15:00 on the Tuesday the item is served and the order screen opens.
		pickup("خورش قیمه", 1); // served on Tuesdays, not on Wednesdays
		// On the Wednesday the server refuses the order, and the screen finishes with an error
		// toast.
		at(8, 15, 0);
		actregistertaeid screen = actregistertaeid.mostCurrent;
		screen._pnlnext.getObject().performClick();
		waitUntil(() -> screen.isFinishing());
		assertEquals("خطا در ثبت اطلاعات", actmyaddressTest.toast());
		pickup(1);
		// With the server stopped, paying fails with the connection message and the loading panel
		// hides.
		server.stop();
		actregistertaeid.mostCurrent._pnlnext.getObject().performClick();
		waitUntil(() -> !actregistertaeid.mostCurrent._pnlloading.getVisible());
		assertEquals("اتصال به مرکز ممکن نیست", actmyaddressTest.toast());
		// The server is restarted so that stop() in the teardown has a running server to stop.
		server = BackendServer.start(18480);
	}
}
