/*
 * Runs the home screen on the B4A runtime and forwards every Android callback it handles into
 * named events or hooks on processBA. onCreate sets up the shared processBA once, installs an
 * empty BALayout and polls with WaitForLayout until that layout has a size; afterFirstLayout then
 * builds the activity BA, runs the globals and raises activity_create and activity_resume.
 * _refreshorderdata posts the home request through net, and _home_response parses the reply into
 * the static lists here and into fields of the code module. Those lists back two RecyclerViews,
 * the category grid and the auto-cycling slider, which are redrawn once each reply is parsed.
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
 * The home activity, the screen that the others return to. Its process globals hold the home data
 * that other screens read: the user's addresses, the chosen city, the category types and the
 * delivery prices. RefreshOrderData is called by the push service when an order changes.
 */
public class mm extends Activity implements B4AActivity{
	/**
	 * Both flags are fixed; because includeTitle is false, onCreate always requests a window
	 * without a title bar.
	 */
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Holds an instance that paused without finishing, so that a later onCreate can finish it and
     * leave one instance alive; it is weak so it never keeps a dead activity in memory.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * False from onCreate until WaitForLayout first sees a measured width; it stops the poll from
     * running afterFirstLayout twice.
     */
    static boolean afterFirstLayout;
    /**
     * Static, so it stays false after the first activity_create even when Android recreates the
     * activity within the same process; it is passed to activity_create as the first-time flag.
     */
    static boolean isFirst = true;
    /**
     * The instance last created or resumed; onPause sets it to null on a real pause, and the
     * static event subs below reach views only through it.
     */
    public static mm mostCurrent;
    /**
     * Shared by every instance in the process and created only when still null.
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
		// First creation in this process: the runtime object is built, its subs are loaded from
		// this class, and the screen density is recorded for dip scaling.
		if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.belvilia", "com.belvilia.mm");
		    processBA.loadHtSubs(this.getClass());
		    float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
		    BALayout.setDeviceScale(deviceScale);
		    
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (mm).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout clears the flag, so nothing treats
        // it as running before its views exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// Android only accepts requestFeature before content is added, so this must stay ahead
        	// of setContentView.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		// Drops the old activity BA reference, so nothing reaches a previous instance's views
		// before afterFirstLayout stores the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// When startFromActivity returns true, the layout poll starts here after 5 ms; when it
		// returns false, wl is only handed to the helper.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
			BA.handler.postDelayed(wl, 5);
    }
	private void afterFirstLayout() {
        // A newer instance may have been created while this one waited for layout; the stale one
        // then does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.belvilia", "com.belvilia.mm");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resetting the id counter gives views created by this instance ids that start again from
        // zero.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
		    processBA.raiseEvent2(null, true, "CREATE", true, "com.belvilia.mm", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
		// Process globals come first, through main's initializeProcessGlobals, and then this
		// screen's globals, so activity_create always finds the lists already initialised.
		initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (mm) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may start another screen that becomes current; the resume steps are then
		// skipped for this instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (mm) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11, so it is called by reflection; it rebuilds the
        // menu so that items added during activity_create appear.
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
		// The list is created on the first add; items keep their order and duplicates are kept.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	 @Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		 super.onCreateOptionsMenu(menu);
		        try {
		            // The action bar home button is enabled only when the program has an
		            // activity_actionbarhomeclick sub; any reflection failure is printed and
		            // ignored.
		            if (processBA.subExists("activity_actionbarhomeclick")) {
		                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
		                    getClass().getMethod("getActionBar").invoke(this), true);
		            }
		        } catch (Exception e) {
		            e.printStackTrace();
		        }
            // A hook that returns true takes over the whole menu.
            if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
                return true;		 
		 // With no items added, false tells Android not to show a menu.
		 if (menuItems == null)
			 return false;
		 for (B4AMenuItem bmi : menuItems) {
			 android.view.MenuItem mi = menu.add(bmi.title);
			 if (bmi.drawable != null)
				 mi.setIcon(bmi.drawable);
			 if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Value 1 is the MenuItem show-if-room flag, so items marked addToBar are
				        // shown on the action bar when it has space.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
				    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			 }
			 // The click event is the item's event name in lower case plus "_click"; for example
			 // "Share" raises share_click.
			 mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		 }
        
		 return true;
	 }   
	 @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
            // The action bar home button has the fixed id android.R.id.home and raises its own
            // event instead of a menu click.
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
		return mm.class;
	}
	/**
	 * Null until the first key event, then caching whether the sub exists, so the lookup runs once
	 * per instance.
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
			// On API 18 and later, Back is consumed at once and activity_keypress runs later on
			// the handler; every other key runs the event directly and may fall through to
			// Android.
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
		/**
		 * A null or true result from activity_keypress consumes the key. A false result for Back
		 * finishes the activity, and for any other key lets Android handle it; for example, a sub
		 * returning False for Back closes this screen.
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
            // As with key down, a null or true result consumes the key; unlike key down, a false
            // result never finishes the activity.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Storing the new intent makes later getIntent calls return it instead of the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when afterFirstLayout never ran, so no pause event can be raised for
        // this instance.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // With dontPause set, activity_pause is still raised, but the activity stays current and
        // is not marked paused.
        if (!dontPause)
            BA.LogInfo("** Activity (mm) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (mm) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an activity left alive, such as one sent to the background, is kept in previousOne
        // for the next onCreate to finish.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// The reference is cleared so that a destroyed activity is never finished again by a new
		// instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // During creation the resume event comes from afterFirstLayout instead, so none is posted
        // here.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted to the handler so that activity_resume runs after onResume returns; it holds the
     * activity weakly and does nothing when another instance has become current by then.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			mm current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (mm) Resume **");
		    if (current != mostCurrent)
		        return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results go to the runtime first, so its listeners see them before the hook runs; the
		// hook receives only the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Each permission raises its own event, with granted true when the result is 0, Android's
        // granted code; two permissions in one request raise two events.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // Process globals are initialised through the main class of this package, found by
            // name; any failure, such as a missing class, is rethrown unchecked.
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
    		// The menu item's title is passed as the event sender.
    		processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
    		return true;
    	}
    }
    /**
     * Polls every 5 ms until the layout has a width. It then fixes the measured size in the layout
     * params, so later children are laid out against that size, and runs afterFirstLayout on the
     * current instance.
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
    		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
    		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
    		afterFirstLayout = true;
    		mostCurrent.afterFirstLayout();
    	}
    }
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The static lists live for the whole process, so they outlive recreation of this screen; the
 * others read them through this class.
 */
public static anywheresoftware.b4a.objects.collections.List _lstaddress = null;
public static com.belvilia.model._city _city = null;
public static anywheresoftware.b4a.objects.collections.List _lsttype = null;
public static anywheresoftware.b4a.objects.collections.List _lstpeyk = null;
public static anywheresoftware.b4a.objects.collections.List _lstslide = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcontent = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlslider = null;
/**
 * _rvcats gets its value from the loaded layout, while _rvslider is created in code inside
 * pnlSlider.
 */
public com.sylavio.rv.Amir_RecyclerView _rvcats = null;
public com.sylavio.rv.Amir_RecyclerView _rvslider = null;
public com.sylavio.rv.AutoCycle _cycle = null;
public ir.LearnNet.DotProgressBar.DotProgressBarWrapper _dotprogressbar = null;
public anywheresoftware.b4a.objects.LabelWrapper _btnrefresh = null;
public anywheresoftware.b4a.objects.LabelWrapper _btnsearch = null;
public anywheresoftware.b4a.objects.LabelWrapper _btnaddress = null;
public anywheresoftware.b4a.objects.LabelWrapper _btncity = null;
public ir.quarorex.Mellalix_CardView _cvcat = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public com.velrilix.VelriLix _gl = null;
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
 * The home screen: the slides and the category types that the server's home data holds.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
com.sylavio.rv.Amir_RVAdapter _adapter = null;
com.sylavio.rv.Amir_RVAdapter _slides = null;
// The content layout goes into pnlContent after the main layout is loaded, so the views of both
// are bound before any of them are used.
mostCurrent._activity.LoadLayout("mainMenu",mostCurrent.activityBA);
mostCurrent._pnlcontent.LoadLayout("mainMenuContent",mostCurrent.activityBA);
mostCurrent._code._setdotprogressconfig(mostCurrent.activityBA,mostCurrent._dotprogressbar);
mostCurrent._gl = new com.velrilix.VelriLix();
_adapter = new com.sylavio.rv.Amir_RVAdapter();
// Both adapters use LOOP_NEVER, so the lists end at their last item and the RecyclerView subs
// named after them supply count, creation and binding.
_adapter.Initialize(processBA,"rvCats",_adapter.LOOP_NEVER);
mostCurrent._rvcats.setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter)(_adapter.getObject()));
// the slides run across pnlSlider and move on by themselves
mostCurrent._rvslider = new com.sylavio.rv.Amir_RecyclerView();
mostCurrent._rvslider.Initialize(mostCurrent.activityBA,"rvSlider");
((androidx.recyclerview.widget.LinearLayoutManager) mostCurrent._rvslider.getObject().getLayoutManager()).setOrientation(androidx.recyclerview.widget.RecyclerView.HORIZONTAL);
// pnlSlider already has its size here, because activity_create runs only after the first layout,
// so the slider fills it exactly.
mostCurrent._pnlslider.AddView((android.view.View)(mostCurrent._rvslider.getObject()),(int) (0),(int) (0),mostCurrent._pnlslider.getWidth(),mostCurrent._pnlslider.getHeight());
_slides = new com.sylavio.rv.Amir_RVAdapter();
_slides.Initialize(processBA,"rvSlider",_slides.LOOP_NEVER);
mostCurrent._rvslider.setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter)(_slides.getObject()));
mostCurrent._cycle = new com.sylavio.rv.AutoCycle(mostCurrent._rvslider);
// Every creation of this screen, including a recreation, asks the server for the home data again.
_refreshorderdata();
return "";
}
public static String  _home_response(boolean _success,String _text) throws Exception{
anywheresoftware.b4a.objects.collections.Map _root = null;
// The progress bar is hidden on both success and failure.
mostCurrent._dotprogressbar.setVisible(anywheresoftware.b4a.keywords.Common.False);
// On failure the refresh button appears and the lists keep their previous contents.
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._btnrefresh.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
 };
