/*
 * Shared static helpers and process-wide state for a Persian-language ordering app: the cart, shop
 * and city lists, user strings, and the current hour and weekday key that other screens fill in.
 * Most date helpers convert Persian digits to Latin with _convertfa2en, split on "/", "-" or ":",
 * and convert between Solar Hijri and Gregorian dates through the Persian date library. Shop
 * opening hours arrive as "from.to-from.to" strings keyed by weekday; _tatil, _get_rest_tatil and
 * the _rest_state_work_string variants read them against the globals _hours and _daynumber, which
 * must be set before any of these is called. Activity helpers start or finish screens and then set
 * a transition animation looked up from the app's animation resources. Most methods catch
 * failures, log them and return a fallback such as "", 0, True or the input.
 */
package com.belvilia;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class code {
private static code mostCurrent = new code();
public static Object getObject() {
    // There is no instance object behind these helpers, so asking for one always throws; callers
    // reach everything through the static methods.
    throw new RuntimeException("Code module does not support this method.");
}
 
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Cart contents as model._sabaditem entries; _getprofromsabad, _isinsabad and _getsabasdinfo scan
 * it in order, and _resetsabad empties it.
 */
public static List _lstsabad = null;
/**
 * Shops as model._rest entries, searched linearly by ID in _getrest.
 */
public static List _lstshops = null;
/**
 * Cities as model._city entries; _getcity matches them against the city ID stored in preferences.
 */
public static List _lstcity = null;
/**
 * A fresh empty map is created in _process_globals.
 */
public static Map _profile = null;
public static model._city _mycity = null;
public static boolean _freepeyk = false;
public static String _userid = "";
public static String _useralias = "";
public static String _userfamily = "";
public static String _username = "";
public static String _bashgahabout = "";
public static String _instagram = "";
public static String _support = "";
public static int _ver = 0;
/**
 * Today's Solar date as "yyyy/MM/dd" with Latin digits; _gettodaytick parses it without converting
 * digits, so it must be set before _gettodaytick, _getnextday or _getpreviousday run.
 */
public static String _date = "";
public static String _api = "";
/**
 * Set in _process_globals to 280 dip converted to pixels for the current screen.
 */
public static int _panelwidth = 0;
public static int _freepeykprice = 0;
/**
 * Default accent color, used as the end color of the dot progress bar.
 */
public static int _color = 0;
/**
 * Current hour as a numeric string; _tatil and _gethours parse it with Double.parseDouble, which
 * throws on an empty string, so it must be filled first.
 */
public static String _hours = "";
/**
 * Weekday key looked up in a shop's work-hours JSON by _get_rest_tatil and the
 * _rest_state_work_string methods.
 */
public static String _daynumber = "";
public static String _minute = "";
public static String _market = "";
public b4a.example.dateutils _dateutils = null;
public com.belvilia.main _main = null;
public com.belvilia.act _act = null;
public com.belvilia.actabout _actabout = null;
public com.belvilia.actaddshopcomment _actaddshopcomment = null;
public com.belvilia.actchat _actchat = null;
public com.belvilia.actcomments _actcomments = null;
public com.belvilia.actcomplex _actcomplex = null;
public com.belvilia.actcopon _actcopon = null;
public com.belvilia.actelanat _actelanat = null;
public com.belvilia.actetebar _actetebar = null;
public com.belvilia.actviewmenu _actviewmenu = null;
public com.belvilia.actmyaddress _actmyaddress = null;
public com.belvilia.mm _mm = null;
public com.belvilia.actaddressselect _actaddressselect = null;
public com.belvilia.actlogin _actlogin = null;
public com.belvilia.actmyorders _actmyorders = null;
public com.belvilia.actopenurl _actopenurl = null;
public com.belvilia.actregistertaeid _actregistertaeid = null;
public com.belvilia.actsearchinfo _actsearchinfo = null;
public com.belvilia.actsetcity _actsetcity = null;
public com.belvilia.actuserprofile _actuserprofile = null;
public com.belvilia.actviewsabad _actviewsabad = null;
public com.belvilia.firebasemessaging _firebasemessaging = null;
public com.belvilia.guide _guide = null;
public com.belvilia.json2data _json2data = null;
public com.belvilia.model _model = null;
public com.belvilia.net _net = null;
public com.belvilia.starter _starter = null;
/**
 * Finishes the activity behind the current context and then plays the left-to-right transition.
 * Both calls sit in the same try, so if finish throws, the animation is skipped and only the
 * message is logged; the result is always "".
 */
public static String  _activityfinish(anywheresoftware.b4a.BA _ba,Object _act) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = _getthis(_ba,_act);
// finish is called by reflection because the target comes from _getthis as a plain Object.
try { _ref.RunMethod("finish");
_setanimationleft2right(_ba);
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("028311559",anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
 };
return "";
}
public static int  _app(anywheresoftware.b4a.BA _ba) throws Exception{
return anywheresoftware.b4a.keywords.Common.Application.getVersionCode();
}
/**
 * Parses the string as a number and formats it with no minimum integer digits and at most one
 * fractional digit. A non-numeric string throws out of the method, since nothing here catches it.
 */
public static String  _ashar(anywheresoftware.b4a.BA _ba,String _d) throws Exception{
return anywheresoftware.b4a.keywords.Common.NumberFormat((double)(Double.parseDouble(_d)),(int) (0),(int) (1));
}
public static String  _brand(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.phone.Phone _pl = null;
_pl = new anywheresoftware.b4a.phone.Phone();
return _pl.getManufacturer().toUpperCase();
}
/**
 * Turns a "date-time" string into a relative day label plus the time, for example a date two days
 * before today followed by "-14:30" gives the label for two days ago, then " ساعت ", then "14:30".
 * Any failure returns "".
 */
public static String  _calculatetime(anywheresoftware.b4a.BA _ba,String _time) throws Exception{
try { _time = _convertfa2en(_ba,_time);
// Digits are converted first so the date part reaches _datediff2 with Latin digits.
String[] _t = anywheresoftware.b4a.keywords.Common.Regex.Split("-",_time);
// With no "-" the split yields one part, and the digit-converted input is returned unchanged.
if (_t.length<2) { 
return _time;};
return (_datediff2(_ba,_t[(int) (0)]))+" ساعت "+(_t[(int) (1)]);
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("026935303",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
return "";
 }
}
/**
 * Only length and prefix are checked: "09123456789" passes, "9123456789" (10 characters) fails,
 * and non-digit characters after "09" are not rejected. A null argument throws.
 */
public static boolean  _checkmobile(anywheresoftware.b4a.BA _ba,String _mobile) throws Exception{
if (_mobile.length()==11 && _mobile.startsWith("09")) { 
return anywheresoftware.b4a.keywords.Common.True;}
else {
return anywheresoftware.b4a.keywords.Common.False;}
}
/**
 * Rejects empty strings and strings shorter than three characters before asking the recognizer
 * whether the text is Farsi; the recognizer is still created and initialized for rejected input.
 */
public static boolean  _checkpersian(anywheresoftware.b4a.BA _ba,String _s) throws Exception{
b4a.select.recognize _recognize = null;
_recognize = new b4a.select.recognize();
_recognize._initialize(_ba.processBA != null ? _ba.processBA : _ba);
// The empty check is already covered by the length check; both return False.
if ((_s.equals("")) || (_s.length()<3)) { 
return anywheresoftware.b4a.keywords.Common.False;};
return _recognize._checkfarsicharecter(_s);
}
/**
 * Reaches the underlying Android ScrollView by reflection to hide its vertical scroll bar and turn
 * off the overscroll glow.
 */
public static String  _cleansv(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ScrollViewWrapper _sv) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _reflect = null;
_reflect = new anywheresoftware.b4a.agraham.reflection.Reflection();
_reflect.Target = (Object)(_sv.getObject());
// Reflection takes arguments as strings plus a type name, so the boolean and the OVER_SCROLL_NEVER
// constant are passed as text and converted back to primitives.
_reflect.RunMethod2("setVerticalScrollBarEnabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
_reflect.RunMethod2("setOverScrollMode",BA.NumberToString(android.view.View.OVER_SCROLL_NEVER),"java.lang.int");
return "";
}
/**
 * Clips the panel's drawing to its background outline so rounded corners also cut child views.
 */
public static String  _cliptooutline(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
anywheresoftware.b4a.phone.Phone _pl = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
_pl = new anywheresoftware.b4a.phone.Phone();
// setClipToOutline exists only from API 21; on older devices the call is skipped and the panel is
// left as is.
if (_pl.getSdkVersion()>=21) { 
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (Object)(_pnl.getObject()));
_jo.RunMethod("setClipToOutline",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.True)});
 };
return "";
}
/**
 * Maps each Latin digit 0-9 to its Persian form, one character at a time; every other character is
 * kept. Example: "12:05" becomes "۱۲:۰۵".
 */
public static String  _converten2fa(anywheresoftware.b4a.BA _ba,String _s) throws Exception{
_s = _s.replace("0","۰").replace("1","۱").replace("2","۲").replace("3","۳").replace("4","۴").replace("5","۵").replace("6","۶").replace("7","۷").replace("8","۸").replace("9","۹");
return _s;
}
/**
 * Reverse of _converten2fa: Persian digits become Latin so the result can be parsed as a number;
 * other characters are kept.
 */
public static String  _convertfa2en(anywheresoftware.b4a.BA _ba,String _s) throws Exception{
_s = _s.replace("۰","0").replace("۱","1").replace("۲","2").replace("۳","3").replace("۴","4").replace("۵","5").replace("۶","6").replace("۷","7").replace("۸","8").replace("۹","9");
return _s;
}
/**
 * Takes a duration in seconds and returns "MM:SS" for the part below one hour; whole hours are
 * dropped.
 */
public static String  _converttickstotimestring(anywheresoftware.b4a.BA _ba,long _ticks) throws Exception{
// Seconds are scaled to milliseconds because the DateTime tick constants are in milliseconds.
_ticks = (long) (_ticks*1000L);
int _m = 0;
int _s = 0;
// Example: 3725 seconds is 3,725,000 ms; modulo one hour leaves 125,000 ms, so minutes = 2 and
// seconds = 5, giving "02:05".
_m = (int) (_ticks%anywheresoftware.b4a.keywords.Common.DateTime.TicksPerHour/(double)anywheresoftware.b4a.keywords.Common.DateTime.TicksPerMinute);
_s = (int) (_ticks%anywheresoftware.b4a.keywords.Common.DateTime.TicksPerMinute/(double)anywheresoftware.b4a.keywords.Common.DateTime.TicksPerSecond);
return anywheresoftware.b4a.keywords.Common.NumberFormat(_m,(int) (2),(int) (0))+":"+anywheresoftware.b4a.keywords.Common.NumberFormat(_s,(int) (2),(int) (0));
}
/**
 * Counts the days between a Solar date "yyyy/MM/dd" and today: both dates are converted to
 * Gregorian strings and the library's CalculateDaysBetween is applied, with the given date first
 * and today second.
 */
