/*
 * Runs the final checkout screen of an ordering flow: it shows the basket total, discount,
 * delivery fee, coupon and wallet balance, then submits the order. The Android lifecycle methods
 * drive the B4A runtime through processBA, which calls the static underscore subs. Those subs
 * reach their views through mostCurrent. On create the screen posts a CheckRestPrePayed request
 * and shows the next panel. Tapping that panel posts CheckRest, whose reply calls _creatfaktor to
 * post RegisterFinalFaktor. Each request label shares its name with one of the *_response subs,
 * and the final reply opens a payment URL in a browser.
 */
package com.belvilia;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Activity shell for the B4A runtime. The event subs are static, so only one instance is meant to
 * be live at a time, and a new instance finishes the previous one in onCreate.
 */
public class actregistertaeid extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set. Every static
	 * sub dereferences it, so the subs only work while an instance is current.
	 */
	public static actregistertaeid mostCurrent;
	/**
	 * Reset to false on every onCreate and set to true by WaitForLayout once the layout has a real
	 * width. After that, later runs of the poll return at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised. It is passed to
	 * that event and then cleared, so a recreated instance reports false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance of this activity and created only on the first onCreate. Later
	 * instances reuse it, with the subs already loaded.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing, cleared in onDestroy.
     * onCreate uses it to finish a stale instance, and _finishactivity reads the same static field
     * on other screens by reflection.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps the runtime unpaused and leaves
     * mostCurrent in place.
     */
    public static boolean dontPause;
    /**
     * Caches whether an activity_keypress sub exists, so the lookup runs on the first key press
     * only. onKeyUpSubExist does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// First creation in the process builds the process-wide BA, loads the event subs of this
		// class and records the display density used for scaling.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.belvilia", "com.belvilia.actregistertaeid");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// A later creation finishes the older instance if it is still alive and is not this
			// one, keeping one instance live.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actregistertaeid).");
				p.finish();
			}
		}
        // The runtime stays paused until afterFirstLayout raises the resume. Events arriving
        // before the layout is measured are therefore treated as paused.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// Window features must be requested before setContentView, so this comes ahead of the
        	// layout being set.
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		
		// Drops the weak activity BA until afterFirstLayout creates a new one for this instance.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted here only when the starter helper returns true, and it first
        // runs after 5 ms.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls until the root layout has been measured, then fixes its size and runs the first-layout
	 * setup once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
			// A width of 0 means layout has not happened yet, so the check is reposted every 5 ms
			// until a size is known.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured height and width, so later layouts keep the
			// size the views were placed against.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // Skips setup if a newer instance became current while the poll was pending.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.belvilia", "com.belvilia.actregistertaeid");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, the SHELL and CREATE events are raised first and the activity wrapper is
        // rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.belvilia.actregistertaeid", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: process globals first, then the view wrappers from _globals. Both must
        // exist before activity_create, which dereferences the wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (actregistertaeid) Create, isFirst = " + isFirst + " **");
        // activity_create receives isFirst, which is cleared right after, so only the first create
        // of the process sees true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can start another activity, so the check is repeated before resuming. An
		// instance that has lost current status gets no resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actregistertaeid) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and up, invalidateOptionsMenu is called by reflection so the menu is rebuilt
        // from the items added during create. Failures are only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created lazily on the first item. onCreateOptionsMenu treats a null list as
		// having no menu.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists. Reflection keeps this call away from old API levels.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu completely, and the items below are
        // skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false when no items were added tells Android not to show a menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items flagged addToBar are shown in the action bar through setShowAsAction
                    // with flag 1, called by reflection on API 11 and up.
                    if (bmi.addToBar) {
					Class.forName("android.view.MenuItem").getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with the runtime locale, and a click raises
			// "<name>_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This id is the one the home button press is matched on. That press raises
    // activity_actionbarhomeclick and is consumed; every other item falls through to the default
    // handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
     return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook result is ignored; the menu is always reported as ready to show.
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
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a matching sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// The item title is passed as the event sender and the event is raised on the UI
			// thread.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
     /**
      * Returns the class object that the subs pass as a target, for example to _poststring and
      * StartActivity.
      */
     public static Class<?> getObject() {
		return actregistertaeid.class;
	}
    
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook returning true consumes the key before any B4A event is raised.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and up, the back key is handled on a later message and reported as
            // consumed at once. Whether the activity then finishes depends on the keypress sub's
            // answer.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys are handled synchronously, so a false answer can still fall through
                // to the default handling.
                if (new HandleKeyDelayed().runDirectly(keyCode))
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
		 * The sub's answer decides the outcome. Null or true consumes the key. False with back
		 * finishes the activity. False with any other key returns false, so the default handler
		 * runs. This screen's _activity_keypress returns True for back, so back navigates by its
		 * own logic instead of finishing.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Mirrors onKeyDown without the back-key special case. Null or true from activity_keyup
        // consumes the key.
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
		// Stores the new intent so that later getIntent calls see it rather than the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing is raised if the runtime never created the activity wrapper, which happens when
        // the activity pauses before its first layout.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Dismisses any open message box before the pause event, so it does not outlive the paused
		// instance.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause) 
            BA.LogInfo("** Activity (actregistertaeid) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (actregistertaeid) Pause event (activity is not paused). **");
        // activity_pause receives whether the activity is finishing, which is the UserClosed flag
        // in the log.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            // A real pause marks the runtime as paused and clears mostCurrent, so delayed work
            // such as ResumeMessage sees no current instance.
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so a recreated one can finish it
        // and other screens can close it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the shared reference so that finished instances are not targeted by onCreate or
		// _finishactivity.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The resume event is raised on a posted message, and only after the first layout. During
        // create, afterFirstLayout raises the first resume itself.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly, so a pending resume does not keep a replaced instance alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            // Drops the resume if the activity was paused or replaced between posting and running.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actregistertaeid) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The runtime's result handling runs first. The hook receives only the request and result
		// codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals sub, which is _globals below and resets every view wrapper field.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult event is raised per permission. A grant result of 0
        // (granted) maps to true and anything else to false.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }



