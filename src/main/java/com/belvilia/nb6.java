/*
 * Wraps one Notification.Builder that every sub shares with the application context in _ctxt, so
 * _initialize must run before any other sub: _class_globals leaves both fields null, and the
 * setters and _build dereference them. _smallicon, _autocancel and _bigpicturestyle only change
 * the shared builder and return this for chaining. _build then sets the title, text and tap intent
 * and builds. Settings stay on the builder, so a second _build on the same instance reuses them.
 */
package com.belvilia;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Build;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/**
 * Notification builder (NB6): a channel made once with its importance, then the builder's settings
 * chained, each sub returning this class, until _build gives the notification to Notify. The
 * notification opens the given activity; the tag reaches it as the extra "Notification_Tag".
 */
public class nb6 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table is loaded by reflection once, from the first instance's class, and
     * shared by all later instances.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only on the first call; later calls still rerun the class globals
        // below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.belvilia.nb6");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // Both branches run _class_globals: in shell mode directly by reflection, otherwise as the
        // "class_globals" event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.belvilia.nb6.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public Notification.Builder _notificationbuilder = null;
public Context _ctxt = null;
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
 * Clears the builder and context, so nothing here works until _initialize has built them again.
 */
public String  _class_globals() throws Exception{
_notificationbuilder = null;
_ctxt = null;
return "";
}
/**
 * Importance is "MIN", "LOW", "DEFAULT" or "HIGH"; from Android 8 it belongs to the channel, which
 * keeps the importance it was first made with.
 */
public nb6  _initialize(BA _ba,String _channel,String _channelname,String _importance) throws Exception{
innerInitialize(_ba);
int _level = 0;
// The application context outlives any single activity that keeps this object.
_ctxt = ba.context.getApplicationContext();
// The index is 0 to 3 for the four names; "DEFAULT" (2) and any unmatched string both take the
// default case.
switch (BA.switchObjectToInt(_importance,"MIN","LOW","DEFAULT","HIGH")) {
case 0: _level = NotificationManager.IMPORTANCE_MIN; break;
case 1: _level = NotificationManager.IMPORTANCE_LOW; break;
case 3: _level = NotificationManager.IMPORTANCE_HIGH; break;
default: _level = NotificationManager.IMPORTANCE_DEFAULT; break;
}
// From API 26 the importance is set on the channel, and the builder is bound to the channel's id.
if (Build.VERSION.SDK_INT >= 26) { 
NotificationManager _nm = (NotificationManager) _ctxt.getSystemService(Context.NOTIFICATION_SERVICE);
_nm.createNotificationChannel(new NotificationChannel(_channel,_channelname,_level));
_notificationbuilder = new Notification.Builder(_ctxt,_channel);
 }else {
_notificationbuilder = new Notification.Builder(_ctxt);
// The old priority scale is centred on zero, so subtracting IMPORTANCE_DEFAULT (3) maps MIN 1 to
// -2, LOW 2 to -1, DEFAULT 3 to 0 and HIGH 4 to 1, the matching PRIORITY_ constants.
_notificationbuilder.setPriority(_level - NotificationManager.IMPORTANCE_DEFAULT);
 };
return this;
}
public nb6  _smallicon(CanvasWrapper.BitmapWrapper _icon) throws Exception{
// Icon.createWithBitmap exists from API 23; older devices ignore _icon and use the app's own icon
// resource.
if (Build.VERSION.SDK_INT >= 23) { 
_notificationbuilder.setSmallIcon(Icon.createWithBitmap((Bitmap) _icon.getObject()));
 }else {
_notificationbuilder.setSmallIcon(_ctxt.getApplicationInfo().icon);
 };
return this;
}
public nb6  _autocancel(boolean _b) throws Exception{
_notificationbuilder.setAutoCancel(_b);
return this;
}
/**
 * The large icon beside the text and, when expanded, the picture with its own title and summary.
 */
public nb6  _bigpicturestyle(CanvasWrapper.BitmapWrapper _largeicon,CanvasWrapper.BitmapWrapper _picture,String _contenttitle,String _summarytext) throws Exception{
_notificationbuilder.setLargeIcon((Bitmap) _largeicon.getObject());
_notificationbuilder.setStyle(new Notification.BigPictureStyle().bigPicture((Bitmap) _picture.getObject()).setBigContentTitle(_contenttitle).setSummaryText(_summarytext));
return this;
}
/**
 * _activity is the module to open (its class, or its name); a tap starts it with the tag.
 */
public NotificationWrapper  _build(String _title,String _content,String _tag,Object _activity) throws Exception{
Intent _in = null;
NotificationWrapper _n = null;
if (_activity instanceof Class) { 
_in = new Intent(_ctxt,(Class<?>) _activity);
 }else {
// A name is lower-cased and prefixed with the package, so "ActChat" loads com.belvilia.actchat; an
// unknown name throws ClassNotFoundException.
_in = new Intent(_ctxt,Class.forName(BA.packageName+"."+BA.ObjectToString(_activity).toLowerCase(BA.cul)));
 };
// If the activity is already on top, it receives the intent as a new intent instead of being
// started again.
_in.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
_in.putExtra("Notification_Tag",_tag);
_notificationbuilder.setContentTitle(_title);
_notificationbuilder.setContentText(_content);
// PendingIntents whose intents differ only in extras are matched as the same one, so a fixed
// request code would let FLAG_UPDATE_CURRENT overwrite the tag of earlier notifications; a random
// code from 0 up to 0x7fffffff keeps each one apart. FLAG_IMMUTABLE is required when targeting
// Android 12 and later.
_notificationbuilder.setContentIntent(PendingIntent.getActivity(_ctxt,anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (0x7fffffff)),_in,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
_n = new NotificationWrapper();
_n.setObject(_notificationbuilder.build());
return _n;
}
/**
 * The class exposes no subs to callers, so every lookup returns SubNotFound after recording the
 * sender.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
