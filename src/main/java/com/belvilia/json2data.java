/*
 * Converts maps of server fields into the record types declared in model, with one static method
 * per type. Each method creates its record and calls Initialize, so every field starts at 0, "",
 * false or a fresh LocationWrapper. It then copies values by fixed key names, turning numbers into
 * ints with BA.ObjectToNumber and a cast, and text with BA.ObjectToString. Several methods also
 * reshape values on the way in: image names get folder or file prefixes, text has characters
 * replaced, and json2rest derives a delivery label, an open state and an average rating. The only
 * shared state is the static mostCurrent instance, whose code reference reaches the helpers used
 * by json2comment and json2rest.
 */
package com.belvilia;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.gps.LocationWrapper;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class json2data  { 
/**
 * Single static instance; its _code field is how json2comment and json2rest reach the code
 * module's _replace and _get_rest_tatil helpers.
 */
private static json2data mostCurrent = new json2data();
public Common __c = null;
public dateutils _dateutils = null;
public main _main = null;
public act _act = null;
public actabout _actabout = null;
public actaddshopcomment _actaddshopcomment = null;
public actchat _actchat = null;
public actcomments _actcomments = null;
public actcomplex _actcomplex = null;
public actcopon _actcopon = null;
public actelanat _actelanat = null;
public actetebar _actetebar = null;
public actviewmenu _actviewmenu = null;
public actmyaddress _actmyaddress = null;
public mm _mm = null;
public code _code = null;
public actaddressselect _actaddressselect = null;
public actlogin _actlogin = null;
public actmyorders _actmyorders = null;
public actopenurl _actopenurl = null;
public actregistertaeid _actregistertaeid = null;
public actsearchinfo _actsearchinfo = null;
public actsetcity _actsetcity = null;
public actuserprofile _actuserprofile = null;
public actviewsabad _actviewsabad = null;
public firebasemessaging _firebasemessaging = null;
public guide _guide = null;
public model _model = null;
public net _net = null;
public starter _starter = null;

/**
 * Always throws, because the class offers only static conversion methods and has no object to hand
 * out.
 */
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
}

/**
 * Reads the keys "Num", "catAlias" and "catSort"; the int casts drop any fractional part, so 3.9
 * becomes 3.
 */
