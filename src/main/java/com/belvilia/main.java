/*
 * Starts the app with the same B4A activity scaffolding as actsetcity, then shows a splash screen.
 * _activity_create loads the splash layout, initialises _report if needed, copies the saved user
 * fields into code, asks firebasemessaging to run SubscribeToTopics and calls _checkserver, which
 * posts GetHomeData through net. _splash_response either shows the retry button and the no-network
 * icon, or copies the server's date and time into code, starts mm and finishes.
 * initializeProcessGlobals, guarded by processGlobalsRun, gives the listed modules their process
 * globals once per process; actsetcity forwards to it by reflection.
 */
package com.belvilia;

import android.app.Activity;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The launcher activity. Its process globals hold _report, the analytics object that every screen
 * checks (IsInitialized) before it goes on and that code._sendreport sends events to; the first
 * create initialises it. initializeProcessGlobals runs every module's process globals once per
 * process.
 */
public class main extends Activity implements B4AActivity{
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Last instance paused without finishing; onCreate finishes it if it is another, still-alive
     * instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * If set, onPause raises the event but keeps this screen as current and active.
     */
    public static boolean dontPause;
    static boolean afterFirstLayout;
    /**
     * Passed to activity_create as its first-time flag; false after the first create in the
     * process.
     */
    static boolean isFirst = true;
    /**
     * The screen in front; other instances and posted tasks check against it before doing
     * anything.
     */
    public static main mostCurrent;
    /**
     * One BA per process, made by the first onCreate.
     */
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    BALayout layout;
    java.util.ArrayList<B4AMenuItem> menuItems;
	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first create of the process builds processBA and sets the device scale.
		if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.belvilia", "com.belvilia.main");
		    processBA.loadHtSubs(this.getClass());
		    float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
		    BALayout.setDeviceScale(deviceScale);
		    
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Stays paused until the script's create and resume have been raised.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// Must precede setContentView.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// WaitForLayout is polled after 5 ms only when the starter helper returns true.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
			BA.handler.postDelayed(wl, 5);
    }
	private void afterFirstLayout() {
        // Skip setup if another instance became current during the wait.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.belvilia", "com.belvilia.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
		    processBA.raiseEvent2(null, true, "CREATE", true, "com.belvilia.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
		// Process globals come first; that is where _report is created, so activity_create can
		// rely on it.
		initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // The script's create gets isFirst, which is cleared right after.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler may have replaced or paused this screen, so resume is raised only if
		// it is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// Redraws the menu for items added in activity_create, on API 11 and up.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
    @Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	 @Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		 super.onCreateOptionsMenu(menu);
		        try {
		            if (processBA.subExists("activity_actionbarhomeclick")) {
		                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
		                    getClass().getMethod("getActionBar").invoke(this), true);
		            }
		        } catch (Exception e) {
		            e.printStackTrace();
		        }
            // A hook that returns true replaces the menu built here.
            if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
                return true;		 
		 if (menuItems == null)
			 return false;
		 for (B4AMenuItem bmi : menuItems) {
			 android.view.MenuItem mi = menu.add(bmi.title);
			 if (bmi.drawable != null)
				 mi.setIcon(bmi.drawable);
			 if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Show on the action bar if there is room.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
				    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			 }
			 // Clicking raises the item's lowercased event name with _click added.
			 mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		 }
        
		 return true;
	 }   
	 @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
            // The action bar home button goes to the script as activity_actionbarhomeclick.
            if (item.getItemId() == android.R.id.home) {
            	processBA.raiseEvent(null, "activity_actionbarhomeclick");
            	return true;
            }		 
		 return super.onOptionsItemSelected(item); 
        }
        @Override
        public boolean onPrepareOptionsMenu(android.view.Menu menu) {
            super.onPrepareOptionsMenu(menu);
            // Always reports the menu as ready, whatever the hook returns.
            processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
            return true;
            
        }
        @Override
        protected void onStart() {
            super.onStart();
		    processBA.runHook("onstart", this, null);
        }
        @Override
        protected void onStop() {
		    super.onStop();
		    processBA.runHook("onstop", this, null);
        }
