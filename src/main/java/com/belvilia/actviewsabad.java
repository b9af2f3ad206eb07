/*
 * Hosts a screen that lists the entries of the shared list `_lstsabad`, lets the user change each
 * entry's count, clears the list, and opens the next step. The Android lifecycle callbacks at the
 * top forward to the BA runtime, which calls the static `_activity_create`, `_activity_resume` and
 * click subs below by name. Every sub reaches views through the static `mostCurrent` instance. The
 * list is drawn by the resumable `ResumableSub_MakeSabadDetails`, and every count change rebuilds
 * it through `_refreshsabadlist`. Totals and the order button come from `_refreshsabadviewui`,
 * which reads the summary that `_code._getsabasdinfo` returns.
 */
package com.belvilia;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;

public class actviewsabad extends Activity implements B4AActivity{
	/**
	 * Points to the instance that last ran onCreate or onResume; onPause clears it unless
	 * `dontPause` is set. Every static sub below reads its views through it.
	 */
	public static actviewsabad mostCurrent;
	/**
	 * Set once the root layout has a non-zero width; until then WaitForLayout keeps polling and
	 * activityBA stays null.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create has been raised in this process; it is passed to
	 * that event and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	/**
	 * Per-instance runtime, built only after the first layout. onResume uses its null state to
	 * tell a first create from a real resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled through addMenuItem before onCreateOptionsMenu runs; stays null when no items were
     * added, and then no menu is shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing, so that a later onCreate can finish
     * it rather than keep two copies alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps `mostCurrent` and does not mark the
     * process as paused.
     */
    public static boolean dontPause;
    /**
     * Process-wide runtime, created by the first onCreate and reused by every later instance and
     * by all static subs.
     */
    public static BA processBA;
    BALayout layout;
    /**
     * Cached result of subExists, looked up on the first key press only; null means not yet
     * checked.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	
	 @Override
	public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 mostCurrent = this;
		 // The first instance in the process builds processBA and loads its event subs. Later
		 // instances instead finish a still-alive earlier copy.
		 if (processBA == null) {
			 processBA = new BA(this.getApplicationContext(), null, null, "com.belvilia", "com.belvilia.actviewsabad");
			 processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		 }
		 else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
				BA.LogInfo("Killing previous instance (actviewsabad).");
				previous.finish();
			}
		}
		 // Marks the process paused until afterFirstLayout finishes, so events are held back while
		 // the views do not exist yet.
		 processBA.setActivityPaused(true);
		 processBA.runHook("oncreate", this, null);
		 getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		 // Clears the stale per-activity runtime link; afterFirstLayout sets a fresh one once the
		 // new activityBA exists.
		 processBA.sharedProcessBA.activityBA = null;
		 layout = new BALayout(this);
		 setContentView(layout);
		 afterFirstLayout = false;
	    // WaitForLayout is posted 5 ms later only when startFromActivity returns true; otherwise
	    // the starter helper keeps `wl` and is expected to run it itself.
	    WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
	        BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has been measured, then fixes its size and hands over
	 * to afterFirstLayout. It stops quietly if the layout was already handled or no instance is
	 * current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the measured size into the layout params, so that later layout passes keep the
			// size seen at create time.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs once per instance after the first layout. It builds activityBA, resets view ids, runs
	 * the globals, then raises activity_create followed by activity_resume.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout; the stale one
        // then does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.belvilia", "com.belvilia.actviewsabad");
		
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime is told about the new activity first, and the wrapper is then
        // rebuilt for shell use.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.belvilia.actviewsabad", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // The process globals must be initialized and then the view fields must be created by
        // `_globals`, both before activity_create loads layouts into those fields.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (actviewsabad) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can start another activity or finish this one, so the check is repeated
		// before the resume event is sent.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actviewsabad) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11 and later, so the menu is
        // rebuilt with the items added during create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Creates the list lazily on the first add; items keep the order in which they were added.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
	        try {
                // The action bar home button is enabled by reflection only when the program
                // defines the home-click sub. Errors are printed and otherwise ignored.
                if (processBA.subExists("activity_actionbarhomeclick")) {
				    Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
						getClass().getMethod("getActionBar").invoke(this), true);
                }
			} catch (Exception e) {
				e.printStackTrace();
			} 
            // A hook that returns true takes over the menu entirely, and the items below are not
            // added.
            if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
                return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			// On API 11 and later, items flagged addToBar are passed 1 to setShowAsAction through
			// reflection.
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with the runtime's culture, so a click raises
			// `<name>_click` in lower case.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
	 @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // Only the item id 16908332 is turned into the home-click event; every other item falls
        // through to the default handling.
        if (item.getItemId() == 16908332) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
    }
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
        
    }
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }
    /**
     * The focus event is raised only when the sub exists, which avoids the cost of raising it for
     * nothing.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Each menu item gets its own listener holding its event name. A click raises
	 * `<eventName>_click` with the item title as the sender, and it always reports the click as
	 * handled.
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
     * Returns the class object that other code uses to start this activity or to call subs on it.
     */
    public static Class<?> getObject() {
		return actviewsabad.class;
	}
	/**
	 * Hooks get the first chance at the key. Next, the keypress sub decides, and only keys it does
	 * not consume reach the default handler.
	 */
	@Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is posted to the handler and reported as consumed at once.
			// The sub then runs after this key callback has returned.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys run the sub synchronously, so its return value can decide whether the
				// default handling still runs.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs the keypress sub either directly or later from the handler, with `kc` holding the key
	 * code for the posted case.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result or true means consumed. A false result for Back finishes the activity
			// here, because the default handling has already been skipped.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    /**
     * Same order as onKeyDown: hooks first, then the keyup sub, whose null or true result consumes
     * the key.
     */
    @Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent, so later getIntent calls see the new one instead of the
		// launching one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Pausing before the first layout finished, or pausing an instance that is no longer
        // current, raises no pause event.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (actviewsabad) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (actviewsabad) Pause event (activity is not paused). **");
        // The pause event gets isFinishing, so the sub can tell a user close from a move to the
        // background.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is only going to the background is remembered, so the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Drops the weak link, so a later onCreate does not try to finish an instance that is
		// already destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Posting the resume event defers it until after the Android callback returns. Hooks
        // registered for onresume therefore run before activity_resume.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Delivers a deferred resume only if the instance it was built for is still the current one
     * when the handler runs it. The weak link does not keep that instance alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            actviewsabad current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actviewsabad) Resume **");
            // Checked again because LogInfo or setActivityPaused may let another instance become
            // current before the event is raised.
            if (current != mostCurrent)
                return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the `globals` sub, which replaces every view field on `mostCurrent` with a new,
	 * unbound wrapper.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per permission, in array order. Each event
     * carries the permission name and true when its grant result equals 0.
     */
    @Override
	public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Finds the `main` class in the application's package by reflection and calls its
     * initializeProcessGlobals. Any failure is rethrown unchecked, which stops the create.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * The fields below are filled by `_globals` and then bound to views when layouts are loaded. They
 * are read only through `mostCurrent`, so their values belong to the current instance.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public com.velrilix.VelriLix _gl = null;