public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.IME _ime1 = null;
/**
 * Parent view of the activity content, stored by _fullactivity. _afterchange reads its measured
 * size to resize the screen when the keyboard changes.
 */
public anywheresoftware.b4j.object.JavaObject _activityparent = null;
public anywheresoftware.b4a.objects.PanelWrapper _pitem = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtdesc = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltotal = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltakhfif = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcopon = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpeyk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpardakht = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rbonline = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rbkifpool = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtcopen = null;
public anywheresoftware.b4a.objects.LabelWrapper _btnfinalpay = null;
/**
 * Loading overlay. _btnback_click ignores back while it is visible, and _loading and _unloading
 * toggle it around network requests.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnlloading = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmojoodi = null;
/**
 * Basket summary read in _activity_create. Its Price and Takhfif are the base of every payable
 * amount on this screen.
 */
public com.belvilia.model._sabadinfo _sabad = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _btnverifycopen = null;
public ir.LearnNet.DotProgressBar.DotProgressBarWrapper _dotprogressbar = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcopenback = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlclosed = null;
public anywheresoftware.b4a.objects.LabelWrapper _btnclose = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnadd2order = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnext = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsabadprice = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpeykinfo = null;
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
 * Delegates to the main module's initializer by reflection. Any failure is rethrown unchecked,
 * which aborts the create.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
/**
 * Builds the checkout view once the runtime creates the activity. It loads the layout, fills the
 * price labels from the basket, and posts the open-shop check with the loading panel shown.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// without the report object the app goes back to Main
if (mostCurrent._main._report.IsInitialized() == false) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
mostCurrent._activity.Finish();
if (true) return "";
 };
// Runs before the layout load, so the keyboard listener, the pan input mode and the parent
// reference are in place for _afterchange.
_fullactivity();
mostCurrent._sabad = mostCurrent._code._getsabasdinfo(mostCurrent.activityBA);
mostCurrent._activity.LoadLayout("actRegisterFinal",mostCurrent.activityBA);
mostCurrent._code._setdotprogressconfig(mostCurrent.activityBA,mostCurrent._dotprogressbar);
mostCurrent._code._setstatusbarcolor(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.White);
// Moves pItem out of the layout and into the scroll view's inner panel at the top left, keeping
// its designed size.
mostCurrent._pitem.RemoveView();
mostCurrent._sv.getPanel().AddView((android.view.View)(mostCurrent._pitem.getObject()),(int) (0),(int) (0),mostCurrent._pitem.getWidth(),mostCurrent._pitem.getHeight());
mostCurrent._code._cleansv(mostCurrent.activityBA,mostCurrent._sv);
mostCurrent._sv.SendToBack();
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence(mostCurrent._actviewmenu._rest.Name));
// The label text is the formatted delivery fee, while the tag keeps the raw fee. The later sums
// and the invoice read the tag, so the arithmetic holds even when the text is replaced below.
mostCurrent._lblpeyk.setText(BA.ObjectToCharSequence(mostCurrent._code._number(mostCurrent.activityBA,mostCurrent._code._get(mostCurrent.activityBA,"SabadPeyk"))+" تومان"));
mostCurrent._lblpeyk.setTag((Object)(mostCurrent._code._get(mostCurrent.activityBA,"SabadPeyk")));
// "Hozoori" equal to "1" switches the labels to in-person pickup. Otherwise a fee tag of "0" with
// free delivery enabled shows the free-delivery text. Either way the tag keeps the fee.
if ((mostCurrent._code._get(mostCurrent.activityBA,"Hozoori")).equals("1")) { 
mostCurrent._lblpeykinfo.setText(BA.ObjectToCharSequence("نوع تحویل سفارش"));
mostCurrent._lblpeyk.setText(BA.ObjectToCharSequence("حضوری و در مجموعه"));
 }else if(mostCurrent._lblpeyk.getTag().equals((Object)("0")) && mostCurrent._code._freepeyk == anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._lblpeyk.setText(BA.ObjectToCharSequence("ارسال رایگان"));
 };
// Worked amounts: with Price 50000, Takhfif 5000 and a fee of 7000, the payable label shows 52000
// and its tag holds 45000, which excludes delivery. lblsabadprice then shows 45000 + 7000 = 52000.
mostCurrent._lbltotal.setText(BA.ObjectToCharSequence(mostCurrent._code._number(mostCurrent.activityBA,BA.NumberToString(mostCurrent._sabad.Price))+" تومان"));
mostCurrent._lbltakhfif.setText(BA.ObjectToCharSequence(mostCurrent._code._number(mostCurrent.activityBA,BA.NumberToString(mostCurrent._sabad.Takhfif))+" تومان"));
mostCurrent._lblpardakht.setText(BA.ObjectToCharSequence(mostCurrent._code._number(mostCurrent.activityBA,BA.NumberToString((mostCurrent._sabad.Price-mostCurrent._sabad.Takhfif)+BA.ObjectToNumber(mostCurrent._lblpeyk.getTag())))+" تومان"));
mostCurrent._lblpardakht.setTag((Object)(mostCurrent._sabad.Price-mostCurrent._sabad.Takhfif));
mostCurrent._lblsabadprice.setText(BA.ObjectToCharSequence(mostCurrent._code._number(mostCurrent.activityBA,BA.NumberToString(BA.ObjectToNumber(mostCurrent._lblpardakht.getTag())+BA.ObjectToNumber(mostCurrent._lblpeyk.getTag())))));
// The wallet balance comes from the profile's "etebar" entry. The raw value is kept in the tag for
// the comparisons.
mostCurrent._lblmojoodi.setText(BA.ObjectToCharSequence("موجودی :    "+mostCurrent._code._number(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._code._profile.Get((Object)("etebar"))))+" تومان"));
mostCurrent._lblmojoodi.setTag((Object)(mostCurrent._code._profile.Get((Object)("etebar"))));
// the wallet can only pay when its balance covers the order and delivery
if (BA.ObjectToNumber(mostCurrent._lblmojoodi.getTag())<BA.ObjectToNumber(mostCurrent._lblpardakht.getTag())+BA.ObjectToNumber(mostCurrent._lblpeyk.getTag())) { 
mostCurrent._rbkifpool.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._txtcopen.setBackground((Drawable)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._txtdesc.setBackground((Drawable)(anywheresoftware.b4a.keywords.Common.Null));
// No coupon yet: a discount amount of 0 and an empty coupon code. _creatfaktor sends these tags as
// copon_takhfif and copon.
mostCurrent._txtcopen.setTag((Object)(0));
mostCurrent._btnverifycopen.setTag((Object)(""));
// The label CheckRestPrePayed matches _checkrestprepayed_response, which hides the loading panel
// and reveals pnlNext.
mostCurrent._net._poststring(mostCurrent.activityBA,getObject(),"CheckRestPrePayed","Rest","CheckRest","Num="+BA.NumberToString(mostCurrent._actviewmenu._rest.ID));
_loading();
// Sends an analytics-style report with the user, the amounts, the shop, the address, the location
// and the time.
mostCurrent._code._sendreport(mostCurrent.activityBA,("ResumeOrderToFinalPage"),anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("Alias"),(Object)(mostCurrent._code._useralias),(Object)("Family"),(Object)(mostCurrent._code._userfamily),(Object)("Price"),(Object)(mostCurrent._sabad.Price),(Object)("Takhfif"),(Object)(mostCurrent._sabad.Takhfif),(Object)("ComplexName"),(Object)(mostCurrent._actviewmenu._rest.Name),(Object)("Address"),(Object)(mostCurrent._code._get(mostCurrent.activityBA,"DeliverAddress")),(Object)("Location"),(Object)(mostCurrent._code._get(mostCurrent.activityBA,"GPS")),(Object)("Peyk"),(Object)(mostCurrent._lblpeyk.getTag()),(Object)("Date"),(Object)(mostCurrent._code._date),(Object)("Clock"),(Object)(mostCurrent._code._hours+":"+mostCurrent._code._minute)}));
// Sizes the scroll content to pItem's bottom edge minus 56 dip.
mostCurrent._sv.getPanel().setHeight((int) (mostCurrent._pitem.getHeight()+mostCurrent._pitem.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))));
return "";
}
/**
 * Back is redirected to _btnback_click and consumed. The True answer keeps HandleKeyDelayed from
 * finishing the activity. Other keys return False, so the default handling runs.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_btnback_click();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * On each resume, the layout is refitted. If the report object has been lost, the user is sent
 * back to Main instead.
 */