public static int  _datediff(anywheresoftware.b4a.BA _ba,String _date) throws Exception{
com.b4a.manamsoftware.PersianDate.ManamPersianDate _mypersian = null;
String _gdate = "";
String[] _today = null;
String _gdate2 = "";
try { _date = _convertfa2en(_ba,_date);
_mypersian = new com.b4a.manamsoftware.PersianDate.ManamPersianDate();
String[] _a = anywheresoftware.b4a.keywords.Common.Regex.Split("/",_convertfa2en(_ba,_date));
// Month and day are formatted to two digits and parsed back, so values such as "5" and "05" both
// reach the converter as 5.
_gdate = _convertfa2en(_ba,_mypersian.PersianToGregorian((int) (Double.parseDouble(_a[(int) (0)])),(int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_a[(int) (1)]),(int) (2),(int) (0)))),(int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_a[(int) (2)]),(int) (2),(int) (0))))));
_today = anywheresoftware.b4a.keywords.Common.Regex.Split("/",_convertfa2en(_ba,_mypersian.getPersianShortDate()));
_gdate2 = _convertfa2en(_ba,_mypersian.PersianToGregorian((int) (Double.parseDouble(_today[(int) (0)])),(int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_today[(int) (1)]),(int) (2),(int) (0)))),(int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_today[(int) (2)]),(int) (2),(int) (0))))));
return (int) (_mypersian.CalculateDaysBetween(_gdate,_gdate2));
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("027197451",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
// On any failure the input itself is parsed as a number; a real date such as "1402/05/10" cannot
// be parsed, so that exception leaves the method.
return (int) (Double.parseDouble(_date));
 }
}
/**
 * Same day count as _datediff, turned into a label: 0 is today, 1 yesterday, 2 the day before
 * yesterday, 3 the day before that, 4 to 6 "N روزپیش" (N days ago); anything else, including
 * negative counts for future dates, returns the date with Latin digits.
 */
public static String  _datediff2(anywheresoftware.b4a.BA _ba,String _date) throws Exception{
com.b4a.manamsoftware.PersianDate.ManamPersianDate _mypersian = null;
String _gdate = "";
int _days = 0;
String[] _a = null;
String[] _today = null;
String _gdate2 = "";
try { _date = _convertfa2en(_ba,_date);
_mypersian = new com.b4a.manamsoftware.PersianDate.ManamPersianDate();
_a = anywheresoftware.b4a.keywords.Common.Regex.Split("/",_convertfa2en(_ba,_date));
_gdate = _convertfa2en(_ba,_mypersian.PersianToGregorian((int) (Double.parseDouble(_a[(int) (0)])),(int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_a[(int) (1)]),(int) (2),(int) (0)))),(int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_a[(int) (2)]),(int) (2),(int) (0))))));
_today = anywheresoftware.b4a.keywords.Common.Regex.Split("/",_convertfa2en(_ba,_mypersian.getPersianShortDate()));
_gdate2 = _convertfa2en(_ba,_mypersian.PersianToGregorian((int) (Double.parseDouble(_today[(int) (0)])),(int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_today[(int) (1)]),(int) (2),(int) (0)))),(int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_today[(int) (2)]),(int) (2),(int) (0))))));
// The count is turned into a string and back to an int so it can be matched against the fixed day
// cases below.
_days = (int) (Double.parseDouble(_convertfa2en(_ba,BA.NumberToString(_mypersian.CalculateDaysBetween(_gdate,_gdate2)))));
// Example: a date equal to today's Solar date gives 0 and returns the word for today.
if (_days==0) { 
return "امروز";};
if (_days==1) { 
return "دیروز";};
if (_days==2) { 
return "پریروز";};
if (_days==3) { 
return "پس\u200cپریروز";};
// Example: a date five days back gives "5 روزپیش"; seven or more days fall through to the plain
// date.
if (_days>3 && _days<7) { 
return BA.NumberToString(_days)+" روزپیش";};
// Failures also return the date, already converted to Latin digits.
return _date;
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("027131927",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
return _date;
 }
}
/**
 * Same lookup and reflective finish as _activityfinish, but no transition animation is set; errors
 * are logged and swallowed.
 */
public static String  _exitactivity(anywheresoftware.b4a.BA _ba,Object _act) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = _getthis(_ba,_act);
try { _ref.RunMethod("finish");
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("028246022",anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
 };
return "";
}
/**
 * Finishes another, named activity through its static previousOne field; the name is lower-cased
 * and prefixed with the app package, so "ActMyOrders" becomes "<package>.actmyorders".
 */
public static String  _finishactivity(anywheresoftware.b4a.BA _ba,String _nameofactivity) throws Exception{
anywheresoftware.b4j.object.JavaObject _cls = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
try { _cls = new anywheresoftware.b4j.object.JavaObject();
// A missing class throws here and is caught below, so an unknown name only writes a log line.
_cls.InitializeStatic(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+"."+_nameofactivity.toLowerCase());
_jo = new anywheresoftware.b4j.object.JavaObject();
// previousOne holds a reference object; its no-argument get() returns the live activity, or null
// once it is gone.
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_cls.GetField("previousOne")));
if (_jo != null) { 
// Both null checks matter: no field value, or a reference that no longer points at an activity,
// means there is nothing to finish and nothing is logged.
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_jo.RunMethod("get",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
if (_jo != null) { 
_jo.RunMethod("finish",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.LogImpl("025624585",_nameofactivity+" Finished!",anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
 };
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("025624589",anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
 };
return "";
}
/**
 * Forces left-to-right layout direction on one view, used where content must not mirror in a
 * right-to-left interface.
 */
public static String  _forceltrsupported4view(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _cv) throws Exception{
anywheresoftware.b4j.object.JavaObject _buildclass = null;
anywheresoftware.b4j.object.JavaObject _viewclass = null;
double _sdk_int = 0;
anywheresoftware.b4j.object.JavaObject _jo = null;
_buildclass = new anywheresoftware.b4j.object.JavaObject();
_viewclass = new anywheresoftware.b4j.object.JavaObject();
_viewclass.InitializeStatic("android.view.View");
_sdk_int = BA.ObjectToNumber(_buildclass.InitializeStatic("android.os.Build$VERSION").GetField("SDK_INT"));
// setLayoutDirection appeared in API 17, so SDK_INT must be above 16; on older devices the view
// keeps its default direction.
if (_sdk_int>16) { 
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_cv.getObject()));
_jo.RunMethod("setLayoutDirection",new Object[]{_viewclass.GetField("LAYOUT_DIRECTION_LTR")});
 };
return "";
}
/**
 * Same as _forceltrsupported4view but forces right-to-left layout, with the same API 17 guard.
 */
public static String  _forcertlsupported4view(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _cv) throws Exception{
anywheresoftware.b4j.object.JavaObject _buildclass = null;
anywheresoftware.b4j.object.JavaObject _viewclass = null;
double _sdk_int = 0;
anywheresoftware.b4j.object.JavaObject _jo = null;
_buildclass = new anywheresoftware.b4j.object.JavaObject();
_viewclass = new anywheresoftware.b4j.object.JavaObject();
_viewclass.InitializeStatic("android.view.View");
_sdk_int = BA.ObjectToNumber(_buildclass.InitializeStatic("android.os.Build$VERSION").GetField("SDK_INT"));
if (_sdk_int>16) { 
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_cv.getObject()));
_jo.RunMethod("setLayoutDirection",new Object[]{_viewclass.GetField("LAYOUT_DIRECTION_RTL")});
 };
return "";
}
/**
 * Reads a string from the app's shared preferences; a missing key returns "". Each call builds and
 * initializes a new preferences object.
 */
public static String  _get(anywheresoftware.b4a.BA _ba,String _key) throws Exception{
valvivik.sharedprefrences.AriaSharedPreferences _c = null;
_c = new valvivik.sharedprefrences.AriaSharedPreferences();
// The same empty name is used by _set, so both helpers read and write the same store.
_c.Initialize("");
return _c.GetString(_key,"");
}
/**
 * Returns True when a shop is closed at the current hour. The work JSON is read for today's key
 * _daynumber, whose value is "shift1-shift2"; each shift is "from.to", and "0.0" marks a missing
 * shift.
 */