public anywheresoftware.b4a.objects.IME _ime1 = null;
public lib.bottomsheet.dialog.bottomsheetdialog _dialog = null;
public anywheresoftware.b4j.object.JavaObject _activityparent = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltakhfif = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltakhfifsabad = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svitems = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlitems = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblprice = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsabadprice = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpm = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnext = null;
public anywheresoftware.b4a.objects.LabelWrapper _btndeleteitem = null;
public anywheresoftware.b4a.objects.LabelWrapper _btnadditem = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltedad = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltakhfif = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpardakht = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcounter = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltop = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlpriceinfo = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnadd2order = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblinfo = null;
public ir.quarorex.Mellalix_CardView _cvimage = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlhozoory = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbypeyk = null;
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
public com.belvilia.firebasemessaging _firebasemessaging = null;
public com.belvilia.guide _guide = null;
public com.belvilia.json2data _json2data = null;
public com.belvilia.model _model = null;
public com.belvilia.net _net = null;
public com.belvilia.starter _starter = null;
/**
 * A state machine that rebuilds one panel per entry of `_code._lstsabad` inside `_pnlitems`. It
 * pauses once in a Sleep, and the `state` value says where to continue when resume is called
 * again. `parent` is null at its only creation site, but every member it reaches is static, so the
 * calls resolve without an instance.
 */