public static String  _activity_resume() throws Exception{
if (mostCurrent._main._report.IsInitialized()) { 
_afterchange();
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Resizes the activity panel to the measured size of its parent, and stretches the scroll view
 * from its top edge to the new bottom. It runs on resume and after the keyboard height changes.
 */
public static String  _afterchange() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _w = null;
int _wd = 0;
int _he = 0;
_w = new anywheresoftware.b4a.objects.PanelWrapper();
_w = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject())));
_wd = 0;
_wd = (int)(BA.ObjectToNumber(mostCurrent._activityparent.RunMethod(("getMeasuredWidth"),(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_he = 0;
_he = (int)(BA.ObjectToNumber(mostCurrent._activityparent.RunMethod(("getMeasuredHeight"),(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
// sizes stay unchanged until the parent has been measured
if (_wd!=0 && _he!=0) { 
_w.setWidth(_wd);
_w.setHeight(_he);
// For example, a parent height of 1200 px and a scroll view top of 150 gives a scroll view height
// of 1050.
mostCurrent._sv.setHeight((int) (_he-mostCurrent._sv.getTop()));
 };
return "";
}
/**
 * Back is ignored while a request is in flight. Otherwise pickup orders return to the basket
 * screen and delivery orders to the address selection screen.
 */
public static String  _btnback_click() throws Exception{
if (mostCurrent._pnlloading.getVisible()) { 
if (true) return "";};
if ((mostCurrent._code._get(mostCurrent.activityBA,"Hozoori")).equals("1")) { 
mostCurrent._code._startend2(mostCurrent.activityBA,(Object)(mostCurrent._actviewsabad.getObject()),getObject());
 }else {
mostCurrent._code._startend2(mostCurrent.activityBA,(Object)(mostCurrent._actaddressselect.getObject()),getObject());
 };
return "";
}
/**
 * Finishes the remembered instances of the ordering flow screens, then starts Main, so closing the
 * shop-closed panel returns to the start.
 */
public static String  _btnclose_click() throws Exception{
_finishactivity("actSearchInfo");
_finishactivity("Main");
_finishactivity("actComplex");
_finishactivity("actViewMenu");
_finishactivity("MM");
_finishactivity("actViewsabad");
_finishactivity("actAddressSelect");
mostCurrent._code._startend(mostCurrent.activityBA,(Object)(mostCurrent._main.getObject()),getObject());
return "";
}
/**
 * Posts the entered coupon for checking only if the trimmed-free text has at least 3 characters.
 * Shorter input just moves the keyboard and focus back to the field.
 */
public static String  _btnverifycopen_click() throws Exception{
if ((mostCurrent._txtcopen.getText()).equals("") == false && mostCurrent._txtcopen.getText().length()>=3) { 
mostCurrent._code._hidekeyboard(mostCurrent.activityBA);
// The reply is handled by _getcopen_response. The loading panel stays up until that sub hides it.
mostCurrent._net._poststring(mostCurrent.activityBA,getObject(),"GetCopen","Order","CheckCopen",("userID="+mostCurrent._code._userid+"&copon="+mostCurrent._txtcopen.getText().trim()));
_loading();
 }else {
mostCurrent._code._showkeyboard(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._txtcopen.getObject()))));
 };
return "";
}
/**
 * Handles the re-check made when pnlNext is tapped. An open shop leads straight to submitting the
 * invoice; every other outcome shows a closed panel or a toast and then hides the loading panel.
 */
public static String  _checkrest_response(boolean _success,String _res) throws Exception{
anywheresoftware.b4a.objects.collections.Map _item = null;
if (_success) { 
if ((_res).equals("") == false) { 
_item = new anywheresoftware.b4a.objects.collections.Map();
// The reply JSON carries a "Rest" object with the status and working hours, and a "Time" value
// stored as the current hour for the report timestamps.
_item = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(mostCurrent._net._json2root(mostCurrent.activityBA,_res.trim()).Get((Object)("Rest")))));
mostCurrent._code._hours = BA.ObjectToString(mostCurrent._net._json2root(mostCurrent.activityBA,_res.trim()).Get((Object)("Time")));
// Only an "st" value of "1" goes on to the working-hours check. Any other value gets the same
// toast as a failed hours check.
if ((_item.Get((Object)("st"))).equals((Object)("1"))) { 
try {
// _get_rest_tatil decides from the "work" text whether the shop is closed now. A true answer shows
// the closed panel instead of submitting.
if (mostCurrent._code._get_rest_tatil(mostCurrent.activityBA,BA.ObjectToString(_item.Get((Object)("work"))))) { 
mostCurrent._pnlclosed.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
// the invoice request shows the loading panel itself
_creatfaktor();
if (true) return "";
 };
 } 
       catch (Exception e) {
			// A failure while checking the hours is recorded and reported to the user with a
			// toast. No invoice is sent.
			processBA.setLastException(e);
mostCurrent._code._toast(mostCurrent.activityBA,"فروشگاه هم\u200cاکنون تعطیل شد",(anywheresoftware.b4a.BALayout)(mostCurrent._activity.getObject()));
 };
 }else {
mostCurrent._code._toast(mostCurrent.activityBA,"فروشگاه هم\u200cاکنون تعطیل شد",(anywheresoftware.b4a.BALayout)(mostCurrent._activity.getObject()));
 };
 }else {
mostCurrent._code._toast(mostCurrent.activityBA,"خطا در پردازش اطلاعات",(anywheresoftware.b4a.BALayout)(mostCurrent._activity.getObject()));
 };
 }else {
mostCurrent._code._toast(mostCurrent.activityBA,"اتصال به مرکز ممکن نیست",(anywheresoftware.b4a.BALayout)(mostCurrent._activity.getObject()));
 };
// Reached on every path except the invoice submission, so the loading panel always goes away after
// a refusal.
_unloading();
return "";
}
/**
 * Handles the check posted on create. Unlike _checkrest_response, it never submits. It either
 * clears the loading panel or shows the closed panel, then always reveals pnlNext.
 */
public static String  _checkrestprepayed_response(boolean _success,String _res) throws Exception{
anywheresoftware.b4a.objects.collections.Map _item = null;
if (_success) { 
if ((_res).equals("") == false) { 
_item = new anywheresoftware.b4a.objects.collections.Map();
_item = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(mostCurrent._net._json2root(mostCurrent.activityBA,_res.trim()).Get((Object)("Rest")))));
mostCurrent._code._hours = BA.ObjectToString(mostCurrent._net._json2root(mostCurrent.activityBA,_res.trim()).Get((Object)("Time")));
if ((_item.Get((Object)("st"))).equals((Object)("1"))) { 
try {
if (mostCurrent._code._get_rest_tatil(mostCurrent.activityBA,BA.ObjectToString(_item.Get((Object)("work"))))) { 
mostCurrent._pnlclosed.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
// The shop is open now, so only the loading panel is hidden.
_unloading();
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
// A failure while reading the hours counts as closed.
mostCurrent._pnlclosed.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
mostCurrent._pnlclosed.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
mostCurrent._code._toast(mostCurrent.activityBA,"خطا در پردازش اطلاعات",(anywheresoftware.b4a.BALayout)(mostCurrent._activity.getObject()));
 };
 }else {
mostCurrent._code._toast(mostCurrent.activityBA,"اتصال به مرکز ممکن نیست",(anywheresoftware.b4a.BALayout)(mostCurrent._activity.getObject()));
 };
// Runs for every outcome, so the loading panel never stays up after this reply.
_unloading();
// pnlNext is shown and slid up from the bottom over 500 ms only the first time. A visible panel is
// left as it is.
if (mostCurrent._pnlnext.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._pnlnext.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._code._slidefrombottom2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnlnext.getObject()))),(int) (500));
 };