public static  model._cat  _json2cat(BA ba,anywheresoftware.b4a.objects.collections.Map _data) throws Exception{
model._cat _c = null;
_c = new model._cat();
_c.Initialize();
_c.ID = (int) (BA.ObjectToNumber(_data.Get((Object)("Num"))));
_c.Alias = BA.ObjectToString(_data.Get((Object)("catAlias")));
_c.Sort = (int) (BA.ObjectToNumber(_data.Get((Object)("catSort"))));
return _c;
}
public static  model._comment  _json2comment(BA ba,anywheresoftware.b4a.objects.collections.Map _data) throws Exception{
model._comment _c = null;
_c = new model._comment();
_c.Initialize();
_c.Alias = BA.ObjectToString(_data.Get((Object)("alias")));
// The "pm" text goes through the code module's _replace with "?" and "" before it is stored as
// Comment.
_c.Comment = mostCurrent._code._replace(ba,/*String*/BA.ObjectToString(_data.Get((Object)("pm"))),"?","");
_c.Star = (int) (BA.ObjectToNumber(_data.Get((Object)("star"))));
_c.Answer = BA.ObjectToString(_data.Get((Object)("answer")));
_c.Date = BA.ObjectToString(_data.Get((Object)("date")));
_c.Keifiat = (int) (BA.ObjectToNumber(_data.Get((Object)("keifiat"))));
_c.BasteBandi = (int) (BA.ObjectToNumber(_data.Get((Object)("bastebandi"))));
_c.ShopST = (int) (BA.ObjectToNumber(_data.Get((Object)("st_shop"))));
_c.ShopComment = BA.ObjectToString(_data.Get((Object)("answer_shop")));
_c.Items = BA.ObjectToString(_data.Get((Object)("items")));
return _c;
}
public static  model._food  _json2food(BA ba,anywheresoftware.b4a.objects.collections.Map _data) throws Exception{
model._food _c = null;
_c = new model._food();
_c.Initialize();
_c.Alias = BA.ObjectToString(_data.Get((Object)("type_alias")));
// The "foods/" prefix turns the bare file name into a path, so "pizza.png" becomes
// "foods/pizza.png".
_c.Ax = "foods/"+BA.ObjectToString(_data.Get((Object)("type_ax")));
return _c;
}
public static  model._menu  _json2menu(BA ba,anywheresoftware.b4a.objects.collections.Map _data) throws Exception{
model._menu _c = null;
_c = new model._menu();
_c.Initialize();
_c.ID = (int) (BA.ObjectToNumber(_data.Get((Object)("Num"))));
_c.Name = BA.ObjectToString(_data.Get((Object)("title")));
_c.Des = BA.ObjectToString(_data.Get((Object)("content")));
_c.Price = (int) (BA.ObjectToNumber(_data.Get((Object)("price"))));
_c.Takhfif = (int) (BA.ObjectToNumber(_data.Get((Object)("takhfif"))));
_c.Cat = (int) (BA.ObjectToNumber(_data.Get((Object)("catID"))));
_c.Image = BA.ObjectToString(_data.Get((Object)("image")));
_c.ShopID = (int) (BA.ObjectToNumber(_data.Get((Object)("shopID"))));
_c.SubCatID = (int) (BA.ObjectToNumber(_data.Get((Object)("subcatID"))));
// Popular is true only when the stored value equals the string "1"; the raw object is compared,
// not a converted number.
_c.Popular = (_data.Get((Object)("popular"))).equals((Object)("1"));
// Etmam is true when "st" is either "0" or "-1"; any other value, such as "1", leaves it false.
_c.Etmam = ("0".equals(BA.ObjectToString(_data.Get((Object)("st")))) || "-1".equals(BA.ObjectToString(_data.Get((Object)("st")))));
// Day is copied only when the value is not the empty string; otherwise it keeps the "" set by
// Initialize.
if ((_data.Get((Object)("day"))).equals((Object)("")) == anywheresoftware.b4a.keywords.Common.False) { 
_c.Day = BA.ObjectToString(_data.Get((Object)("day")));};
return _c;
}
public static  model._rest  _json2rest(BA ba,anywheresoftware.b4a.objects.collections.Map _data) throws Exception{
model._rest _c = null;
_c = new model._rest();
_c.Initialize();
_c.ID = (int) (BA.ObjectToNumber(_data.Get((Object)("Num"))));
_c.Name = BA.ObjectToString(_data.Get((Object)("alias")));
_c.Tahvil = BA.ObjectToString(_data.Get((Object)("deliver_time")));
// A delivery time shorter than three characters after trimming is treated as a bare number and
// gets a unit word appended. "30" gets the suffix, while "45-60" (five characters) is kept as
// sent.
if (_c.Tahvil.trim().length()<3) { 
_c.Tahvil = _c.Tahvil.trim()+" دقیقه";};
_c.Takhfif = (int) (BA.ObjectToNumber(_data.Get((Object)("off"))));
_c.Kaf = (int) (BA.ObjectToNumber(_data.Get((Object)("kaf_sefaresh"))));
_c.Tanavo = BA.ObjectToString(_data.Get((Object)("ghazaha")));
_c.CatID = (int) (BA.ObjectToNumber(_data.Get((Object)("catID"))));
// Image and Icon come from the same "image" value with different prefixes, so "x.jpg" gives
// "bg_x.jpg" and "rest_x.jpg".
_c.Image = "bg_"+BA.ObjectToString(_data.Get((Object)("image")));
_c.Icon = "rest_"+BA.ObjectToString(_data.Get((Object)("image")));
_c.Region = BA.ObjectToString(_data.Get((Object)("region")));
_c.Address = BA.ObjectToString(_data.Get((Object)("address")));
// Suggested is true only when "suggest" equals the string "1".
if ((_data.Get((Object)("suggest"))).equals((Object)("1"))) { 
_c.Suggested = anywheresoftware.b4a.keywords.Common.True;}
else {
_c.Suggested = anywheresoftware.b4a.keywords.Common.False;};
// Removes a fixed word from the address, then replaces each double space with one. This is a
// single pass, so three spaces in a row become two.
_c.Address = _c.Address.replace("خیابان","").replace("  "," ");
_c.StartDate = BA.ObjectToString(_data.Get((Object)("start")));
_c.PeykPay = (int) (BA.ObjectToNumber(_data.Get((Object)("peykpay"))));
// "location" holds "lat,lng"; on a parse failure the wrapper built so far (or null) is kept
LocationWrapper _loca = null;
try {
String[] _locaarr = anywheresoftware.b4a.keywords.Common.Regex.Split(",",BA.ObjectToString(_data.Get((Object)("location"))));
_loca = new anywheresoftware.b4a.gps.LocationWrapper();
_loca.Initialize2(_locaarr[(int) (0)],_locaarr[(int) (1)]);
_c.Location = _loca;
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
_c.Location = _loca;
 };
_c.Peyk = (int) (BA.ObjectToNumber(_data.Get((Object)("peyk"))));
_c.PeykPrice = BA.ObjectToString(_data.Get((Object)("newpeyk")));
_c.Work = BA.ObjectToString(_data.Get((Object)("work")));
_c.PeykInfo = BA.ObjectToString(_data.Get((Object)("peyk_tozih")));
// State is 0 when "st" is "0". Otherwise the code module's _get_rest_tatil check on the Work text
// decides: true gives 0, false gives 1, and an exception from the check also gives 0. So State is
// 1 only when "st" is not "0" and the check returns false.
if ((_data.Get((Object)("st"))).equals((Object)("0")) == anywheresoftware.b4a.keywords.Common.False) { 
try {
if (mostCurrent._code._get_rest_tatil(ba,_c.Work)) { 
_c.State = (int) (0);
 }else {
_c.State = (int) (1);
 };
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
_c.State = (int) (0);
 };
 }else {
_c.State = (int) (0);
 };
// Star is the average rating rounded to at most one decimal, for example star 47 over stars 10
// gives 4.7. NumberFormat with no minimum integer digits can yield ".7" for values below 1, which
// Double.parseDouble still accepts. With stars 0 (no ratings yet) the total is divided by 1, so
// Star is 0.
_c.Star = (float)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat(BA.ObjectToNumber(_data.Get((Object)("star")))/anywheresoftware.b4a.keywords.Common.Max(1,BA.ObjectToNumber(_data.Get((Object)("stars")))),(int) (0),(int) (1))));
// Score keeps the raw "star" total and Stars keeps the raw count, next to the averaged Star above.
_c.Score = (int) (BA.ObjectToNumber(_data.Get((Object)("star"))));
_c.Stars = (int) (BA.ObjectToNumber(_data.Get((Object)("stars"))));
return _c;
}
public static  model._search  _json2search(BA ba,anywheresoftware.b4a.objects.collections.Map _data) throws Exception{
model._search _c = null;
_c = new model._search();
_c.Initialize();
_c.Alias = BA.ObjectToString(_data.Get((Object)("alias")));
return _c;
}
public static  model._slider  _json2slide(BA ba,anywheresoftware.b4a.objects.collections.Map _data) throws Exception{
model._slider _c = null;
_c = new model._slider();
_c.Initialize();
// Slide images get the "slider/" path prefix; the other three fields are copied as text.
_c.Image = "slider/"+BA.ObjectToString(_data.Get((Object)("ax")));
_c.Shop = BA.ObjectToString(_data.Get((Object)("shop")));
_c.Link = BA.ObjectToString(_data.Get((Object)("link")));
_c.Tag = BA.ObjectToString(_data.Get((Object)("tag")));
return _c;
}
public static  model._subcat  _json2subcat(BA ba,anywheresoftware.b4a.objects.collections.Map _data) throws Exception{
model._subcat _c = null;
_c = new model._subcat();
_c.Initialize();
_c.ID = (int) (BA.ObjectToNumber(_data.Get((Object)("Num"))));
_c.Alias = BA.ObjectToString(_data.Get((Object)("subcatAlias")));
// CatID is read from "catID", the same key that json2menu and json2rest use for their category
// field.
_c.CatID = (int) (BA.ObjectToNumber(_data.Get((Object)("catID"))));
_c.Sort = (int) (BA.ObjectToNumber(_data.Get((Object)("subcatSort"))));
return _c;
}
public static  model._tag  _json2tag(BA ba,anywheresoftware.b4a.objects.collections.Map _data) throws Exception{
model._tag _c = null;
_c = new model._tag();
_c.Initialize();
_c.Alias = BA.ObjectToString(_data.Get((Object)("alias")));
return _c;
}
public static  model._cattype  _json2type(BA ba,anywheresoftware.b4a.objects.collections.Map _data) throws Exception{
model._cattype _c = null;
_c = new model._cattype();
_c.Initialize();
_c.ID = (int) (BA.ObjectToNumber(_data.Get((Object)("Num"))));
_c.Alias = BA.ObjectToString(_data.Get((Object)("cat_alias")));
// spaces become zero-width non-joiners
_c.Alias = _c.Alias.replace(" ","\u200c");
// The image path is "cats/" followed by the "cat_image" value.
_c.Ax = "cats/"+BA.ObjectToString(_data.Get((Object)("cat_image")));
return _c;
}
/**
 * There are no process globals to set up, so this returns an empty string.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