public static class ResumableSub_MakeSabadDetails extends BA.ResumableSub {
public ResumableSub_MakeSabadDetails(com.belvilia.actviewsabad parent) {
this.parent = parent;
}
com.belvilia.actviewsabad parent;
/**
 * Running top offset, in pixels, of the next item panel; after the loop it equals the stacked
 * height of all items.
 */
int _inttop = 0;
com.belvilia.model._sabaditem _data = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlitem = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgproduct = null;
int _inttakhfif = 0;
/**
 * Loop state for iterating the list by index; groupLen3 is fixed before the first entry, so
 * entries added during the loop are not visited.
 */
anywheresoftware.b4a.BA.IterableList group3;
int index3;
int groupLen3;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        // Each pass runs the case for `state` and loops again. Returning with `state` at -1 ends
        // the sub, while a return from case 13 leaves it waiting for the Sleep to call resume.
        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
// Clears the panels of any earlier build, so that a rebuild does not stack new items under the old
// ones.
parent.mostCurrent._pnlitems.RemoveAllViews();
_inttop = 0 ;
if (true) break;

case 1:
//for each item in the basket
this.state = 10;
// Takes a live reference to the shared list, not a copy, so changes made elsewhere while the sub
// sleeps are seen by it.
group3 = parent.mostCurrent._code._lstsabad;
index3 = 0;
groupLen3 = group3.getSize();
// Case 15 is the loop test. It goes to case 3 with the next entry while index3 < groupLen3 and to
// case 10 otherwise, so an empty list goes straight to the height update.
this.state = 15;
if (true) break;

case 3:
this.state = 4;
_pnlitem = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlitem.Initialize(parent.mostCurrent.activityBA,"");
// Each item is added at the current top, full width and 220 dip high; its real height is set at
// the end of this case.
parent.mostCurrent._pnlitems.AddView((android.view.View)(_pnlitem.getObject()),(int) (0),_inttop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (220)));
// Loading the item layout binds `mostCurrent`'s view fields, such as `_lbltitle`, `_cvimage` and
// `_pnlcounter`, which the lines below then fill in for this entry.
_pnlitem.LoadLayout("pnlSabadItem",parent.mostCurrent.activityBA);
_imgproduct = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgproduct.Initialize(parent.mostCurrent.activityBA,"imgProduct");
// Gives the card a 15 dip corner radius and 8 dip elevation, with 16 dip allowed at most, and
// fills it with the image view through the -1 width and height.
parent.mostCurrent._cvimage.setRadius(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
parent.mostCurrent._cvimage.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))));
parent.mostCurrent._cvimage.setMaxElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)));
parent.mostCurrent._cvimage.getPanel().AddView((android.view.View)(_imgproduct.getObject()),(int) (0),(int) (0),(int) (-1),(int) (-1));
parent.mostCurrent._lbltitle.setText(BA.ObjectToCharSequence(_data.Name));
// The title label is made tall enough for its wrapped text, and the price block and counter are
// then stacked directly under it.
parent.mostCurrent._lbltitle.setHeight(parent.mostCurrent._code._getstringheight(parent.mostCurrent.activityBA,parent.mostCurrent._lbltitle));
parent.mostCurrent._pnlpriceinfo.setTop((int) (parent.mostCurrent._lbltitle.getTop()+parent.mostCurrent._lbltitle.getHeight()));
parent.mostCurrent._pnlcounter.setTop((int) (parent.mostCurrent._pnlpriceinfo.getTop()+parent.mostCurrent._pnlpriceinfo.getHeight()));
// Prices are formatted by `_code._number` and given a fixed unit suffix.
parent.mostCurrent._lblprice.setText(BA.ObjectToCharSequence(parent.mostCurrent._code._number(parent.mostCurrent.activityBA,BA.NumberToString(_data.Price))+" \u062a\u0648\u0645\u0627\u0646"));
_inttakhfif = _data.Takhfif;
parent.mostCurrent._lbltakhfif.setText(BA.ObjectToCharSequence(parent.mostCurrent._code._number(parent.mostCurrent.activityBA,BA.NumberToString(_inttakhfif))+" \u062a\u0648\u0645\u0627\u0646"));
parent.mostCurrent._lbltedad.setText(BA.ObjectToCharSequence(_data.Tedad));
// The payable amount is computed per line as (Price - Takhfif) * Tedad. For example, Price 50000,
// Takhfif 5000 and Tedad 2 give 90000.
parent.mostCurrent._lblpardakht.setText(BA.ObjectToCharSequence(parent.mostCurrent._code._number(parent.mostCurrent.activityBA,BA.NumberToString((_data.Price-_data.Takhfif)*_data.Tedad))+" \u062a\u0648\u0645\u0627\u0646"));
// Both count buttons carry the entry itself as their tag, so their click subs can find the entry
// and its panel again from the sender alone.
parent.mostCurrent._btnadditem.setTag((Object)(_data));
parent.mostCurrent._btndeleteitem.setTag((Object)(_data));
// The item's height is set to the bottom of its counter plus 20 dip, and the next item starts
// there. For example, a counter top of 150 px and height of 40 px at scale 1 gives a height of 210
// and a next top of 210 px.
_pnlitem.setHeight((int) (parent.mostCurrent._pnlcounter.getTop()+parent.mostCurrent._pnlcounter.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
_inttop = (int) (_pnlitem.getTop()+_pnlitem.getHeight());
 if (true) break;

case 4:
//if
this.state = 9;
// Entries with an empty Image use the bundled thumbnail; the others load from the network under
// the `menu/` path.
if (_data.Image.equals("") == false) { 
this.state = 6;
}
else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
parent._loadimage(_imgproduct,"menu/"+_data.Image);
 if (true) break;

case 8:
this.state = 9;
parent._loadlocalimage(_imgproduct,"thumbnail.jpg");
 if (true) break;

case 9:
this.state = 16;
 if (true) break;

case 10:
this.state = 11;
// The list panel is given 220 dip of space after the last item. The scroll content is then made to
// end at the list panel's bottom, so all items can be scrolled to.
parent.mostCurrent._pnlitems.setHeight((int) (_inttop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (220))));
parent.mostCurrent._svitems.getPanel().setHeight((int) (parent.mostCurrent._pnlitems.getHeight()+parent.mostCurrent._pnlitems.getTop()));
 if (true) break;

case 11:
//if
this.state = 14;
// The slide-in animation plays only when the next-step panel is hidden, that is on the first
// build. Later rebuilds end at case 14.
if (parent.mostCurrent._pnlnext.getVisible()==false) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
parent.mostCurrent._pnlnext.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Slides the next-step panel up over 750 ms and sends `_pnltakhfif` behind other views, then
// sleeps 100 ms before case 17.
parent.mostCurrent._code._slidefrombottom2(parent.mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent.mostCurrent._pnlnext.getObject()))),750);
parent.mostCurrent._pnltakhfif.SendToBack();
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,100);
// After setting the state to 17, the method returns; the Sleep timer later calls resume, which
// continues at case 17.
this.state = 17;
return;

