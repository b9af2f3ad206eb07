/*
 * Shows the user's saved addresses as a stacked list of rows, lets them delete one through a
 * bottom-sheet confirmation, and lets them add one by picking a point on a web map and filling in
 * a detail form. Android lifecycle and key callbacks are forwarded to the BA runtime, which raises
 * the static lowercase handlers below by name; those handlers reach views and helper modules
 * through the static mostCurrent instance. Adding follows a chain: _btnadd_click requests location
 * permission, _activity_permissionresult loads the map, _getready centers it and starts fused
 * location, and _setmapdata records the chosen point and counts updates in _inttry. Saving then
 * needs a confirmation dialog and the detail form, after which the resumable sub posts to the
 * server and waits for its response. The static flags _selectaddress and _frommm are set from
 * outside this code and decide where back and a successful save lead; both are cleared whenever
 * this screen leaves that way.
 */
package com.belvilia;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.gps.LocationWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.object.JavaObject;

import ir.LearnNet.DotProgressBar.DotProgressBarWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import lib.bottomsheet.dialog.bottomsheetdialog;

import uk.co.martinpearman.b4a.fusedlocationprovider.FusedLocationProviderWrapper;
import uk.co.martinpearman.b4a.fusedlocationprovider.LocationRequest;
import uk.co.martinpearman.b4a.fusedlocationprovider.LocationSettingsRequestBuilder;
import uk.co.martinpearman.b4a.fusedlocationprovider.LocationSettingsResult;
import uk.co.martinpearman.b4a.fusedlocationprovider.LocationSettingsStatus;

/**
 * Hosts the BA runtime in a plain Activity. Most state is static so that the static event handlers
 * can reach whichever instance is live through mostCurrent.
 */
public class actmyaddress extends Activity implements B4AActivity{
	/**
	 * The instance that events act on. It is set in onCreate and onResume and cleared in onPause
	 * unless dontPause is set. The handlers dereference it without checks, so they assume an
	 * instance is current.
	 */
	public static actmyaddress mostCurrent;
	/**
	 * True once WaitForLayout has seen a measured layout. Each onCreate resets it so that a
	 * recreated instance waits again before raising activity_create.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag. It is true only until the first create in
	 * this process has been raised, and false for every later instance.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide dispatcher, built on the first onCreate and then reused by later instances.
	 * Every event in this class is raised through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to this layout. It is built in afterFirstLayout and stays null until
	 * then, which onResume relies on to skip its resume message.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to the last instance that paused without finishing, so the next onCreate can
     * finish it and only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Cached lookup of whether an activity_keypress handler exists; null means it has not been
     * checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public static boolean _frommm = false;
/**
 * When true, the list opens straight onto the map, and back or a successful save returns to
 * actaddressselect instead of mm.
 */
public static boolean _selectaddress = false;
public static String _straddress = "";
public static String _strcity = "";
/**
 * ID of the address awaiting deletion. It is read from the tag of the tapped delete label and sent
 * by _btnyes2_click.
 */
public static String _strid = "";
public static String _strregion = "";
/**
 * Number of _setmapdata calls since the list was loaded. _load_my_address resets it to 0, as does
 * closing the detail form with back; a save is accepted only at 2 or more.
 */
public static int _inttry = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public FusedLocationProviderWrapper _fusedlocationprovider1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtpostaddress = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnladdresslock = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtotherinfo = null;
public anywheresoftware.b4a.objects.PanelWrapper _btnregisternewaddress = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnladdnewaddressauto = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblregiontitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbladdresstips = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblline = null;
public com.belvilia.imap _imap1 = null;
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
 * Returns the class object, which the navigation helpers receive as the target or source screen.
 */
public static Class<?> getObject() {
		return actmyaddress.class;
	}
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
            // Runs only for the first instance in the process; later instances reuse this
            // dispatcher and the device scale already set.
            processBA = new BA(this.getApplicationContext(), null, null, "com.belvilia", "com.belvilia.actmyaddress");
            // Registers this class's handler methods so that raiseEvent can find them by lowercase
            // event name.
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// An older instance still alive (for example one that paused without finishing) is
			// finished, so that static handlers never act on two screens.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actmyaddress).");
				p.finish();
			}
		}
        // Events stay blocked as paused until afterFirstLayout raises create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// requestFeature must come before setContentView, which is why this precedes the
        	// layout being attached.
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        
        // Drops the previous instance's activity BA until afterFirstLayout installs this one's.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is scheduled here only when startFromActivity returns true; the same
        // runnable is also handed to the helper.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width. It then raises creation exactly
	 * once, guarded by afterFirstLayout.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the view has not been measured yet, so the poll reschedules
			// itself and tries again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured pixel size, so that layouts loaded later size
			// against fixed dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // An instance that was replaced while waiting for layout does nothing, so the stale
        // instance builds no UI.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.belvilia", "com.belvilia.actmyaddress");

        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart at 0 for each new activity BA before any layout is loaded.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the process and create events are forwarded to the shell, and the activity
        // wrapper is re-bound to it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.belvilia.actmyaddress", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals and then activity globals must exist before activity_create, because the
        // create handler uses the wrappers made in _globals.
        initializeProcessGlobals();
		initializeGlobals();
		
        BA.LogInfo("** Activity (actmyaddress) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler can start another screen, so resume is raised only if this instance
		// is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actmyaddress) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// Called by reflection on API 11 and above so that onCreateOptionsMenu runs again
				// with any items added during create.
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
            // The action bar home button is enabled only when a handler for its click exists;
            // reflection failures are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items added, false is returned so no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item raises "<eventName>_click" with the name lowercased using BA.cul, so names
			// match handler registration whatever their case.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This single item id is routed to activity_actionbarhomeclick; every other item falls through
    // to the default handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
@Override
protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
    
}
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when a handler exists, so screens without one pay no dispatch cost.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
/**
 * Turns a menu tap into the item's click event, passing the item title as the sender.
 */