// The reply is parsed as a map for the single fields, and again as lists for each named array.
_root = mostCurrent._net._json2root(mostCurrent.activityBA,_text);
mostCurrent._code._date = BA.ObjectToString(_root.Get((Object)("Date")));
mostCurrent._code._hours = BA.ObjectToString(_root.Get((Object)("Time")));
mostCurrent._code._minute = BA.ObjectToString(_root.Get((Object)("Minute")));
mostCurrent._code._daynumber = BA.ObjectToString(_root.Get((Object)("Day")));
// Re-initialising empties each list before it is refilled, so a second reply replaces the old
// entries instead of adding to them.
_lsttype.Initialize();
for (Object _m : mostCurrent._net._json2list(mostCurrent.activityBA,_text,"Types").getObject()) {
_lsttype.Add((Object)(mostCurrent._json2data._json2type(mostCurrent.activityBA,(anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_m)))));
}
mostCurrent._code._lstshops.Initialize();
for (Object _m : mostCurrent._net._json2list(mostCurrent.activityBA,_text,"Rests").getObject()) {
mostCurrent._code._lstshops.Add((Object)(mostCurrent._json2data._json2rest(mostCurrent.activityBA,(anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_m)))));
}
_lstslide.Initialize();
for (Object _m : mostCurrent._net._json2list(mostCurrent.activityBA,_text,"Slides").getObject()) {
_lstslide.Add((Object)(mostCurrent._json2data._json2slide(mostCurrent.activityBA,(anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_m)))));
}
// The city list is filled before _getcity runs below.
mostCurrent._code._lstcity.Initialize();
for (Object _m : mostCurrent._net._json2list(mostCurrent.activityBA,_text,"Cities").getObject()) {
mostCurrent._code._lstcity.Add((Object)(mostCurrent._code._json2city(mostCurrent.activityBA,(anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_m)))));
}
// These two are replaced by the parsed lists instead of being refilled, so any screen holding the
// old list object keeps the old entries.
_lstpeyk = mostCurrent._net._json2list(mostCurrent.activityBA,_text,"Peyk");
_lstaddress = mostCurrent._net._json2list(mostCurrent.activityBA,_text,"Addresses");
mostCurrent._code._profile = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_root.Get((Object)("Profile"))));
_city = mostCurrent._code._getcity(mostCurrent.activityBA);
if (_city== null) { 
// the saved city is none of the server's: the user picks one
_city = new com.belvilia.model._city();
_city.Initialize();
// The default city is still stored as mycity below, while the city screen is opened on top of this
// one.
mostCurrent._code._start(mostCurrent.activityBA,(Object)(mostCurrent._actsetcity.getObject()));
 };