case 14:
this.state = -1;
 if (true) break;

case 15:
this.state = 10;
// Sets `_data` before entering case 3, which reads it to build that item's panel.
if (index3 < groupLen3) {
this.state = 3;
_data = (com.belvilia.model._sabaditem)(group3.Get(index3));
}if (true) break;

// After the image step, this advances the index and goes back to the loop test in case 15.
case 16:
this.state = 15;
index3++;
if (true) break;

case 17:
//resumed after the sleep
this.state = 14;
// Runs after the pause. `_pnltakhfif` is shown only if the summary's Takhfif is above 0, and it
// then slides up over 1000 ms.
parent.mostCurrent._pnltakhfif.setVisible(parent.mostCurrent._code._getsabasdinfo(parent.mostCurrent.activityBA).Takhfif>0);
parent.mostCurrent._code._slidefrombottom2(parent.mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent.mostCurrent._pnltakhfif.getObject()))),1000);
 if (true) break;
            }
        }
    }
}
/**
 * Loads the layout, then moves `_pnltop` and `_pnlitems` out of it into the scroll view panel,
 * with the item list placed directly under the top panel. It then builds the item list and the
 * totals and finally applies `_code._cleansv` to the scroll view.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// Must run before the layout is loaded: it sets the soft input mode and stores the window parent
// that `_afterchange` measures.
_fullactivity();
mostCurrent._activity.LoadLayout("actSabad",mostCurrent.activityBA);
// Both panels are removed from their parent first, because a view that is still attached elsewhere
// cannot be added to the scroll panel.
mostCurrent._pnlitems.RemoveView();
mostCurrent._pnltop.RemoveView();
mostCurrent._svitems.getPanel().AddView((android.view.View)(mostCurrent._pnltop.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._pnltop.getHeight());
mostCurrent._svitems.getPanel().AddView((android.view.View)(mostCurrent._pnlitems.getObject()),(int) (0),mostCurrent._pnltop.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._pnlitems.getHeight());
mostCurrent._svitems.getPanel().setHeight((int) (mostCurrent._pnlitems.getHeight()+mostCurrent._pnlitems.getTop()));
// The item build can return at its Sleep before it is finished, so `_refreshsabadviewui` may run
// before the animated last step.
_makesabaddetails();
_refreshsabadviewui();
mostCurrent._code._cleansv(mostCurrent.activityBA,mostCurrent._svitems);
return "";
}
/**
 * Back goes through the same path as the back button and is consumed; any other key returns false,
 * so the default handling runs.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_btnback_click();
return anywheresoftware.b4a.keywords.Common.True;
 };
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * On every resume the activity panel is resized to the measured size of its parent.
 */