return "";
}
/**
 * Builds the invoice as two JSON documents, the order info and the item list, and posts them with
 * the payable amount and the wallet flag. Its caller returns without hiding the loading panel,
 * which _loading here shows again.
 */
public static String  _creatfaktor() throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _faktor = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _info = null;
anywheresoftware.b4a.objects.collections.Map _p = null;
anywheresoftware.b4a.objects.collections.List _plist = null;
anywheresoftware.b4a.objects.collections.Map _t = null;
com.belvilia.model._sabaditem _s = null;
anywheresoftware.b4a.BA.IterableList _group;
int _index;
int _groupLen;
_faktor = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_info = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_p = new anywheresoftware.b4a.objects.collections.Map();
_p.Initialize();
_p.Clear();
_plist = new anywheresoftware.b4a.objects.collections.List();
_p.Put((Object)("userID"),(Object)(mostCurrent._code._userid));
_p.Put((Object)("alias"),(Object)(mostCurrent._code._useralias+" "+mostCurrent._code._userfamily));
_p.Put((Object)("mobile"),(Object)(mostCurrent._code._username));
_p.Put((Object)("region"),(Object)(mostCurrent._code._get(mostCurrent.activityBA,"Region")));
_p.Put((Object)("address"),(Object)(mostCurrent._code._get(mostCurrent.activityBA,"DeliverAddress")));
_p.Put((Object)("loc"),(Object)(mostCurrent._code._get(mostCurrent.activityBA,"GPS")));
_p.Put((Object)("city"),(Object)(mostCurrent._code._mycity.Farsi));
_p.Put((Object)("shopID"),(Object)(mostCurrent._actviewmenu._rest.ID));
_p.Put((Object)("shop"),(Object)(mostCurrent._actviewmenu._rest.Name));
_p.Put((Object)("info"),(Object)(mostCurrent._txtdesc.getText()));
_p.Put((Object)("mablagh"),(Object)(mostCurrent._sabad.Price));
// The payable tag excludes delivery. It is the basket price minus the basket discount and minus
// any applied coupon amount.
_p.Put((Object)("pardakht"),mostCurrent._lblpardakht.getTag());
_p.Put((Object)("deliver"),mostCurrent._lblpeyk.getTag());
// The courier amount adds the shop's PeykPay to the delivery fee tag. For example, a fee of 7000
// and a PeykPay of 2000 gives 9000.
_p.Put((Object)("peyk"),(Object)(BA.ObjectToNumber(mostCurrent._lblpeyk.getTag())+mostCurrent._actviewmenu._rest.PeykPay));
_p.Put((Object)("takhfif"),(Object)(mostCurrent._sabad.Takhfif));
// Coupon code and coupon amount come from the tags that _getcopen_response sets. Without a coupon
// they are "" and 0.
_p.Put((Object)("copon"),mostCurrent._btnverifycopen.getTag());
_p.Put((Object)("copon_takhfif"),mostCurrent._txtcopen.getTag());
_plist.Initialize();
_plist.Clear();
_group = mostCurrent._code._lstsabad;
_index = 0;
_groupLen = _group.getSize();
// One entry per basket line. Each entry's mablagh is the line's Price minus its Takhfif, taken as
// stored in the item.
for (;_index < _groupLen;_index++){
_s = (com.belvilia.model._sabaditem)(_group.Get(_index));
_t = new anywheresoftware.b4a.objects.collections.Map();
_t.Initialize();
_t.Clear();
_t.Put((Object)("proID"),(Object)(_s.ID));
_t.Put((Object)("des"),(Object)(_s.Name));
_t.Put((Object)("tedad"),(Object)(_s.Tedad));
_t.Put((Object)("price"),(Object)(_s.Price));
_t.Put((Object)("takhfif"),(Object)(_s.Takhfif));
_t.Put((Object)("mablagh"),(Object)(_s.Price-_s.Takhfif));
_plist.Add((Object)(_t.getObject()));
 }