@Override
		public void onWindowFocusChanged(boolean hasFocus) {
			super.onWindowFocusChanged(hasFocus);
            if (processBA.subExists("activity_windowfocuschanged"))
			    processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);			
		}
	public static Class<?> getObject() {
		return main.class;
	}
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// Whether the script has activity_keypress is looked up once per instance.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// Back on API 18 and up is consumed now and handled later on the handler.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
                    return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true answer from the script consumes the key; false on Back finishes the
			// screen, and false on any other key returns false.
			if (res == null || res == true)
				return true;
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            // activity_keyup returning null or true stops the platform handling.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Later getIntent calls see this intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Ignore pauses before setup is done or from a stale instance.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // A real pause marks processBA paused and clears mostCurrent.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Remember this screen only if it is not finishing.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only after the first create; otherwise afterFirstLayout raises resume.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			main current = mostCurrent;
			// Stale if the screen paused or was replaced before the handler ran.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    if (current != mostCurrent)
		        return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
         // Only the request and result codes reach the hook.
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // A grant result of 0 is PERMISSION_GRANTED, so each permission raises one event with
            // true or false.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Static, so the modules' process globals run once per process, however many activities are
     * created.
     */
    private static boolean processGlobalsRun = false;
    /**
     * Runs once per process, from whichever activity or service starts first: the process globals
     * of every module that has them, this module's first.
     */
    public static void initializeProcessGlobals() {
        if (main.processGlobalsRun == false) {
            // Set before the calls, so if one throws the flag stays true and later calls skip the
            // whole list.
            main.processGlobalsRun = true;
            try {
                // main first, so _report exists before the other modules set up theirs.
                main._process_globals();
                actchat._process_globals();
                actcomments._process_globals();
                actcomplex._process_globals();
                actelanat._process_globals();
                actviewmenu._process_globals();
                actmyaddress._process_globals();
                mm._process_globals();
                code._process_globals();
                actaddressselect._process_globals();
                actopenurl._process_globals();
                actregistertaeid._process_globals();
                actsearchinfo._process_globals();
                actsetcity._process_globals();
                actviewsabad._process_globals();
                firebasemessaging._process_globals();
                json2data._process_globals();
                model._process_globals();
                net._process_globals();
            } catch (Exception e) {
                // Any failure in a module's process globals is rethrown unchecked.
                throw new RuntimeException(e);
            }
        }
    }
    private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
    	private final String eventName;
    	public B4AMenuItemsClickListener(String eventName) {
    		this.eventName = eventName;
    	}
    	public boolean onMenuItemClick(android.view.MenuItem item) {
    		// The title is passed as the event's sender.
    		processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
    		return true;
    	}
    }
    static class WaitForLayout implements Runnable {
    	public void run() {
    		if (afterFirstLayout)
    			return;
    		if (mostCurrent == null)
    			return;
    		// Not laid out yet while the width is 0; retry in 5 ms.
    		if (mostCurrent.layout.getWidth() == 0) {
    			BA.handler.postDelayed(this, 5);
    			return;
    		}
    		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
    		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
    		// Set before the call so a later run of this task returns at once.
    		afterFirstLayout = true;
    		mostCurrent.afterFirstLayout();
    	}
    }
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Created by _process_globals but not yet initialised; _activity_create initialises it the first
 * time.
 */
public static anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper _report = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgupdate = null;
public anywheresoftware.b4a.objects.LabelWrapper _btnrefresh = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgnoneticon = null;
public b4a.example.dateutils _dateutils = null;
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
public static String  _activity_create(boolean _firsttime) throws Exception{
// Splash layout, which holds btnRefresh and the no-network icon.
mostCurrent._activity.LoadLayout("actSplash",mostCurrent.activityBA);
// After the first create the object is already initialised, so Initialize runs once per process.
if (_report.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_report.Initialize();
 };
// the user that a past login left in the settings
mostCurrent._code._userid = mostCurrent._code._get(mostCurrent.activityBA,"userID");
mostCurrent._code._useralias = mostCurrent._code._get(mostCurrent.activityBA,"Alias");
mostCurrent._code._userfamily = mostCurrent._code._get(mostCurrent.activityBA,"Family");
mostCurrent._code._username = mostCurrent._code._get(mostCurrent.activityBA,"Mobile");
// Runs once firebasemessaging can take the call, not inside this create.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._firebasemessaging.getObject()),"SubscribeToTopics");
_checkserver();
return "";
}
/**
 * Asks the server for today's date and time; the home screen opens once it answers.
 */
public static String  _checkserver() throws Exception{
// Both hidden while the request is in flight, so retry cannot be pressed twice before an answer.
mostCurrent._btnrefresh.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgnoneticon.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The answer comes back under the Splash event name, which is _splash_response; the request
// carries the saved user ID and the saved city ID.
mostCurrent._net._poststring(processBA,main.getObject(),"Splash","Rest","GetHomeData","userID="+mostCurrent._code._userid+"&city="+mostCurrent._code._getcityid(mostCurrent.activityBA));
return "";
}
public static String  _splash_response(boolean _success,String _text) throws Exception{
anywheresoftware.b4a.objects.collections.Map _root = null;
// On failure the splash stays on screen and no code fields are changed.
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
// the server can't be reached: btnRefresh tries again
mostCurrent._btnrefresh.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgnoneticon.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
 };
// The answer is read as a JSON object; its keys become code's date and time strings.
_root = mostCurrent._net._json2root(mostCurrent.activityBA,_text);
// Date, Time, Minute and Day are kept as strings for the rest of the app.
mostCurrent._code._date = BA.ObjectToString(_root.Get((Object)("Date")));
mostCurrent._code._hours = BA.ObjectToString(_root.Get((Object)("Time")));
mostCurrent._code._minute = BA.ObjectToString(_root.Get((Object)("Minute")));
mostCurrent._code._daynumber = BA.ObjectToString(_root.Get((Object)("Day")));
// Start mm, then finish the splash so Back does not return to it.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._mm.getObject()));
mostCurrent._activity.Finish();
return "";
}
public static String  _btnrefresh_click() throws Exception{
// Sends the same request again, which first hides the button and the icon.
_checkserver();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _globals() throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
// Only creates the wrapper; IsInitialized stays false until Initialize is called in
// _activity_create.
_report = new anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper();
return "";
}
}
