/*
 * Shows a scrolling list of shop records with a toolbar that slides away as the list scrolls, plus
 * a text search and a bottom-sheet filter. onCreate builds the process-wide BA once and installs a
 * BALayout. WaitForLayout then polls until that layout has a width and calls afterFirstLayout,
 * which creates the per-instance BA, runs the globals subs and raises activity_create and
 * activity_resume. The underscore subs below are reached through those raised events. They share
 * two lists: _lstcomplex is what the adapter displays, and _lsttemp is the full sorted snapshot
 * that search and filters rebuild _lstcomplex from. Static mostCurrent is shared by every
 * instance, and the lifecycle callbacks check it so that a replaced instance does nothing.
 */
package com.belvilia;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import com.sylavio.rv.Amir_RVAdapter;
import com.sylavio.rvplugins.Amir_RVToolbarParallax;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the BA runtime can add menu items and raise events to the static subs
 * of this class. Most state is static, so a new instance takes over from an older one instead of
 * carrying its own copy.
 */
public class actcomplex extends Activity implements B4AActivity{
	public static final boolean fullScreen = false;
	/**
	 * While this is false, onCreate requests FEATURE_NO_TITLE before the content view is set.
	 */
	public static final boolean includeTitle = false;
    /**
     * Set in onPause when the instance is not finishing, and cleared in onDestroy. The next
     * onCreate in the same process finishes the instance it points to.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and keeps
     * mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Reset to false by each onCreate and set to true by WaitForLayout the first time the layout
     * has a width, so later posted runs return at once.
     */
    static boolean afterFirstLayout;
    /**
     * True only until the first activity_create of the process has been raised. It is passed to
     * that event as the firsttime argument.
     */
    static boolean isFirst = true;
    /**
     * The instance the static subs act on through its fields. It is set in onCreate and onResume,
     * and cleared in onPause unless dontPause is set.
     */
    public static actcomplex mostCurrent;
    /**
     * Built only when it is still null, so it outlives single activity instances and keeps the
     * loaded subs.
     */
    public static BA processBA;
    /**
     * Null from onCreate until afterFirstLayout runs. onResume uses this to tell whether creation
     * is still pending.
     */
    BA activityBA;
    ActivityWrapper _activity;
    BALayout layout;
    /**
     * Created lazily by the first addMenuItem call. It stays null when no items are added, and
     * then onCreateOptionsMenu returns false.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
		// First creation in the process: builds the shared BA, loads the subs of this class and
		// stores the display density so BALayout can scale to it.
		if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.belvilia", "com.belvilia.actcomplex");
		    processBA.loadHtSubs(this.getClass());
		    float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
		    BALayout.setDeviceScale(deviceScale);
		    
		}
		else if (previousOne != null) {
			// A later creation finishes the older instance recorded by onPause, unless it has been
			// collected or is this same object.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actcomplex).");
				p.finish();
			}
		}
        // Kept paused until afterFirstLayout has raised activity_create and clears it.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// requestFeature must come before setContentView, or Android throws when the feature
        	// is requested.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		// Drops the reference to the previous instance's BA. afterFirstLayout points it at the new
		// one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// The layout wait is posted here, 5 ms later, only when startFromActivity returns true.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
			BA.handler.postDelayed(wl, 5);
    }
	/**
	 * Runs once the layout has a real size. It returns at once if a newer instance has become
	 * mostCurrent during the wait.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		// This BA wraps layout, so layouts loaded through activityBA, such as "actComplex", are
		// placed inside it.
		activityBA = new BA(this, layout, processBA, "com.belvilia", "com.belvilia.actcomplex");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised only for the first instance, CREATE hands over the
        // runtime objects, and the activity wrapper is then re-bound.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
		    processBA.raiseEvent2(null, true, "CREATE", true, "com.belvilia.actcomplex", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
		// Globals must run before activity_create: _globals creates _lsttemp and the view wrappers
		// that _activity_create fills and reads.
		initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (actcomplex) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the event, so every later instance gets firsttime false.
		isFirst = false;
		// Handling activity_create can start another screen, as _activity_create does when the
		// report is not initialized. The resume step is skipped if this instance is no longer
		// current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actcomplex) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called through reflection on API 11 and later so the options menu is rebuilt with any
        // items added during create.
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
		            // The action bar home button is enabled only when the
		            // activity_actionbarhomeclick sub exists. Reflection failures are only
		            // printed.
		            if (processBA.subExists("activity_actionbarhomeclick")) {
		                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
		                    getClass().getMethod("getActionBar").invoke(this), true);
		            }
		        } catch (Exception e) {
		            e.printStackTrace();
		        }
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
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the item appears on the bar
				        // when there is space.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
				    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			 }
			 // The event name is lowercased with BA.cul, so the _click sub it raises matches
			 // lowercase sub names like the ones in this class.
			 mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		 }
        
		 return true;
	 }   
	 @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
            // The home button is consumed here and never reaches the superclass.
            if (item.getItemId() == android.R.id.home) {
            	processBA.raiseEvent(null, "activity_actionbarhomeclick");
            	return true;
            }		 
		 return super.onOptionsItemSelected(item); 
        }
        @Override
        public boolean onPrepareOptionsMenu(android.view.Menu menu) {
            super.onPrepareOptionsMenu(menu);
            // Hooks may change the menu. Returning true always keeps it shown.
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
            // Raised only when the sub exists, so without it focus changes cost no event dispatch.
            if (processBA.subExists("activity_windowfocuschanged"))
			    processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);			
		}
	/**
	 * Gives helpers the class of this screen, as _btnback_click does when passing it to
	 * code._activityfinish.
	 */
	public static Class<?> getObject() {
		return actcomplex.class;
	}
	/**
	 * Caches subExists for the key subs. Null means not looked up yet, so the lookup happens once
	 * per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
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
	/**
	 * Carries the key code so a posted back key can be raised after onKeyDown has already returned
	 * true.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * Raises activity_keypress. A null or true result means handled. A false result on the
		 * back key finishes the activity, and any other key returns false. Here _activity_keypress
		 * returns true for back after calling _btnback_click, and false otherwise.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			// an unhandled back key closes the activity
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Same pattern as onKeyDown with the activity_keyup sub, but without posting and without a
        // back-key default.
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
		// Stores the new intent so later getIntent calls return it instead of the one that started
		// the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // No BA or wrapper exists before afterFirstLayout, so a pause during that wait is ignored.
        // So is a pause of an instance that has already been replaced.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (actcomplex) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (actcomplex) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            // Clearing mostCurrent makes a pending WaitForLayout or ResumeMessage return without
            // acting.
            mostCurrent = null;
        }

        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the instance reference on any destroy, so a later onCreate has nothing to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
		// Resume is raised on a later handler pass by ResumeMessage rather than inline. During
		// creation afterFirstLayout raises it instead.
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly and acts only if it is still mostCurrent when it runs. A pause
     * that comes before the message therefore cancels the resume event.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			actcomplex current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actcomplex) Resume **");
		    if (current != mostCurrent)
		        return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The BA runtime gets the full result. Hooks receive only the two codes, not the intent.
		processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the "globals" event, which runs _globals and recreates the per-instance view
		// wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult event is raised per permission. The flag is true when the
        // result equals 0, which is PackageManager.PERMISSION_GRANTED.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        // Looks up the package's main class by name and runs its initializeProcessGlobals. Any
        // failure becomes a RuntimeException, which aborts afterFirstLayout.
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Raises the "<eventname>_click" sub with the item title as sender, and always reports the
     * click as consumed.
     */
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
     * Reposts itself every 5 ms while the layout width is still 0. It then pins the layout params
     * to the measured size and calls afterFirstLayout exactly once per creation.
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
 * Static list the adapter displays. _process_globals sets it to an empty list. _activity_create
 * expects it to hold records already and copies them into _lsttemp, and the handlers below only
 * rebuild it from _lsttemp.
 */
public static anywheresoftware.b4a.objects.collections.List _lstcomplex = null;
/**
 * Current filter index. _globals resets it to 0, _btnsetfilter_click sets it from the tapped
 * panel's tag, and _setfilterui compares it with each panel tag.
 */
public static int _intfilter = 0;
/**
 * When not null, its Alias supplies the title and search hint. _process_globals sets it to a new
 * instance.
 */
public static model._cattype _tmpcat = null;
/**
 * Title used only when _tmpcat is null.
 */
public static String _strdescription = "";
public lib.bottomsheet.dialog.bottomsheetdialog _navigationfilter = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
/**
 * Full sorted copy taken in _activity_create. Search and every filter case start from it, so
 * records removed from _lstcomplex can always be restored.
 */
public anywheresoftware.b4a.objects.collections.List _lsttemp = null;
public com.sylavio.rv.Amir_RecyclerView _rvshops = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtsearch = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltoolbarback = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlsearch = null;
public anywheresoftware.b4a.objects.PanelWrapper _btnfilter = null;
public com.velrilix.VelriLix _gl = null;
public com.sylavio.rvplugin.overscroll.Amir_OverScroll _overscroll = null;
public b4a.example.dateutils _dateutils = null;
public com.belvilia.main _main = null;
public com.belvilia.act _act = null;
public com.belvilia.actabout _actabout = null;
public com.belvilia.actaddshopcomment _actaddshopcomment = null;
public com.belvilia.actchat _actchat = null;
public com.belvilia.actcomments _actcomments = null;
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
 * Returns early to the main activity when the report is missing. Otherwise it loads the layout,
 * sets title and hint, snapshots the sorted records and configures the RecyclerView. The adapter
 * is set last, after decorations, parallax and overscroll are in place.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
Amir_RVAdapter _adapter = null;
Amir_RVToolbarParallax _mrv = null;
// Applied first, so the status bar color changes even when the screen finishes right away below.
code._setstatusbarcolor(mostCurrent.activityBA,Common.Colors.White);
// without report data the app restarts from the main activity
if (main._report.IsInitialized()==Common.False) { 
Common.StartActivity(processBA,main.getObject());
mostCurrent._activity.Finish();
return "";
 };
// Loading the layout fills the view fields used below, such as _lbltitle, _txtsearch, _rvshops and
// _pnltoolbarback.
mostCurrent._activity.LoadLayout("actComplex",mostCurrent.activityBA);
if (_tmpcat!= null) { 
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence(_tmpcat.Alias));
// The hint text in the layout has an "X" placeholder that is replaced by the category alias.
mostCurrent._txtsearch.setHint(mostCurrent._txtsearch.getHint().replace("X",_tmpcat.Alias));
 }else {
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence(_strdescription));
// Without a category, the placeholder is replaced by a fixed literal.
mostCurrent._txtsearch.setHint(mostCurrent._txtsearch.getHint().replace("X","فروشگاه"));
 };