public static boolean  _get_rest_tatil(anywheresoftware.b4a.BA _ba,String _w) throws Exception{
String _day = "";
String[] _a = null;
// Persian digits are converted and "_" becomes "-" so both separator forms split the same way.
_w = _convertfa2en(_ba,_w).replace("_","-");
try { _day = BA.ObjectToString(net._json2root(_ba,_w).Get((Object)(_daynumber)));
// "0.0-0.0" means no shifts at all that day, so the shop is closed.
if ((_day).equals("0.0-0.0")) { 
return anywheresoftware.b4a.keywords.Common.True;};
_a = anywheresoftware.b4a.keywords.Common.Regex.Split("-",_day);
// With one shift missing, the result depends only on the other shift: for "11.15-0.0" only
// _tatil("11.15") decides.
if ((_a[(int) (0)]).equals("0.0") || (_a[(int) (1)]).equals("0.0")) { 
if ((_a[(int) (1)]).equals("0.0")) { 
if (_tatil(_ba,_a[(int) (0)])) { 
return anywheresoftware.b4a.keywords.Common.True;};
 }else if((_a[(int) (0)]).equals("0.0")) { 
if (_tatil(_ba,_a[(int) (1)])) { 
return anywheresoftware.b4a.keywords.Common.True;};
 };
 }else {
// With two shifts, the shop counts as closed only when the current hour falls outside both; for
// "11.15-19.23" at hour 17 the first shift says closed, the second too, so True.
if (_tatil(_ba,_a[(int) (0)]) && _tatil(_ba,_a[(int) (1)])) { 
return anywheresoftware.b4a.keywords.Common.True;};
 };
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("026869781",anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
// A missing day key, bad JSON or a malformed range is treated as closed.
return anywheresoftware.b4a.keywords.Common.True;
 };
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Linear search of mm._lsttype for the category ID; the first match's Alias is returned, and ""
 * when none matches.
 */
public static String  _getcatname(anywheresoftware.b4a.BA _ba,int _cat) throws Exception{
model._cattype _ct = null;
{
final anywheresoftware.b4a.BA.IterableList _items = mm._lsttype;
final int _count = _items.getSize();
for (int _index = 0;_index < _count;_index++){
_ct = (model._cattype)(_items.Get(_index));
if (_ct.ID==_cat) { 
return _ct.Alias;};
 }
};
return "";
}
/**
 * Returns the city whose ID matches the stored CityID, or null when none does. With no stored
 * city, _getcityid yields -1, which only matches a city whose ID is -1.
 */
public static model._city  _getcity(anywheresoftware.b4a.BA _ba) throws Exception{
int _id = 0;
model._city _ct = null;
// This parse is outside the try, so a stored CityID that is not numeric throws to the caller.
_id = (int) (Double.parseDouble(_getcityid(_ba)));
try { {
final anywheresoftware.b4a.BA.IterableList _items = _lstcity;
final int _count = _items.getSize();
for (int _index = 0;_index < _count;_index++){
_ct = (model._city)(_items.Get(_index));
if (_ct.ID==_id) { 
return _ct;};
 }
};
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
// If reading the list fails, the user is sent to the city selection screen, mm is finished with a
// left-to-right transition, and null is still returned.
_startend2(_ba,actsetcity.getObject(),mm.getObject());
 };
return null;
}
/**
 * Returns the stored CityID, or "-1" when none is stored; the preference is read twice on the
 * stored path.
 */
public static String  _getcityid(anywheresoftware.b4a.BA _ba) throws Exception{
if ((_get(_ba,"CityID")).equals("") == false) { 
return _get(_ba,"CityID");
 }else {
return BA.NumberToString(-1);
 }
}
/**
 * Each entry of mm._lstpeyk is a map with a "price" key; the value is truncated to int. A position
 * outside the list throws.
 */
public static int  _getclockdeliveryprice(anywheresoftware.b4a.BA _ba,int _position) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(mm._lstpeyk.Get(_position)));
return (int) (BA.ObjectToNumber(_m.Get((Object)("price"))));
}
/**
 * Returns the named extra from the activity's starting intent, or Null when the intent carries no
 * extras at all.
 */
public static Object  _getdata(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,String _key) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i = _activity.GetStartingIntent();
// An empty extras string stands for "no extras", which avoids GetExtra on an intent without them.
if ((_i.ExtrasToString()).equals("") == false) { 
return _i.GetExtra(_key);};
return anywheresoftware.b4a.keywords.Common.Null;
}
/**
 * Builds a model._date for the given tick: the Solar date string, day of month, weekday number (1
 * = Saturday) and the Persian month and weekday names.
 */
public static model._date  _getdayinfo(anywheresoftware.b4a.BA _ba,long _ticks) throws Exception{
model._date _day = null;
com.b4a.manamsoftware.PersianDate.ManamPersianDate _mytamin = null;
String _date = "";
String[] _a = null;
_day = new model._date();
_day.Initialize();
_mytamin = new com.b4a.manamsoftware.PersianDate.ManamPersianDate();
// The Gregorian year, month and day of the tick are passed through digit conversion and parsing
// before the Persian conversion, and the resulting date gets Latin digits again.
_date = _convertfa2en(_ba,_mytamin.GregorianToPersian((int) (Double.parseDouble(_convertfa2en(_ba,BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_ticks))))),(int) (Double.parseDouble(_convertfa2en(_ba,BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_ticks))))),(int) (Double.parseDouble(_convertfa2en(_ba,BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_ticks)))))));
_a = anywheresoftware.b4a.keywords.Common.Regex.Split("/",_date.trim());
_day.Date = _date;
// DayNumber is the third part as text, so a leading zero such as "05" is kept.
_day.DayNumber = _a[(int) (2)];
// DateTime.GetDayOfWeek counts Sunday = 1 to Saturday = 7; mod 7 plus 1 shifts the week to start
// on Saturday: Saturday 7 gives 1, Sunday 1 gives 2, Friday 6 gives 7.
_day.DayOfWeek = (int) ((anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_ticks)%7)+1);
// Months are matched only as two-digit strings "01" to "12"; a month in any other form matches no
// case and MahName keeps its initial value.
switch (BA.switchObjectToInt(_a[(int) (1)],"01","02","03","04","05","06","07","08","09","10","11","12")) {
case 0:
_day.MahName = "فروردین";
 break;
case 1:
_day.MahName = "اردیبهشت";
 break;
case 2:
_day.MahName = "خرداد";
 break;
case 3:
_day.MahName = "تیر";
 break;
case 4:
_day.MahName = "مرداد";
 break;
case 5:
_day.MahName = "شهریور";
 break;
case 6:
_day.MahName = "مهر";
 break;
case 7:
_day.MahName = "آبان";
 break;
case 8:
_day.MahName = "آذر";
 break;
case 9:
_day.MahName = "دی";
 break;
case 10:
_day.MahName = "بهمن";
 break;
case 11:
_day.MahName = "اسفند";
 break;
}
;
switch (BA.switchObjectToInt(_day.DayOfWeek,(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7))) {
case 0:
_day.DayName = "شنبه";
 break;
case 1:
_day.DayName = "یک\u200cشنبه";
 break;
case 2:
_day.DayName = "دو\u200cشنبه";
 break;
case 3:
_day.DayName = "سه\u200cشنبه";
 break;
case 4:
_day.DayName = "چهار\u200cشنبه";
 break;
case 5:
_day.DayName = "پنج\u200cشنبه";
 break;
case 6:
_day.DayName = "جمعه";
 break;
}
;
return _day;
}
/**
 * Returns the later of the current hour and the stored _hours. Example: _hours "10" at 14:xx gives
 * 14, at 09:xx gives 10.
 */
public static int  _gethours(anywheresoftware.b4a.BA _ba) throws Exception{
if (anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow())>Double.parseDouble(_hours)) { 
return anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
 }else {
return (int) (Double.parseDouble(_hours));
 }
}
/**
 * Returns the tick at midnight of the date that lies the given number of days after the date in
 * _date; for 3 it is three days later.
 */
public static long  _getnextday(anywheresoftware.b4a.BA _ba,int _day_number_of_week) throws Exception{
long _today = 0L;
int _tn = 0;
int _today_number = 0;
long _target_day = 0L;
_today = _gettodaytick(_ba);
_tn = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_today);
_today_number = 0;
// Sets the process-wide DateTime date format to "yyyy/MM/dd"; any later DateTime formatting or
// parsing elsewhere uses it too.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy/MM/dd");
_today_number = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_today);
if (_today_number>=_tn) { 
_today_number = (int) (_tn+_day_number_of_week);};
// DateTime.Add works in days here, and dateutils._setdate rebuilds the tick from year, month and
// day so the time of day is midnight.
_target_day = anywheresoftware.b4a.keywords.Common.DateTime.Add(_today,(int) (0),(int) (0),_today_number-_tn);
return b4a.example.dateutils._setdate(_ba,(int) (anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_target_day)),(int) (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_target_day)),(int) (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_target_day)));
}
/**
 * Returns whole minutes elapsed since an order placed on a Solar date at time "HH:mm", or 0 if
 * that moment is in the future or anything fails.
 */