;
_faktor.Initialize2(_plist);
_info.Initialize(_p);
// The checked wallet option becomes tag 1, otherwise 0. The tag is sent as PayEtebari.
if (mostCurrent._rbkifpool.getChecked()) { 
mostCurrent._rbkifpool.setTag((Object)(1));
 }else {
mostCurrent._rbkifpool.setTag((Object)(0));
 };
// The label RegisterFinalFaktor matches _registerfinalfaktor_response. The payable sent as price
// is the lblPardakht tag, which excludes delivery.
mostCurrent._net._poststring(mostCurrent.activityBA,getObject(),"RegisterFinalFaktor","Order","RegisterFinalFaktor",("Items="+_faktor.ToString().trim()+"&Info="+_info.ToString().trim()+"&shop="+mostCurrent._code._get(mostCurrent.activityBA,"shopAlias")+"&price="+BA.ObjectToString(mostCurrent._lblpardakht.getTag())+"&PayEtebari="+BA.ObjectToString(mostCurrent._rbkifpool.getTag())));
_loading();
return "";
}
/**
 * Finishes another screen's remembered instance by reflection. It reads the static previousOne of
 * the class named "<package>.<lowercased name>", dereferences the weak reference, and calls finish
 * if the instance is still alive. Any failure, such as a missing class or field, is recorded and
 * ignored.
 */