mostCurrent._lsttemp.Initialize();
mostCurrent._lsttemp.Clear();
// Two descending sorts are run in a row. The final one, by State, sets the main order of the list.
_lstcomplex.SortType("Star",Common.False);
_lstcomplex.SortType("State",Common.False);
// The snapshot holds records in the sorted order, so clearing search or choosing filter 0 restores
// this same order.
mostCurrent._lsttemp.AddAll(_lstcomplex);
mostCurrent._txtsearch.setBackground((Drawable) Common.Null);
_adapter = new Amir_RVAdapter();
// The "rvShops" prefix routes adapter callbacks to the _rvshops_ subs below. LOOP_NEVER is passed
// as the loop mode.
_adapter.Initialize(processBA,"rvShops",_adapter.LOOP_NEVER);
// Three four-value spacing arrays. Only the last value is non-zero in each: 10, 10 and 120 dip.
mostCurrent._rvshops.SpaceItemDecoration().ListView2(new int[]{(int)(0),(int)(0),(int)(0),Common.DipToCurrent((int)(10))},new int[]{(int)(0),(int)(0),(int)(0),Common.DipToCurrent((int)(10))},new int[]{(int)(0),(int)(0),(int)(0),Common.DipToCurrent((int)(120))});
// A 1 dip divider in color 0xffeeeeee, with margins of 20 and 80 dip.
mostCurrent._rvshops.DividerHorizontal().Color((int)(0xffeeeeee)).Size(Common.DipToCurrent((int)(1))).Margin2(Common.DipToCurrent((int)(20)),Common.DipToCurrent((int)(80))).Build();
_mrv = new Amir_RVToolbarParallax();
// The toolbar panel scrolls with the list up to minus its own height. An equal first-item space
// keeps the first row below the toolbar. With a height of 168 px the duration is 168, and the idle
// hide size is 84 after the division by 2.
_mrv.Initialize(mostCurrent._rvshops.getObject(),mostCurrent._pnltoolbarback.getObject(),(int)(-mostCurrent._pnltoolbarback.getHeight()));
_mrv.AddFirstItemSpace(mostCurrent._pnltoolbarback.getHeight());
_mrv.setDuration(mostCurrent._pnltoolbarback.getHeight());
_mrv.setIDLEHideSize((long) (_mrv.getDuration()/(double)2));
_mrv.setMinComputeScrollOffset(mostCurrent._pnltoolbarback.getHeight());
_mrv.setScrollSpeed((long) (1));
_mrv.setChangeOnIDLEState(Common.True);
_mrv.StartScrollListener();
// Overscroll is attached to the same RecyclerView object before the adapter is set.
mostCurrent._overscroll.SetUpRVOverScroll(mostCurrent._rvshops.getObject(),0);
mostCurrent._rvshops.setAdapter((RecyclerView.Adapter)(_adapter.getObject()));
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back is routed to the same finish path as the on-screen back button. Returning true tells
// HandleKeyDelayed that the key was handled, so it does not finish the activity itself.
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) { 
_btnback_click();
return Common.True;
 };
