/*
 * Receives Firebase push messages as an Android service, shows them as local notifications and
 * plays sounds, following the B4A runtime's service lifecycle. The nested receiver forwards
 * broadcasts to the service. onCreate builds the shared processBA once per process, and
 * onStartCommand routes each intent through handleStart to _service_start, which passes it to the
 * Firebase wrapper. Incoming messages reach _firebasemessaging_messagearrived, which branches on
 * the "OS" data entry and calls _notify and _playsound; image notifications finish later in
 * _getnotifibitmap_onresourceready. The static subs depend on onCreate having set processBA and
 * mostCurrent, and on _service_create having initialized the wrapper.
 */
package com.belvilia;

import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.FirebaseNotificationsService;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.velrilix.VelriLix;

public class firebasemessaging extends  android.app.Service {
	/**
	 * Wraps any received broadcast under the "b4a_internal_intent" extra of a new intent aimed at
	 * this service, then starts the service through the runtime helper, so broadcasts end up in
	 * handleStart.
	 */
	public static class firebasemessaging_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (firebasemessaging) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, firebasemessaging.class);
            // A null broadcast intent still starts the service, just without the extra.
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy; the static subs reach other modules through it, so
     * they need the service to be alive.
     */
    static firebasemessaging mostCurrent;
	/**
	 * Built by the first onCreate in the process and kept after onDestroy, so later creations skip
	 * the process-wide setup below.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return firebasemessaging.class;
	}
    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Process globals and the sub table are loaded only on first creation; if main's
        // initializeProcessGlobals cannot be found or invoked, creation fails with a
        // RuntimeException.
        if (processBA == null) {
			processBA = new BA(this, null, null, "com.belvilia", "com.belvilia.firebasemessaging");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
                Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
                c.getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills processBA.htSubs, which handleStart searches for service_start.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.belvilia.firebasemessaging", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // service_create is raised here only when startFromServiceCreate returns true; the
        // deferred runnable in onStartCommand also raises it before handling its start.
        if (!ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
				
		} else {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (firebasemessaging) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The legacy callback forwards to onStartCommand with zero flags and start id.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If the helper accepts the runnable it runs handleStart itself; otherwise the start is
    	// queued with addWaitForLayout, whose runnable raises service_create, handles the intent
    	// and then removes the wait.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            @Override
            public void run() {
                handleStart(intent);
            }
        }))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
				@Override
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (firebasemessaging) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY: after the system kills the service it is not recreated with a null
		// intent.
		return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    /**
     * Looks up service_start in htSubs and passes a wrapped intent only if that sub declares
     * parameters; if no such sub exists, nothing is raised.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (firebasemessaging) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		} else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    
    @Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (firebasemessaging) Destroy **");
		// The event is raised before service and mostCurrent are cleared, so service_destroy can
		// still use them; processBA is kept and only marked paused.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }



@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Returning null means clients can start this service but not bind to it.
		return null;
	}public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Created in _process_globals and initialized in _service_create with the "FirebaseMessaging"
 * prefix, which routes its events to _firebasemessaging_messagearrived and
 * _firebasemessaging_tokenrefresh.
 */
public static FirebaseNotificationsService.FirebaseMessageWrapper _fmfirebasemessaging = null;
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
public com.belvilia.guide _guide = null;
public com.belvilia.json2data _json2data = null;
public com.belvilia.model _model = null;
public com.belvilia.net _net = null;
public com.belvilia.starter _starter = null;
/**
 * Branches on the data map's "OS" value: "Private" notifies about or refreshes chat, "ChangeState"
 * refreshes order data and notifies, "All" shows a broadcast notification with or without an
 * image; other values do nothing. The "OS" entry must be present, since equals is called on it.
 */