public static int  _getorderminute(anywheresoftware.b4a.BA _ba,String _date,String _time) throws Exception{
com.b4a.manamsoftware.PersianDate.ManamPersianDate _myper = null;
String _datatime = "";
long _clock = 0L;
long _k = 0L;
try { _date = _convertfa2en(_ba,_date);
_myper = new com.b4a.manamsoftware.PersianDate.ManamPersianDate();
String[] _a = anywheresoftware.b4a.keywords.Common.Regex.Split("/",_date);
_datatime = "";
_datatime = _myper.PersianToGregorian((int) (Double.parseDouble(_a[(int) (0)])),(int) (Double.parseDouble(_a[(int) (1)])),(int) (Double.parseDouble(_a[(int) (2)])));
_clock = 0L;
_datatime = _convertfa2en(_ba,_datatime);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy/MM/dd");
// ":00" is appended, so _time must be "HH:mm"; the date string is in the "yyyy/MM/dd" format set
// just above.
_clock = anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(_datatime,_time+":00");
_k = (long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_clock);
if (_k<0) { 
return (int) (0);};
return (int) (Double.parseDouble(BA.NumberToString(Double.parseDouble(BA.NumberToString(_k%anywheresoftware.b4a.keywords.Common.DateTime.TicksPerHour/(double)anywheresoftware.b4a.keywords.Common.DateTime.TicksPerMinute))+Double.parseDouble(BA.NumberToString(anywheresoftware.b4a.keywords.Common.Floor(_k/(double)anywheresoftware.b4a.keywords.Common.DateTime.TicksPerHour)))*60)));
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("031064083",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
return (int) (0);
 }
}
/**
 * Returns the time left until one hour after the order as "HH:MM:SS", "0" once that hour has
 * passed, and "" on failure. Digits are not converted here, so Persian digits in the date fail to
 * parse and give "".
 */
public static String  _getordertime(anywheresoftware.b4a.BA _ba,String _date,String _time) throws Exception{
com.b4a.manamsoftware.PersianDate.ManamPersianDate _myper = null;
String _datatime = "";
long _clock = 0L;
long _k = 0L;
try { _myper = new com.b4a.manamsoftware.PersianDate.ManamPersianDate();
String[] _a = anywheresoftware.b4a.keywords.Common.Regex.Split("/",_date);
_datatime = "";
_datatime = _myper.PersianToGregorian((int) (Double.parseDouble(_a[(int) (0)])),(int) (Double.parseDouble(_a[(int) (1)])),(int) (Double.parseDouble(_a[(int) (2)])));
_clock = 0L;
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy/MM/dd");
_clock = anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(_datatime,_time+":00");
// The deadline is the order time plus one hour.
_clock = (long) (_clock+anywheresoftware.b4a.keywords.Common.DateTime.TicksPerHour);
_k = (long) (_clock-anywheresoftware.b4a.keywords.Common.DateTime.getNow());
if (_k<0) { 
return "0";};
// Each part is floored and padded to two digits. Example: order at 14:00 and now 14:20 leaves 40
// minutes, formatted "00:40:00".
return anywheresoftware.b4a.keywords.Common.SmartStringFormatter("2.0",BA.NumberToString(anywheresoftware.b4a.keywords.Common.Floor(_k/(double)anywheresoftware.b4a.keywords.Common.DateTime.TicksPerHour)))+":"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("2.0",BA.NumberToString(anywheresoftware.b4a.keywords.Common.Floor(_k%anywheresoftware.b4a.keywords.Common.DateTime.TicksPerHour/(double)anywheresoftware.b4a.keywords.Common.DateTime.TicksPerMinute)))+":"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("2.0",BA.NumberToString(anywheresoftware.b4a.keywords.Common.Floor(_k%anywheresoftware.b4a.keywords.Common.DateTime.TicksPerMinute/(double)anywheresoftware.b4a.keywords.Common.DateTime.TicksPerSecond)));
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("030998546",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
return "";
}
/**
 * Formats a Solar "yyyy/MM/dd" date as "day monthname year" with the day's leading zero dropped;
 * "1402/05/09" becomes "9 مرداد 1402". Input without "/" or with fewer than three parts comes back
 * with Latin digits.
 */
public static String  _getpersiandate(anywheresoftware.b4a.BA _ba,String _date) throws Exception{
String _monthname = "";
try { _date = _convertfa2en(_ba,_date);
if (anywheresoftware.b4a.keywords.Common.Not(_date.contains("/"))) { 
return _date;};
String[] _a = anywheresoftware.b4a.keywords.Common.Regex.Split("/",_date);
if (_a.length<3) { 
return _date;};
_monthname = "";
switch (BA.switchObjectToInt(_a[(int) (1)],"01","02","03","04","05","06","07","08","09","10","11","12")) {
case 0:
_monthname = "فروردین";
 break;
case 1:
_monthname = "اردیبهشت";
 break;
case 2:
_monthname = "خرداد";
 break;
case 3:
_monthname = "تیر";
 break;
case 4:
_monthname = "مرداد";
 break;
case 5:
_monthname = "شهریور";
 break;
case 6:
_monthname = "مهر";
 break;
case 7:
_monthname = "آبان";
 break;
case 8:
_monthname = "آذر";
 break;
case 9:
_monthname = "دی";
 break;
case 10:
_monthname = "بهمن";
 break;
case 11:
_monthname = "اسفند";
 break;
}
;
// The day is parsed and printed as an int to drop a leading zero; a month outside "01" to "12"
// leaves the month name empty.
return BA.NumberToString((int) (Double.parseDouble(_a[(int) (2)])))+" "+_monthname+" "+_a[(int) (0)];
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
return _date;
 }
}
/**
 * Turns a "shift1-shift2" string into two display strings, one per shift, each starting with the
 * words for "time range"; unfilled entries stay "".
 */
public static String[]  _getpreorderclocks(anywheresoftware.b4a.BA _ba,String _clock) throws Exception{
String[] _a = null;
_a = new String[(int) (2)];
java.util.Arrays.fill(_a,"");
_clock = _convertfa2en(_ba,_clock).replace("_","-");
// "0.0-0.0" fills both entries with the text for "does not accept orders".
if ((_clock.trim()).equals("0.0-0.0")) { 
_a[(int) (0)] = "پذیرش سفارش ندارد";
_a[(int) (1)] = "پذیرش سفارش ندارد";
return _a;
 };
try { String[] _parts = anywheresoftware.b4a.keywords.Common.Regex.Split("-",_clock);
String _b = _parts[(int) (0)];
String _c = _parts[(int) (1)];
// The replacement text is " تا " (to), so "11.15" becomes "11 تا 15". A value with no "-" fails on
// the second part before either entry is set, so both stay "".
_a[(int) (0)] = "بازه زمانی "+_b.replace(".",""+" تا "+"");
_a[(int) (1)] = "بازه زمانی "+_c.replace(".",""+" تا "+"");
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("030277645",_clock,0);
anywheresoftware.b4a.keywords.Common.LogImpl("030277646",anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
 };
return _a;
}
/**
 * Mirror of _getnextday: returns the tick at midnight of the date that lies the given number of
 * days before _date, and also sets the global date format.
 */
public static long  _getpreviousday(anywheresoftware.b4a.BA _ba,int _day_number_of_week) throws Exception{
long _today = 0L;
int _tn = 0;
int _today_number = 0;
long _target_day = 0L;
_today = _gettodaytick(_ba);
_tn = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_today);
_today_number = 0;
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy/MM/dd");
_today_number = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_today);
if (_today_number>=_tn) { 
_today_number = (int) (_tn-_day_number_of_week);};
_target_day = anywheresoftware.b4a.keywords.Common.DateTime.Add(_today,(int) (0),(int) (0),_today_number-_tn);
return b4a.example.dateutils._setdate(_ba,(int) (anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_target_day)),(int) (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_target_day)),(int) (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_target_day)));
}
/**
 * Returns the first cart item with the given ID, or Null when the cart has none.
 */
public static model._sabaditem  _getprofromsabad(anywheresoftware.b4a.BA _ba,int _id) throws Exception{
model._sabaditem _s = null;
{
final anywheresoftware.b4a.BA.IterableList _items = _lstsabad;
final int _count = _items.getSize();
for (int _index = 0;_index < _count;_index++){
_s = (model._sabaditem)(_items.Get(_index));
if (_id==_s.ID) { 
return _s;};
 }
};
return (model._sabaditem)(anywheresoftware.b4a.keywords.Common.Null);
}
/**
 * Returns the first shop whose numeric ID equals the given string parsed as a number, or Null. A
 * non-numeric string throws on the first comparison; with an empty list nothing is parsed and Null
 * is returned.
 */
public static model._rest  _getrest(anywheresoftware.b4a.BA _ba,String _id) throws Exception{
model._rest _r = null;
{
final anywheresoftware.b4a.BA.IterableList _items = _lstshops;
final int _count = _items.getSize();
for (int _index = 0;_index < _count;_index++){
_r = (model._rest)(_items.Get(_index));
// The string is parsed anew on every comparison.
if (_r.ID==Double.parseDouble(_id)) { 
return _r;};
 }
};
return (model._rest)(anywheresoftware.b4a.keywords.Common.Null);
}
/**
 * Sums the cart into one model._sabadinfo: Price is Σ count × unit price, Takhfif is Σ count ×
 * unit discount, and Tedad is Σ count. Example: 2 × 10000 with discount 1000, plus 1 × 5000 with
 * none, gives Price 25000, Takhfif 2000, Tedad 3. On failure all three are 0.
 */
public static model._sabadinfo  _getsabasdinfo(anywheresoftware.b4a.BA _ba) throws Exception{
model._sabadinfo _si = null;
int _total = 0;
int _d = 0;
int _n = 0;
model._sabaditem _s = null;
_si = new model._sabadinfo();
_si.Initialize();
try { _total = 0;
_d = 0;
_n = 0;
{
final anywheresoftware.b4a.BA.IterableList _items = _lstsabad;
final int _count = _items.getSize();
for (int _index = 0;_index < _count;_index++){
_s = (model._sabaditem)(_items.Get(_index));
// Price here is the undiscounted unit price; the discount is kept apart so callers can show both.
_total = (int) (_total+(_s.Tedad*_s.Price));
// items without a discount add nothing to the discount total
if (_s.Takhfif>=1) { 
_d = (int) (_d+(_s.Tedad*_s.Takhfif));};
_n = (int) (_n+_s.Tedad);
 }
};
_si.Price = _total;
_si.Takhfif = _d;
_si.Tedad = _n;
return _si;
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("027262999",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
_si.Price = (int) (0);
_si.Takhfif = (int) (0);
_si.Tedad = (int) (0);
return _si;
 }
}
/**
 * Converts a Solar "yyyy/MM/dd" date to the Gregorian midnight tick. Nothing is caught, and the
 * global date format is changed to "yyyy/MM/dd".
 */
public static long  _getsamsitick(anywheresoftware.b4a.BA _ba,String _date) throws Exception{
com.b4a.manamsoftware.PersianDate.ManamPersianDate _myper = null;
String _datatime = "";
_date = _convertfa2en(_ba,_date);
_myper = new com.b4a.manamsoftware.PersianDate.ManamPersianDate();
String[] _a = anywheresoftware.b4a.keywords.Common.Regex.Split("/",_date);
_datatime = _myper.PersianToGregorian((int) (Double.parseDouble(_a[(int) (0)])),(int) (Double.parseDouble(_a[(int) (1)])),(int) (Double.parseDouble(_a[(int) (2)])));
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy/MM/dd");
return anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_datatime);
}
/**
 * Measures the height the label's current text needs at its width, in pixels; 0 on failure.
 */
public static int  _getstringheight(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
try { _su = new anywheresoftware.b4a.objects.StringUtils();
return (int) (_su.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_lbl.getText())));
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("025493509",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
return (int) (0);
 }
}
/**
 * Measures the single-line width of the label's text with its typeface and size, using a canvas
 * bound to the label; 0 on failure.
 */
public static int  _getstringwidth(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
try { _c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_c.Initialize((android.view.View)(_lbl.getObject()));
return (int) (_c.MeasureStringWidth(_lbl.getText(),_lbl.getTypeface(),_lbl.getTextSize()));
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("025559046",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
return (int) (0);
 }
}
/**
 * Returns the activity that belongs to the calling context; callers use it as the target for
 * reflective calls such as finish.
 */
public static Object  _getthis(anywheresoftware.b4a.BA _ba,Object _obj) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _reflect = null;
_reflect = new anywheresoftware.b4a.agraham.reflection.Reflection();
_reflect.Target = _obj;
return _reflect.GetActivity(_ba.processBA != null ? _ba.processBA : _ba);
}
/**
 * Maps the hour of an "HH:mm" string to a part-of-day word, testing thresholds from the top: 19
 * and up night, 17 evening, 16 afternoon, 11 noon, 8 morning, 6 dawn, 4 late hours, 0 small hours.
 */
public static String  _gettimeclock(anywheresoftware.b4a.BA _ba,String _time) throws Exception{
String[] _a = null;
try { _a = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_time);
int _h = (int) (Double.parseDouble(_a[(int) (0)]));
// Example: "14:30" gives 14, which fails 19, 17 and 16 but passes 11, so the noon word is
// returned.
if (_h>=Double.parseDouble("19")) { 
return "شب";};
if (_h>=Double.parseDouble("17")) { 
return "عصر";};
if (_h>=Double.parseDouble("16")) { 
return "بعدازظهر";};
if (_h>=Double.parseDouble("11")) { 
return "ظهر";};
if (_h>=Double.parseDouble("8")) { 
return "صبح";};
if (_h>=Double.parseDouble("6")) { 
return "سحر";};
if (_h>=Double.parseDouble("4")) { 
return "دیروقت";};
if (_h>=Double.parseDouble("0")) { 
return "بامداد";};
// Only negative hours reach this; text that cannot be parsed, including Persian digits, gives ""
// through the catch.
return " ساعت ";
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("027066392",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
return "";
 }
}
/**
 * Returns the Persian weekday name for a tick, using the same Saturday-first numbering as
 * _getdayinfo; "" is returned only if no case matches.
 */