mostCurrent._code._mycity = _city;
// The adapters are told to redraw only after every list has been refilled, and the slider starts
// cycling through its new slides.
mostCurrent._rvcats.getAdapter2().NotifyDataSetChanged();
mostCurrent._rvslider.getAdapter2().NotifyDataSetChanged();
mostCurrent._cycle.startAutoCycle();
return "";
}
public static int  _rvcats_getitemcount() throws Exception{
// Zero until a successful reply, because the process globals start the list empty.
return _lsttype.getSize();
}
public static String  _rvcats_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
// three categories a row
_holder.setWidth((int) (mostCurrent._rvcats.getWidth()/(double)3));
_holder.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_holder.AddView((android.view.View)(_p.getObject()),(int) (0),(int) (0),(int) (-1),(int) (-1));
_p.LoadLayout("pnlCats",mostCurrent.activityBA);
// the category's picture fills its card
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.Initialize(mostCurrent.activityBA,"");
// Loading pnlCats just above sets _cvcat to that new card, so each holder's picture view goes into
// its own card.
mostCurrent._cvcat.getPanel().AddView((android.view.View)(_iv.getObject()),(int) (0),(int) (0),(int) (-1),(int) (-1));
return "";
}
public static String  _rvcats_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _position) throws Exception{
com.belvilia.model._cattype _type = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_type = (com.belvilia.model._cattype)(_lsttype.Get(_position));
// The holder's only child is the pnlCats panel added when the holder was created.
_p = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_holder.GetView((int) (0)).getObject()));
// the children of pnlCats: [0] cvCat, [1] Label1
_l = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p.GetView((int) (1)).getObject()));
_l.setText(BA.ObjectToCharSequence(_type.Alias));
// [0] is the card; its panel holds the picture
mostCurrent._gl.Load2(mostCurrent.activityBA,mostCurrent._net._imageurl+_type.Ax).CenterCrop().Into((anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(((android.view.ViewGroup) ((android.view.ViewGroup) _p.GetView((int) (0)).getObject()).getChildAt(0)).getChildAt(0))));
// The tag keeps the category bound to this cell.
_holder.setTag((Object)(_type));
return "";
}
/**
 * A category opens its shops.
 */