public static String  _finishactivity(String _name) throws Exception{
anywheresoftware.b4j.object.JavaObject _ac = null;
anywheresoftware.b4j.object.JavaObject _ac2 = null;
try {
_ac = new anywheresoftware.b4j.object.JavaObject();
// For example, "actViewMenu" resolves to the class actviewmenu in the application package.
_ac.InitializeStatic(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+"."+_name.toLowerCase());
_ac2 = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _ac.GetField("previousOne")));
// Both checks are needed: the field may hold no reference, and the referenced activity may already
// have been collected.
if (_ac2!= null) { 
_ac2 = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _ac2.RunMethod("get",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
if (_ac2!= null) { 
_ac2.RunMethod("finish",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.LogImpl("037224457",_name+" Finished!",anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);  //Ignore
};
return "";
}
public static String  _fullactivity() throws Exception{
anywheresoftware.b4j.object.JavaObject _parent = null;
// Registers the keyboard height listener, whose event runs _ime1_heightchanged and then
// _afterchange.
mostCurrent._ime1.Initialize("ime1");
mostCurrent._ime1.AddHeightChangedEvent(mostCurrent.activityBA);
_parent = new anywheresoftware.b4j.object.JavaObject();
_parent = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), mostCurrent._activity.getObject()));
// Sets the window to pan rather than resize when the soft keyboard opens. _afterchange resizes the
// views itself.
_parent.RunMethodJO("getContext",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethodJO("getWindow",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethod("setSoftInputMode",new Object[]{(Object)(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)});
mostCurrent._activityparent = _parent.RunMethodJO("getParent",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
/**
 * Checks the coupon returned by the server against the shop, the user, the order minimum and the
 * cap, then records the discount in the tags and updates the amounts. Rejections reset the coupon
 * state or leave it unchanged, and every path hides the loading panel.
 */
public static String  _getcopen_response(boolean _success,String _res) throws Exception{
anywheresoftware.b4a.objects.collections.List _item = null;
anywheresoftware.b4a.objects.collections.Map _it = null;
int _pr = 0;
int _discount = 0;
int _cl = 0;
if (_success) { 
try {
_item = new anywheresoftware.b4a.objects.collections.List();
// The coupon arrives as the list under "info". An empty list means the code is unknown.
_item = mostCurrent._net._json2list(mostCurrent.activityBA,_res.trim(),"info");
_it = new anywheresoftware.b4a.objects.collections.Map();
if (_item.getSize()<=0) { 
mostCurrent._code._toast(mostCurrent.activityBA,("کوپن تخفیف نامعتبر است"),(anywheresoftware.b4a.BALayout)(mostCurrent._activity.getObject()));
mostCurrent._txtcopen.RequestFocus();
mostCurrent._code._sendreport(mostCurrent.activityBA,("TestOrInValidCopon"),anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("Alias"),(Object)(mostCurrent._code._useralias),(Object)("Family"),(Object)(mostCurrent._code._userfamily),(Object)("Date"),(Object)(mostCurrent._code._date),(Object)("Clock"),(Object)(mostCurrent._code._hours+":"+mostCurrent._code._minute)}));
 }else {
// Only the first entry of the list is used.
_it = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_item.Get((int) (0)))));
// An empty shopID accepts any shop. Otherwise it must equal the current shop's ID, or the coupon
// is rejected and the code and amount tags are cleared.
if ((BA.ObjectToString(_it.Get((Object)("shopID")))).equals("") == false && (BA.ObjectToString(_it.Get((Object)("shopID")))).equals(BA.NumberToString(mostCurrent._actviewmenu._rest.ID))==false) { 
mostCurrent._code._toast(mostCurrent.activityBA,"کوپن وارد شده معتبر نیست",(anywheresoftware.b4a.BALayout)(mostCurrent._activity.getObject()));
mostCurrent._btnverifycopen.setTag((Object)(""));
mostCurrent._txtcopen.setTag((Object)(0));
mostCurrent._lblcopon.setText(BA.ObjectToCharSequence("0 تومان"));
_unloading();
if (true) return "";
 };
// An empty userID accepts any user. Otherwise it must equal the signed-in user's ID.
if ((BA.ObjectToString(_it.Get((Object)("userID")))).equals("") == false && (BA.ObjectToString(_it.Get((Object)("userID")))).equals(mostCurrent._code._userid)==false) { 
mostCurrent._code._toast(mostCurrent.activityBA,"کوپن وارد شده برای شما نیست",(anywheresoftware.b4a.BALayout)(mostCurrent._activity.getObject()));
mostCurrent._btnverifycopen.setTag((Object)(""));
mostCurrent._txtcopen.setTag((Object)(0));
mostCurrent._lblcopon.setText(BA.ObjectToCharSequence("0 تومان"));
_unloading();
if (true) return "";
 };
_pr = (int) (BA.ObjectToNumber(_it.Get((Object)("darsad"))));
// values below 100 are a percentage, others a fixed amount
if (_pr<100) { 
// Example: darsad 10 on a net price of 45000 gives 4500. The int cast drops fractions, so 45005 at
// 10 percent gives 4500 as well.
_discount = (int) ((double)((mostCurrent._sabad.Price-mostCurrent._sabad.Takhfif)*_pr)/100.0);
 }else {
_discount = _pr;
 };
// "kaf" is the minimum net basket price for the coupon. If it exceeds Price minus Takhfif, the
// coupon is refused and the tags are left unchanged.
if (BA.ObjectToNumber(_it.Get((Object)("kaf")))>mostCurrent._sabad.Price-mostCurrent._sabad.Takhfif) { 
mostCurrent._code._toast(mostCurrent.activityBA,("کف سفارش کوپن "+mostCurrent._code._number(mostCurrent.activityBA,BA.ObjectToString(_it.Get((Object)("kaf"))))+" تومان است"),(anywheresoftware.b4a.BALayout)(mostCurrent._activity.getObject()));
_unloading();
if (true) return "";
 }else {
// "saghf" caps the discount. For example, 20 percent of 45000 is 9000, and with saghf 5000 the
// applied amount becomes 5000.
if (_discount>BA.ObjectToNumber(_it.Get((Object)("saghf")))) { 
_cl = (int) (BA.ObjectToNumber(_it.Get((Object)("saghf"))));
mostCurrent._code._toast(mostCurrent.activityBA,("سقف تخفیف "+mostCurrent._code._number(mostCurrent.activityBA,BA.NumberToString(_cl))+" اعمال شد"),(anywheresoftware.b4a.BALayout)(mostCurrent._activity.getObject()));
mostCurrent._txtcopen.setText(BA.ObjectToCharSequence(("کوپن تخفیف "+mostCurrent._code._number(mostCurrent.activityBA,BA.NumberToString(_cl))+" اعمال شد")));
mostCurrent._btnverifycopen.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtcopen.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtcopen.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The tags now hold the capped amount and the server's coupon code, which _creatfaktor sends.
mostCurrent._txtcopen.setTag((Object)(_cl));
mostCurrent._btnverifycopen.setTag(_it.Get((Object)("copon")));
mostCurrent._txtcopen.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("digital_android bold.ttf"));
mostCurrent._txtcopen.setTextSize((float) (13));
// The loading panel is hidden here because the return below skips the final hide at the end of the
// sub.
_unloading();
mostCurrent._lblcopon.setText(BA.ObjectToCharSequence(mostCurrent._code._number(mostCurrent.activityBA,BA.NumberToString(_cl))+" تومان"));
// With a net price of 45000, a fee of 7000 and a cap of 5000, the payable shows 47000 and its tag
// holds 40000.
mostCurrent._lblpardakht.setText(BA.ObjectToCharSequence(mostCurrent._code._number(mostCurrent.activityBA,BA.NumberToString((mostCurrent._sabad.Price-mostCurrent._sabad.Takhfif)+BA.ObjectToNumber(mostCurrent._lblpeyk.getTag())-_cl))+" تومان"));
mostCurrent._lblsabadprice.setText(BA.ObjectToCharSequence(mostCurrent._code._number(mostCurrent.activityBA,BA.NumberToString((mostCurrent._sabad.Price-mostCurrent._sabad.Takhfif)+BA.ObjectToNumber(mostCurrent._lblpeyk.getTag())-_cl))));
mostCurrent._lblpardakht.setTag((Object)(mostCurrent._sabad.Price-mostCurrent._sabad.Takhfif-_cl));
// The wallet option is re-checked both ways, since a coupon can bring the total within the
// balance.
if (BA.ObjectToNumber(mostCurrent._lblmojoodi.getTag())<BA.ObjectToNumber(mostCurrent._lblpardakht.getTag())+BA.ObjectToNumber(mostCurrent._lblpeyk.getTag())) { 
mostCurrent._rbkifpool.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._rbkifpool.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
// The coupon field and its background are animated over 500 ms to start at the button's left edge
// and span the screen width minus 80 dip. The verify button is already hidden at this point.
mostCurrent._txtcopen.SetLayoutAnimated((int) (500),mostCurrent._btnverifycopen.getLeft(),mostCurrent._txtcopen.getTop(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))),mostCurrent._txtcopen.getHeight());
mostCurrent._lblcopenback.SetLayoutAnimated((int) (500),mostCurrent._btnverifycopen.getLeft(),mostCurrent._txtcopen.getTop(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))),mostCurrent._txtcopen.getHeight());
if (true) return "";
 }else {
// A darsad of 100 or more is shown as a fixed toman amount, anything lower as a percentage.
if (_pr>=100) { 
mostCurrent._code._toast(mostCurrent.activityBA,("کوپن تخفیف "+BA.ObjectToString(_it.Get((Object)("darsad")))+" تومانی اعمال شد"),(anywheresoftware.b4a.BALayout)(mostCurrent._activity.getObject()));
mostCurrent._txtcopen.setText(BA.ObjectToCharSequence(("کوپن تخفیف "+BA.ObjectToString(_it.Get((Object)("darsad")))+" تومانی اعمال شد")));
 }else {
mostCurrent._code._toast(mostCurrent.activityBA,("کوپن تخفیف "+BA.ObjectToString(_it.Get((Object)("darsad")))+"% اعمال شد"),(anywheresoftware.b4a.BALayout)(mostCurrent._activity.getObject()));
mostCurrent._txtcopen.setText(BA.ObjectToCharSequence(("کوپن تخفیف "+BA.ObjectToString(_it.Get((Object)("darsad")))+"% اعمال شد")));
 };
// The uncapped branch stores the computed discount and the coupon code in the tags, then updates
// the labels the same way as the capped branch.
mostCurrent._txtcopen.setTag((Object)(_discount));
mostCurrent._btnverifycopen.setTag(_it.Get((Object)("copon")));
mostCurrent._btnverifycopen.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtcopen.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtcopen.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._txtcopen.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("digital_android bold.ttf"));
mostCurrent._txtcopen.setTextSize((float) (13));
mostCurrent._txtcopen.SetLayoutAnimated((int) (500),mostCurrent._btnverifycopen.getLeft(),mostCurrent._txtcopen.getTop(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))),mostCurrent._txtcopen.getHeight());
mostCurrent._lblcopenback.SetLayoutAnimated((int) (500),mostCurrent._btnverifycopen.getLeft(),mostCurrent._txtcopen.getTop(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))),mostCurrent._txtcopen.getHeight());
mostCurrent._lblcopon.setText(BA.ObjectToCharSequence(mostCurrent._code._number(mostCurrent.activityBA,BA.NumberToString(_discount))+" تومان"));
mostCurrent._lblpardakht.setText(BA.ObjectToCharSequence(mostCurrent._code._number(mostCurrent.activityBA,BA.NumberToString((mostCurrent._sabad.Price-mostCurrent._sabad.Takhfif)+BA.ObjectToNumber(mostCurrent._lblpeyk.getTag())-_discount))+" تومان"));
// With a net price of 45000 and a discount of 4500, the tag becomes 40500, while the payable label
// shows 40500 plus the delivery fee.
mostCurrent._lblpardakht.setTag((Object)(mostCurrent._sabad.Price-mostCurrent._sabad.Takhfif-_discount));
mostCurrent._code._sendreport(mostCurrent.activityBA,("ResumeOrderToSetCopon"),anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("Alias"),(Object)(mostCurrent._code._useralias),(Object)("Family"),(Object)(mostCurrent._code._userfamily),(Object)("Date"),(Object)(mostCurrent._code._date),(Object)("Clock"),(Object)(mostCurrent._code._hours+":"+mostCurrent._code._minute)}));
if (BA.ObjectToNumber(mostCurrent._lblmojoodi.getTag())<BA.ObjectToNumber(mostCurrent._lblpardakht.getTag())+BA.ObjectToNumber(mostCurrent._lblpeyk.getTag())) { 
mostCurrent._rbkifpool.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._rbkifpool.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._lblsabadprice.setText(BA.ObjectToCharSequence(mostCurrent._code._number(mostCurrent.activityBA,BA.NumberToString((mostCurrent._sabad.Price-mostCurrent._sabad.Takhfif)+BA.ObjectToNumber(mostCurrent._lblpeyk.getTag())-_discount))));
 };
 };
 };
 } 
       catch (Exception e) {
			// A malformed reply or a missing field lands here. The discount amount and its label
			// are reset to zero and a report with the entered text is sent.
			processBA.setLastException(e);
mostCurrent._code._toast(mostCurrent.activityBA,"کوپن وارد شده معتبر نیست",(anywheresoftware.b4a.BALayout)(mostCurrent._activity.getObject()));
mostCurrent._txtcopen.setTag((Object)(0));
mostCurrent._lblcopon.setText(BA.ObjectToCharSequence("0 تومان"));
mostCurrent._code._sendreport(mostCurrent.activityBA,("TestOrInValidCopon"),anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("Alias"),(Object)(mostCurrent._code._useralias),(Object)("Family"),(Object)(mostCurrent._code._userfamily),(Object)("Copon"),(Object)(mostCurrent._txtcopen.getText()),(Object)("Date"),(Object)(mostCurrent._code._date),(Object)("Clock"),(Object)(mostCurrent._code._hours+":"+mostCurrent._code._minute)}));
 };
 }else {
mostCurrent._code._toast(mostCurrent.activityBA,("اتصال به اینترنت برقرار نشد"),(anywheresoftware.b4a.BALayout)(mostCurrent._activity.getObject()));
 };