public static String  _firebasemessaging_messagearrived(FirebaseNotificationsService.RemoteMessageWrapper _message) throws Exception{
anywheresoftware.b4a.objects.collections.Map _notification = null;
String _prt = "";
_notification = new anywheresoftware.b4a.objects.collections.Map();
_notification = _message.GetData();
 // the "OS" entry selects the kind of push message
if ((_notification.Get((Object)("OS"))).equals((Object)("Private"))) { 
_prt = BA.ObjectToString(_notification.Get((Object)("adminPM")));
// Only while the chat activity is paused does the user get a notification; a link (text starting
// with "http") opens actopenurl with a random id from 1 to 999, and other text opens actchat with
// an id from 1 to 99. If chat is visible, its RefreshUI sub is called instead.
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._actchat.getObject())) { 
if (_prt.startsWith("http")) { 
_notify(mostCurrent._code._get(processBA,"Alias")+" جان","برای مشاهده پیام کلیک کن !!!",_prt,anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (1000)),mostCurrent._actopenurl.getObject());
 }else {
_notify(mostCurrent._code._get(processBA,"Alias")+" جان !!!",_prt,mostCurrent._code._get(processBA,"userID"),anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (100)),mostCurrent._actchat.getObject());
 };
 }else {
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,mostCurrent._actchat.getObject(),"RefreshUI");
 };
// Every "Private" message plays elan.mp3, whichever branch ran.
_playsound("elan");
 }else if((_notification.Get((Object)("OS"))).equals((Object)("ChangeState"))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,mostCurrent._mm.getObject(),"RefreshOrderData");
// Fixed id 1 means each state-change notification replaces the previous one, and also any "All"
// notification, which uses the same id.
_notify(mostCurrent._code._get(processBA,"Alias")+" جان !!! ",BA.ObjectToString(_notification.Get((Object)("adminPM"))),mostCurrent._code._get(processBA,"userID"),(int) (1),mostCurrent._main.getObject());
_playsound("order");
 }else if((_notification.Get((Object)("OS"))).equals((Object)("All"))) { 
// Without an "image" entry, "[X]" in subject and pm becomes the stored Alias; for example "Hello
// [X]" with Alias "Guest" gives "Hello Guest".
if (_notification.Get((Object)("image"))== null) { 
_notify(BA.ObjectToString(_notification.Get((Object)("subject"))).replace("[X]",mostCurrent._code._get(processBA,"Alias")),BA.ObjectToString(_notification.Get((Object)("pm"))).replace("[X]",mostCurrent._code._get(processBA,"Alias")),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null),(int) (1),mostCurrent._actelanat.getObject());
_playsound("tahie");
 }else {
 // the notification is shown once the image is loaded (GetNotifiBitmap_OnResourceReady)
new VelriLix().Load2(processBA,mostCurrent._net._imageurl+"push/"+BA.ObjectToString(_notification.Get((Object)("image")))).CenterCrop().Into2(processBA,"GetNotifiBitmap",(Object)(_notification.getObject()));
_playsound("ersal");
 };
 };
return "";
}
public static String  _firebasemessaging_tokenrefresh(String _token) throws Exception{
// Ignores the _token argument and reads the current token from the wrapper instead.
_savetoken(_fmfirebasemessaging.getToken().trim());
return "";
}
/**
 * Runs when the image load tagged "GetNotifiBitmap" completes: it wraps the loaded drawable's
 * bitmap, rebuilds subject and pm with Alias in place of "[X]", and posts a big-picture
 * notification with id 1 that opens actelanat, using the map's string form as the extra.
 */