public static String  _activity_resume() throws Exception{
_afterchange();
return "";
}
/**
 * Copies the parent's measured width and height onto the activity panel. It changes nothing while
 * either value is still 0, for example before the first measure pass.
 */
public static String  _afterchange() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _mp = null;
int _myheight = 0;
int _mywidht = 0;
_mp = new anywheresoftware.b4a.objects.PanelWrapper();
_mp = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()));
_mywidht = (int)(BA.ObjectToNumber(mostCurrent._activityparent.RunMethod("getMeasuredWidth",(java.lang.Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_myheight = (int)(BA.ObjectToNumber(mostCurrent._activityparent.RunMethod("getMeasuredHeight",(java.lang.Object[])(anywheresoftware.b4a.keywords.Common.Null))));
if (_myheight!=0 && _mywidht!=0) { 
_mp.setWidth(_mywidht);
_mp.setHeight(_myheight);
};
return "";
}
/**
 * Finds the entry from the sender's tag and the count label as child 0 of the sender's parent
 * panel. It raises the shown count by one, raises Tedad of the entry with the same ID, and
 * rebuilds the list.
 */
public static String  _btnadditem_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lblsender = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlitem = null;
com.belvilia.model._sabaditem _data = null;
anywheresoftware.b4a.objects.LabelWrapper _ltedad = null;
com.belvilia.model._sabaditem _olddata = null;
_lblsender = new anywheresoftware.b4a.objects.LabelWrapper();
// Sender is the view that raised the click, so the same sub serves the add button of every item
// panel.
_lblsender.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_pnlitem = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlitem.setObject((android.view.ViewGroup)(_lblsender.getParent()));
_data = (com.belvilia.model._sabaditem)(_lblsender.getTag());
_ltedad = new anywheresoftware.b4a.objects.LabelWrapper();
_ltedad.setObject((android.widget.TextView)(_pnlitem.GetView((int) (0)).getObject()));
// The label text is parsed as a number and written back plus one; text that is not numeric makes
// parseDouble throw.
_ltedad.setText(BA.ObjectToCharSequence((int) (Double.parseDouble(_ltedad.getText())+1)));
{
final int step9 = 1;
// On an empty list the limit is -1 and the loop does not run, so only the final rebuild happens.
final int limit9 = (int) (mostCurrent._code._lstsabad.getSize()-1);
int _i = (int) (0) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
_olddata = (com.belvilia.model._sabaditem)(mostCurrent._code._lstsabad.Get(_i));
// Entries are matched by ID rather than by reference; only the first match is changed before the
// sub returns.
if (_olddata.ID==_data.ID) { 
_olddata.Tedad = (int) (_olddata.Tedad+1);
_refreshsabadlist();
return "";
 };
 }
};
_refreshsabadlist();
return "";
}
/**
 * Moves to the menu screen through `_code._startend2`, passing this activity's class.
 */
public static String  _btnback_click() throws Exception{
mostCurrent._code._startend2(mostCurrent.activityBA,(Object)(mostCurrent._actviewmenu.getObject()),actviewsabad.getObject());
return "";
}
/**
 * Lowers the count of the entry named by the sender's tag. An entry whose Tedad is 1 or less is
 * removed from the list, and the list is rebuilt afterwards.
 */
public static String  _btndeleteitem_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lblsender = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlitem = null;
com.belvilia.model._sabaditem _data = null;
anywheresoftware.b4a.objects.LabelWrapper _ltedad = null;
int _inttedad = 0;
int _i = 0;
com.belvilia.model._sabaditem _olddata = null;
_lblsender = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsender.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_pnlitem = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlitem.setObject((android.view.ViewGroup)(_lblsender.getParent()));
_data = (com.belvilia.model._sabaditem)(_lblsender.getTag());
_ltedad = new anywheresoftware.b4a.objects.LabelWrapper();
_ltedad.setObject((android.widget.TextView)(_pnlitem.GetView((int) (0)).getObject()));
// The shown count decides visibility: a count of 1 or less hides the item panel at once, before
// the list is rebuilt.
_inttedad = (int)(Double.parseDouble(_ltedad.getText()));
_pnlitem.setVisible(_inttedad>1);
_ltedad.setText(BA.ObjectToCharSequence(_inttedad));
// A shown count of 0 or less leaves the list untouched and returns without a rebuild.
if (Double.parseDouble(_ltedad.getText())>0) { 
_ltedad.setText(BA.ObjectToCharSequence((int) (Double.parseDouble(_ltedad.getText())-1)));
 }else {
return "";
 };
{
final int step9 = 1;
final int limit9 = (int) (mostCurrent._code._lstsabad.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
_olddata = (com.belvilia.model._sabaditem)(mostCurrent._code._lstsabad.Get(_i));
if (_olddata.ID==_data.ID) { 
// For example, Tedad 3 becomes 2. Tedad 1 removes the entry and rebuilds at once; the loop then
// stops and the rebuild below runs a second time.
if (_olddata.Tedad<=1) { 
mostCurrent._code._lstsabad.RemoveAt(mostCurrent._code._lstsabad.IndexOf((Object)(_olddata)));
_refreshsabadlist();
break;
 };
_olddata.Tedad = (int) (_olddata.Tedad-1);
 };
 }
};
_refreshsabadlist();
return "";
}
/**
 * Opens a 300 dip bottom sheet with the confirm layout. That layout binds `_lbltitle` and `_lblpm`
 * to the sheet's labels, which are then given fixed texts.
 */
