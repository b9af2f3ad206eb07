/*
 * Lets the user pick one of the saved addresses for the current basket, or go add a new one, and
 * records the chosen address, location and delivery price before opening actregistertaeid. The
 * Android lifecycle methods keep the live instance in mostCurrent and build the BA runtime in
 * processBA once per process. They pass lifecycle steps, keys, menus and permission results to
 * processBA as named events or hooks. Creation is split in two: onCreate only installs an empty
 * BALayout, and WaitForLayout polls until that layout has a width. Then afterFirstLayout raises
 * globals, activity_create and activity_resume, which reach the static subs at the end of the
 * class.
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
 * The screen that chooses where an order goes: the saved address, its map location and the delivery
 * price, kept in the process globals _address, _location and _price that the basket and the order
 * screens set and read.
 */
public class actaddressselect extends Activity implements B4AActivity{
	/**
	 * Constants: with includeTitle false, onCreate always removes the window title; fullScreen is
	 * not read anywhere in this class.
	 */
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Holds the last instance that paused without finishing; the next onCreate finishes it if it
     * is still alive and is not the new instance, so an older copy does not stay behind the new
     * one.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and keeps
     * mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Static, so shared by all instances: afterFirstLayout stops a WaitForLayout from running
     * twice, and isFirst is true only until the first activity_create in this process has been
     * raised.
     */
    static boolean afterFirstLayout;
    static boolean isFirst = true;
    /**
     * The instance the static subs below work on; onCreate and onResume set it, and onPause clears
     * it unless dontPause is set.
     */
    public static actaddressselect mostCurrent;
    /**
     * Process-wide runtime, created by the first onCreate and reused by every later instance;
     * activityBA is the per-instance runtime built in afterFirstLayout.
     */
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    BALayout layout;
    /**
     * Created lazily by addMenuItem; while it is null, onCreateOptionsMenu adds no items and
     * returns false.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first creation in the process builds processBA, loads the event subs of this
		// class and sets the density scale; any later creation checks previousOne instead.
		if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.belvilia", "com.belvilia.actaddressselect");
		    processBA.loadHtSubs(this.getClass());
		    float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
		    BALayout.setDeviceScale(deviceScale);
		    
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actaddressselect).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout has raised activity_create and unpauses it.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature must come before setContentView below, or Android throws.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		// Cleared here and set to the new activityBA only once afterFirstLayout runs.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that a flag left true by an earlier instance does not make this creation's
		// WaitForLayout return at once.
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// wl goes to the starter helper, and only when the helper returns true is it also posted
		// from here after 5 ms.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
			BA.handler.postDelayed(wl, 5);
    }
	private void afterFirstLayout() {
        // A newer instance may have replaced mostCurrent while the layout was pending; in that
        // case this one builds nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.belvilia", "com.belvilia.actaddressselect");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
		    processBA.raiseEvent2(null, true, "CREATE", true, "com.belvilia.actaddressselect", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
		// Order matters: main's process globals first, then this module's globals, then
		// activity_create, so the subs find their fields initialised.
		initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (actaddressselect) Create, isFirst = " + isFirst + " **");
        // isFirst becomes false right after this, so a recreated screen later gets false even
        // though the process is the same.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because onPause sets mostCurrent to null; if that happened during
		// activity_create, activity_resume is not raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actaddressselect) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11 and is called by reflection; any failure is
        // only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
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
		            // The action bar home button is enabled only when an
		            // activity_actionbarhomeclick sub exists; reflection failures are printed and
		            // do not stop the menu.
		            if (processBA.subExists("activity_actionbarhomeclick")) {
		                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
		                    getClass().getMethod("getActionBar").invoke(this), true);
		            }
		        } catch (Exception e) {
		            e.printStackTrace();
		        }
            // A hook returning true takes over the menu, and the stored items below are not added.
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
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
				    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			 }
			 // A click raises the lowercased event name plus _click, with the item title as
			 // sender.
			 mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		 }
        
		 return true;
	 }   
	 @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
            if (item.getItemId() == android.R.id.home) {
            	processBA.raiseEvent(null, "activity_actionbarhomeclick");
            	return true;
            }		 
		 return super.onOptionsItemSelected(item); 
        }
        @Override
        public boolean onPrepareOptionsMenu(android.view.Menu menu) {
            super.onPrepareOptionsMenu(menu);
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
		return actaddressselect.class;
	}
	/**
	 * Cached on the first key event; null means the sub has not been looked up yet.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook returning true consumes the key before any event is raised.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From API 18, back is reported as consumed at once and handled later in a posted
			// runnable, which may still finish the activity.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled synchronously; a key the sub does not consume falls
				// through to super.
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
		/**
		 * Returns true when activity_keypress returns true or null. On false, back finishes the
		 * activity here, because a posted back key never reaches super. Here _activity_keypress
		 * returns True for back after calling _btnback_click, so finish() is not reached.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
            // Same rule as keypress: a true or null result consumes the key-up.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes getIntent return the newest intent rather than the one that first
		// created the screen.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout, so a pause before the first layout raises
        // nothing.
        if (_activity == null)
            return;
		// An older instance pausing after a newer one became current must not raise events for it.
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (actaddressselect) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (actaddressselect) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause false the process is marked paused and mostCurrent is cleared, so the
        // static subs have no instance until onResume sets it again.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A screen left without finishing is remembered, so the next onCreate can finish it; a
        // finishing one is not.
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
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised now, and ResumeMessage drops it if another
        	// instance has become current by the time it runs.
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
			// Compares the instance current when the message runs with the one that posted it; the
			// weak reference does not keep a destroyed activity alive.
			actaddressselect current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actaddressselect) Resume **");
		    if (current != mostCurrent)
		        return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
         // The hook gets only the two codes; the data Intent goes only to
         // processBA.onActivityResult.
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult per permission, with true when its grant code is 0
        // (PackageManager.PERMISSION_GRANTED).
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // Process globals live in the main module, found by reflection as <package>.main; any
            // failure is rethrown as a RuntimeException and stops creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
    	private final String eventName;
    	public B4AMenuItemsClickListener(String eventName) {
    		this.eventName = eventName;
    	}
    	public boolean onMenuItemClick(android.view.MenuItem item) {
    		processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
    		return true;
    	}
    }
    /**
     * Reposts itself every 5 ms until the layout has a width, then fixes the layout params to the
     * measured size and calls afterFirstLayout once on the current instance.
     */
    static class WaitForLayout implements Runnable {
    	public void run() {
    		if (afterFirstLayout)
    			return;
    		// With no current instance the polling stops; a later onCreate resets afterFirstLayout
    		// and starts a new WaitForLayout.
    		if (mostCurrent == null)
    			return;
    		if (mostCurrent.layout.getWidth() == 0) {
    			BA.handler.postDelayed(this, 5);
    			return;
    		}
    		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
    		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
    		afterFirstLayout = true;
    		mostCurrent.afterFirstLayout();
    	}
    }
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Used by activity_create right after LoadLayout; nothing in this class assigns them.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _svaddress = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnoaddress = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgnoaddress = null;
public ir.LearnNet.DotProgressBar.DotProgressBarWrapper _dotprogressbar = null;
/**
 * Static process globals, so they outlast this screen: _pnladdress_click sets all three as text (a
 * price of 0 becomes "0"), and _process_globals resets them to empty strings.
 */
public static String _address = "";
public static String _location = "";
public static String _price = "";
/**
 * One reference per module of the app; this class reads only _mm, _code, _actviewsabad,
 * _actmyaddress and _actregistertaeid.
 */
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
 * Lists the saved addresses (mm._lstaddress), or pnlNoAddress when there are none.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
int _top = 0;
int _i = 0;
// The layout must be loaded first, because every view used below comes from it.
mostCurrent._activity.LoadLayout("actSelectAddresss",mostCurrent.activityBA);
mostCurrent._code._setdotprogressconfig(mostCurrent.activityBA,mostCurrent._dotprogressbar);
mostCurrent._code._setstatusbarcolor(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.White);
// pnlNoAddress is shown exactly when the list is empty; the loop then adds nothing.
mostCurrent._pnlnoaddress.setVisible(mostCurrent._mm._lstaddress.getSize()==0);
_top = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
for (_i = 0; _i < mostCurrent._mm._lstaddress.getSize(); _i++) {
_m = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(mostCurrent._mm._lstaddress.Get(_i)));
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"pnlAddress");
_p.setColor((int) (0xfff5f5f5));
// The tag holds the list index i, which _pnladdress_click reads back to find this address in
// mm._lstaddress.
_p.setTag((Object)(_i));
// Each row starts 10dip in, is 20dip narrower than the scroll view and 80dip high; _p.getWidth()
// below is the width set here.
mostCurrent._svaddress.getPanel().AddView((android.view.View)(_p.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_top,(int) (mostCurrent._svaddress.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_l.setText(BA.ObjectToCharSequence(_m.Get((Object)("title"))));
_l.setTextSize((float) (15));
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_l.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// Title line: 25dip high at 5dip from the top, right-aligned and vertically centred.
_p.AddView((android.view.View)(_l.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_p.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_l.setText(BA.ObjectToCharSequence(_m.Get((Object)("address"))));
_l.setTextSize((float) (13));
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_l.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.TOP));
// Address text: 45dip high from 32dip down, right-aligned and top-aligned, so it ends at 77dip
// inside the 80dip row.
_p.AddView((android.view.View)(_l.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),(int) (_p.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
// The 90dip step is the 80dip row plus a 10dip gap; with three addresses the rows start at 10, 100
// and 190dip and _top ends at 280dip.
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)));
}
// The inner panel is set to the total height so the scroll view can scroll; with no addresses it
// is 10dip.
mostCurrent._svaddress.getPanel().setHeight(_top);
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Returning True tells runDirectly that back is handled, so the activity is not finished there.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_btnback_click();
return anywheresoftware.b4a.keywords.Common.True;
 };
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _btnback_click() throws Exception{
// Back returns to actviewsabad through code._startend2, not the _startend used by the other
// buttons, with this class as the second argument.
mostCurrent._code._startend2(mostCurrent.activityBA,(Object)(mostCurrent._actviewsabad.getObject()),getObject());
return "";
}
/**
 * A new address is picked on the map in actmyaddress, which comes back here once it is saved.
 */