public static String  _gettodayname(anywheresoftware.b4a.BA _ba,long _t) throws Exception{
int _day = 0;
// (Sunday = 1 … Saturday = 7) mod 7 + 1 maps Saturday to 1 and Friday to 7.
_day = (int) ((anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_t)%7)+1);
switch (BA.switchObjectToInt(_day,(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7))) {
case 0:
return "شنبه";
 case 1:
return "یک\u200cشنبه";
 case 2:
return "دو\u200cشنبه";
 case 3:
return "سه\u200cشنبه";
 case 4:
return "چهار\u200cشنبه";
 case 5:
return "پنج\u200cشنبه";
 case 6:
return "جمعه";
 }
;
return "";
}
/**
 * Converts the global _date (Solar, Latin digits) to the Gregorian tick at midnight; it throws if
 * _date is empty or malformed.
 */
public static long  _gettodaytick(anywheresoftware.b4a.BA _ba) throws Exception{
com.b4a.manamsoftware.PersianDate.ManamPersianDate _samsi = null;
String[] _arr = null;
String _midiy = "";
_samsi = new com.b4a.manamsoftware.PersianDate.ManamPersianDate();
// No digit conversion is done here, unlike most date helpers, so _date must already use Latin
// digits.
_arr = anywheresoftware.b4a.keywords.Common.Regex.Split("/",_date);
_midiy = _samsi.PersianToGregorian((int) (Double.parseDouble(_arr[(int) (0)])),(int) (Double.parseDouble(_arr[(int) (1)])),(int) (Double.parseDouble(_arr[(int) (2)])));
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy/MM/dd");
return anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_midiy);
}
/**
 * Calls getUniqueID below through JavaObject and logs the result.
 */
public static String  _getuniqueid(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4j.object.JavaObject _j = null;
String _token = "";
_j = new anywheresoftware.b4j.object.JavaObject();
// The class name is the package plus ".code", which resolves to this class only while its package
// matches the application's package name.
_j.InitializeStatic(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+".code");
_token = BA.ObjectToString(_j.RunMethod("getUniqueID",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
anywheresoftware.b4a.keywords.Common.LogImpl("030801924",_token,0);
return _token;
}
/**
 * Turns "#RRGGBB" into an opaque ARGB int: "#" becomes "FF" for full alpha, and the bytes are
 * folded into the value most significant first.
 */
public static int  _hextocolor(anywheresoftware.b4a.BA _ba,String _hex) throws Exception{
anywheresoftware.b4a.agraham.byteconverter.ByteConverter _bc = null;
byte[] _buffer = null;
int _value = 0;
int _byte1 = 0;
_bc = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
// Every "#" in the string is replaced, not only a leading one.
_buffer = _bc.HexToBytes(_hex.replace("#","FF"));
// Starting at 1 does not change the result: after four bytes the 1 has been shifted past bit 31
// and is lost. "#FF0000" gives bytes FF FF 00 00 and the value 0xFFFF0000.
_value = (int) (1);
{
final int _limit = (int) (_buffer.length-1);
for (_byte1 = 0;_byte1 <= _limit;_byte1++) {
// Masking with 0xff turns the signed byte into 0..255. With eight digits, "#80FF0000" gives five
// bytes, the extra leading FF is shifted out, and the result is 0x80FF0000.
_value = (int) (anywheresoftware.b4a.keywords.Common.Bit.ShiftLeft(_value,(int) (8))+anywheresoftware.b4a.keywords.Common.Bit.And(_buffer[_byte1],(int) (0xff)));
 }
};
return _value;
}
public static String  _hidekeyboard(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.IME _i = null;
_i = new anywheresoftware.b4a.objects.IME();
_i.Initialize("");
_i.HideKeyboard(_ba);
return "";
}
/**
 * True when any cart item has the given ID; an empty cart gives False.
 */
public static boolean  _isinsabad(anywheresoftware.b4a.BA _ba,int _id) throws Exception{
model._sabaditem _s = null;
{
final anywheresoftware.b4a.BA.IterableList _items = _lstsabad;
final int _count = _items.getSize();
for (int _index = 0;_index < _count;_index++){
_s = (model._sabaditem)(_items.Get(_index));
if (_s.ID==_id) { 
return anywheresoftware.b4a.keywords.Common.True;};
 }
};
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Copies one city record from a parsed JSON map into a model._city, reading keys "id", "fa", "en",
 * "lat", "lng", "free_peyk", "delivery" and "peyk_disable".
 */
public static model._city  _json2city(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.Map _m) throws Exception{
model._city _ct = null;
_ct = new model._city();
_ct.Initialize();
_ct.ID = (int) (BA.ObjectToNumber(_m.Get((Object)("id"))));
_ct.Farsi = BA.ObjectToString(_m.Get((Object)("fa")));
_ct.English = BA.ObjectToString(_m.Get((Object)("en")));
_ct.Lat = BA.ObjectToString(_m.Get((Object)("lat")));
_ct.Lng = BA.ObjectToString(_m.Get((Object)("lng")));
_ct.FreePeyk = (int) (BA.ObjectToNumber(_m.Get((Object)("free_peyk"))));
_ct.Deliver = (int) (BA.ObjectToNumber(_m.Get((Object)("delivery"))));
_ct.Disable = BA.ObjectToString(_m.Get((Object)("peyk_disable")));
return _ct;
}
/**
 * Copies an order from a JSON map and derives its display status: State gets a text and ST is
 * reused to hold the color for that status.
 */
public static model._myorder  _json2myorder(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.Map _m) throws Exception{
model._myorder _order = null;
_order = new model._myorder();
_order.Initialize();
{
final model._myorder _current = _order;
_current.Code = BA.ObjectToString(_m.Get((Object)("code")));
_current.Mablagh = (int) (BA.ObjectToNumber(_m.Get((Object)("mablagh"))));
_current.Takhfif = (int) (BA.ObjectToNumber(_m.Get((Object)("takhfif"))));
_current.Copon = (int) (BA.ObjectToNumber(_m.Get((Object)("copon_takhfif"))));
_current.Shop = BA.ObjectToString(_m.Get((Object)("shop")));
_current.ShopID = (int) (BA.ObjectToNumber(_m.Get((Object)("shopID"))));
_current.Pardakht = (int) (BA.ObjectToNumber(_m.Get((Object)("pardakht"))));
_current.Shenase = BA.ObjectToString(_m.Get((Object)("shenase")));
_current.Peyk = (int) (BA.ObjectToNumber(_m.Get((Object)("deliver"))));
_current.ST = (int) (BA.ObjectToNumber(_m.Get((Object)("st"))));
// Vaziat keeps the raw status from "st", because ST is overwritten by a color below and the pickup
// check still needs the number.
_current.Vaziat = (int) (BA.ObjectToNumber(_m.Get((Object)("st"))));
_current.Date = BA.ObjectToString(_m.Get((Object)("date")));
_current.Clock = BA.ObjectToString(_m.Get((Object)("clock")));
_current.Comment = (int) (BA.ObjectToNumber(_m.Get((Object)("comment"))));
// ST is replaced by the display color of the state
switch (BA.switchObjectToInt(_current.ST,(int) (-1),(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5))) {
case 0:
_current.State = "لغو شده";
_current.ST = (int) (0xFFFF5B5B);
 break;
case 1:
_current.State = "پرداخت نشده";
_current.ST = anywheresoftware.b4a.keywords.Common.Colors.Black;
 break;
case 2:
_current.State = "در دست اقدام";
_current.ST = (int) (0xFFFF9927);
 break;
case 3:
_current.State = "در حال آماده\u200cسازی";
_current.ST = (int) (0xFFFF9927);
 break;
case 4:
_current.State = "آماده ارسال";
_current.ST = (int) (0xFFFF9927);
 break;
case 5:
_current.State = "ارسال شده";
_current.ST = (int) (0xFFFF9927);
 break;
case 6:
_current.State = "تحویل داده شده";
_current.ST = (int) (0xFF21DA7D);
 break;
}
;
// The pickup flag matches only when the stored value equals the string "1". For pickup orders,
// status 4 shows as ready for pickup at the venue (orange) and status 5 as delivered at the venue
// (green).
if ((_m.Get((Object)("hozoori"))).equals("1")) { 
if (_current.Vaziat==4) { 
_current.State = "آماده تحویل به شما در مجموعه";
_current.ST = (int) (0xFFFF9927);
 }else if(_current.Vaziat==5) { 
_current.State = "تحویل داده شده در مجموعه";
_current.ST = (int) (0xFF21DA7D);
 };
 };
 }
;
return _order;
}
public static model._region  _json2region(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.Map _m) throws Exception{
model._region _r = null;
_r = new model._region();
_r.Initialize();
_r.ID = (int) (BA.ObjectToNumber(_m.Get((Object)("Num"))));
_r.CityID = (int) (BA.ObjectToNumber(_m.Get((Object)("cityID"))));
_r.Region = BA.ObjectToString(_m.Get((Object)("region")));
return _r;
}
public static model._regionprice  _json2regionprice(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.Map _m) throws Exception{
model._regionprice _rp = null;
_rp = new model._regionprice();
_rp.Initialize();
_rp.StartID = (int) (BA.ObjectToNumber(_m.Get((Object)("startID"))));
_rp.EndID = (int) (BA.ObjectToNumber(_m.Get((Object)("endID"))));
_rp.Price = (int) (BA.ObjectToNumber(_m.Get((Object)("price"))));
return _rp;
}
public static String  _landing(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
ir.sylavio.animation.animation _a = null;
_a = new ir.sylavio.animation.animation();
_a.initialize(_a.getAnimations().Landing());
_a.duration((long) (1000));
_a.play(_v.getObject());
return "";
}
/**
 * Builds a cart item from a menu item. The cart discount is the difference between the price and
 * the menu's discounted price; Tedad is not set here.
 */
public static model._sabaditem  _menu2sabad(anywheresoftware.b4a.BA _ba,model._menu _m) throws Exception{
model._sabaditem _s = null;
_s = new model._sabaditem();
_s.Initialize();
_s.ID = _m.ID;
_s.Name = _m.Name;
_s.Des = _m.Des;
_s.Price = _m.Price;
// Only a discounted price above 1 and below the price counts. Example: Price 50000 with Takhfif
// 40000 gives a discount of 10000; Takhfif 0, 1 or 60000 gives 0.
if (_m.Takhfif>1) { 
if (_m.Takhfif<_m.Price) { 
_s.Takhfif = (int) (_m.Price-_m.Takhfif);}
else {
_s.Takhfif = (int) (0);
 };
 }else {
_s.Takhfif = (int) (0);
 };
_s.Image = _m.Image;
return _s;
}
public static String  _nettype(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.phone.Phone _pl = null;
_pl = new anywheresoftware.b4a.phone.Phone();
return _pl.GetNetworkType();
}
/**
 * Formats a numeric string with thousands grouping and up to three decimals, then removes ".0";
 * "0" is returned at once. Non-numeric input throws.
 */
public static String  _number(anywheresoftware.b4a.BA _ba,String _numb) throws Exception{
if ((_numb).equals(BA.NumberToString(0))) { 
return "0";};
// NumberFormat with 0 minimum integer digits could print zero as an empty string, which is why "0"
// is returned before formatting.
return anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_numb),(int) (0),(int) (3)).replace(".0","");
}
public static String  _object2string(anywheresoftware.b4a.BA _ba,Object _o) throws Exception{
return BA.ObjectToString(_o);
}
/**
 * Opens the URL through a browser intent via _start, so the right-to-left transition follows.
 */
public static String  _open(anywheresoftware.b4a.BA _ba,String _url) throws Exception{
Object _i = null;
_i = anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser(_url);
_start(_ba,_i);
return "";
}
public static String  _phonemodel(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.phone.Phone _p = null;
_p = new anywheresoftware.b4a.phone.Phone();
return _p.getModel().toUpperCase();
}
public static String  _popup(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
ir.sylavio.animation.animation _a = null;
_a = new ir.sylavio.animation.animation();
_a.initialize(_a.getAnimations().ZoomInUp());
_a.duration((long) (500));
_a.play(_v.getObject());
return "";
}
/**
 * Resets all shared state to its start values: new empty lists and profile map, an empty city, and
 * blank user strings.
 */
public static String  _process_globals() throws Exception{
_lstsabad = new anywheresoftware.b4a.objects.collections.List();
_lstshops = new anywheresoftware.b4a.objects.collections.List();
_lstcity = new anywheresoftware.b4a.objects.collections.List();
_profile = new anywheresoftware.b4a.objects.collections.Map();
_mycity = new model._city();
_freepeyk = false;
_userid = "";
_useralias = "";
_userfamily = "";
_username = "";
_bashgahabout = "";
_instagram = "";
_support = "";
_ver = 0;
_date = "";
_api = "";
// DipToCurrent converts 280 dip to pixels for this screen's density.
_panelwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (280));
_freepeykprice = (int) (0);
_color = (int) (0xfff2211c);
_hours = "";
_daynumber = "";
_minute = "";
_market = "Bazar";
return "";
}
public static String  _product(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.phone.Phone _p = null;
_p = new anywheresoftware.b4a.phone.Phone();
return _p.getProduct().toUpperCase();
}
/**
 * Plays the pulse animation for one second per cycle.
 */