public static String  _btndeletesabad_click() throws Exception{
mostCurrent._dialog._initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False).LoadLayout("btmSheetDialog",mostCurrent.activityBA);
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("\u062e\u0627\u0644\u06cc \u06a9\u0631\u062f\u0646 \u0633\u0628\u062f \u062e\u0631\u06cc\u062f"));
mostCurrent._lblpm.setText(BA.ObjectToCharSequence("\u062a\u0645\u0627\u0645 \u0645\u062d\u0635\u0648\u0644\u0627\u062a \u0627\u0632  \u0633\u0628\u062f \u062e\u0631\u06cc\u062f \u0634\u0645\u0627 \u062d\u0630\u0641 \u062e\u0648\u0627\u0647\u062f \u0634\u062f\u060c \u0622\u06cc\u0627 \u0628\u0627 \u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u0633\u0628\u062f \u0633\u0641\u0627\u0631\u0634 \u0631\u0627 \u062e\u0627\u0644\u06cc \u0645\u06cc\u06a9\u0646\u06cc\u062f\u061f"));
return "";
}
public static String  _btnno_click() throws Exception{
mostCurrent._dialog._dismiss();
return "";
}
/**
 * Closes the sheet, resets the list through `_code._resetsabad`, and returns to the menu screen.
 */
public static String  _btnyes_click() throws Exception{
_btnno_click();
mostCurrent._code._resetsabad(mostCurrent.activityBA);
mostCurrent._code._startend2(mostCurrent.activityBA,(Object)(mostCurrent._actviewmenu.getObject()),actviewsabad.getObject());
return "";
}
/**
 * Starts listening for keyboard height changes and sets the window to pan rather than resize when
 * the keyboard opens. It keeps the activity's parent view for later measuring.
 */