return false;
}
public static String  _btnback_click() throws Exception{
code._activityfinish(mostCurrent.activityBA,actcomplex.getObject());
return "";
}
/**
 * Opens a 400 dip bottom sheet, fills it with the filter layout and marks the active filter at
 * once.
 */
public static String  _btnfilter_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnlfilter = null;
_pnlfilter = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlfilter = mostCurrent._navigationfilter._initialize(mostCurrent.activityBA,Common.DipToCurrent((int)(400)),Common.True,Common.True);
_pnlfilter.LoadLayout("pnlSetFilterComplex",mostCurrent.activityBA);
_setfilterui(_pnlfilter);
return "";
}
public static String  _btnsearch_click() throws Exception{
// Closing search empties the query and restores every record from the snapshot, dropping any
// active filter from the visible list.
mostCurrent._txtsearch.setText(BA.ObjectToCharSequence(""));
_lstcomplex.Initialize();
_lstcomplex.Clear();
_lstcomplex.AddAll(mostCurrent._lsttemp);
mostCurrent._pnlsearch.setVisible(Common.False);
mostCurrent._rvshops.getAdapter2().NotifyDataSetChanged();
return "";
}
public static String  _btnsetfilter_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _b = null;
model._rest _r = null;
_b = new anywheresoftware.b4a.objects.PanelWrapper();
// The sender is the tapped filter panel. Its tag must convert to a number, since BA.ObjectToNumber
// reads it.
_b=(anywheresoftware.b4a.objects.PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (ViewGroup)(Common.Sender(mostCurrent.activityBA))));
// the tag of the tapped panel holds the filter index
_intfilter = (int)(BA.ObjectToNumber(_b.getTag()));
_lstcomplex.Initialize();
_lstcomplex.Clear();
// 0 shows all records. 1 keeps State equal to 1. 2 keeps PeykInfo containing a fixed literal. 3
// and 4 show all records sorted by ID ascending or descending. 5 keeps Stars above 10, most first.
// 6 keeps non-zero Takhfif, highest first. Any other tag leaves the list empty. For example, tag 5
// with Stars values 3, 12 and 20 shows 20 then 12.
switch (_intfilter) {
case 0: {
_lstcomplex.AddAll(mostCurrent._lsttemp);
 break; }
case 1: {
final BA.IterableList group1 = mostCurrent._lsttemp;
final int groupLen1 = group1.getSize();
for (int index1 = 0; index1 < groupLen1; index1++) {
_r = (model._rest)(group1.Get(index1));
if (_r.State==1) { 
_lstcomplex.Add((Object)(_r));};
}
 break; }
case 2: {
final BA.IterableList group2 = mostCurrent._lsttemp;
final int groupLen2 = group2.getSize();
for (int index2 = 0; index2 < groupLen2; index2++) {
_r = (model._rest)(group2.Get(index2));
if (_r.PeykInfo.contains("رایگان")) { 
_lstcomplex.Add((Object)(_r));};
}
 break; }
case 3: {
_lstcomplex.AddAll(mostCurrent._lsttemp);
_lstcomplex.SortType("ID",Common.True);
 break; }
case 4: {
_lstcomplex.AddAll(mostCurrent._lsttemp);
_lstcomplex.SortType("ID",Common.False);
 break; }
case 5: {
final BA.IterableList group5 = mostCurrent._lsttemp;
final int groupLen5 = group5.getSize();
for (int index5 = 0; index5 < groupLen5; index5++) {
_r = (model._rest)(group5.Get(index5));
if (_r.Stars>10) { 
_lstcomplex.Add((Object)(_r));};
}
_lstcomplex.SortType("Stars",Common.False);
 break; }
case 6: {
final BA.IterableList group6 = mostCurrent._lsttemp;
final int groupLen6 = group6.getSize();
for (int index6 = 0; index6 < groupLen6; index6++) {
_r = (model._rest)(group6.Get(index6));
if (_r.Takhfif!=0) { 
_lstcomplex.Add((Object)(_r));};
}
_lstcomplex.SortType("Takhfif",Common.False);
 break; }
default:
 break;
}
;
mostCurrent._navigationfilter._dismiss();
mostCurrent._rvshops.getAdapter2().NotifyDataSetChanged();
// Scrolls to the top only when something is left, since position 0 does not exist in an empty
// list.
if (_lstcomplex.getSize()>0) { 
mostCurrent._rvshops.SmoothScrollToPosition((int)(0));};
return "";
}
public static String  _btnshowsearch_click() throws Exception{
// Shows the search panel, opens the keyboard on the text field and plays the shake effect on the
// panel.
mostCurrent._pnlsearch.setVisible(anywheresoftware.b4a.keywords.Common.True);
code._showkeyboard(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._txtsearch.getObject())));
code._shake(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._pnlsearch.getObject())));
return "";
}
/**
 * Runs on every create, so each instance gets fresh wrappers and starts with filter 0.
 */