private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(MenuItem item) {
		processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
		return true;
	}
}
/**
 * Runs activity_keypress either immediately or, for back, as a posted runnable.
 */
private class HandleKeyDelayed implements Runnable {
    int keyCode;
    public void run() {
        runDirectly(keyCode);
    }
    public boolean runDirectly(int keyCode) {
        Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
        // A null or true result counts as handled. An unhandled back key finishes the activity,
        // and any other unhandled key returns false.
        if (res == null || res == true) {
            return true;
        }
        else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }
    
}
@Override
 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
    if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
        return true;
    if (onKeySubExist == null)
        onKeySubExist = processBA.subExists("activity_keypress");
    if (onKeySubExist) {
        // On API 18 and above, back is posted to the handler and reported as consumed at once, so
        // the event runs after the key callback returns.
        if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
        		android.os.Build.VERSION.SDK_INT >= 18) {
            HandleKeyDelayed hk = new HandleKeyDelayed();
            hk.keyCode = keyCode;
            BA.handler.post(hk);
            return true;
        }
        else {
            // Other keys run synchronously, so that an unhandled key can fall through to the
            // default handling.
            HandleKeyDelayed hk = new HandleKeyDelayed();
            if (hk.runDirectly(keyCode))
                return true;
        }
    }
	return super.onKeyDown(keyCode, event);
}
@Override
 public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
    if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
        return true;
    // Looked up once and cached, like onKeySubExist.
    if (onKeyUpSubExist == null)
        onKeyUpSubExist = processBA.subExists("activity_keyup");
    if (onKeyUpSubExist) {
    	Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
        // A null or true result from activity_keyup consumes the key.
        if (res == null || res == true)
            return true;
    }
    return super.onKeyUp(keyCode, event);
    
}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls see it rather than the launch
		// intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
        
	}
	@Override 
	public void onPause() {
		super.onPause();
        // A pause that comes before afterFirstLayout has built _activity raises nothing.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Any open message box is dismissed before activity_pause is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (actmyaddress) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (actmyaddress) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, the pause event is still raised, but the dispatcher stays active and
        // mostCurrent is kept.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference so a finished instance is not targeted by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // When activityBA exists, resume is raised through a posted message rather than directly.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted from onResume. It raises activity_resume only if the instance it captured is still
     * mostCurrent by the time it runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actmyaddress) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to the dispatcher first, and the hook then receives only the request and
		// result codes, not the data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals and creates fresh view and helper wrappers
		// for this instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