public static String  _fullactivity() throws Exception{
anywheresoftware.b4j.object.JavaObject _act1 = null;
mostCurrent._ime1.Initialize("ime1");
mostCurrent._ime1.AddHeightChangedEvent(mostCurrent.activityBA);
_act1 = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(mostCurrent._activity.getObject()));
// The window is reached by reflection through the activity's context, because the wrapper exposes
// no window setter.
_act1.RunMethodJO("getContext",(java.lang.Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethodJO("getWindow",(java.lang.Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethod("setSoftInputMode",new Object[]{(Object)(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)});
mostCurrent._activityparent = _act1.RunMethodJO("getParent",(java.lang.Object[])(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
/**
 * Runs before every activity_create through initializeGlobals. It gives each view field a new
 * wrapper, so values of an earlier instance are dropped.
 */
public static String  _globals() throws Exception{
mostCurrent._gl = new com.velrilix.VelriLix();
mostCurrent._ime1 = new anywheresoftware.b4a.objects.IME();
mostCurrent._dialog = new lib.bottomsheet.dialog.bottomsheetdialog();
mostCurrent._activityparent = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._pnltakhfif = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbltakhfifsabad = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._svitems = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._pnlitems = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblprice = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblsabadprice = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpm = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlnext = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btndeleteitem = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnadditem = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltedad = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltakhfif = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpardakht = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlcounter = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnltop = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlpriceinfo = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnadd2order = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblinfo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._cvimage = new ir.quarorex.Mellalix_CardView();
mostCurrent._pnlhozoory = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlbypeyk = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * Queues `AfterChange` instead of calling it, so the resize runs after the keyboard has changed
 * the layout.
 */
public static String  _ime1_heightchanged(int _newheight, int _oldheight) throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,actviewsabad.getObject(),"AfterChange");
return "";
}
/**
 * Loads the image from `_net._imageurl` with the given name appended, center-cropped into the
 * view.
 */
public static String  _loadimage(anywheresoftware.b4a.objects.ImageViewWrapper _img,String _imgname) throws Exception{
mostCurrent._gl.Load2(mostCurrent.activityBA,mostCurrent._net._imageurl+_imgname).CenterCrop().Into(_img);
return "";
}
/**
 * Loads the named file from the assets folder, center-cropped into the view.
 */
public static String  _loadlocalimage(anywheresoftware.b4a.objects.ImageViewWrapper _img,String _imgname) throws Exception{
mostCurrent._gl.Load(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imgname).CenterCrop().Into(_img);
return "";
}
/**
 * Starts the item build and runs it to its first return. That is the end of the list, or the
 * Sleep, on the first build.
 */
public static void  _makesabaddetails() throws Exception{
ResumableSub_MakeSabadDetails rsub = new ResumableSub_MakeSabadDetails(null);
rsub.resume(processBA, null);
}
/**
 * Clears the address fields of the address screen and stores zero or empty delivery settings
 * through `_code._set`, then opens the address screen.
 */
public static String  _pnlbypeyk_click() throws Exception{
mostCurrent._actaddressselect._address = "";
mostCurrent._actaddressselect._location = "";
mostCurrent._actaddressselect._price = BA.NumberToString(0);
mostCurrent._code._set(mostCurrent.activityBA,"SabadPeyk",BA.NumberToString(0));
mostCurrent._code._set(mostCurrent.activityBA,"DeliverAddress","");
mostCurrent._code._set(mostCurrent.activityBA,"GPS","");
mostCurrent._code._set(mostCurrent.activityBA,"Complex",BA.NumberToString(0));
mostCurrent._code._set(mostCurrent.activityBA,"Hozoori",BA.NumberToString(0));
mostCurrent._code._startend(mostCurrent.activityBA,(Object)(mostCurrent._actaddressselect.getObject()),actviewsabad.getObject());
return "";
}
/**
 * Stores a fixed address text with Hozoori set to 1 and the other delivery settings zeroed, then
 * opens `actregistertaeid` rather than the address screen.
 */
public static String  _pnlhozoory_click() throws Exception{
mostCurrent._actaddressselect._address = "\u0628\u0635\u0648\u0631\u062a \u062d\u0636\u0648\u0631\u06cc \u062f\u0631 \u0645\u062c\u0645\u0648\u0639\u0647";
mostCurrent._actaddressselect._location = "";
mostCurrent._actaddressselect._price = BA.NumberToString(0);
mostCurrent._code._set(mostCurrent.activityBA,"SabadPeyk",BA.NumberToString(0));
mostCurrent._code._set(mostCurrent.activityBA,"DeliverAddress","\u0628\u0635\u0648\u0631\u062a \u062d\u0636\u0648\u0631\u06cc \u062f\u0631 \u0645\u062c\u0645\u0648\u0639\u0647");
mostCurrent._code._set(mostCurrent.activityBA,"GPS","");
mostCurrent._code._set(mostCurrent.activityBA,"Complex",BA.NumberToString(0));
mostCurrent._code._set(mostCurrent.activityBA,"Hozoori",BA.NumberToString(1));
mostCurrent._code._startend(mostCurrent.activityBA,(Object)(mostCurrent._actregistertaeid.getObject()),actviewsabad.getObject());
return "";
}
/**
 * Does nothing when the order button is disabled or the city's Disable value is "0". Otherwise it
 * opens the delivery-type sheet.
 */
public static String  _pnlnext_click() throws Exception{
if (mostCurrent._btnadd2order.getEnabled() && mostCurrent._mm._city.Disable.equals("0") == false) { 
// Both values are parsed as numbers. For example, hours "22" against Disable "21" chooses the 300
// dip sheet with `_pnlbypeyk` hidden, while hours "20" chooses the 400 dip sheet with both
// options. Non-numeric text makes parseDouble throw.
if (Double.parseDouble(mostCurrent._code._hours)>Double.parseDouble(mostCurrent._mm._city.Disable)) { 
mostCurrent._dialog._initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False).LoadLayout("dlgDeliveryType",mostCurrent.activityBA);
mostCurrent._pnlbypeyk.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else { 
mostCurrent._dialog._initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (400)),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False).LoadLayout("dlgDeliveryType",mostCurrent.activityBA);
 };
};
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Empties the item panel, re-attaches both panels to the scroll panel as in `_activity_create`,
 * and then redraws the items and the totals.
 */
public static String  _refreshsabadlist() throws Exception{
mostCurrent._pnlitems.RemoveAllViews();
// Detaching and re-adding places `_pnlitems` back directly under `_pnltop` before the items are
// drawn again.
mostCurrent._pnlitems.RemoveView();
mostCurrent._pnltop.RemoveView();
mostCurrent._svitems.getPanel().AddView((android.view.View)(mostCurrent._pnltop.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._pnltop.getHeight());
mostCurrent._svitems.getPanel().AddView((android.view.View)(mostCurrent._pnlitems.getObject()),(int) (0),mostCurrent._pnltop.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._pnlitems.getHeight());
mostCurrent._svitems.getPanel().setHeight((int) (mostCurrent._pnlitems.getHeight()+mostCurrent._pnlitems.getTop()));
_makesabaddetails();
_refreshsabadviewui();
return "";
}
/**
 * Fills the total price and discount labels from the list summary. It leaves the screen when no
 * items remain and enables the order button only when Price reaches the minimum `Kaf`.
 */
public static String  _refreshsabadviewui() throws Exception{
com.belvilia.model._sabadinfo _info = null;
_info = mostCurrent._code._getsabasdinfo(mostCurrent.activityBA);
mostCurrent._lblsabadprice.setText(BA.ObjectToCharSequence(mostCurrent._code._number(mostCurrent.activityBA,BA.NumberToString(_info.Price))));
mostCurrent._lbltakhfifsabad.setText(BA.ObjectToCharSequence(mostCurrent._code._number(mostCurrent.activityBA,BA.NumberToString(_info.Takhfif))));
// With a Tedad of 0 the screen exits, but the code below still runs and updates the labels.
if (_info.Tedad==0) { 
mostCurrent._code._exitactivity(mostCurrent.activityBA,actviewsabad.getObject());
 };
mostCurrent._pnltakhfif.setVisible(_info.Takhfif>0);
// Below the minimum, the button is disabled and the shortfall is shown. For example, Kaf 100000
// and Price 70000 show 30000.
if (_info.Price<mostCurrent._actviewmenu._rest.Kaf) { 
mostCurrent._btnadd2order.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnadd2order.setText(BA.ObjectToCharSequence("\u06a9\u0645\u062a\u0631 \u0627\u0632 \u062d\u062f\u0627\u0642\u0644 \u062e\u0631\u06cc\u062f"));
mostCurrent._lblinfo.setText(BA.ObjectToCharSequence(mostCurrent._code._number(mostCurrent.activityBA,BA.NumberToString(mostCurrent._actviewmenu._rest.Kaf-_info.Price))+" \u062a\u0648\u0645\u0627\u0646 \u06a9\u0645 \u0627\u0633\u062a"));
 }else {
mostCurrent._btnadd2order.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnadd2order.setText(BA.ObjectToCharSequence("\u0627\u0646\u062a\u062e\u0627\u0628 \u0622\u062f\u0631\u0633"));
mostCurrent._lblinfo.setText(BA.ObjectToCharSequence("\u062c\u0645\u0639 \u06a9\u0644 \u0641\u0627\u06a9\u062a\u0648\u0631"));
 };
return "";
}
}
