/*
 * Sends HTTP requests through a Mellalix_VolleyX queue for a B4A callback object and reports the
 * results back to it as events. _initialize must run first: it sets up the BA, resets every field
 * through class_globals, initializes the queue under the "Net" event prefix and empties the header
 * map. Each request method builds a string, JSON or multipart request, applies the shared timeout
 * settings and header map, and hands the request to the queue. The queue then calls the _net_on...
 * handlers, which call the callback's <eventname>_Response sub with a success flag and text, or
 * its <eventname>_Progress sub with two counts. Helpers for Persian digits and backslash-u escapes
 * clean the response text on the way back.
 */
package com.talvovan;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import objects.Mellalix_JSONArray;
import objects.Mellalix_JSONObject;
import objects.VolleyError;

import requests.Mellalix_MultiPartRequest;
import requests.Mellalix_Request;

/**
 * Wraps a Mellalix_VolleyX queue. Results are raised back to the callback object as
 * "<eventname>_Response" with a success flag and text, and as "<eventname>_Progress". Every public
 * method returns "" and does not wait for the request to finish.
 */
public class internet extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance: the first instance fills it from its class, and
     * later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is built only once per instance, but class_globals below runs on every call, so
        // calling _initialize again rebuilds _net and replaces the header map.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.talvovan.internet");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        // In shell mode class_globals is called through reflection, otherwise through raiseEvent2;
        // either way the fields get their starting values here.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.talvovan.internet.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Created in class_globals and initialized in _initialize; every request method queues its request
 * through it.
 */
public com.mellalix.volley.Mellalix_VolleyX _net = null;
/**
 * Event name prefix and target object used by every CallSubNew3 in the response and progress
 * handlers.
 */
public String _evname = "";
public Object _actname = null;
public boolean _printlog = false;
public boolean _logmsg = false;
/**
 * Shared by every request this instance sends, so entries added with _setheader go with each later
 * request until they are removed.
 */
public anywheresoftware.b4a.objects.collections.Map _header = null;
/**
 * With a value of 0 no request method calls SetRetryPolicy, and _inttry is then ignored.
 */
public int _inttimeout = 0;
public int _inttry = 0;
// Returns the length of the body in UTF-8 bytes.
public long  _calculatecontentlength(String _body) throws Exception{
// The count is bytes, not characters: "۱۲" is two characters but four UTF-8 bytes, so this returns
// 4.
return (long) (_body.getBytes("UTF8").length);
}
public String  _class_globals() throws Exception{
_net = new com.mellalix.volley.Mellalix_VolleyX();
_evname = "";
_actname = new Object();
_printlog = false;
_logmsg = false;
// The map object exists from here on, but it is only initialized in _initialize.
_header = new anywheresoftware.b4a.objects.collections.Map();
_inttimeout = 0;
_inttry = 0;
return "";
}
// Replaces Latin digits with Persian digits.
public String  _converten2fa(String _txt) throws Exception{
// Each call handles one digit, and the order does not matter because no replacement produces a
// Latin digit; "105" becomes "۱۰۵".
_txt = _txt.replace("0","۰");
_txt = _txt.replace("1","۱");
_txt = _txt.replace("2","۲");
_txt = _txt.replace("3","۳");
_txt = _txt.replace("4","۴");
_txt = _txt.replace("5","۵");
_txt = _txt.replace("6","۶");
_txt = _txt.replace("7","۷");
_txt = _txt.replace("8","۸");
_txt = _txt.replace("9","۹");
return _txt;
}
// Replaces Persian digits with Latin digits.
public String  _convertfa2en(String _txt) throws Exception{
// Applied to the text of every success response, so "۴۲" reaches the callback as "42".
_txt = _txt.replace("۰","0");
_txt = _txt.replace("۱","1");
_txt = _txt.replace("۲","2");
_txt = _txt.replace("۳","3");
_txt = _txt.replace("۴","4");
_txt = _txt.replace("۵","5");
_txt = _txt.replace("۶","6");
_txt = _txt.replace("۷","7");
_txt = _txt.replace("۸","8");
_txt = _txt.replace("۹","9");
return _txt;
}
public anywheresoftware.b4a.objects.collections.Map  _getheader() throws Exception{
// Returns the field itself, not a new map, so changes the caller makes to it affect later
// requests.
return _header;
}
public String  _getstring(String _url) throws Exception{
Mellalix_Request _get = null;
_get = new Mellalix_Request();
_get = _net.StringRequest("",_net.GET,_url);
if (_inttimeout!=0) { 
// Every request method sets a retry policy only when a timeout was given with _settimeout.
_get.SetRetryPolicy(_inttimeout,_inttry,1);};
_get.SetShouldCache(anywheresoftware.b4a.keywords.Common.False);
_get.SetHeaders(_header);
// Started with QuickStart instead of AddToRequestQueue, and _logrequest is not called for it.
_get.QuickStart();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname,String _key) throws Exception{
innerInitialize(_ba);
// The "Net" prefix matches the _net_on... handlers below, which receive the queue's results.
_net.Initialize(ba,"Net");
_evname = _eventname;
_actname = _callback;
// The header map starts empty. Entries from SetHeader persist for the life of this instance.
_header.Initialize();
return "";
}
public String  _net_onerrorresponse(VolleyError _error) throws Exception{
String _errr = "";
_errr = "";
// If reading the body or unescaping it throws, the exception is only recorded, and _errr keeps
// what was set before the failure: empty, or the decoded body without unescaping.
try { _errr = anywheresoftware.b4a.keywords.Common.BytesToString(_error.getNetworkResponse().getData(),(int) (0),_error.getNetworkResponse().getData().length,"UTF-8");
_errr = _unicodeunescape(_errr);
 } 
catch (Exception e9) {
			ba.setLastException(e9);};
// With an initialized network response the text starts with the status code and a newline, for
// example "404" then the body.
try { if (_error.getNetworkResponse().IsInitialized()) { 
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_actname,_evname+"_Response",anywheresoftware.b4a.keywords.Common.False,BA.NumberToString(_error.getNetworkResponse().getStatusCode())+"\n"+_errr);
 }else {
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_actname,_evname+"_Response",anywheresoftware.b4a.keywords.Common.False,_errr);
 };
 } 