public static String  _globals() throws Exception{
mostCurrent._navigationfilter = new lib.bottomsheet.dialog.bottomsheetdialog();
_intfilter = (int)(0);
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lsttemp = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._rvshops = new com.sylavio.rv.Amir_RecyclerView();
mostCurrent._txtsearch = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._pnltoolbarback = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlsearch = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnfilter = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._gl = new com.velrilix.VelriLix();
mostCurrent._overscroll = new com.sylavio.rvplugin.overscroll.Amir_OverScroll();
return "";
}
public static String  _process_globals() throws Exception{
// Runs once per process, giving the static list, category and description their starting values.
_lstcomplex = new anywheresoftware.b4a.objects.collections.List();
_tmpcat = new model._cattype();
_strdescription = "";
return "";
}
public static int  _rvshops_getitemcount() throws Exception{
// The adapter's item count is always the current size of _lstcomplex, so every rebuild must be
// followed by NotifyDataSetChanged.
return _lstcomplex.getSize();
}
/**
 * Finds views by child index in the "pnlComplex" layout. Child 0 is the info panel holding the
 * image and the open label, and labels sit at indexes 1 to 5 and 7 to 9. Reordering that layout
 * breaks these lookups. Labels are stacked under the name and the row grows to fit them.
 */
public static String  _rvshops_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _position) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
model._rest _rest = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlinfo = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgphoto = null;
anywheresoftware.b4a.objects.LabelWrapper _lblopen = null;
anywheresoftware.b4a.objects.LabelWrapper _lblname = null;
anywheresoftware.b4a.objects.LabelWrapper _lblkhfif = null;
anywheresoftware.b4a.objects.LabelWrapper _lblpeyk = null;
anywheresoftware.b4a.objects.LabelWrapper _lbladdress = null;
anywheresoftware.b4a.objects.LabelWrapper _lblstar = null;
anywheresoftware.b4a.objects.LabelWrapper _lblstarhint = null;
anywheresoftware.b4a.objects.LabelWrapper _lblstate = null;
anywheresoftware.b4a.objects.LabelWrapper _lblvote = null;
// Recycled holders keep their last height, so each bind resets it to 130 dip before measuring
// again.
_holder.setWidth(Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
_holder.setHeight(Common.DipToCurrent((int) (130)));
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = (anywheresoftware.b4a.objects.PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (ViewGroup)(_holder.GetView((int) (0)).getObject())));
_rest = (model._rest)(_lstcomplex.Get(_position));
_pnlinfo = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlinfo = (anywheresoftware.b4a.objects.PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (ViewGroup)(_p.GetView((int) (0)).getObject())));
_imgphoto = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgphoto = (anywheresoftware.b4a.objects.ImageViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_pnlinfo.GetView((int) (0)).getObject())));
_lblopen = new anywheresoftware.b4a.objects.LabelWrapper();
_lblopen = (anywheresoftware.b4a.objects.LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pnlinfo.GetView((int) (1)).getObject())));
_lblname = new anywheresoftware.b4a.objects.LabelWrapper();
_lblname = (anywheresoftware.b4a.objects.LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p.GetView((int) (1)).getObject())));
_lblkhfif = new anywheresoftware.b4a.objects.LabelWrapper();
_lblkhfif = (anywheresoftware.b4a.objects.LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p.GetView((int) (2)).getObject())));
_lblpeyk = new anywheresoftware.b4a.objects.LabelWrapper();
_lblpeyk = (anywheresoftware.b4a.objects.LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p.GetView((int) (3)).getObject())));
_lbladdress = new anywheresoftware.b4a.objects.LabelWrapper();
_lbladdress = (anywheresoftware.b4a.objects.LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p.GetView((int) (4)).getObject())));
_lblstar = new anywheresoftware.b4a.objects.LabelWrapper();
_lblstar = (anywheresoftware.b4a.objects.LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p.GetView((int) (7)).getObject())));
_lblstarhint = new anywheresoftware.b4a.objects.LabelWrapper();
_lblstarhint = (anywheresoftware.b4a.objects.LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p.GetView((int) (8)).getObject())));
_lblstate = new anywheresoftware.b4a.objects.LabelWrapper();
_lblstate = (anywheresoftware.b4a.objects.LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p.GetView((int) (9)).getObject())));
_lblstate.setText(BA.ObjectToCharSequence(code._rest_state_work_string(mostCurrent.activityBA,_rest)));
_lblvote = new anywheresoftware.b4a.objects.LabelWrapper();
_lblvote = (anywheresoftware.b4a.objects.LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p.GetView((int) (5)).getObject())));
_lblstar.setText(BA.ObjectToCharSequence(_rest.Star));
// Whole ratings get a decimal: 4 is shown as "4.0", while 4.5 stays as it is.
if (_lblstar.getText().contains(".")==Common.False) { 
_lblstar.setText(BA.ObjectToCharSequence(BA.ObjectToString(_lblstar.getText())+".0"));};
_lblvote.setText(BA.ObjectToCharSequence("("+BA.NumberToString(_rest.Stars)+" نظر)"));
_lblkhfif.setVisible(Common.False);
_lblname.setText(BA.ObjectToCharSequence(_rest.Name));
_lblpeyk.setText(BA.ObjectToCharSequence(_rest.PeykInfo));
_lblpeyk.setHeight(code._getstringheight(mostCurrent.activityBA,_lblpeyk));
_lbladdress.setText(BA.ObjectToCharSequence(_rest.Address.trim()));
_lbladdress.setHeight(code._getstringheight(mostCurrent.activityBA,_lbladdress));
// The name gets 10 dip beyond its text height. The state, PeykInfo and address labels are placed
// under it in that order.
_lblname.setHeight((int) (code._getstringheight(mostCurrent.activityBA,_lblname)+Common.DipToCurrent((int) (10))));
// stack the labels below the name
_lblstate.setTop((int) (_lblname.getTop()+_lblname.getHeight()));
_lblpeyk.setTop((int) (_lblstate.getTop()+_lblstate.getHeight()));
_lbladdress.setTop((int) (_lblpeyk.getTop()+_lblpeyk.getHeight()));
// Everything is hidden first, then starhint is shown when Stars is below 5 and the open label when
// State is 0. For example, Stars 3 with State 1 shows the hint only.
_lblopen.setVisible(Common.False);
_lblstarhint.setVisible(Common.False);
_lblvote.setVisible(Common.False);
_lblstarhint.setVisible(_rest.Stars<5);
_lblopen.setVisible(_rest.State==0);
if (_rest.Takhfif!=0) { 
_lblkhfif.setVisible(Common.True);
// A Takhfif of 15 is shown as "%15".
_lblkhfif.setText(BA.ObjectToCharSequence("%"+BA.NumberToString(_rest.Takhfif)));
 };