public static String  _btnaddaddress_click() throws Exception{
// Set before actmyaddress is started so that it sees the flag when it runs.
mostCurrent._actmyaddress._selectaddress = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._code._startend(mostCurrent.activityBA,(Object)(mostCurrent._actmyaddress.getObject()),getObject());
return "";
}
/**
 * The chosen address and its delivery price: the city's price for the time of day (mm._lstpeyk, 0
 * until 17 o'clock, then 1), or 0 when the basket reaches the city's free delivery amount.
 */
public static String  _pnladdress_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
com.belvilia.model._sabadinfo _s = null;
// The sender is the tapped row panel built in activity_create.
_p = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The row tag gives the index into mm._lstaddress of the chosen address.
_m = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(mostCurrent._mm._lstaddress.Get((int) (BA.ObjectToNumber(_p.getTag())))));
_s = mostCurrent._code._getsabasdinfo(mostCurrent.activityBA);
// The threshold and the free-delivery decision are stored on code rather than in locals, so they
// stay set after this sub.
mostCurrent._code._freepeykprice = mostCurrent._mm._city.FreePeyk;
// Free only when the city has a threshold above 0 and the basket price less its discount reaches
// it: with FreePeyk 200000, Price 250000 and Takhfif 60000, 190000 is below 200000, so a priced
// delivery is charged.
mostCurrent._code._freepeyk = mostCurrent._code._freepeykprice>0 && _s.Price-_s.Takhfif>=mostCurrent._code._freepeykprice;
if (mostCurrent._code._freepeyk) { 
_price = BA.NumberToString(0);
 }else {
// The hours text is parsed as a number: "16" selects price index 0 and "17" or later selects 1; a
// non-numeric value throws NumberFormatException.
_price = BA.NumberToString(mostCurrent._code._getclockdeliveryprice(mostCurrent.activityBA,(int) (Double.parseDouble(mostCurrent._code._hours)<17 ? 0 : 1)));
 };
_address = BA.ObjectToString(_m.Get((Object)("address")));
_location = BA.ObjectToString(_m.Get((Object)("location")));
// The choice is stored through code._set under five keys, including the address's region and ID,
// before the next screen opens.
mostCurrent._code._set(mostCurrent.activityBA,"SabadPeyk",_price);
mostCurrent._code._set(mostCurrent.activityBA,"DeliverAddress",_address);
mostCurrent._code._set(mostCurrent.activityBA,"GPS",_location);
mostCurrent._code._set(mostCurrent.activityBA,"Region",BA.ObjectToString(_m.Get((Object)("region"))));
mostCurrent._code._set(mostCurrent.activityBA,"AddressID",BA.ObjectToString(_m.Get((Object)("ID"))));
mostCurrent._code._startend(mostCurrent.activityBA,(Object)(mostCurrent._actregistertaeid.getObject()),getObject());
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
/**
 * Runs when process globals are initialised and empties the three values until an address is
 * picked.
 */
public static String  _process_globals() throws Exception{
_address = "";
_location = "";
_price = "";
return "";
}
}