public static String  _pulse(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
ir.sylavio.animation.animation _a = null;
_a = new ir.sylavio.animation.animation();
_a.initialize(_a.getAnimations().Pulse());
_a.duration((long) (1000));
// A repeat count of -1 makes the pulse loop until the view is animated again or removed.
_a.repeat((int) (-1));
_a.repeatMode((int) (-1));
_a.play(_v.getObject());
return "";
}
public static String  _replace(anywheresoftware.b4a.BA _ba,String _s,String _out,String _in) throws Exception{
return _s.replace(_out,_in).trim();
}
/**
 * Clears the delivery selection: the address screen's static location, address and price, and the
 * stored preference keys for delivery, GPS, complex, address ID and region.
 */
public static String  _resetdata(anywheresoftware.b4a.BA _ba) throws Exception{
actaddressselect._location = "";
actaddressselect._address = "";
actaddressselect._price = "";
_set(_ba,"SabadPeyk","");
_set(_ba,"DeliverAddress","");
_set(_ba,"GPS","");
_set(_ba,"Complex","");
_set(_ba,"AddressID","");
_set(_ba,"Region","");
return "";
}
/**
 * Empties the cart that the cart helpers read.
 */
public static String  _resetsabad(anywheresoftware.b4a.BA _ba) throws Exception{
// Initialize gives the wrapper a new empty list, so code that still holds the earlier list does
// not see the reset.
_lstsabad.Initialize();
_lstsabad.Clear();
return "";
}
/**
 * Builds today's opening-hours text for a shop from its Work JSON and _daynumber. Example:
 * "11.15-19.00" gives "ظهر: 11 تا 15 شب: 19 تا 24", the words for noon and night before each
 * shift.
 */
public static String  _rest_state_work_string(anywheresoftware.b4a.BA _ba,model._rest _r) throws Exception{
String _w = "";
_w = BA.ObjectToString(net._json2root(_ba,_r.Work).Get((Object)(_daynumber)));
_w = _convertfa2en(_ba,_w).replace("_","-");
// A day with no shifts returns the word for closed.
if ((_w.trim()).equals("0.0-0.0")) { 
return "تعطیل";};
try { String[] _a = anywheresoftware.b4a.keywords.Common.Regex.Split("-",_w);
String _b = _a[(int) (0)];
String _c = _a[(int) (1)];
if ((_a[(int) (0)]).equals("0.0") || (_a[(int) (1)]).equals("0.0")) { 
if ((_a[(int) (1)]).equals("0.0")) { 
// With the second shift missing, only the first is shown after the text for "accepting orders
// from".
return "پذیرش سفارش از : "+_a[(int) (0)].replace(".","" +" تا "+"");}
else if((_a[(int) (0)]).equals("0.0")) { 
// Every "00" in the shift is replaced, so an end hour written "00" shows as 24.
return "پذیرش سفارش از : "+_a[(int) (1)].replace(".","" +" تا "+"").replace("00","24");}
else {
return "";
 }
 }else {
// Without a "-" the second index throws and the catch logs the raw value and returns "".
return "ظهر: "+_b.replace(".",""+" تا "+"")+" شب: "+_c.replace(".",""+" تا "+"").replace("00","24");
 }
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("026738707",_w,0);
anywheresoftware.b4a.keywords.Common.LogImpl("026738708",anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
return "";
 }
}
/**
 * Same parsing as _rest_state_work_string for the given day key, with label parts built by
 * _sansbold at size 12 and turned into plain strings.
 */
public static String  _rest_state_work_string_day(anywheresoftware.b4a.BA _ba,model._rest _r,String _day) throws Exception{
String _w = "";
_w = BA.ObjectToString(net._json2root(_ba,_r.Work).Get((Object)(_day)));
_w = _convertfa2en(_ba,_w).replace("_","-");
if ((_w.trim()).equals("0.0-0.0")) { 
return "تعطیل است";};
try { String[] _a = anywheresoftware.b4a.keywords.Common.Regex.Split("-",_w);
String _b = _a[(int) (0)];
String _c = _a[(int) (1)];
if ((_a[(int) (0)]).equals("0.0") || (_a[(int) (1)]).equals("0.0")) { 
if ((_a[(int) (1)]).equals("0.0")) { 
return BA.ObjectToString(_sansbold(_ba,BA.NumberToString(12),"پذیرش سفارش از ساعت : "))+_a[(int) (0)].replace(".","" +" تا "+"");}
else if((_a[(int) (0)]).equals("0.0")) { 
return BA.ObjectToString(_sansbold(_ba,BA.NumberToString(12),"پذیرش سفارش از ساعت : "))+_a[(int) (1)].replace(".","" +" تا "+"").replace("00","24");}
else {
return "";
 }
 }else {
// Shops with category 3 get morning and evening labels; all others get noon and night.
if ((_r.CatID==3)) { 
return BA.ObjectToString(_sansbold(_ba,BA.NumberToString(12),"صبح: "))+_b.replace(".","" +" تا "+"")+BA.ObjectToString(_sansbold(_ba,BA.NumberToString(12)," عصر: "))+_c.replace(".","" +" تا "+"").replace("00","24");}
else {
return BA.ObjectToString(_sansbold(_ba,BA.NumberToString(12),"ظهر: "))+_b.replace(".","" +" تا "+"")+BA.ObjectToString(_sansbold(_ba,BA.NumberToString(12)," شب: "))+_c.replace(".","" +" تا "+"").replace("00","24");
 }
 }
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("026673175",_w,0);
anywheresoftware.b4a.keywords.Common.LogImpl("026673176",anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
return "";
 }
}
/**
 * Compact form of today's hours without labels. Example: "11.15-19.00" gives "11 تا 15 - 19 تا
 * 24"; closed days give the word for closed.
 */
public static String  _rest_state_work_string2(anywheresoftware.b4a.BA _ba,model._rest _r) throws Exception{
String _w = "";
_w = BA.ObjectToString(net._json2root(_ba,_r.Work).Get((Object)(_daynumber)));
_w = _convertfa2en(_ba,_w).replace("_","-");
if ((_w.trim()).equals("0.0-0.0")) { 
return "تعطیل";};
try { String[] _a = anywheresoftware.b4a.keywords.Common.Regex.Split("-",_w);
String _b = _a[(int) (0)];
String _c = _a[(int) (1)];
if ((_a[(int) (0)]).equals("0.0") || (_a[(int) (1)]).equals("0.0")) { 
if ((_a[(int) (1)]).equals("0.0")) { 
return _a[(int) (0)].replace(".","" +" تا "+"");}
else if((_a[(int) (0)]).equals("0.0")) { 
return _a[(int) (1)].replace(".","" +" تا "+"").replace("00","24");}
else {
return "";
 }
 }else {
// Shifts are joined with " - ", and "00" in the second shift becomes "24".
return _b.replace(".","" +" تا "+"")+" - "+_c.replace(".","" +" تا "+"").replace("00","24");
 }
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("026804243",_w,0);
anywheresoftware.b4a.keywords.Common.LogImpl("026804244",anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
return "";
 }
}
/**
 * Builds styled text in the light font from assets at the given size; the size string is parsed,
 * so non-numeric input throws. _sansbold does the same with the bold font.
 */
public static anywheresoftware.b4a.objects.CSBuilder  _sans(anywheresoftware.b4a.BA _ba,String _size,String _txt) throws Exception{
anywheresoftware.b4a.objects.CSBuilder _cs = new anywheresoftware.b4a.objects.CSBuilder().Initialize();
return _cs.Typeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("digital_android light.ttf")).Size((int) (Double.parseDouble(_size))).Append(BA.ObjectToCharSequence(_txt)).PopAll();
}
public static anywheresoftware.b4a.objects.CSBuilder  _sansbold(anywheresoftware.b4a.BA _ba,String _size,String _txt) throws Exception{
anywheresoftware.b4a.objects.CSBuilder _cs = new anywheresoftware.b4a.objects.CSBuilder().Initialize();
return _cs.Typeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("digital_android bold.ttf")).Size((int) (Double.parseDouble(_size))).Append(BA.ObjectToCharSequence(_txt)).PopAll();
}
public static int  _sdk(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.phone.Phone _p = null;
_p = new anywheresoftware.b4a.phone.Phone();
return _p.getSdkVersion();
}
/**
 * Sends an analytics event through main._report when it is ready; otherwise it only starts the
 * main activity and the event is not sent. Errors are logged.
 */
public static String  _sendreport(anywheresoftware.b4a.BA _ba,String _key,anywheresoftware.b4a.objects.collections.Map _map) throws Exception{
try { if (main._report.IsInitialized()) { 
main._report.SendEvent(_key,_map);
 }else {
// The fallback brings the main activity up, and the report object is not available until it is
// ready.
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,main.getObject());
 };
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("029622280",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
return "";
}
public static String  _set(anywheresoftware.b4a.BA _ba,String _key,String _value) throws Exception{
valvivik.sharedprefrences.AriaSharedPreferences _c = null;
_c = new valvivik.sharedprefrences.AriaSharedPreferences();
_c.Initialize("");
_c.SaveString(_key,_value);
return "";
}
/**
 * Sets the "left_right" enter and "right_left" exit animations for the current activity's pending
 * transition. It must run right after a start or finish to affect that transition.
 */
public static String  _setanimationleft2right(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
String _packagename = "";
int _id = 0;
int _id2 = 0;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_packagename = BA.ObjectToString(_ref.GetStaticField("anywheresoftware.b4a.BA","packageName"));
_id = 0;
_id2 = 0;
// Resource IDs are read from the package's R$anim class by reflection; a missing name throws here
// and leaves the method.
_id = (int)(BA.ObjectToNumber(_ref.GetStaticField(_packagename+".R$anim","left_right")));
_id2 = (int)(BA.ObjectToNumber(_ref.GetStaticField(_packagename+".R$anim","right_left")));
_ref.Target = _ref.GetActivity(_ba.processBA != null ? _ba.processBA : _ba);
// overridePendingTransition takes the enter animation first and the exit animation second.
_ref.RunMethod4("overridePendingTransition",new Object[]{(Object)(_id),(Object)(_id2)},new String[]{"java.lang.int","java.lang.int"});
return "";
}
/**
 * Same as _setanimationleft2right with "right_left2" entering and "left_right2" exiting; _start
 * uses it for forward navigation.
 */
public static String  _setanimationright2left(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
String _packagename = "";
int _id = 0;
int _id2 = 0;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_packagename = BA.ObjectToString(_ref.GetStaticField("anywheresoftware.b4a.BA","packageName"));
_id = 0;
_id2 = 0;
_id = (int)(BA.ObjectToNumber(_ref.GetStaticField(_packagename+".R$anim","right_left2")));
_id2 = (int)(BA.ObjectToNumber(_ref.GetStaticField(_packagename+".R$anim","left_right2")));
_ref.Target = _ref.GetActivity(_ba.processBA != null ? _ba.processBA : _ba);
_ref.RunMethod4("overridePendingTransition",new Object[]{(Object)(_id),(Object)(_id2)},new String[]{"java.lang.int","java.lang.int"});
return "";
}
/**
 * Same mechanism with "zoom_enter" and "zoom_exit" animations.
 */
public static String  _setanimationwithzoom(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
String _packagename = "";
int _id = 0;
int _id2 = 0;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_packagename = BA.ObjectToString(_ref.GetStaticField("anywheresoftware.b4a.BA","packageName"));
_id = 0;
_id2 = 0;
_id = (int)(BA.ObjectToNumber(_ref.GetStaticField(_packagename+".R$anim","zoom_enter")));
_id2 = (int)(BA.ObjectToNumber(_ref.GetStaticField(_packagename+".R$anim","zoom_exit")));
_ref.Target = _ref.GetActivity(_ba.processBA != null ? _ba.processBA : _ba);
_ref.RunMethod4("overridePendingTransition",new Object[]{(Object)(_id),(Object)(_id2)},new String[]{"java.lang.int","java.lang.int"});
return "";
}
/**
 * Sets per-corner radii on the view's background drawable. The eight floats are passed in order as
 * the radii array, which Android reads as x/y pairs for top-left, top-right, bottom-right and
 * bottom-left.
 */
public static String  _setcornerradius(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,float _topleft,float _topright,float _bottomleft,float _bottomright,float _righttop,float _rightbottom,float _leftbottom,float _lefttop) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_v.getBackground()));
if (_v.getBackground() instanceof android.graphics.drawable.Drawable || _v.getBackground() instanceof android.graphics.drawable.GradientDrawable) { 
// The float array is wrapped in an Object array so JavaObject passes it as a single argument.
_jo.RunMethod("setCornerRadii",new Object[]{(Object)(new float[]{_topleft,_topright,_bottomleft,_bottomright,_righttop,_rightbottom,_leftbottom,_lefttop})});
 };