net._loadimagecircle(mostCurrent.activityBA,_imgphoto,"complex/"+_rest.Icon,mostCurrent._gl);
// The record is stored on the holder so _rvshops_onitemclick reads it from the tag instead of the
// position.
_holder.setTag((Object)(_rest));
_lbladdress.setHeight(code._getstringheight(mostCurrent.activityBA,_lbladdress));
// The row is at least 130 dip tall. If the address top is 90 dip and its height is 60 dip, the row
// becomes 160 dip.
_p.setHeight((int) (Common.Max(_lbladdress.getTop()+_lbladdress.getHeight()+Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (130)))));
_holder.setHeight(_p.getHeight());
code._slidefrombottom(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_p.getObject())));
return "";
}
/**
 * Each new holder gets one full-size panel (-1 means match parent) with "pnlComplex" loaded into
 * it. Binding then reuses that panel.
 */
public static String  _rvshops_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_holder.setWidth(Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
_holder.setHeight(Common.DipToCurrent((int) (130)));
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_holder.AddView((View)(_p.getObject()),(int) (0),(int) (0),(int) (-1),(int) (-1));
_p.LoadLayout("pnlComplex",mostCurrent.activityBA);
return "";
}
public static String  _rvshops_onitemclick(anywheresoftware.b4a.objects.PanelWrapper _holder,int _position) throws Exception{
// Hands the tapped record to actviewmenu through its static field, resets FoodFindID and empties
// code._lstsabad. It then sends an "OpenComplexFromList" report with the name, date and time, and
// starts that screen.
actviewmenu._rest = (model._rest)(_holder.getTag());
actviewmenu._rest.FoodFindID = 0;
code._lstsabad.Initialize();
code._lstsabad.Clear();
code._sendreport(mostCurrent.activityBA,"OpenComplexFromList",Common.createMap(new Object[] {(Object)("Value"),(Object)(actviewmenu._rest.Name),(Object)("Date"),(Object)(code._date),(Object)("Clock"),(Object)(code._hours+":"+code._minute)}));
code._start(mostCurrent.activityBA,actviewmenu.getObject());
return "";
}
/**
 * Walks every descendant view of the sheet. Each ViewGroup whose tag equals _intfilter shows its
 * child 0 label and sets child 1 to dark gray bold. Every other ViewGroup hides child 0 and sets
 * child 1 to gray ultralight. Other views are left alone. Both fonts are loaded from assets on
 * each call.
 */