catch (Exception e16) {
			ba.setLastException(e16);
// Any exception while reading the status still raises the response event once, with a failure flag
// and this fixed text.
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_actname,_evname+"_Response",anywheresoftware.b4a.keywords.Common.False,"Status: No Code");
 };
return "";
}
public String  _net_onjsonarrayresponse(Mellalix_JSONArray _response) throws Exception{
// Each success handler calls the logging hook before it raises the event; the error handler does
// not.
_logendrequest();
// Success is always reported as True here; the array text passes through _convertfa2en first.
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_actname,_evname+"_Response",anywheresoftware.b4a.keywords.Common.True,_convertfa2en(_response.ToString()));
return "";
}
public String  _net_onjsonobjectresponse(Mellalix_JSONObject _response) throws Exception{
_logendrequest();
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_actname,_evname+"_Response",anywheresoftware.b4a.keywords.Common.True,_convertfa2en(_response.ToString()));
return "";
}
public String  _net_onprogress(long _progress,long _total) throws Exception{
// Passes both counts unchanged; this fires only for requests that called SetOnProgressListener.
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_actname,_evname+"_Progress",_progress,_total);
return "";
}
public String  _net_onresponse(String _response) throws Exception{
_logendrequest();
// Strips surrounding whitespace and any byte order mark before passing the response on.
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_actname,_evname+"_Response",anywheresoftware.b4a.keywords.Common.True,_convertfa2en(_response.trim().replace("\ufeff","")));
return "";
}
public String  _postfile(String _url,String _filename,String _filedir) throws Exception{
Mellalix_MultiPartRequest _mr = null;
_mr = new Mellalix_MultiPartRequest();
// The file goes under the form field "uploaded_file", and the given file name is sent as a
// "FileName" parameter through SetParams; unlike the parameter variants, no progress listener is
// set.
_mr = _net.SimpleMultiPartRequest(_net.POST,_url);
if (_inttimeout!=0) { 
_mr.SetRetryPolicy(_inttimeout,_inttry,1);};
_mr.SetShouldCache(anywheresoftware.b4a.keywords.Common.False);
_mr.setFixedStreamingMode(anywheresoftware.b4a.keywords.Common.True);
_mr.AddFile("uploaded_file",_filedir);
_mr.SetHeaders(_header);
_mr.SetParams(anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("FileName"),(Object)(_filename)}));
_net.AddToRequestQueue((Mellalix_Request)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Mellalix_Request(), (com.android.volley.Request)(_mr.getObject()))));
_logrequest("PostFile");
return "";
}
public String  _postfilewithmapparameter(String _url,String _filename,anywheresoftware.b4a.objects.collections.Map _parameters,String _filedir) throws Exception{
Mellalix_MultiPartRequest _mr = null;
int _index = 0;
String _s = "";
_mr = new Mellalix_MultiPartRequest();
_mr = _net.SimpleMultiPartRequest(_net.POST,_url);
if (_inttimeout!=0) { 
_mr.SetRetryPolicy(_inttimeout,_inttry,1);};
_mr.SetHeaders(_header);
{
final int step6 = 1;
// An empty map gives a limit of -1, so the loop adds no parameters.
final int limit6 = (int) (_parameters.getSize()-1);
 for (_index = (int) (0) ; (step6 > 0 && _index <= limit6) || (step6 < 0 && _index >= limit6); _index = ((int)(0 + _index + step6)) ) {
_s = "";
_s = BA.ObjectToString(_parameters.Keys().Get(_index));
// Each key is read back from the map by position, and its value is converted to text before it is
// added.
_mr.AddStringParam(_s,BA.ObjectToString(_parameters.Get((Object)(_s))));
 }
};
// FileName and the file part are added after the caller's parameters.
_mr.AddStringParam("FileName",_filename);
_mr.AddFile("uploaded_file",_filedir);
_mr.setFixedStreamingMode(anywheresoftware.b4a.keywords.Common.True);
_mr.SetShouldCache(anywheresoftware.b4a.keywords.Common.False);
// Makes the queue raise the _net_onprogress handler, which forwards the counts to
// <eventname>_Progress.
_mr.SetOnProgressListener(ba,anywheresoftware.b4a.keywords.Common.True);
_mr.SetHeaders(_header);
_net.AddToRequestQueue((Mellalix_Request)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Mellalix_Request(), (com.android.volley.Request)(_mr.getObject()))));
_logrequest("PostFileWithMapParameter");
return "";
}
public String  _postfilewithparameter(String _url,String _filename,String _parameters,String _filedir) throws Exception{
Mellalix_MultiPartRequest _mr = null;
String[] _arr = null;
int _index = 0;
String _key = "";
String _value = "";
String[] _pair = null;
_mr = new Mellalix_MultiPartRequest();
_mr = _net.SimpleMultiPartRequest(_net.POST,_url);
if (_inttimeout!=0) { 
_mr.SetRetryPolicy(_inttimeout,_inttry,1);};
// Parameters come as "key=value&key=value".
_arr = anywheresoftware.b4a.keywords.Common.Regex.Split("&",_parameters);
{
final int step8 = 1;
final int limit8 = (int) (_arr.length-1);
 for (_index = (int) (0) ; (step8 > 0 && _index <= limit8) || (step8 < 0 && _index >= limit8); _index = ((int)(0 + _index + step8)) ) {
_key = "";
_value = "";
// "b=x=y" splits into three pieces, but the value is taken from the text after the first "=", so
// the key is "b" and the value is "x=y"; "c" with no "=" gives key "c" and an empty value.
_pair = anywheresoftware.b4a.keywords.Common.Regex.Split("=",_arr[_index]);
if (_pair.length>1) { 
_key = _pair[(int) (0)];
_value = _arr[_index].substring(_pair[(int) (0)].length()+1);
 }else if(_pair.length==1) { 
_key = _pair[(int) (0)];
_value = "";
 }else {
 };
_mr.AddStringParam(_key,_value);
 }
};
_mr.AddStringParam("FileName",_filename);
_mr.AddFile("uploaded_file",_filedir);
_mr.setFixedStreamingMode(anywheresoftware.b4a.keywords.Common.True);
_mr.SetShouldCache(anywheresoftware.b4a.keywords.Common.False);
_mr.SetOnProgressListener(ba,anywheresoftware.b4a.keywords.Common.True);
// The connection states the length of the whole multipart body itself, so no Content-Length from an
// earlier request goes with it.
_header.Remove((Object)("Content-Length"));
_mr.SetHeaders(_header);
_net.AddToRequestQueue((Mellalix_Request)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Mellalix_Request(), (com.android.volley.Request)(_mr.getObject()))));
_logrequest("PostFileWithParameter");
return "";
}
public String  _postjsonarray(String _url,anywheresoftware.b4a.objects.collections.List _jsonlist) throws Exception{
Mellalix_JSONArray _arr = null;
Mellalix_Request _send = null;
_arr = new Mellalix_JSONArray();
// The request body is a JSON array built from the given list.
_arr.Initialize4(_jsonlist);
_send = new Mellalix_Request();
_send = _net.JsonArrayRequest("",_net.POST,_url,_arr);
if (_inttimeout!=0) { 
_send.SetRetryPolicy(_inttimeout,_inttry,1);};
// The header map is shared by all requests from this instance, so this Content-Type and the
// Content-Length below are taken out of it again once the request holds them.
_header.Put((Object)("content-type"),(Object)("application/json"));
// The length is computed from the same array text that forms the body.
_header.Put((Object)("Content-Length"),(Object)(_calculatecontentlength(_arr.ToString())));
_send.SetHeaders(_header);
// Taken out again right after SetHeaders, so later requests that pass the shared map do not carry
// this type and length; a caller's own entry stored under one of these exact keys is removed as
// well.
_header.Remove((Object)("content-type"));
_header.Remove((Object)("Content-Length"));
_send.SetShouldCache(anywheresoftware.b4a.keywords.Common.False);
_net.AddToRequestQueue(_send);
_logrequest("PostJSONArray");
return "";
}
public String  _postjsonobject(String _url,anywheresoftware.b4a.objects.collections.Map _map) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _gen = null;
Mellalix_JSONObject _jo = null;
Mellalix_Request _rq = null;
_gen = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
// The map is serialized to JSON text first and then parsed into the JSON object that becomes the
// body.
_gen.Initialize(_map);
_jo = new Mellalix_JSONObject();
_jo.Initialize2(_gen.ToString());
// Content-Length is the UTF-8 byte count of the serialized JSON, not its character count, so
// non-ASCII text counts correctly. The entries leave the shared header map once the request holds them.
_header.Put((Object)("Content-Length"),(Object)(_calculatecontentlength(_jo.ToString())));
_header.Put((Object)("Content-Type"),(Object)("application/json"));
_rq = new Mellalix_Request();
_rq = _net.JsonObjectRequest("",_net.POST,_url,_jo);
if (_inttimeout!=0) { 
_rq.SetRetryPolicy(_inttimeout,_inttry,1);};
_rq.SetShouldCache(anywheresoftware.b4a.keywords.Common.False);
_rq.SetHeaders(_header);
// Removed after SetHeaders so the shared map holds only the caller's own entries again.
_header.Remove((Object)("Content-Type"));
_header.Remove((Object)("Content-Length"));
_net.AddToRequestQueue(_rq);
_logrequest("PostJSONObject");
return "";
}
public String  _postjsonparameter(String _url,String _parameters) throws Exception{
anywheresoftware.b4a.objects.collections.Map _map2 = null;
String[] _elements = null;
int _i = 0;
String[] _a = null;
String _key = "";
String _value = "";
Mellalix_JSONObject _jo = null;
Mellalix_Request _rq = null;
_map2 = new anywheresoftware.b4a.objects.collections.Map();
_map2.Initialize();
_map2.Clear();
// Parsed the same way as in _postfilewithparameter; the pairs become string members of one JSON
// object.
_elements = anywheresoftware.b4a.keywords.Common.Regex.Split("&",_parameters);
{
final int step6 = 1;
final int limit6 = (int) (_elements.length-1);
 for (_i = (int) (0) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
_a = anywheresoftware.b4a.keywords.Common.Regex.Split("=",_elements[_i]);
_key = "";
_value = "";
if (_a.length>1) { 
_key = _a[(int) (0)];
_value = _elements[_i].substring(_a[(int) (0)].length()+1);
 }else if(_a.length==1) { 
_key = _a[(int) (0)];
_value = "";
 }else {
 };
// A repeated key overwrites the earlier value, so "a=1&a=2" keeps only "a" as "2".
_map2.Put((Object)(_key),(Object)(_value));
 }
};
_jo = new Mellalix_JSONObject();
_jo.Initialize3(_map2);
_rq = new Mellalix_Request();
_rq = _net.JsonObjectRequest("",_net.POST,_url,_jo);
if (_inttimeout!=0) { 
_rq.SetRetryPolicy(_inttimeout,_inttry,1);};
// The header entries leave the shared map once the request holds them.
_header.Put((Object)("Content-Type"),(Object)("application/json"));
_header.Put((Object)("Content-Length"),(Object)(_calculatecontentlength(_jo.ToString())));
_rq.SetHeaders(_header);
_header.Remove((Object)("Content-Type"));
_header.Remove((Object)("Content-Length"));
_rq.SetShouldCache(anywheresoftware.b4a.keywords.Common.False);
_net.AddToRequestQueue(_rq);
_logrequest("PostJSONParameter");
return "";
}
public String  _postmap(String _url,anywheresoftware.b4a.objects.collections.Map _map) throws Exception{
Mellalix_Request _rq = null;
_rq = new Mellalix_Request();
_rq = _net.StringRequest("",_net.POST,_url);
if (_inttimeout!=0) { 
_rq.SetRetryPolicy(_inttimeout,_inttry,1);};
// The map entries go as request parameters; no JSON or multipart body is built.
_rq.SetParams(_map);
_rq.SetShouldCache(anywheresoftware.b4a.keywords.Common.False);
_rq.SetHeaders(_header);
_net.AddToRequestQueue(_rq);
_logrequest("PostMap");
return "";
}
public String  _postmultifileswithmapparameter(String _url,anywheresoftware.b4a.objects.collections.Map _parameters,anywheresoftware.b4a.objects.collections.List _filelist) throws Exception{
Mellalix_MultiPartRequest _mr = null;
int _index = 0;
String _s = "";
anywheresoftware.b4a.objects.collections.Map _map1 = null;
_mr = new Mellalix_MultiPartRequest();
_mr = _net.SimpleMultiPartRequest(_net.POST,_url);
if (_inttimeout!=0) { 
_mr.SetRetryPolicy(_inttimeout,_inttry,1);};
_mr.SetHeaders(_header);
{
final int step4 = 1;
// The caller's parameters come first, then one file part per list entry.
final int limit4 = (int) (_parameters.getSize()-1);
 for (_index = (int) (0) ; (step4 > 0 && _index <= limit4) || (step4 < 0 && _index >= limit4); _index = ((int)(0 + _index + step4)) ) {
_s = "";
_s = BA.ObjectToString(_parameters.Keys().Get(_index));
_mr.AddStringParam(_s,BA.ObjectToString(_parameters.Get((Object)(_s))));
 }
};
_map1 = new anywheresoftware.b4a.objects.collections.Map();
// Each file entry is a map with "Name" and "Path" keys.
{
final int step7 = 1;
final int limit7 = (int) (_filelist.getSize()-1);
 for (_index = (int) (0) ; (step7 > 0 && _index <= limit7) || (step7 < 0 && _index >= limit7); _index = ((int)(0 + _index + step7)) ) {
// Every list item must be a java.util.Map; another type fails this cast and the request is not
// queued.
_map1 = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_filelist.Get(_index))));
// "Name" becomes the form field name and "Path" the file location, so files can use different
// field names.
_mr.AddFile(BA.ObjectToString(_map1.Get((Object)("Name"))),BA.ObjectToString(_map1.Get((Object)("Path"))));
 }
};
_mr.setFixedStreamingMode(anywheresoftware.b4a.keywords.Common.True);
_mr.SetShouldCache(anywheresoftware.b4a.keywords.Common.False);
_mr.SetOnProgressListener(ba,anywheresoftware.b4a.keywords.Common.True);
_mr.SetHeaders(_header);
_net.AddToRequestQueue((Mellalix_Request)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Mellalix_Request(), (com.android.volley.Request)(_mr.getObject()))));
_logrequest("PostMultiFilesWithMapParameter");
return "";
}
public String  _poststring(String _url,String _parameters) throws Exception{
anywheresoftware.b4a.objects.collections.Map _map2 = null;
String[] _elements = null;
int _i = 0;
String[] _a = null;
String _key = "";
String _value = "";
Mellalix_Request _rq = null;
_map2 = new anywheresoftware.b4a.objects.collections.Map();
_map2.Initialize();
_map2.Clear();
// Same parsing as _postjsonparameter, including the rule that a repeated key keeps its last value.
_elements = anywheresoftware.b4a.keywords.Common.Regex.Split("&",_parameters);
{
final int step5 = 1;
final int limit5 = (int) (_elements.length-1);
 for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
_a = anywheresoftware.b4a.keywords.Common.Regex.Split("=",_elements[_i]);
_key = "";
_value = "";
if (_a.length>1) { 
_key = _a[(int) (0)];
_value = _elements[_i].substring(_a[(int) (0)].length()+1);
 }else if(_a.length==1) { 
_key = _a[(int) (0)];
_value = "";
 }else {
 };
_map2.Put((Object)(_key),(Object)(_value));
 }
};
_rq = new Mellalix_Request();
_rq = _net.StringRequest("",_net.POST,_url);
_rq.SetShouldCache(anywheresoftware.b4a.keywords.Common.False);
_rq.SetHeaders(_header);
// Here the parsed pairs are sent as request parameters, unlike the JSON object body of
// _postjsonparameter.
_rq.SetParams(_map2);
if (_inttimeout!=0) { 
_rq.SetRetryPolicy(_inttimeout,_inttry,1);};
_net.AddToRequestQueue(_rq);
_logrequest("PostString");
return "";
}
public String  _putjsonarray(String _url,anywheresoftware.b4a.objects.collections.List _jsonlist) throws Exception{
Mellalix_JSONArray _arr = null;
Mellalix_Request _send = null;
_arr = new Mellalix_JSONArray();
_arr.Initialize4(_jsonlist);
_send = new Mellalix_Request();
// Same as _postjsonarray except for the PUT method and the log name.
_send = _net.JsonArrayRequest("",_net.PUT,_url,_arr);
if (_inttimeout!=0) { 
_send.SetRetryPolicy(_inttimeout,_inttry,1);};
_header.Put((Object)("content-type"),(Object)("application/json"));
_header.Put((Object)("Content-Length"),(Object)(_calculatecontentlength(_arr.ToString())));
_send.SetHeaders(_header);
_header.Remove((Object)("content-type"));
_header.Remove((Object)("Content-Length"));
_send.SetShouldCache(anywheresoftware.b4a.keywords.Common.False);
_net.AddToRequestQueue(_send);
_logrequest("PUTJSONArray");
return "";
}
public String  _putjsonobject(String _url,anywheresoftware.b4a.objects.collections.Map _map) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _gen = null;
Mellalix_JSONObject _jo = null;
Mellalix_Request _rq = null;
_gen = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_gen.Initialize(_map);
_jo = new Mellalix_JSONObject();
_jo.Initialize2(_gen.ToString());
_header.Put((Object)("Content-Length"),(Object)(_calculatecontentlength(_jo.ToString())));
_header.Put((Object)("Content-Type"),(Object)("application/json"));
_rq = new Mellalix_Request();
// Same as _postjsonobject except for the PUT method and the log name.
_rq = _net.JsonObjectRequest("",_net.PUT,_url,_jo);
if (_inttimeout!=0) { 
_rq.SetRetryPolicy(_inttimeout,_inttry,1);};
_rq.SetShouldCache(anywheresoftware.b4a.keywords.Common.False);
_rq.SetHeaders(_header);
_header.Remove((Object)("Content-Type"));
_header.Remove((Object)("Content-Length"));
_net.AddToRequestQueue(_rq);
_logrequest("PUTJSONObject");
return "";
}
public String  _senddelete(String _url) throws Exception{
Mellalix_JSONArray _arr = null;
Mellalix_Request _send = null;
_arr = new Mellalix_JSONArray();
// DELETE is sent as a JSON array request with an empty array as its body; _logrequest is not
// called for it.
_arr.Initialize();
_send = new Mellalix_Request();
_send = _net.JsonArrayRequest("",_net.DELETE,_url,_arr);
if (_inttimeout!=0) { 
_send.SetRetryPolicy(_inttimeout,_inttry,1);};
_send.SetShouldCache(anywheresoftware.b4a.keywords.Common.False);
_send.SetHeaders(_header);
_net.AddToRequestQueue(_send);
return "";
}
public String  _setheader(String _key,String _value) throws Exception{
// Putting an existing key replaces its value; the entry stays until _initialize runs again or a
// JSON method removes a key of the same name.
_header.Put((Object)(_key),(Object)(_value));
return "";
}
public String  _setlog(boolean _bool) throws Exception{
_printlog = _bool;
return "";
}
public String  _setmessagelog(boolean _bool) throws Exception{
_logmsg = _bool;
return "";
}
public String  _settimeout(int _tms,int _trynumber) throws Exception{
// Both values are stored here and are only read when the next request is built.
_inttimeout = _tms;
_inttry = _trynumber;
return "";
}
// Encodes every character as a backslash-u escape with four hex digits.
public String  _unicodeescape(String _txt) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
int _index = 0;
anywheresoftware.b4a.agraham.byteconverter.ByteConverter _conv = null;
String _hx = "";
int _i = 0;
int _code = 0;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
{
final int step3 = 1;
final int limit3 = (int) (_txt.length()-1);
 for (_index = (int) (0) ; (step3 > 0 && _index <= limit3) || (step3 < 0 && _index >= limit3); _index = ((int)(0 + _index + step3)) ) {
_conv = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
_hx = "";
// _code is the character's UTF-16 code unit, for example 65 for "A".
_code = anywheresoftware.b4a.keywords.Common.Bit.ParseInt(BA.NumberToString(anywheresoftware.b4a.keywords.Common.Asc(_txt.charAt(_index))),(int) (10));
_hx = _conv.HexFromBytes(new byte[]{(byte)(_code >> 8),(byte)(_code)});
_sb.Append("\\u");
{
final int step6 = 1;
final int limit6 = (int) ((4-_hx.length()));
 // With four digits already present the limit is 0, so this loop appends nothing.
 for (_i = (int) (1) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
_sb.Append("0");
 }
};
_sb.Append(_hx);
 }
};
_txt = _sb.ToString();
return _txt;
}
// Replaces backslash-u hex escape sequences with the characters they encode.
public String  _unicodeunescape(String _str) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _res = null;
int _index = 0;
anywheresoftware.b4a.keywords.StringBuilderWrapper _uni = null;
String _ch = "";
_res = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_res.Initialize();
{
final int step2 = 1;
final int limit2 = (int) (_str.length()-1);
 for (_index = (int) (0) ; (step2 > 0 && _index <= limit2) || (step2 < 0 && _index >= limit2); _index = ((int)(0 + _index + step2)) ) {
// A backslash counts only when another character follows it and that character is "u"; a lone
// backslash at the end is copied unchanged.
if (_str.charAt(_index)==BA.ObjectToChar("\\") && _index<_str.length()-1 && _str.charAt((int) (_index+1))==BA.ObjectToChar("u")) { 
_uni = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_uni.Initialize();
// Skips the backslash and the "u" so that collection starts at the first hex digit.
_index = (int) (_index+2);
while (_index<_str.length()) {
_ch = "";
_ch = BA.ObjectToString(BA.ObjectToChar(BA.ObjectToString(_str.charAt(_index)).toLowerCase()));
// Collects at most four hex digits, with the case ignored through toLowerCase; a fifth hex digit
// or any other character ends the sequence.
if (_uni.getLength()<4 && ((anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_ch))>=anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar("0")) && anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_ch))<=anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar("9"))) || (anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_ch))>=anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar("a")) && anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_ch))<=anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar("f"))))) { 
_uni.Append(BA.ObjectToString(_str.charAt(_index)));
 }else {
// Steps back one place so the for loop's increment lands on the character that ended the sequence,
// and that character is then copied normally.
_index = (int) (_index-1);
break;
 };
_index = (int) (_index+1);
 }
;
_res.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_uni.ToString(),(int) (16)))));
 }else {
// Any other character is copied as it is.
_res.Append(BA.ObjectToString(_str.charAt(_index)));
 };
 }
};
return _res.ToString();
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and reports every sub as not found in this class.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
// Logging hooks; currently they do nothing.
public String  _logendrequest() throws Exception{
return "";
}
public String  _logrequest(String _requestname) throws Exception{
return "";
}
}