return "";
}
public static String  _setdata(anywheresoftware.b4a.BA _ba,String _newactivity,anywheresoftware.b4a.objects.collections.Map _data) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
int _limit = 0;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("","");
_i.SetComponent(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+"/."+_newactivity);
_limit = (int) (_data.getSize()-1);
for (int _i1 = 0;_i1 <= _limit;_i1++) {
_i.PutExtra(BA.ObjectToString(_data.GetKeyAt(_i1)),_data.GetValueAt(_i1));
 }
return "";
}
/**
 * Styles the dots: three dots from a pale start color to the app accent _color, 250 ms per step.
 */
public static String  _setdotprogressconfig(anywheresoftware.b4a.BA _ba,ir.LearnNet.DotProgressBar.DotProgressBarWrapper _dotprogressbar1) throws Exception{
_dotprogressbar1.setDotAmount((int) (3));
_dotprogressbar1.setEndColor(_color);
_dotprogressbar1.setStartColor((int) (0xfffeeeee));
_dotprogressbar1.setAnimationTime((int) (250));
return "";
}
public static String  _setletterspacing(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _edt,String _space) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = (Object)(_edt.getObject());
_ref.RunMethod2("setLetterSpacing",_space,"java.lang.float");
return "";
}
public static String  _setmaxlenght(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _edt,int _lenght) throws Exception{
anywheresoftware.b4a.objects.IME _i = null;
_i = new anywheresoftware.b4a.objects.IME();
_i.Initialize("");
_i.SetLengthFilter((android.widget.EditText)(_edt.getObject()),_lenght);
return "";
}
/**
 * Colors the navigation bar on API 21 and later; older devices are left unchanged.
 */
public static String  _setnavigationcolor(anywheresoftware.b4a.BA _ba,int _color1) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _window = null;
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()>=21) { 
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext(_ba.processBA != null ? _ba.processBA : _ba);
_window = _jo.RunMethodJO("getWindow",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
// FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS on, FLAG_TRANSLUCENT_STATUS off
_window.RunMethod("addFlags",new Object[]{(Object)(0x80000000)});
_window.RunMethod("clearFlags",new Object[]{(Object)(0x04000000)});
_window.RunMethod("setNavigationBarColor",new Object[]{(Object)(_color1)});
 };
return "";
}
/**
 * Applies one color to both the status bar and the navigation bar, with the same API 21 guard and
 * window flags as the single-bar helpers.
 */
public static String  _setnavistatusbarcolor(anywheresoftware.b4a.BA _ba,int _color1) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _window = null;
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()>=21) { 
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext(_ba.processBA != null ? _ba.processBA : _ba);
_window = _jo.RunMethodJO("getWindow",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
// FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS on, FLAG_TRANSLUCENT_STATUS off
_window.RunMethod("addFlags",new Object[]{(Object)(0x80000000)});
_window.RunMethod("clearFlags",new Object[]{(Object)(0x04000000)});
_window.RunMethod("setStatusBarColor",new Object[]{(Object)(_color1)});
_window.RunMethod("setNavigationBarColor",new Object[]{(Object)(_color1)});
 };
return "";
}
/**
 * Same logic as _setcornerradius: the eight values go in order into setCornerRadii on the view's
 * background.
 */
public static String  _setradius(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,float _topleft,float _topright,float _bottomleft,float _bottomright,float _righttop,float _rightbottom,float _leftbottom,float _lefttop) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_v.getBackground()));
if (_v.getBackground() instanceof android.graphics.drawable.Drawable || _v.getBackground() instanceof android.graphics.drawable.GradientDrawable) { 
_jo.RunMethod("setCornerRadii",new Object[]{(Object)(new float[]{_topleft,_topright,_bottomleft,_bottomright,_righttop,_rightbottom,_leftbottom,_lefttop})});
 };
return "";
}
public static String  _setrotation(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,float _r) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_v.getObject()));
_jo.RunMethod("setRotation",new Object[]{(Object)(_r)});
return "";
}
/**
 * Puts panel1 inside the scroll view's inner panel at (0,0), sized to the scroll view, and then
 * sets the scrollable height.
 */
public static String  _setscrollpanel(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1,anywheresoftware.b4a.objects.ConcreteViewWrapper _panel1) throws Exception{
_scrollview1.getPanel().setWidth(_scrollview1.getWidth());
_scrollview1.getPanel().setHeight(_scrollview1.getHeight());
_scrollview1.getPanel().AddView((android.view.View)(_panel1.getObject()),(int) (0),(int) (0),_scrollview1.getPanel().getWidth(),_scrollview1.getPanel().getHeight());
// Right after AddView panel1's top and left are 0 and its height equals the scroll view's, so the
// content height ends up equal to the scroll view height.
_scrollview1.getPanel().setHeight((int) (_panel1.getTop()+_panel1.getLeft()+_panel1.getHeight()));
return "";
}
public static String  _setstatusbarcolor(anywheresoftware.b4a.BA _ba,int _color1) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _window = null;
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()>=21) { 
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext(_ba.processBA != null ? _ba.processBA : _ba);
_window = _jo.RunMethodJO("getWindow",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
// FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS on, FLAG_TRANSLUCENT_STATUS off
_window.RunMethod("addFlags",new Object[]{(Object)(0x80000000)});
_window.RunMethod("clearFlags",new Object[]{(Object)(0x04000000)});
_window.RunMethod("setStatusBarColor",new Object[]{(Object)(_color1)});
 };
return "";
}
public static String  _settoclipboard(anywheresoftware.b4a.BA _ba,String _txt) throws Exception{
b4a.util.BClipboard _p = null;
_p = new b4a.util.BClipboard();
_p.setText(_ba,_txt);
return "";
}
public static String  _shake(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
ir.sylavio.animation.animation _a = null;
_a = new ir.sylavio.animation.animation();
_a.initialize(_a.getAnimations().Shake());
_a.duration((long) (1250));
_a.play(_v.getObject());
return "";
}
public static String  _showkeyboard(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
anywheresoftware.b4a.objects.IME _i = null;
_i = new anywheresoftware.b4a.objects.IME();
_i.Initialize("");
_i.ShowKeyboard((android.view.View)(_v.getObject()));
return "";
}
/**
 * Splits a "from-to" clock string into its parts with Latin digits; null comes back only when an
 * exception is caught.
 */