// Hides the loading panel for every path that reaches the end of the sub.
mostCurrent._pnlloading.setVisible(anywheresoftware.b4a.keywords.Common.False);
_unloading();
return "";
}
/**
 * Gives every view field a fresh, empty wrapper, so none of them is null when _activity_create
 * runs.
 */
public static String  _globals() throws Exception{
mostCurrent._ime1 = new anywheresoftware.b4a.objects.IME();
mostCurrent._activityparent = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._pitem = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._txtdesc = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lbltotal = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltakhfif = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcopon = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpeyk = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpardakht = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._rbonline = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rbkifpool = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._txtcopen = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btnfinalpay = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlloading = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblmojoodi = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._sabad = new com.belvilia.model._sabadinfo();
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnverifycopen = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._dotprogressbar = new ir.LearnNet.DotProgressBar.DotProgressBarWrapper();
mostCurrent._lblcopenback = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlclosed = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnclose = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnadd2order = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnlnext = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblsabadprice = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpeykinfo = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Defers _afterchange to a later message, so the parent is measured after the keyboard change has
 * taken effect.
 */
public static String  _ime1_heightchanged(int _diff,int _width) throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,getObject(),"AfterChange");
return "";
}
/**
 * Shows the loading overlay and sets the navigation bar and status bar colours to white.
 */
