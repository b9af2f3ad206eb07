package com.belvilia;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;

import b4a.example.dateutils;

/**
 * Code module that talks to the backend: forms are posted to <server>/<Controller>/<Action> and the
 * reply is raised on the caller as <event>_Response(success, text). The server's address is the
 * resource string "server"; the image and payment addresses follow from it.
 */
public class net  { 
private static net mostCurrent = new net();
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
public json2data _json2data = null;
public starter _starter = null;
public static String _server = "";
public static String _imageurl = "";
public static String _paymenturl = "";

/**
 * A code module has no instance object, so this always throws.
 */
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
}
public static String  _process_globals() throws Exception{
// The resource must end with "/", because paths are appended directly. For example "<server>" +
// "statics/" becomes "<server>statics/".
_server = BA.applicationContext.getString(R.string.server);
_imageurl = _server+"statics/";
_paymenturl = _server+"Pay";
return "";
}
/**
 * Posts the form params ("k=v&k2=v2") to Controller/Action; the reply reaches _callback as
 * <_event>_Response(success, text).
 */
public static String  _poststring(BA _ba,Object _callback,String _event,String _controller,String _action,String _params) throws Exception{
com.talvovan.internet _http = null;
// Each post gets its own internet object, so posts in flight do not share state.
_http = new com.talvovan.internet();
_http._initialize(_ba,_callback,_event,"");
// Controller "Order" with action "List" posts to "<server>Order/List".
_http._poststring(_server+_controller+"/"+_action,_params);
return "";
}
public static anywheresoftware.b4a.objects.collections.Map  _json2root(BA _ba,String _json) throws Exception{
JSONParser _parser = null;
_parser = new JSONParser();
_parser.Initialize(_json);
// Throws when the text is not a JSON object. _done catches this; _json2list does not.
return _parser.NextObject();
}
/**
 * The list under _key of a JSON object, or an initialised empty list when the key is missing.
 */
public static anywheresoftware.b4a.objects.collections.List  _json2list(BA _ba,String _json,String _key) throws Exception{
anywheresoftware.b4a.objects.collections.Map _root = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
_root = _json2root(_ba,_json);
_lst = new anywheresoftware.b4a.objects.collections.List();
// The value under the key must be a JSON array; any other type makes the cast throw.
if (_root.ContainsKey((Object)(_key))) { 
_lst = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_root.Get((Object)(_key))));
 }else {
_lst.Initialize();
 };
return _lst;
}
/**
 * True when a write reply says {"State":"Done"}; any other reply, or text that is not JSON, is false.
 */
public static boolean  _done(BA _ba,String _reply) throws Exception{
// A missing "State" reads as null and gives false. A parse error is stored as the last exception
// of the process BA.
try { return "Done".equals(_json2root(_ba,_reply).Get((Object)("State")));
 } 
catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
return Common.False;
 }
}
public static String  _loadimagecircle(BA _ba,ImageViewWrapper _iv,String _path,com.velrilix.VelriLix _gl) throws Exception{
// _path is relative to statics/, so "a.jpg" loads "<server>statics/a.jpg".
_gl.Load2(_ba,_imageurl+_path).CircleCrop().Into(_iv);
return "";
}
public static String  _loadimagehd(BA _ba,ImageViewWrapper _iv,String _path,com.velrilix.VelriLix _gl) throws Exception{
_gl.Load2(_ba,_imageurl+_path).CenterCrop().Into(_iv);
return "";
}
}