public static String[]  _showpmtime(anywheresoftware.b4a.BA _ba,String _clock) throws Exception{
try { _clock = _convertfa2en(_ba,_clock);
String[] _a = anywheresoftware.b4a.keywords.Common.Regex.Split("-",_clock);
return _a;
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("027000837",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
return null;
}
/**
 * Plays the same zoom-in-up animation for 500 ms as _popup.
 */
public static String  _slidefrombottom(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
ir.sylavio.animation.animation _a = null;
_a = new ir.sylavio.animation.animation();
_a.initialize(_a.getAnimations().ZoomInUp());
_a.duration((long) (500));
_a.play(_v.getObject());
return "";
}
/**
 * Slides the view in from below; _t is the duration in milliseconds.
 */
public static String  _slidefrombottom2(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _t) throws Exception{
ir.sylavio.animation.animation _a = null;
_a = new ir.sylavio.animation.animation();
_a.initialize(_a.getAnimations().SlideInUp());
_a.duration(_t);
_a.play(_v.getObject());
return "";
}
public static String  _slidefromleft(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
ir.sylavio.animation.animation _a = null;
_a = new ir.sylavio.animation.animation();
_a.initialize(_a.getAnimations().SlideInLeft());
_a.duration((long) (500));
_a.play(_v.getObject());
return "";
}
public static String  _slidefromleft2(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _t) throws Exception{
ir.sylavio.animation.animation _a = null;
_a = new ir.sylavio.animation.animation();
_a.initialize(_a.getAnimations().SlideInLeft());
_a.duration(_t);
_a.play(_v.getObject());
return "";
}
/**
 * Plays a zoom-in from the right for 500 ms.
 */
public static String  _slidefromright(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
ir.sylavio.animation.animation _a = null;
_a = new ir.sylavio.animation.animation();
_a.initialize(_a.getAnimations().ZoomInRight());
_a.duration((long) (500));
_a.play(_v.getObject());
return "";
}
public static String  _slidefromtop(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
ir.sylavio.animation.animation _a = null;
_a = new ir.sylavio.animation.animation();
_a.initialize(_a.getAnimations().ZoomInDown());
_a.duration((long) (500));
_a.play(_v.getObject());
return "";
}
/**
 * Fills a row of star labels whose Tag values are 1 to 5 from a rating: tags up to floor(rating)
 * get a full orange star, the next tag gets a half star when there is a fraction, and the rest are
 * gray. Example 3.5: tags 1 to 3 full, 4 half, 5 empty.
 */
public static String  _starcount(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _pan,float _num) throws Exception{
int _n = 0;
int _nn = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
int _i = 0;
_n = (int) (_num);
if (_n==0) { 
_n = (int) (5);};
_nn = 0;
if (_num>_n) { 
// nn stays 0 for whole ratings, and no tag is expected to be 0, so no half star is drawn.
_nn = (int) (_n+1);};
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
{
final int _limit = (int) (_pan.getNumberOfViews()-1);
for (_i = 0;_i <= _limit;_i++) {
_lbl = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pan.GetView(_i).getObject()));
// 0xE838..0xE83A: full, half and empty star glyphs
if ((int)(BA.ObjectToNumber(_lbl.getTag()))<=_n) { 
_lbl.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe838))));
_lbl.setTextColor((int) (0xffff8a2c));
 }else if((int)(BA.ObjectToNumber(_lbl.getTag()))==_nn) { 
_lbl.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe839))));
_lbl.setTextColor((int) (0xffff8a2c));
 }else {
_lbl.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe83a))));
_lbl.setTextColor((int) (0xffdddddd));
 };
 }
};
return "";
}
/**
 * Same star logic as _starcount, drawn in green instead of orange.
 */
public static String  _starcount2(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _pan,float _num) throws Exception{
int _n = 0;
int _nn = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
int _i = 0;
_n = (int) (_num);
if (_n==0) { 
_n = (int) (5);};
_nn = 0;
if (_num>_n) { 
_nn = (int) (_n+1);};
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
{
final int _limit = (int) (_pan.getNumberOfViews()-1);
for (_i = 0;_i <= _limit;_i++) {
_lbl = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pan.GetView(_i).getObject()));
if ((int)(BA.ObjectToNumber(_lbl.getTag()))<=_n) { 
_lbl.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe838))));
_lbl.setTextColor((int) (0xff00d580));
 }else if((int)(BA.ObjectToNumber(_lbl.getTag()))==_nn) { 
_lbl.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe839))));
_lbl.setTextColor((int) (0xff00d580));
 }else {
_lbl.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe83a))));
_lbl.setTextColor((int) (0xffdddddd));
 };
 }
};
return "";
}
/**
 * Starts an activity, or an intent such as the browser intent from _open, and then applies the
 * right-to-left transition.
 */
public static String  _start(anywheresoftware.b4a.BA _ba,Object _act) throws Exception{
Object _objects = null;
_objects = _act;
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,_objects);
_setanimationright2left(_ba);
return "";
}
public static String  _startactaddcomment(anywheresoftware.b4a.BA _ba) throws Exception{
_start(_ba,actaddshopcomment.getObject());
return "";
}
/**
 * Opens the new activity, sets the right-to-left transition, then finishes the previous one; the
 * previous screen closes after the start call.
 */
public static String  _startend(anywheresoftware.b4a.BA _ba,Object _act1,Object _act2) throws Exception{
Object _new = null;
Object _previous = null;
_new = _act1;
_previous = _act2;
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,_new);
_setanimationright2left(_ba);
// _exitactivity finishes the activity of the current context through _getthis.
_exitactivity(_ba,_previous);
return "";
}
/**
 * Same as _startend with the left-to-right transition; _getcity uses it to go back to city
 * selection.
 */
public static String  _startend2(anywheresoftware.b4a.BA _ba,Object _act1,Object _act2) throws Exception{
Object _new = null;
Object _previous = null;
_new = _act1;
_previous = _act2;
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,_new);
_setanimationleft2right(_ba);
_exitactivity(_ba,_previous);
return "";
}
/**
 * Returns True when the hour in _hours lies outside one shift "from.to", meaning closed, and False
 * when it lies inside. On any failure the shift counts as closed.
 */
public static boolean  _tatil(anywheresoftware.b4a.BA _ba,String _tatil1) throws Exception{
String[] _w = null;
int _f = 0;
int _t = 0;
// "." is swapped for "#" before splitting because Regex.Split treats its argument as a pattern,
// where "." would match every character.
try { _w = anywheresoftware.b4a.keywords.Common.Regex.Split("#",_tatil1.trim().replace(".","#"));
_f = (int) (Double.parseDouble(_w[(int) (0)]));
_t = (int) (Double.parseDouble(_w[(int) (1)]));
// An end hour of 12 or more means a same-day shift, open when from ≤ hour < to. Example "11.15":
// hour 14 gives False (open), hour 16 gives True.
if (_t>=12) { 
if (Double.parseDouble(_hours)>=_f && Double.parseDouble(_hours)<_t) { 
return anywheresoftware.b4a.keywords.Common.False;}
else {
return anywheresoftware.b4a.keywords.Common.True;
 }
 }else {
// An end hour below 12 means the shift runs past midnight, like "19.2". In the afternoon or
// evening it is closed only before the start: hour 20 is open, hour 15 closed.
if (Double.parseDouble(_hours)>=12) {
if (Double.parseDouble(_hours)<_f) { 
return anywheresoftware.b4a.keywords.Common.True;}
else {
return anywheresoftware.b4a.keywords.Common.False;
 }
 }else {
// Before noon it is open until the end hour, closed between end and start, and open otherwise: for
// "19.2", hour 1 is open and hour 5 closed.
if (Double.parseDouble(_hours)<_t) { 
return anywheresoftware.b4a.keywords.Common.False;}
else if (Double.parseDouble(_hours)<_f) { 
return anywheresoftware.b4a.keywords.Common.True;}
else {
return anywheresoftware.b4a.keywords.Common.False;
 }
 }
 }
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("027328547",anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
 };
// Reached only when parsing throws, for example a shift without "." or an empty _hours.
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Shows a long custom toast whose view is the "CustomLayout" layout with the given text. The
 * layout must have a panel as its first view, with the text label as that panel's first view.
 */
public static String  _toast(anywheresoftware.b4a.BA _ba,String _txt,Object _destinationview) throws Exception{
ir.sylavio.toast.Custom _t = null;
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
_t = new ir.sylavio.toast.Custom();
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.Initialize(_ba,"");
_pan.LoadLayout("CustomLayout",_ba);
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
// The label is reached by position, so reordering views in the layout breaks this line.
_lbl = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(((anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_pan.GetView((int) (0)).getObject()))).GetView((int) (0)).getObject()));
_lbl.setText(BA.ObjectToCharSequence(_txt));
// The custom toast is created on the process context with the inflated panel as its view.
_t.CreateNew(_ba.processBA != null ? _ba.processBA : _ba).setDuration(_t.LENGTH_LONG()).setView((android.view.View)(_pan.getObject()));
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_t.getgetView()));
_t.show();
return "";
}
/**
 * Vibrates the device for _t milliseconds.
 */
public static String  _vibrate(anywheresoftware.b4a.BA _ba,int _t) throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneVibrate.Vibrate(_ba.processBA != null ? _ba.processBA : _ba,_t);
return "";
}
// The module's inline Java, reached by _getuniqueid through JavaObject: a new random id each call.
public static String getUniqueID() {
return java.util.UUID.randomUUID().toString();
}
}