public static String  _loading() throws Exception{
mostCurrent._code._setnavigationcolor(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._code._setstatusbarcolor(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._pnlloading.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _loading_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public static String  _pnlclosed_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public static String  _pnlloading_touch(int _action,float _x,float _y) throws Exception{
return "";
}
/**
 * Re-checks the shop's open state before submitting. The reply goes to _checkrest_response, which
 * calls _creatfaktor.
 */
public static String  _pnlnext_click() throws Exception{
mostCurrent._net._poststring(mostCurrent.activityBA,getObject(),"CheckRest","Rest","CheckRest","Num="+BA.NumberToString(mostCurrent._actviewmenu._rest.ID));
_loading();
return "";
}
public static String  _pnlother_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Handles the order submission reply. "State" equal to "Done" sends a report, closes the earlier
 * flow screens and opens the payment page. Any other state shows a toast and finishes this screen.
 * A reply without "State" shows the closed panel.
 */
public static String  _registerfinalfaktor_response(boolean _success,String _res) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
if (_success) { 
if ((_res).equals("") == false) { 
// The reply is parsed as JSON only when its text contains "State"; otherwise it is treated as a
// shop-closed answer.
if (_res.trim().contains("State")) { 
if ((mostCurrent._net._json2root(mostCurrent.activityBA,_res.trim()).Get((Object)("State"))).equals((Object)("Done"))) { 
mostCurrent._code._sendreport(mostCurrent.activityBA,("ResumeOrderToSaveFaktor"),anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("Alias"),(Object)(mostCurrent._code._useralias),(Object)("Family"),(Object)(mostCurrent._code._userfamily),(Object)("Price"),(Object)(mostCurrent._sabad.Price),(Object)("Takhfif"),(Object)(mostCurrent._sabad.Takhfif),(Object)("ComplexName"),(Object)(mostCurrent._actviewmenu._rest.Name),(Object)("Code"),(Object)(mostCurrent._net._json2root(mostCurrent.activityBA,_res.trim()).Get((Object)("Code"))),(Object)("Address"),(Object)(mostCurrent._code._get(mostCurrent.activityBA,"DeliverAddress")),(Object)("Location"),(Object)(mostCurrent._code._get(mostCurrent.activityBA,"GPS")),(Object)("Peyk"),(Object)(mostCurrent._lblpeyk.getTag()),(Object)("Date"),(Object)(mostCurrent._code._date),(Object)("Clock"),(Object)(mostCurrent._code._hours+":"+mostCurrent._code._minute)}));
// Closes the remembered instances of the earlier flow screens, so returning from the payment page
// does not land inside a finished order.
_finishactivity("actSearchInfo");
_finishactivity("Main");
_finishactivity("actComplex");
_finishactivity("actViewMenu");
_finishactivity("MM");
_finishactivity("actViewsabad");
_finishactivity("actAddressSelect");
_i = new anywheresoftware.b4a.objects.IntentWrapper();
// The payment URL gets the returned order "Code" as a query parameter, and the intent is wrapped
// in a browser chooser.
_i.Initialize(_i.ACTION_VIEW,mostCurrent._net._paymenturl+"?Code="+BA.ObjectToString(mostCurrent._net._json2root(mostCurrent.activityBA,_res.trim()).Get((Object)("Code"))));
_i.WrapAsIntentChooser("لطفاً مرورگر بهینه را انتخاب کنید");
mostCurrent._code._start(mostCurrent.activityBA,(android.content.Intent)(_i.getObject()));
// Returning here skips _unloading, so the loading panel stays up while the browser opens.
if (true) return "";
 }else {
// Any state other than "Done" is reported as a registration error and closes this screen.
mostCurrent._code._toast(mostCurrent.activityBA,"خطا در ثبت اطلاعات",(anywheresoftware.b4a.BALayout)(mostCurrent._activity.getObject()));
mostCurrent._activity.Finish();
 };
 }else {
mostCurrent._pnlclosed.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
mostCurrent._code._toast(mostCurrent.activityBA,"خطا در پردازش اطلاعات دریافتی",(anywheresoftware.b4a.BALayout)(mostCurrent._activity.getObject()));
 };
 }else {
mostCurrent._code._toast(mostCurrent.activityBA,"اتصال به اینترنت ممکن نیست",(anywheresoftware.b4a.BALayout)(mostCurrent._activity.getObject()));
 };
// Hides the loading panel for every outcome except a successful submission.
_unloading();
return "";
}
/**
 * Pressing enter in the coupon field runs the same length check and request as the verify button.
 */
public static String  _txtcopen_enterpressed() throws Exception{
_btnverifycopen_click();
return "";
}
/**
 * Hides the loading overlay and resets the status bar colour to white. The navigation bar colour
 * set by _loading is left as it is.
 */
public static String  _unloading() throws Exception{
mostCurrent._code._setstatusbarcolor(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._pnlloading.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
}