public static String  _rvcats_onitemclick(anywheresoftware.b4a.objects.PanelWrapper _holder,int _position) throws Exception{
com.belvilia.model._cattype _type = null;
com.belvilia.model._rest _rest = null;
// The category comes from the list by position, not from the tag set when the cell was bound.
_type = (com.belvilia.model._cattype)(_lsttype.Get(_position));
mostCurrent._actcomplex._tmpcat = _type;
mostCurrent._actcomplex._lstcomplex = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._actcomplex._lstcomplex.Initialize();
for (Object _o : mostCurrent._code._lstshops.getObject()) {
_rest = (com.belvilia.model._rest)(_o);
// For example, a category with ID 3 and shops whose CatID values are 3, 5 and 3 gives a list of
// two shops; a category with no shops still opens with an empty list.
if (_rest.CatID==_type.ID) { 
mostCurrent._actcomplex._lstcomplex.Add((Object)(_rest));};
}
mostCurrent._code._start(mostCurrent.activityBA,(Object)(mostCurrent._actcomplex.getObject()));
return "";
}
public static int  _rvslider_getitemcount() throws Exception{
return _lstslide.getSize();
}
public static String  _rvslider_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
// Each slide is exactly as large as pnlSlider, so one slide fills the view at a time.
_holder.setWidth(mostCurrent._pnlslider.getWidth());
_holder.setHeight(mostCurrent._pnlslider.getHeight());
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.Initialize(mostCurrent.activityBA,"");
_holder.AddView((android.view.View)(_iv.getObject()),(int) (0),(int) (0),(int) (-1),(int) (-1));
return "";
}
public static String  _rvslider_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _position) throws Exception{
com.belvilia.model._slider _slide = null;
_slide = (com.belvilia.model._slider)(_lstslide.Get(_position));
// The picture path of the slide is appended to net's image base address.
mostCurrent._gl.Load2(mostCurrent.activityBA,mostCurrent._net._imageurl+_slide.Image).CenterCrop().Into((anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_holder.GetView((int) (0)).getObject())));
return "";
}
public static String  _btnrefresh_click() throws Exception{
// The button only appears after a failed reply, and pressing it repeats the same request.
_refreshorderdata();
return "";
}
public static String  _btnsearch_click() throws Exception{
mostCurrent._code._start(mostCurrent.activityBA,(Object)(mostCurrent._actsearchinfo.getObject()));
return "";
}
public static String  _btnaddress_click() throws Exception{
// The flag is set before the address screen starts, so it is already in place when that screen
// runs.
mostCurrent._actmyaddress._frommm = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._code._start(mostCurrent.activityBA,(Object)(mostCurrent._actmyaddress.getObject()));
return "";
}
public static String  _btncity_click() throws Exception{
mostCurrent._code._start(mostCurrent.activityBA,(Object)(mostCurrent._actsetcity.getObject()));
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
 * The lists start initialised and empty, and the city with its defaults, so that other screens can
 * read them before the home data arrives.
 */
public static String  _process_globals() throws Exception{
_lstaddress = new anywheresoftware.b4a.objects.collections.List();
_lstaddress.Initialize();
_city = new com.belvilia.model._city();
_city.Initialize();
_lsttype = new anywheresoftware.b4a.objects.collections.List();
_lsttype.Initialize();
_lstpeyk = new anywheresoftware.b4a.objects.collections.List();
_lstpeyk.Initialize();
_lstslide = new anywheresoftware.b4a.objects.collections.List();
_lstslide.Initialize();
return "";
}
/**
 * Loads the home data again (the push service calls it when an order changes).
 */
public static String  _refreshorderdata() throws Exception{
mostCurrent._btnrefresh.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._dotprogressbar.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The body is a form string; for example user 12 in city 4 sends "userID=12&city=4" to
// GetHomeData.
mostCurrent._net._poststring(processBA,mm.getObject(),"Home","Rest","GetHomeData","userID="+mostCurrent._code._userid+"&city="+mostCurrent._code._getcityid(mostCurrent.activityBA));
return "";
}
}