public static String  _getnotifibitmap_onresourceready(Object _m,Object _resource) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _image = null;
anywheresoftware.b4a.objects.collections.Map _notification = null;
String _prt = "";
String _subject = "";
_image = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_image = (anywheresoftware.b4a.objects.drawable.BitmapDrawable)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.BitmapDrawable(), (android.graphics.drawable.BitmapDrawable)(_resource)));
nb6 _nb6 = new nb6();
_notification = new anywheresoftware.b4a.objects.collections.Map();
_notification = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_m)));
_prt = mostCurrent._code._replace(processBA,BA.ObjectToString(_notification.Get((Object)("pm"))),"[X]",mostCurrent._code._get(processBA,"Alias"));
_subject = mostCurrent._code._replace(processBA,BA.ObjectToString(_notification.Get((Object)("subject"))),"[X]",mostCurrent._code._get(processBA,"Alias"));
_nb6._initialize(processBA,"Client","Client","LOW")._smallicon(anywheresoftware.b4a.keywords.Common.Application.getIcon())._bigpicturestyle(anywheresoftware.b4a.keywords.Common.Application.getIcon(),(CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), _image.getBitmap())),_subject,_prt)._autocancel(anywheresoftware.b4a.keywords.Common.True)._build(_subject,"برای مشاهده تصویر بروی آیکون این پیام کلیک کنید",BA.ObjectToString(_m),mostCurrent._actelanat.getObject()).Notify((int) (1));
return "";
}
/**
 * Builds through the nb6 chain with fixed arguments "Client", "Client", "LOW", auto-cancel and the
 * app icon; _userid goes in as the third build argument and _target as the activity to open.
 * Posting again with the same _id replaces the earlier notification.
 */
public static String  _notify(String _title,String _message,String _userid,int _id,Object _target) throws Exception{
nb6 _nb6 = null;
_nb6 = new nb6();
_nb6._initialize(processBA,"Client","Client","LOW")._autocancel(anywheresoftware.b4a.keywords.Common.True)._smallicon(anywheresoftware.b4a.keywords.Common.Application.getIcon())._build(_title,_message,_userid,_target).Notify((int) (_id));
return "";
}
/**
 * Each call creates a new player and plays <name>.mp3 from assets; for example "order" plays
 * order.mp3.
 */
public static String  _playsound(String _name) throws Exception{
MediaPlayerWrapper _m = null;
_m = new MediaPlayerWrapper();
_m.Initialize();
_m.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_name+".mp3");
_m.Play();
return "";
}
public static String  _process_globals() throws Exception{
_fmfirebasemessaging = new FirebaseNotificationsService.FirebaseMessageWrapper();
return "";
}
/**
 * Sends "token=<token>&userID=<code._userid>" under the "SetUserToken" job; the result comes back
 * through _setusertoken_response.
 */
public static String  _savetoken(String _token) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("044040193","Saving Token",0);
mostCurrent._net._poststring(processBA,firebasemessaging.getObject(),"SetUserToken","Profile","UpdateUserToken","token="+_token.trim()+"&userID="+code._userid);
return "";
}
public static String  _service_create() throws Exception{
_fmfirebasemessaging.Initialize(processBA,"FirebaseMessaging");
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Leaves the automatic foreground mode before the intent is handled.
mostCurrent._service.StopAutomaticForeground();
 // hands the starting intent over to FirebaseMessaging
if (_startingintent.IsInitialized() && _fmfirebasemessaging.HandleIntent((android.content.Intent)(_startingintent.getObject()))) { 
 };
return "";
}
public static String  _setusertoken_response(boolean _success,String _reason) throws Exception{
// Only a successful save stores "Done" under "Token", which stops the subscribe subs from sending
// the token again.
if (_success==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._code._set(processBA,"Token","Done");
 };
return "";
}
/**
 * Subscribes to the "Client" topic and sends the token only while the stored "Token" value is "",
 * which is the case until a save has succeeded.
 */
public static String  _subscribetotopics() throws Exception{
_fmfirebasemessaging.SubscribeToTopic("Client");
if ((mostCurrent._code._get(processBA,"Token")).equals("")) { 
_savetoken(_fmfirebasemessaging.getToken().trim());
 };
return "";
}
public static String  _subscribetotopics2(String _topic) throws Exception{
// Same as _subscribetotopics, but for a topic the caller chooses.
_fmfirebasemessaging.SubscribeToTopic(_topic);
if ((mostCurrent._code._get(processBA,"Token")).equals("")) { 
_savetoken(_fmfirebasemessaging.getToken().trim());
 };
return "";
}
}