for (int i = 0;i < permissions.length;i++) {
	Object[] o;
	// A grant result of 0 means granted. One activity_permissionresult is raised per permission
	// with its name and a granted flag.
	if (grantResults[i] == 0)
		o = new Object[] {permissions[i], true};
	else
		o = new Object[] {permissions[i], false};
    processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
}
}
    public static void initializeProcessGlobals() {
             try {
                // Delegates to the main class's initializeProcessGlobals by reflection; any
                // failure is rethrown unchecked.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
public anywheresoftware.b4a.gps.GPS _gps = null;
public JavaObject _jo = null;
public bottomsheetdialog _dialog = null;
public RuntimePermissions _rp = null;
public IME _ime = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
// If the main module's report object is not initialized, this screen cannot run: it restarts main
// and finishes itself.
if (mostCurrent._main._report.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
mostCurrent._activity.Finish();
 }else {
// Views are removed first because this handler is also called again after saves, deletes and back,
// to rebuild the list from scratch.
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.LoadLayout("actViewMyAddress",mostCurrent.activityBA);
mostCurrent._txttitle.setBackground((android.graphics.drawable.Drawable)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._txtotherinfo.setBackground((android.graphics.drawable.Drawable)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._txtpostaddress.setBackground((android.graphics.drawable.Drawable)(anywheresoftware.b4a.keywords.Common.Null));
// Limits the title field to 20 characters.
mostCurrent._code._setmaxlenght(mostCurrent.activityBA,mostCurrent._txttitle,(int) (20));
mostCurrent._code._setdotprogressconfig(mostCurrent.activityBA,mostCurrent._dotprogressbar);
mostCurrent._ime.Initialize("");
_load_my_address();
// opened from actaddressselect to add an address: go straight to the map
if (_selectaddress==anywheresoftware.b4a.keywords.Common.True) { 
// Opening for selection skips straight to the permission request and then the map.
_btnadd_click();};
// Reports the screen opening with the user's alias, family name, date and hours:minutes.
mostCurrent._code._sendreport(mostCurrent.activityBA,"StartMyAddressActivity",anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("Alias"),(Object)(mostCurrent._code._useralias),(Object)("Family"),(Object)(mostCurrent._code._userfamily),(Object)("Date"),(Object)(mostCurrent._code._date),(Object)("Clock"),(Object)(mostCurrent._code._hours+":"+mostCurrent._code._minute)}));
 };
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back is always consumed here and handled by _btnback_click. Other keys return false, so
// HandleKeyDelayed passes them on to the default key handling.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_btnback_click();
return anywheresoftware.b4a.keywords.Common.True;
 };
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
// Loads the map page, then shows the map panel with the loading panel over it; _getready later
// hides the loading panel. Neither argument is read.
mostCurrent._imap1._load();
mostCurrent._pnlloading.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlmaps.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._code._setnavigationcolor(mostCurrent.activityBA,-12859254);
return "";
}
public static String  _activity_resume() throws Exception{
// Applies the same guard as _activity_create on every resume, in case the main module's state was
// lost.
if (mostCurrent._main._report.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _btnadd_click() throws Exception{
// CheckAndRequest raises activity_permissionresult, which continues the add-address flow.
mostCurrent._rp.CheckAndRequest(processBA,"android.permission.ACCESS_FINE_LOCATION");
return "";
}
public static String  _btnback_click() throws Exception{
try { 
// Back first closes the detail form, then closes the map by rebuilding the list, and only then
// leaves the screen. Opened to add an address (selectAddress), the rebuild would open the map again,
// so back leaves from the map.
if (mostCurrent._pnladdnewaddressauto.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._pnladdnewaddressauto.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Resetting to 0 means a save will again need two more map updates before it is accepted.
_inttry = (int) (0);
if (true) return "";
 }else if(mostCurrent._pnlmaps.getVisible()==anywheresoftware.b4a.keywords.Common.True && _selectaddress==anywheresoftware.b4a.keywords.Common.False) { 
_activity_create(anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
 };
 } 
       catch (Exception e317) {
			processBA.setLastException(e317);Common.LogImpl("013172748",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
if (_selectaddress==anywheresoftware.b4a.keywords.Common.True) { 
// Both flags are cleared before leaving, so the next opening starts in plain list mode.
_selectaddress = anywheresoftware.b4a.keywords.Common.False;
_frommm = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._code._startend2(mostCurrent.activityBA,(Object)(mostCurrent._actaddressselect.getObject()),(Object)(getObject()));
// Returns the text of True; callers such as _activity_keypress ignore this value.
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 }else {
if (_frommm==anywheresoftware.b4a.keywords.Common.True) { 
_selectaddress = anywheresoftware.b4a.keywords.Common.False;
_frommm = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._code._startend2(mostCurrent.activityBA,(Object)(mostCurrent._mm.getObject()),(Object)(getObject()));
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 }else {
// Without _selectaddress, the screen returns to mm whether or not _frommm was set.
_selectaddress = anywheresoftware.b4a.keywords.Common.False;
_frommm = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._code._startend2(mostCurrent.activityBA,(Object)(mostCurrent._mm.getObject()),(Object)(getObject()));
};
 };
return "";
}
public static String  _btndelete_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
// Sender is the tapped delete label. Its tag holds the row's ID, which _load_my_address set on
// each row's own label.
_lbl = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_strid = BA.ObjectToString(_lbl.getTag());
// Sheet height is 70% of the screen height. Loading its layout re-binds _lbltitle and _lblpm to
// the sheet's labels, which the next two lines fill.
mostCurrent._dialog._initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True).LoadLayout("btmDeleteAddress",mostCurrent.activityBA);
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("\u062d\u0630\u0641 \u0622\u062f\u0631\u0633"));
mostCurrent._lblpm.setText(BA.ObjectToCharSequence("\u0622\u06cc\u0627 \u0628\u0627 \u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u0622\u062f\u0631\u0633 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0631\u0627 \u062d\u0630\u0641 \u0645\u06cc\u200c\u06a9\u0646\u06cc\u062f\u061f"));
return "";
}
public static String  _btnno_click() throws Exception{
try { 
// Errors are logged rather than thrown, so it is harmless to call this when no sheet is open.
mostCurrent._dialog._dismiss();
 } 
       catch (Exception e2) {
			processBA.setLastException(e2);Common.LogImpl("013500420",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static void  _btnregisternewaddress_click() throws Exception{
// A null parent is enough because every member reached through parent in the sub is static.
ResumableSub_btnRegisterNewAddress_Click rsub = new ResumableSub_btnRegisterNewAddress_Click(null);
rsub.resume(processBA, null);
}
/**
 * State machine for a sub that can suspend. Each case sets the next state, and break loops back
 * into the switch; state -1 ends it, and a return inside a case suspends it until resume is called
 * again.
 */
public static class ResumableSub_btnRegisterNewAddress_Click extends BA.ResumableSub {
public ResumableSub_btnRegisterNewAddress_Click(com.belvilia.actmyaddress parent) {
this.parent = parent;
}
com.belvilia.actmyaddress parent;
String _strfulladdress = "";
boolean _success = false;
String _response = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
// validate the title and the detailed address first
this.state = 24;
// The title is checked first and the detail text second; only when both are non-empty does the
// request go ahead (state 7).
if (parent.mostCurrent._txttitle.getText().equals("")) { 
this.state = 3;
}else 
{ 
if (parent.mostCurrent._txtotherinfo.getText().equals("")) { 
this.state = 5;
}else {
this.state = 7;
}}
if (true) break;

case 3:
this.state = 24;
parent.mostCurrent._code._toast(mostCurrent.activityBA,"\u0639\u0646\u0648\u0627\u0646 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f",parent.mostCurrent._activity.getObject());
parent.mostCurrent._txttitle.RequestFocus();
// Focuses and shakes the empty field so the user sees which input is missing.
parent.mostCurrent._code._shake(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent.mostCurrent._txttitle.getObject())));
 if (true) break;

case 5:
this.state = 24;
parent.mostCurrent._code._toast(mostCurrent.activityBA,"\u0622\u062f\u0631\u0633 \u062f\u0642\u06cc\u0642 \u0648\u0627\u0631\u062f \u0634\u0648\u062f",parent.mostCurrent._activity.getObject());
parent.mostCurrent._txtotherinfo.RequestFocus();
parent.mostCurrent._code._shake(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent.mostCurrent._txtotherinfo.getObject())));
 if (true) break;

case 7:
this.state = 8;
_strfulladdress = "";
// Apostrophes and "script" are removed and slashes become ", ". For example, "Block 4/Unit 2" is
// sent as "Block 4, Unit 2".
_strfulladdress = parent.mostCurrent._txtotherinfo.getText().trim().replace("'","").replace("script","").replace("/",", ");
parent.mostCurrent._txttitle.setText(BA.ObjectToCharSequence(parent.mostCurrent._txttitle.getText().trim().replace("'","").replace("script","").replace("/",", ")));
// The city is taken from the helper's current city, not from the map response.
_strcity = parent.mostCurrent._code._getcity(mostCurrent.activityBA).Farsi.trim();
// Location is the "lat,lng" tag stored by _setmapdata. Address, title and region are URL-encoded
// as UTF-8, while city is appended unencoded. The first name argument decides the response event's
// name.
parent.mostCurrent._net._poststring(mostCurrent.activityBA,parent.getObject(),"saveNewAddressUnit","Profile","saveNewAddressUnit","ID="+parent.mostCurrent._code._userid+"&location="+BA.ObjectToString(parent.mostCurrent._btnregisternewaddress.getTag())+"&address="+new StringUtils().EncodeUrl(_strfulladdress,"UTF8")+"&title="+new StringUtils().EncodeUrl(parent.mostCurrent._txttitle.getText().trim(),"UTF8")+"&region="+new StringUtils().EncodeUrl(parent.mostCurrent._txtpostaddress.getText(),"UTF8")+"&city="+_strcity.trim());
parent._loading();
// resumes in state 25 when savenewaddressunit_response is raised
anywheresoftware.b4a.keywords.Common.WaitFor("savenewaddressunit_response", processBA, this, null);
// The state is set right after WaitFor, so the next resume continues at case 25 with the event's
// arguments.
this.state = 25;
return;
case 25:
this.state = 8;
// result[0] is the success flag and result[1] the response body, in the order
// savenewaddressunit_response declares them.
_success = (Boolean) result[0];
_response = (String) result[1];
;
if (true) break;

case 8:
this.state = 23;
// When the request itself failed, the sub runs on to the end without a message.
if (_success) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
if (true) break;

case 11:
this.state = 22;
// The server's reply is judged by net._done on the trimmed body; a false result leads to the
// failure toast in case 21.
if (parent.mostCurrent._net._done(mostCurrent.activityBA,_response.trim())) { 
this.state = 13;
}else {
this.state = 21;
}if (true) break;

case 13:
this.state = 14;
parent.mostCurrent._code._toast(mostCurrent.activityBA,"\u0622\u062f\u0631\u0633 \u062c\u062f\u06cc\u062f \u062b\u0628\u062a \u0634\u062f",parent.mostCurrent._activity.getObject());
// Replaces the shared address list with the "Addresses" array from the reply, so the rebuilt list
// includes the new entry.
parent.mostCurrent._mm._lstaddress = parent.mostCurrent._net._json2list(mostCurrent.activityBA,_response.trim(),"Addresses");
if (true) break;

case 14:
this.state = 19;
if (_selectaddress) { 
this.state = 16;
}else {
this.state = 18;
}if (true) break;

case 16:
this.state = 19;
parent._selectaddress = anywheresoftware.b4a.keywords.Common.False;
parent._frommm = anywheresoftware.b4a.keywords.Common.False;
// Selection mode hands control back to actaddressselect, and the return ends the sub there.
parent.mostCurrent._code._startend2(mostCurrent.activityBA,(Object)(parent.mostCurrent._actaddressselect.getObject()),(Object)(actmyaddress.getObject()));
return ;

case 18:
this.state = 19;
parent._selectaddress = anywheresoftware.b4a.keywords.Common.False;
parent._frommm = anywheresoftware.b4a.keywords.Common.False;
// Otherwise the screen rebuilds itself in list mode from the updated list.
parent._activity_create(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 19:
this.state = 22;
;
 if (true) break;

case 21:
this.state = 22;
parent.mostCurrent._code._toast(mostCurrent.activityBA,"\u062b\u0628\u062a \u0622\u062f\u0631\u0633 \u062c\u062f\u06cc\u062f \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f",parent.mostCurrent._activity.getObject());
 if (true) break;

case 22:
this.state = 23;
;
 if (true) break;

case 23:
this.state = 24;
;
 if (true) break;

case 24:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public static String  _btnsavenewaddress_click() throws Exception{
// the map location must have been set before saving
if (_inttry<2) { 
// Until _setmapdata has run twice, the point counts as unset. For example, after only the first
// centering call _inttry is 1, so the user gets a toast and the location marker shakes.
mostCurrent._code._toast(mostCurrent.activityBA,"\u0645\u0648\u0642\u0639\u06cc\u062a \u0646\u0642\u0634\u0647 \u0645\u0634\u062e\u0635 \u0634\u0648\u062f",mostCurrent._activity.getObject());
mostCurrent._code._shake(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._imglocation.getObject())));
 }else {
// At 2 or more, the confirmation sheet opens instead.
_showalert();
 };
return "";
}
public static String  _btnyes_click() throws Exception{
// Closes the sheet first, then opens the detail form on top of the map.
_btnno_click();
mostCurrent._pnladdnewaddressauto.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._code._setstatusbarcolor(mostCurrent.activityBA,-13224394);
return "";
}
public static String  _btnyes2_click() throws Exception{
_btnno_click();
// The response event comes back as save_response, using the stored _strid and the user id.
mostCurrent._net._poststring(mostCurrent.activityBA,getObject(),"Save","Profile","deleteAddress","ID="+_strid+"&userID="+mostCurrent._code._userid);
_loading();
return "";
}
public static String  _btnhideaddaddress_click() throws Exception{
return "";
}
public static String  _fusedlocationprovider1_connectionfailed(int _connectionresult) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("014548993","FusedLocationProvider1_ConnectionFailed "+BA.NumberToString(_connectionresult),0);
// 7 = ConnectionResult.NETWORK_ERROR: try connecting again
if (_connectionresult==7) { 
// Only this code reconnects; every other failure code is just logged.
mostCurrent._fusedlocationprovider1.Connect();
 };
return "";
}
public static String  _fusedlocationprovider1_connectionsuccess() throws Exception{
LocationRequest _locationrequest1 = null;
LocationSettingsRequestBuilder _locationsettingsrequestbuilder1 = null;
anywheresoftware.b4a.keywords.Common.LogImpl("014614529","FusedLocationProvider1_ConnectionSuccess",0);
_locationrequest1 = new LocationRequest();
_locationrequest1.Initialize();
// Updates every 1000 ms, only after at least 10 metres of movement.
_locationrequest1.SetInterval((long) (1000));
// 100 = PRIORITY_HIGH_ACCURACY
_locationrequest1.SetPriority(100);
_locationrequest1.SetSmallestDisplacement((float) (10));
_locationsettingsrequestbuilder1 = new LocationSettingsRequestBuilder();
_locationsettingsrequestbuilder1.Initialize();
_locationsettingsrequestbuilder1.AddLocationRequest(_locationrequest1.getObject());
// Settings are checked and updates requested together. A settings problem leads to a resolution
// dialog through _fusedlocationprovider1_locationsettingschecked.
mostCurrent._fusedlocationprovider1.CheckLocationSettings(_locationsettingsrequestbuilder1.Build());
mostCurrent._fusedlocationprovider1.RequestLocationUpdates(_locationrequest1.getObject());
return "";
}
public static String  _fusedlocationprovider1_connectionsuspended(int _suspendedcause) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("014680065","FusedLocationProvider1_ConnectionSuspended",0);
mostCurrent._code._toast(mostCurrent.activityBA,"\u0627\u0631\u062a\u0628\u0627\u0637 \u0645\u0648\u0642\u0639\u06cc\u062a\u200c\u06cc\u0627\u0628 \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u0634\u062f",mostCurrent._activity.getObject());
mostCurrent._pnlloading.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _fusedlocationprovider1_locationchanged(LocationWrapper _location1) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("049545217","FusedLocationProvider1_LocationChanged",0);
// one fix is enough: stop the updates
try { 
mostCurrent._fusedlocationprovider1.RemoveLocationUpdates();
mostCurrent._fusedlocationprovider1.Disconnect();
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);Common.LogImpl("049545222",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
// Moves the map to the device position, formatting each coordinate with the default formatter.
mostCurrent._imap1._executejavascript("setView("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_location1.getLatitude()))+","+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_location1.getLongitude()))+")");
return "";
}
public static String  _fusedlocationprovider1_locationsettingschecked(LocationSettingsResult _locationsettingsresult1) throws Exception{
LocationSettingsStatus _locationsettingsstatus1 = null;
anywheresoftware.b4a.keywords.Common.LogImpl("014745601","FusedLocationProvider1_LocationSettingsChecked",0);
_locationsettingsstatus1 = new LocationSettingsStatus();
_locationsettingsstatus1 = _locationsettingsresult1.GetLocationSettingsStatus();
// 6 = RESOLUTION_REQUIRED, 8502 = SETTINGS_CHANGE_UNAVAILABLE, 0 = SUCCESS
switch (BA.switchObjectToInt(_locationsettingsstatus1.GetStatusCode(),6,8502,0)) {
case 0: {
anywheresoftware.b4a.keywords.Common.LogImpl("014745605","RESOLUTION_REQUIRED",0);
// The dialog's outcome arrives as locationsettingsresult1_resolutiondialogdismissed through this
// event prefix.
_locationsettingsstatus1.StartResolutionDialog(mostCurrent.activityBA,"LocationSettingsResult1");
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.LogImpl("014745609","SUCCESS",0);
 break; }
}
;
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper _pnlmaps = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public anywheresoftware.b4a.objects.PanelWrapper _btnadd = null;
public anywheresoftware.b4a.objects.LabelWrapper _btndelete = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbladdress = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblregion = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnoaddress = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlloading = null;
public DotProgressBarWrapper _dotprogressbar = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpm = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlshowmapfragment = null;
public anywheresoftware.b4a.objects.LabelWrapper _btnsavenewaddress = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txttitle = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlsetinfo = null;
public anywheresoftware.b4a.objects.PanelWrapper _imglocation = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcity = null;
/**
 * Runs for each new instance through initializeGlobals. It creates fresh, unbound wrappers;
 * LoadLayout later binds them to real views, and the strings and _inttry are reset.
 */
public static String  _globals() throws Exception{
mostCurrent._fusedlocationprovider1 = new FusedLocationProviderWrapper();
mostCurrent._gps = new anywheresoftware.b4a.gps.GPS();
mostCurrent._jo = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._dialog = new lib.bottomsheet.dialog.bottomsheetdialog();
mostCurrent._rp = new anywheresoftware.b4a.objects.RuntimePermissions();
mostCurrent._ime = new anywheresoftware.b4a.objects.IME();
mostCurrent._pnlmaps = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._btnadd = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btndelete = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbladdress = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblregion = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlnoaddress = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlloading = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._dotprogressbar = new DotProgressBarWrapper();
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpm = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlshowmapfragment = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnsavenewaddress = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txttitle = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._strregion = "";
mostCurrent._straddress = "";
mostCurrent._strcity = "";
mostCurrent._strid = "";
_inttry = (int) (0);
mostCurrent._pnlsetinfo = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imglocation = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblcity = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtpostaddress = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._pnladdresslock = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._txtotherinfo = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btnregisternewaddress = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnladdnewaddressauto = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblregiontitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbladdresstips = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblline = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imap1 = new com.belvilia.imap();
return "";
}
public static String  _imap1_pagefinished(String _url) throws Exception{
// Empty handler for page-load progress events from the map.
return "";
}
public static String  _imap1_progresschanged(int _progress) throws Exception{
return "";
}
/**
 * Rebuilds the list from mm._lstaddress. Each row's height follows its address text, and the first
 * row starts 80 dip down.
 */
public static String  _load_my_address() throws Exception{
int _top = 0;
StringUtils _su = null;
_strregion = "";
_strcity = "";
_straddress = "";
_inttry = (int) (0);
try { 
_top = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80));
_su = new StringUtils();
mostCurrent._sv.getPanel().setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._sv.getPanel().RemoveAllViews();
// The empty-state panel shows only when the list has no entries.
mostCurrent._pnlnoaddress.setVisible(mostCurrent._mm._lstaddress.getSize()==0);
final int _last = (int) (mostCurrent._mm._lstaddress.getSize()-1);
for (int _i = 0; _i <= _last; _i++) {
Map _m = null;
PanelWrapper _pnl = null;
_m = new Map();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(mostCurrent._mm._lstaddress.Get(_i)));
_pnl = new PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"pnlAddress");
// Adds the row full width at the running top with a 100 dip starting height; the height is
// corrected once the row's layout has been measured.
mostCurrent._sv.getPanel().AddView((android.view.View)(_pnl.getObject()),(int) (0),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
// Loading the row layout re-binds the label fields to this row's views, so the following sets
// affect only this row.
_pnl.LoadLayout("pnlMyAddressView",mostCurrent.activityBA);
_pnl.setTag((Object)(_m.getObject()));
mostCurrent._btndelete.setTag(_m.Get((Object)("ID")));
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence(_m.Get((Object)("title"))));
mostCurrent._lbladdress.setText(BA.ObjectToCharSequence(_m.Get((Object)("address"))));
mostCurrent._lblcity.setText(BA.ObjectToCharSequence(_m.Get((Object)("city"))));
mostCurrent._lblregion.setText(BA.ObjectToCharSequence(_m.Get((Object)("region"))));
// grow the address label to its text and stack the views below it
mostCurrent._lbladdress.setHeight(_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbladdress.getObject()),BA.ObjectToCharSequence(mostCurrent._lbladdress.getText())));
// The delete label sits below the address with a gap equal to the label's left margin. For
// example, top 10, height 60 and left 16 put it at 86.
mostCurrent._btndelete.setTop((int) (mostCurrent._lbladdress.getTop()+mostCurrent._lbladdress.getHeight()+mostCurrent._lbladdress.getLeft()));
mostCurrent._lblline.setTop((int) (mostCurrent._btndelete.getTop()+mostCurrent._btndelete.getHeight()+mostCurrent._btndelete.getLeft()));
// The row ends 10 dip below the separator line.
_pnl.setHeight((int) (mostCurrent._lblline.getTop()+mostCurrent._lblline.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
// The next row starts 20 dip below this one. For example, starting at 80 with a 150-pixel row, the
// next top is 80 + 150 + 20 dip.
_top = (int) (_top+_pnl.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
 }
;
// Leaves 100 dip of space after the last row.
mostCurrent._sv.getPanel().setHeight((int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))));
mostCurrent._code._cleansv(mostCurrent.activityBA,mostCurrent._sv);
 } 
       catch (Exception e40) {
			processBA.setLastException(e40);Common.LogImpl("013238309",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
// On any error the empty-state panel and add button are shown, so the user can still add an
// address.
mostCurrent._pnlnoaddress.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnadd.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
// Runs on both paths, so the loading overlay is always hidden after a rebuild.
_unloading();
return "";
}
public static String  _loading() throws Exception{
// Shows the loading overlay and sets the status bar to white.
mostCurrent._code._setstatusbarcolor(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._pnlloading.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _loading_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public static String  _locationsettingsresult1_resolutiondialogdismissed(boolean _resolved) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("014811137","LocationSettingsResult1_ResolutionDialogDismissed\t"+BA.ObjectToString(_resolved),0);
// A refused settings change only shows a toast; an accepted one shows the loading panel while a
// location is awaited.
if (anywheresoftware.b4a.keywords.Common.Not(_resolved)) { 
mostCurrent._code._toast(mostCurrent.activityBA,"\u0645\u0648\u0642\u0639\u06cc\u062a\u200c\u06cc\u0627\u0628 \u0641\u0639\u0627\u0644 \u0634\u0648\u062f",mostCurrent._activity.getObject());
 }else {
mostCurrent._pnlloading.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _panel1_click() throws Exception{
return "";
}
public static String  _panel1_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public static String  _panel3_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public static String  _pnladdaddress_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public static String  _pnladdnewaddressauto_touch(int _action,float _x,float _y) throws Exception{
// Touching the detail form's background closes it and restores the white status bar.
mostCurrent._pnladdnewaddressauto.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._code._setstatusbarcolor(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.White);
return "";
}
public static String  _pnladdresslock_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public static String  _pnlloading_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public static String  _pnlmaps_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public static String  _pnlmylocationname_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public static String  _pnlnoaddress_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public static String  _pnlregdata_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public static String  _pnlsetinfo_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public static String  _pnlshowmapfragment_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
// Both routing flags start false for the process until another screen sets them.
_frommm = anywheresoftware.b4a.keywords.Common.False;
_selectaddress = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _save_response(boolean _success,String _response) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("015138817",_response,0);
if (_success) { 
// A successful delete replaces the shared list and rebuilds the screen; a server refusal only
// shows a toast.
if (mostCurrent._net._done(mostCurrent.activityBA,_response.trim())) { 
mostCurrent._code._toast(mostCurrent.activityBA,"\u0622\u062f\u0631\u0633 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062d\u0630\u0641 \u0634\u062f",mostCurrent._activity.getObject());
mostCurrent._mm._lstaddress = mostCurrent._net._json2list(mostCurrent.activityBA,_response.trim(),"Addresses");
_activity_create(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._code._toast(mostCurrent.activityBA,"\u062d\u0630\u0641 \u0622\u062f\u0631\u0633 \u0628\u0627 \u0645\u0634\u06a9\u0644 \u0645\u0648\u0627\u062c\u0647 \u0634\u062f",mostCurrent._activity.getObject());
 };
 };
// Runs even when the request failed, so the overlay never stays visible.
_unloading();
return "";
}
/**
 * The body is empty; the arguments are taken by the WaitFor in
 * ResumableSub_btnRegisterNewAddress_Click when this event is raised.
 */
public static void  _savenewaddressunit_response(boolean _success,String _response) throws Exception{
}
public static String  _getready(String _msg) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("049348609","getReady\t"+_msg,0);
// Centers the map on the helper's current city coordinates before any device location arrives.
mostCurrent._imap1._executejavascript("setView("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(mostCurrent._code._getcity(mostCurrent.activityBA).Lat))+","+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(mostCurrent._code._getcity(mostCurrent.activityBA).Lng))+")");
mostCurrent._btnadd.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlloading.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Fused location starts only here, after the map has signalled it is ready.
mostCurrent._fusedlocationprovider1.Initialize(processBA,"FusedLocationProvider1");
mostCurrent._fusedlocationprovider1.Connect();
return "";
}
public static String  _getpostaddress_response(boolean _success,String _response) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
if (_success) { 
try { 
_m = new anywheresoftware.b4a.objects.collections.Map();
// Reads the address, "primary" region and city from the response root. Only the region fills the
// form field; the cleaned address is just logged.
_m = mostCurrent._net._json2root(mostCurrent.activityBA,_response);
_straddress = BA.ObjectToString(_m.Get((Object)("address")));
_strregion = BA.ObjectToString(_m.Get((Object)("primary")));
_strcity = BA.ObjectToString(_m.Get((Object)("city")));
_straddress = _straddress.replace("\u0627\u06cc\u0631\u0627\u0646","");
// Removes fixed words, the stored userCity name with and without a prefix, and separator
// characters from the address text.
_straddress = _straddress.replace("\u0634\u0647\u0631 "+mostCurrent._code._get(mostCurrent.activityBA,"userCity"),"");
_straddress = _straddress.replace(mostCurrent._code._get(mostCurrent.activityBA,"userCity"),"").replace("\u060c ","").replace("\u060c"," ");
mostCurrent._txtpostaddress.setText(BA.ObjectToCharSequence(_strregion.trim()));
anywheresoftware.b4a.keywords.Common.LogImpl("013434889",_straddress.trim(),0);
mostCurrent._pnlloading.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnladdnewaddressauto.setVisible(anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e30) {
			// When the reply cannot be read, the form opens anyway with the keyboard on the region
			// field, so the user can type it.
			processBA.setLastException(e30);Common.LogImpl("013434895",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
mostCurrent._code._toast(mostCurrent.activityBA,"\u0645\u0646\u0637\u0642\u0647 \u0634\u0645\u0627 \u0641\u0639\u0627\u0644 \u0646\u06cc\u0633\u062a",mostCurrent._activity.getObject());
mostCurrent._pnladdnewaddressauto.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._code._showkeyboard(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._txtpostaddress.getObject())));
 };
 }else {
// A failed request hides the loading panel and shows a toast, and the form stays closed.
mostCurrent._pnlloading.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._code._toast(mostCurrent.activityBA,"\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0645\u0631\u06a9\u0632 \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u0634\u062f",mostCurrent._activity.getObject());
 };
return "";
}
public static String  _showalert() throws Exception{
// A 300 dip sheet. Loading its layout re-binds _lbltitle and _lblpm, which then receive the
// confirmation texts.
mostCurrent._dialog._initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True).LoadLayout("btmsheetdialog",mostCurrent.activityBA);
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("\u062a\u0627\u0626\u06cc\u062f\u06cc\u0647 \u0645\u0648\u0642\u0639\u06cc\u062a"));
mostCurrent._lblpm.setText(BA.ObjectToCharSequence("\u0622\u06cc\u0627 \u0645\u0648\u0642\u0639\u06cc\u062a \u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u062f\u0647 \u0628\u0631\u0648\u06cc \u0646\u0642\u0634\u0647 \u0631\u0627 \u0628\u0639\u0646\u0648\u0627\u0646 \u0645\u062d\u0644 \u062a\u062d\u0648\u06cc\u0644 \u0633\u0641\u0627\u0631\u0634\u0627\u062a \u062a\u0627\u0626\u06cc\u062f \u0645\u06cc\u200c\u06a9\u0646\u06cc\u062f\u061f"));
return "";
}
public static String  _setlocation(String _msg) throws Exception{
String[] _latlng = null;
anywheresoftware.b4a.keywords.Common.LogImpl("049414145","setLocation\t"+_msg,0);
// msg is "lat,lng"
_latlng = Regex.Split(",",_msg);
mostCurrent._pnlloading.setVisible(anywheresoftware.b4a.keywords.Common.False);
_setmapdata(_latlng[(int) (0)],_latlng[(int) (1)]);
return "";
}
public static String  _setmapdata(String _lat,String _lng) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("049479681","setMapData\t"+_lat+"\t"+_lng,0);
_inttry = (int) (_inttry+1);
mostCurrent._pnlloading.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Stores the point as "lat,lng" on the register button; the save request reads it from there.
mostCurrent._btnregisternewaddress.setTag((Object)(_lat+","+_lng));
// The navigation bar colour depends on the mode: white in selection mode, otherwise a fixed colour
// while the detail form is hidden.
if (_selectaddress==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._code._setnavigationcolor(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
if (mostCurrent._pnladdnewaddressauto.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._code._setnavigationcolor(mostCurrent.activityBA,-14558595);
 };
 };
// the first call only centers the map; the save button appears once the user has moved it
if (_inttry<2) { 
if (true) return "";};
mostCurrent._btnsavenewaddress.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnsavenewaddress.BringToFront();
mostCurrent._code._setnavigationcolor(mostCurrent.activityBA,-14558595);
return "";
}
public static String  _unloading() throws Exception{
// Hides the overlay and sets the status bar to white, undoing _loading.
mostCurrent._pnlloading.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._code._setstatusbarcolor(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.White);
return "";
}
}
