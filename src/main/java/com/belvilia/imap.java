/*
 * Hosts a WebView inside a designer panel and passes its events on to a callback object.
 * _initialize must come first: it resets the fields through class_globals, creating the view
 * wrappers, and stores the callback and event name. The designer then calls _designercreateview,
 * which builds and configures the WebView from its properties. Page-finished and progress events
 * reach the callback as <EventName>_PageFinished and <EventName>_ProgressChanged.
 */
package com.belvilia;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ariagplib.ARIAlib;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Method;
import java.util.HashMap;

import uk.co.martinpearman.b4a.webkit.DefaultJavascriptInterface;
import uk.co.martinpearman.b4a.webkit.DefaultWebChromeClient;
import uk.co.martinpearman.b4a.webkit.WebViewExtras;
import uk.co.martinpearman.b4a.webviewsettings.WebViewSettings;

public class imap extends  B4AClass.ImplB4AClass implements BA.SubDelegator{
	/**
	 * Static, so the reflective sub table is built by the first instance and reused by every later
	 * one.
	 */
	private static HashMap<String, Method> htSubs;

	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "com.belvilia.imap");
			if (htSubs == null) {
				this.ba.loadHtSubs(this.getClass());
				htSubs = this.ba.htSubs;
			}
		}
		// class_globals runs on every call, so calling _initialize again replaces the view
		// wrappers and clears _isloaded and _strurl.
		if (BA.isShellModeRuntimeCheck(this.ba))
			this.getClass().getMethod("_class_globals", com.belvilia.imap.class).invoke(this, new Object[] {null});
		else
			this.ba.raiseEvent2(null, true, "class_globals", false);
	}

public String  _class_globals() throws Exception{
_strurl = "";
_meventname = "";
_mcallback = new Object();
_mbase = new PanelWrapper();
_wv = new WebViewWrapper();
_wve = new WebViewExtras();
_wvs = new WebViewSettings();
_isloaded = false;
return "";
}
/**
 * Reads three designer properties: "URL" (the address to open), "Interface" (the JavaScript name
 * for the interface object) and "Load" (whether to load at once). The WebView fills the base panel
 * from (0,0) at the panel's size when this runs.
 */
public String  _designercreateview(PanelWrapper _base,LabelWrapper _lbl,Map _props) throws Exception{
DefaultWebChromeClient _webchromeclient1 = null;
DefaultJavascriptInterface _jinface = null;
_strurl = BA.ObjectToString(_props.Get((Object)("URL")));
_mbase = _base;
_wv.Initialize(ba,"wv");
_wve.Initialize((android.webkit.WebView)(_wv.getObject()));
_mbase.AddView((android.view.View)(_wv.getObject()),(int) (0),(int) (0),_mbase.getWidth(),_mbase.getHeight());
_webchromeclient1 = new DefaultWebChromeClient();
_webchromeclient1.Initialize(ba,"WebChromeClient1");
_jinface = new DefaultJavascriptInterface();
_jinface.Initialize(ba);
_wve.SetWebChromeClient((android.webkit.WebChromeClient)(_webchromeclient1.getObject()));
_wve.AddJavascriptInterface(_jinface,BA.ObjectToString(_props.Get((Object)("Interface"))));
// Turns on file access, app cache and DOM storage, hides the zoom controls and disables zooming.
_wvs.setAllowFileAccess((android.webkit.WebView)(_wv.getObject()),anywheresoftware.b4a.keywords.Common.True);
_wvs.setAppCacheEnabled((android.webkit.WebView)(_wv.getObject()),anywheresoftware.b4a.keywords.Common.True);
_wvs.setDOMStorageEnabled((android.webkit.WebView)(_wv.getObject()),anywheresoftware.b4a.keywords.Common.True);
_wvs.setDisplayZoomControls((android.webkit.WebView)(_wv.getObject()),anywheresoftware.b4a.keywords.Common.False);
_wv.setZoomEnabled(anywheresoftware.b4a.keywords.Common.False);
_wv.Zoom(anywheresoftware.b4a.keywords.Common.False);
if (BA.ObjectToBoolean(_props.Get((Object)("Load")))) { 
_wv.LoadUrl(_strurl);};
return "";
}
public String  _executejavascript(String _code) throws Exception{
_wve.ExecuteJavascript(_code);
return "";
}
public PanelWrapper  _getbase() throws Exception{
return _mbase;
}
public String  _getevent(String _data1,String _data2) throws Exception{
 // _data1 names the callback sub, _data2 is passed to it
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_mcallback,_data1,(Object)(_data2));
return "";
}
public boolean  _getnet() throws Exception{
// Reports only the library's connection test and does not use the WebView.
return new ARIAlib().TestInterntConnection();
}
public String  _initialize(anywheresoftware.b4a.BA ba,Object _callback,String _eventname) throws Exception{
innerInitialize(ba);
_meventname = _eventname;
_mcallback = _callback;
return "";
}
public String  _load() throws Exception{
// Loads the URL taken from the designer properties; before _designercreateview has run, _strurl is
// "".
_wv.LoadUrl(_strurl);
return "";
}
public String  _webchromeclient1_progresschanged(int _progress) throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_mcallback,_meventname+"_ProgressChanged",(Object)(_progress));
return "";
}
public String  _wv_pagefinished(String _url) throws Exception{
// Set on the first finished page and cleared again only by class_globals.
_isloaded = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_mcallback,_meventname+"_PageFinished",(Object)(_url));
return "";
}
public anywheresoftware.b4a.keywords.Common __c = null;
public String _strurl = "";
public String _meventname = "";
public Object _mcallback = null;
public PanelWrapper _mbase = null;
public WebViewWrapper _wv = null;
public WebViewExtras _wve = null;
public WebViewSettings _wvs = null;
public boolean _isloaded = false;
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
public com.belvilia.code _code = null;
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
 * Stores the sender and returns SubNotFound for every sub name.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