public static String  _setfilterui(anywheresoftware.b4a.objects.PanelWrapper _p) throws Exception{
TypefaceWrapper _f1 = null;
TypefaceWrapper _f2 = null;
ConcreteViewWrapper _b = null;
anywheresoftware.b4a.objects.PanelWrapper _p1 = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
anywheresoftware.b4a.objects.LabelWrapper _v = null;
_f1 = new TypefaceWrapper();
_f1 = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("digital_android ultralight.ttf"));
_f2 = new TypefaceWrapper();
_f2 = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("digital_android bold.ttf"));
_b = new ConcreteViewWrapper();
{
final BA.IterableList group20 = _p.GetAllViewsRecursive();
final int groupLen20 = group20.getSize()
;int index20 = 0;
;
for (; index20 < groupLen20;index20++){
_b = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(group20.Get(index20)));
// the selected filter panel gets a visible marker and bold text
if (_b.getObjectOrNull() instanceof ViewGroup && _intfilter==BA.ObjectToNumber(_b.getTag())) { 
_p1 = new anywheresoftware.b4a.objects.PanelWrapper();
_p1 = (anywheresoftware.b4a.objects.PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (ViewGroup)(_b.getObject())));
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l = (anywheresoftware.b4a.objects.LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p1.GetView((int) (0)).getObject())));
_v = new anywheresoftware.b4a.objects.LabelWrapper();
_v = (anywheresoftware.b4a.objects.LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p1.GetView((int) (1)).getObject())));
_l.setVisible(Common.True);
_v.setTextColor(Common.Colors.DarkGray);
_v.setTypeface(_f2.getObject());
 }else if(_b.getObjectOrNull() instanceof ViewGroup && _intfilter!=BA.ObjectToNumber(_b.getTag())) { 
_p1 = new anywheresoftware.b4a.objects.PanelWrapper();
_p1 = (anywheresoftware.b4a.objects.PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (ViewGroup)(_b.getObject())));
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l = (anywheresoftware.b4a.objects.LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p1.GetView((int) (0)).getObject())));
_v = new anywheresoftware.b4a.objects.LabelWrapper();
_v = (anywheresoftware.b4a.objects.LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p1.GetView((int) (1)).getObject())));
_l.setVisible(Common.False);
_v.setTextColor((int) (0xff606060));
_v.setTypeface(_f1.getObject());
 };
 }
};
return "";
}
public static String  _txtsearch_textchanged(String _old,String _new) throws Exception{
model._rest _r1 = null;
// An empty query restores all records. Otherwise a record stays when its Name, PeykInfo or Address
// contains the query, with a case-sensitive String.contains match.
if (mostCurrent._txtsearch.getText().equals("")) { 
_lstcomplex.Initialize();
_lstcomplex.Clear();
_lstcomplex.AddAll(mostCurrent._lsttemp);
 }else {
_lstcomplex.Initialize();
_lstcomplex.Clear();
final BA.IterableList group5 = mostCurrent._lsttemp;
final int groupLen5 = group5.getSize();
for (int index5 = 0; index5 < groupLen5; index5++) {
_r1 = (model._rest)(group5.Get(index5));
if (_r1.Name.contains(mostCurrent._txtsearch.getText()) || _r1.PeykInfo.contains(mostCurrent._txtsearch.getText()) || _r1.Address.contains(mostCurrent._txtsearch.getText())) { 
_lstcomplex.Add((Object)(_r1));
 };
 }
 };
// Search starts from _lsttemp, so any earlier filter is dropped. The result is re-sorted by State,
// descending.
_lstcomplex.SortType("State",Common.False);
mostCurrent._rvshops.getAdapter2().NotifyDataSetChanged();
return "";
}
/**
 * Raised by onPause and afterFirstLayout, but this screen does nothing on pause or resume.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
}
