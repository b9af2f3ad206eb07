/*
 * Shows one restaurant's menu, fetched from a server, with category and subcategory strips, text
 * search, a details sheet and buttons that add items to the shared basket list code._lstsabad.
 * onCreate installs a BALayout, and WaitForLayout polls until it has a size before
 * afterFirstLayout builds the activity BA, runs _globals and raises activity_create and
 * activity_resume. _activity_create loads the layout and posts a GetRestMenu request, and
 * _getmenu_response parses a reply holding Menu, Cat, SubCat, Comment and Fav arrays into _lsttemp
 * (today's items), _lstcats, _lstsubcat and the comment list, then builds the adapters. The
 * category, subcategory and search handlers rebuild _lstmenu from _lsttemp and notify the
 * RecyclerView, whose rvMenu callbacks read _lstmenu by position. The handlers are static and
 * reach every view through mostCurrent, so they need a current, laid-out instance.
 */
package com.belvilia;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import com.sylavio.rv.Amir_RVAdapter;
import com.sylavio.rv.Amir_RecyclerView;
import com.sylavio.rvplugin.overscroll.Amir_OverScroll;
import com.sylavio.rvplugins.Amir_RVHeaderParallax;
import com.card.CustomCardView;
import com.velrilix.VelriLix;

import ir.LearnNet.DotProgressBar.DotProgressBarWrapper;
import ir.quarorex.Mellalix_CardView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import lib.bottomsheet.dialog.bottomsheetdialog;

public class actviewmenu extends Activity implements B4AActivity{
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Set in onPause when this instance is not finishing. The next onCreate finishes that instance
     * if it is still alive and is not the new one, so an old copy does not stay behind the new
     * one.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and keeps
     * mostCurrent pointing at this instance.
     */
    public static boolean dontPause;
    /**
     * The instance every static handler below works through. onCreate and onResume set it, and
     * onPause clears it unless dontPause is set, so a handler that runs while it is null fails on
     * its first field access.
     */
    public static actviewmenu mostCurrent;
	/**
	 * Process-wide runtime, created by the first onCreate only and kept by later instances. It
	 * holds the lookup table of handler subs that the events below are dispatched through.
	 */
	public static BA processBA;
    /**
     * True until the first activity_create has been raised, and passed to it as the first-time
     * flag; later instances in the same process see false.
     */
    static boolean isFirst = true;
    /**
     * Makes WaitForLayout run the create sequence once; onCreate resets it for each new instance.
     */
    static boolean afterFirstLayout;
    private static boolean processGlobalsRun;
    /**
     * Counts the _lstmenu entries that _activity_resume's scan has passed, so when a match is
     * found it holds that match's index.
     */
    public static int _findedposition;
    /**
     * Today's day-of-week number as text. Each item's Day string, after code._convertfa2en, is
     * tested for containing it.
     */
    public static String _intday = "";
    public static boolean _issearched;
    /**
     * Restaurant record shared across the process. Its ID goes into the menu request, SearchFood
     * and FoodFindID drive the jump to one item, and its Takhfif, State and display fields shape
     * the rows and the header.
     */
    public static model._rest _rest;
    /**
     * True when _rest.State is 0 (set in _makeinfo). When true, every row shows its _pnltatil
     * overlay and its add and remove controls are disabled, and the details sheet disables its add
     * button.
     */
    public static boolean _tatil;
    BA activityBA;
    ActivityWrapper _activity;
	BALayout layout;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Cached result of the activity_keypress lookup, filled on the first key press;
     * onKeyUpSubExist below works the same way for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    /**
     * One bottom sheet used both for the exit prompt and for the item details. Each use
     * re-initializes it and loads a layout, which supplies the views behind _lbltitle and _lblpm
     * or the _lblbig*, _imgbigicon and _btnbigadd2sabad fields.
     */
    public bottomsheetdialog _dialog = null;
    /**
     * Image loader used by _loadimage, _loadlocalimage and the logo load in _makeinfo.
     */
    public VelriLix _gl = null;
    public LabelWrapper _lbltitle = null;
    public LabelWrapper _lblpm = null;
    /**
     * Loaded from the assets in _globals and shown in a row's image until the remote picture
     * arrives.
     */
    public CanvasWrapper.BitmapWrapper _bmplaceholder = null;
    /**
     * The menu list and its adapter. The adapter is initialized with the event prefix rvMenu, so
     * the _rvmenu_* subs answer its count, create, bind and click callbacks.
     */
    public Amir_RecyclerView _rvmenu = null;
    public Amir_RVAdapter _rvadapter = null;
    /**
     * The items currently on screen. Filters and search rebuild it from _lsttemp and then notify
     * the adapter, because _rvmenu_getitemcount and the bind callback read it directly.
     */
    public List _lstmenu = null;
    /**
     * All of today's items from the last reply. It is only refilled there, never filtered in
     * place, so every filter can start again from the full set.
     */
    public List _lsttemp = null;
    /**
     * Categories for the top strip: the synthetic ID -1 entry, the ID -2 entry when any item is
     * Popular, then the server's categories, sorted by Sort.
     */
    public List _lstcats = null;
    /**
     * Subcategories that own at least one of today's items. When it is empty the subcategory strip
     * is not built and _pnltabs shrinks to 50dip.
     */
    public List _lstsubcat = null;
    /**
     * Replaced wholesale by the reply's Fav array in _getmenu_response.
     */
    public List _lstfav = null;
    public LabelWrapper _lblrestscore = null;
    public LabelWrapper _lblresttitle = null;
    public ScrollViewWrapper _svinfo = null;
    public PanelWrapper _pnlinfo = null;
    public LabelWrapper _lblrestworklabel = null;
    public PanelWrapper _pnlinfosv = null;
    public LabelWrapper _lblrestaddress = null;
    public LabelWrapper _lblrestersal = null;
    public LabelWrapper _lblrestkaf = null;
    public LabelWrapper _lblresttanavo = null;
    public LabelWrapper _lblresttype = null;
    public LabelWrapper _lblworkclock = null;
    public LabelWrapper _lbldayname = null;
    public PanelWrapper _btnaddcomment = null;
    public PanelWrapper _pnlnocomment = null;
    public StringUtils _stu = null;
    public LabelWrapper _lblresttakhfif = null;
    public PanelWrapper _btnrefresh = null;
    public PanelWrapper _pnlnonet = null;
    public PanelWrapper _pnlbaaz = null;
    public PanelWrapper _pnltoolbarback = null;
    public PanelWrapper _pnlheader = null;
    public PanelWrapper _pnltoolbar = null;
    public EditTextWrapper _txtsearch = null;
    public LabelWrapper _lblnonetdes = null;
    public PanelWrapper _pnlsearch = null;
    public DotProgressBarWrapper _dotprogressbar = null;
    public PanelWrapper _pnlloading = null;
    public LabelWrapper _btnclearsearch = null;
    public Amir_RecyclerView _rvcats = null;
    public LabelWrapper _btnshowsearchdialog = null;
    public LabelWrapper _lblreststate = null;
    public LabelWrapper _lblcommentscount = null;
    public PanelWrapper _btncomment = null;
    public ScrollViewWrapper _svcat = null;
    public LabelWrapper _lblcatname = null;
    public LabelWrapper _lblfiltercatname = null;
    public LabelWrapper _btnshowallcatsmenu = null;
    public LabelWrapper _btnshowallsubcatmenu = null;
    public LabelWrapper _btnbacktocats = null;
    public LabelWrapper _lblcatnumber = null;
    public ScrollViewWrapper _svsubcat = null;
    public LabelWrapper _lblfiltersubcatname = null;
    public LabelWrapper _lblsubcatnumber = null;
    public LabelWrapper _lblnext = null;
    public LabelWrapper _lblselectedcatname = null;
    public Amir_OverScroll _overscroll = null;
    public Amir_RVHeaderParallax _headerparallax = null;
    public PanelWrapper _pnltabs = null;
    public PanelWrapper _rvsubcats = null;
    /**
     * Adapter behind the category strip (_rvcats) and the category it marks as selected, which
     * _pnlcatitem_click updates.
     */
    public adcats _adcat = null;
    /**
     * Category whose items _lstmenu shows. It starts as the ID -1 entry after each reply, and the
     * subcategory handler uses its ID when the synthetic subcategory -1 is picked.
     */
    public model._cat _currentcat = null;
    public adsubcats _adsubcat = null;
    public model._subcat _currentsubcat = null;
    public Amir_RecyclerView _rvsubcat = null;
    public PanelWrapper _pnlnext = null;
    public LabelWrapper _lblinfo = null;
    public LabelWrapper _lblstate = null;
    public LabelWrapper _lblminorder = null;
    public LabelWrapper _lblwork = null;
    public LabelWrapper _lblscore = null;
    public PanelWrapper _pnlscore = null;
    public LabelWrapper _lblpeyk = null;
    public ImageViewWrapper _imglogo = null;
    public PanelWrapper _pnlbigsabad = null;
    public ButtonWrapper _btnbigadd2sabad = null;
    public LabelWrapper _lblbigprice = null;
    public LabelWrapper _lblbigdes = null;
    public LabelWrapper _lblbigname = null;
    public ImageViewWrapper _imgbigicon = null;
    public LabelWrapper _lblsabadprice = null;
    public LabelWrapper _lblcomments = null;
    /**
     * Item shown in the details sheet and added to the basket by _btnbigadd2sabad_click. A row
     * click, the FoodFindID match in _getmenu_response and the SearchFood scan in _activity_resume
     * set it.
     */
    public model._menu _pro = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public act _act = null;
    public actabout _actabout = null;
    public actaddshopcomment _actaddshopcomment = null;
    public actchat _actchat = null;
    public actcomments _actcomments = null;
    public actcomplex _actcomplex = null;
    public actcopon _actcopon = null;
    public actelanat _actelanat = null;
    public actetebar _actetebar = null;
    public actmyaddress _actmyaddress = null;
    public mm _mm = null;
    public code _code = null;
    public actaddressselect _actaddressselect = null;
    public actlogin _actlogin = null;
    public actmyorders _actmyorders = null;
    public actopenurl _actopenurl = null;
    public actregistertaeid _actregistertaeid = null;
    public actsearchinfo _actsearchinfo = null;
    public actsetcity _actsetcity = null;
    public actuserprofile _actuserprofile = null;
    public actviewsabad _actviewsabad = null;
    public firebasemessaging _firebasemessaging = null;
    public guide _guide = null;
    public json2data _json2data = null;
    public model _model = null;
    public net _net = null;
    public starter _starter = null;

/**
 * Polls every 5 ms until the root layout has a nonzero width, then runs afterFirstLayout once. It
 * stops without acting if that already happened for this create, or if no instance is current, for
 * example after onPause cleared mostCurrent.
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
		// Copies the measured size into the layout params so the root keeps the size it had at
		// first layout while activity_create loads views into it.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
    
    /**
     * Makes this instance current and builds the process BA only when none exists. Otherwise it
     * finishes the instance remembered in previousOne if that one is still alive and differs from
     * this one. The BA stays marked paused until afterFirstLayout raises activity_resume.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			// The process BA gets no layout; views belong to the activity BA created later in
			// afterFirstLayout.
			processBA = new BA(this.getApplicationContext(), null, null, "com.belvilia", "com.belvilia.actviewmenu");
			processBA.loadHtSubs(this.getClass());
	        // Screen density is recorded once per process for the dip conversions used throughout
	        // the layout code.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actviewmenu).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // The no-title feature has to be requested before setContentView below, or Android throws.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		// Drops the previous instance's activity BA so nothing reaches it before afterFirstLayout
		// installs a new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so the WaitForLayout posted for this instance is allowed to run.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The starter helper receives wl as well. The poll is posted here only when the helper
        // returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
    }
		
	/**
	 * Returns at once if a newer instance became current while the layout was pending. Otherwise
	 * it binds an activity BA to the layout, initializes process and activity globals in that
	 * order, and raises activity_create and then activity_resume.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
        activityBA = new BA(this, layout, processBA, "com.belvilia", "com.belvilia.actviewmenu");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts the id counter for views created in this activity.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Extra SHELL and CREATE events, raised only when the runtime check reports shell mode.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.belvilia.actviewmenu", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must exist before _globals and activity_create read them, for example
        // _rest, which _activity_create reads.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (actviewmenu) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because activity_create runs the screen's own code, during which another
		// instance may have become current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actviewmenu) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called through reflection on API 11 and later so the options menu is rebuilt from items
        // that activity_create may have added.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    }
    /**
     * Items are only collected here; onCreateOptionsMenu turns them into Android menu entries.
     */
    @Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * A true result from the oncreateoptionsmenu hook replaces the default build. With no
	 * collected items it returns false, so no menu appears. Each item gets its title, an optional
	 * icon and a click listener that raises the item's lower-cased event name plus "_click".
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick sub exists,
            // since onOptionsItemSelected raises that event for it.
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
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so addToBar items go
				        // into the action bar when there is space.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 /**
  * The home button raises activity_actionbarhomeclick and is consumed; any other item goes to the
  * default handling.
  */
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Always returns true so the menu is shown after the hook has had a chance to change it.
 */
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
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
    /**
     * Raised only when a matching sub exists, so screens without one pay nothing per focus change.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Passes the menu item's title as the event sender.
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
     * Class token used to start this screen and as the callback target handed to net._poststring
     * and the adapters.
     */
    public static Class<?> getObject() {
		return actviewmenu.class;
	}
    /**
     * Hooks get the key first. When activity_keypress exists, Back on API 18 and later is posted
     * to run after this callback and reported as handled at once, and other keys run the handler
     * synchronously. Here _activity_keypress consumes only Back, so other keys fall through to
     * super.onKeyDown.
     */
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.keyCode = keyCode;
                BA.handler.post(hk);
                return true;
            }
            if (new HandleKeyDelayed().runDirectly(keyCode))
                return true;
        }
		return super.onKeyDown(keyCode, event);
	}
     /**
      * Runs activity_keypress and turns its result into a decision. A null or true result consumes
      * the key, a false result for Back finishes the activity, and a false result for any other
      * key returns false so the caller uses the default handling.
      */
     private class HandleKeyDelayed implements Runnable{
         int keyCode;
         public void run() {
             runDirectly(keyCode);
         }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
	 * Same pattern as onKeyDown for activity_keyup, except that nothing is deferred and no key
	 * finishes the activity.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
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
	/**
	 * setIntent makes later getIntent calls return the newest intent rather than the one that
	 * created the activity.
	 */
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing before afterFirstLayout has created _activity, or when another instance is
     * current. It raises activity_pause with isFinishing as the user-closed flag. Unless dontPause
     * is set, it then marks the BA paused and clears mostCurrent, after which static handlers must
     * not run.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (actviewmenu) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (actviewmenu) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is only going to the background is remembered, so a later onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Clearing previousOne keeps a destroyed activity from being finished again by the next
	 * onCreate.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * The resume event is posted instead of raised directly, so it runs after onResume returns and
     * can be dropped if another instance takes over first.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}

    /**
     * Deferred activity_resume that holds its activity weakly. It does nothing unless that
     * activity is still mostCurrent when it runs, and the check is repeated after logging.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            actviewmenu current = mostCurrent;
            if (current == null || current != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actviewmenu) Resume **");
            if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Forwards the result to the BA so pending result callbacks can be matched by request code,
	 * then runs the hook.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals below.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult per permission, with true when the grant code is 0
     * (PackageManager.PERMISSION_GRANTED). Two requested permissions give two events, in the order
     * of the arrays.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
    /**
     * Calls initializeProcessGlobals on the app's main class through reflection; any failure
     * becomes an unchecked RuntimeException, so a missing method stops the create.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Starts main and finishes this screen, before loading any layout, when main._report is not
 * initialized. Otherwise it loads actViewMenu2, initializes the five lists and posts the
 * GetRestMenu request that _getmenu_response answers. _btnrefresh_click calls it again, which
 * loads the layout a second time and sends a new request.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
code._setstatusbarcolor(mostCurrent.activityBA,Colors.White);
code._resetdata(mostCurrent.activityBA);
// The same redirect is repeated in _activity_resume, since resume can run without a fresh create.
if (!main._report.IsInitialized()) {
Common.StartActivity(processBA,main.getObject());
mostCurrent._activity.Finish();
return "";
}
// Loading the layout binds its views to the wrapper fields that _globals created, so every later
// access to _lbl*, _pnl* or _rv* depends on this call.
mostCurrent._activity.LoadLayout("actViewMenu2",mostCurrent.activityBA);
// Clearing the background removes the EditText's default underline drawable.
mostCurrent._txtsearch.setBackground((Drawable)(Common.Null));
// The lists are ready before the request goes out, so the adapter callbacks and the scan in
// _activity_resume find empty lists instead of uninitialized ones.
mostCurrent._lstfav.Initialize();
mostCurrent._lstcats.Initialize();
mostCurrent._lstsubcat.Initialize();
mostCurrent._lstmenu.Initialize();
mostCurrent._lsttemp.Initialize();
// The body is form encoded: for _rest.ID 12 the string starts "Num=12&userID=" followed by
// code._userid.
net._poststring(mostCurrent.activityBA,getObject(),"GetMenu","Rest","GetRestMenu","Num="+BA.NumberToString(_rest.ID)+"&userID="+code._userid);
code._sendreport(mostCurrent.activityBA,"StartViewMenuActivity",Common.createMap(new Object[]{(Object)("Alias"),(Object)(code._useralias),(Object)("Family"),(Object)(code._userfamily),(Object)("Date"),(Object)(code._date),(Object)("Clock"),(Object)(code._hours+":"+code._minute)}));
code._setdotprogressconfig(mostCurrent.activityBA,mostCurrent._dotprogressbar);
mostCurrent._pnltoolbar.setColor(Colors.White);
mostCurrent._pnltabs.setColor(Colors.White);
mostCurrent._pnltoolbar.setElevation(Common.DipToCurrent(1));
mostCurrent._pnltabs.setElevation(Common.DipToCurrent(1));
return "";
}
/**
 * Back goes through _btnback_click and is consumed; every other key returns false, so the
 * framework handles it.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode == KeyCodes.KEYCODE_BACK) {
_btnback_click();
return true;
}
return false;
}
/**
 * Runs as a resumable sub so it can sleep without blocking the UI thread; the null parent is fine
 * because everything it touches is static.
 */
public static void  _activity_resume() throws Exception{
ResumableSub_Activity_Resume rsub = new ResumableSub_Activity_Resume(null);rsub.resume(processBA, null);
}
/**
 * Each resume call advances through numbered states until it returns. If _rest is initialized,
 * SearchFood is not empty and _lstmenu exists, it scans _lstmenu for the first item whose Name
 * equals SearchFood. On a match it stores the item's ID in FoodFindID and refreshes the rows, and
 * for a nonzero ID it sets _pro, sleeps 1500 ms and then opens the details sheet. Any match ends
 * the scan. On the first resume _lstmenu is normally still empty because the reply has not arrived
 * yet.
 */
public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
public ResumableSub_Activity_Resume(actviewmenu parent) {
this.parent = parent;
}
actviewmenu parent;
model._menu _p = null;
BA.IterableList group1;
int index1;
int groupLen1;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 4;
// Same guard as in _activity_create: without main's report the screen hands control back to main.
if (!main._report.IsInitialized()) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
Common.StartActivity(processBA,main.getObject());
mostCurrent._activity.Finish();
return;

case 4:
this.state = 23;
if (_rest.IsInitialized) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
break;

case 7:
//look up the searched food in the loaded menu
this.state = 22;
if (!_rest.SearchFood.equals("") && mostCurrent._lstmenu.IsInitialized()) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
// Reset before each scan so it ends up as the index of the match.
_findedposition = 0;
break;

case 10:
this.state = 21;
// The bounds are captured once; states 24 and 25 form the loop and state 12 handles one item.
group1 = mostCurrent._lstmenu;
index1 = 0;
groupLen1 = group1.getSize();
this.state = 24;
break;

case 12:
this.state = 13;
break;

case 13:
this.state = 20;
// Exact, case-sensitive equality, unlike the substring search in _txtsearch_textchanged.
if (_p.Name.equals(_rest.SearchFood)) { 
this.state = 15;
}
break;

case 15:
this.state = 16;
// Setting FoodFindID before the refresh means rows rebound now see it; _showdialog later resets it
// to 0.
_rest.FoodFindID = _p.ID;
mostCurrent._rvadapter.getAdapterData().NotifyDataSetChanged();
break;

case 16:
this.state = 19;
if (_rest.FoodFindID!=0) { 
this.state = 18;
}
break;

case 18:
this.state = 19;
mostCurrent._pro = _p;
// Sleep returns from resume; the runtime calls resume again after 1500 ms and state 26 opens the
// sheet.
Common.Sleep(mostCurrent.activityBA,this,1500);
this.state = 26;
return;

case 19:
this.state = 20;
return;

case 20:
this.state = 25;
// Reached only for items that did not match, so a match at index 3 leaves _findedposition at 3.
_findedposition++;
break;

case 21:
this.state = 22;
break;

case 22:
this.state = 23;
break;

case 23:
this.state = -1;
break;

case 24:
this.state = 21;
// The scan ends at state 21 when index1 reaches the list size.
if (index1 < groupLen1) {
this.state = 12;
_p = (model._menu)(group1.Get(index1));
}
break;

case 25:
this.state = 24;
index1++;
break;

case 26:
this.state = 19;
_showdialog();
break;
}
}
}
}
/**
 * The sender is the plus label inside a row's action panel, and its tag is the row's item, set in
 * _rvmenu_onbindviewholder. It raises the shown count by one, hides the add panel and then updates
 * the basket, so the row and the basket stay in step.
 */
public static String  _btnadd_click() throws Exception{
LabelWrapper _b = null;
PanelWrapper _pnl = null;
PanelWrapper _pnlparent = null;
PanelWrapper _pnlbtnactionplus = null;
model._menu _pro = null;
LabelWrapper _lblprice = null;
LabelWrapper _lblcount = null;
LabelWrapper _lblpricefinal = null;
int _i = 0;
model._sabaditem _s = null;
model._sabaditem _newpro = null;
_b = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)));
_pnl = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_b.getParent()));
_pnlparent = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_pnl.getParent()));
// Index 4 of the container that holds the action panel is the add panel, following the child order
// read in _rvmenu_onbindviewholder.
_pnlbtnactionplus = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_pnlparent.GetView(4).getObject()));
_pro = (model._menu)(_b.getTag());
_lblprice = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_pnl.GetView(1).getObject()));
_lblcount = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_pnl.GetView(0).getObject()));
_lblpricefinal = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_pnl.GetView(2).getObject()));
// The count text is parsed as a number and written back as an integer: "2" becomes 3.
_lblcount.setText(BA.ObjectToCharSequence(Integer.valueOf((int) (Double.parseDouble(_lblcount.getText())+1.0))));
_pnlbtnactionplus.setVisible(false);
// The first basket entry with the same ID gets Tedad raised by one and the method returns;
// otherwise a new entry built by code._menu2sabad is appended with Tedad 1.
final int limit = code._lstsabad.getSize();
for (_i = 0 ; _i < limit; _i++) {
_s = (model._sabaditem)(code._lstsabad.Get(_i));
if (_s.ID==_pro.ID) { 
_s.Tedad++;
_makesabadinfo();
return "";
 }
}
_newpro = new model._sabaditem();
_newpro.Initialize();
_newpro = code._menu2sabad(mostCurrent.activityBA,_pro);
_newpro.Tedad = 1;
code._lstsabad.Add((Object)(_newpro));
_makesabadinfo();
return "";
}
/**
 * _pnlnext is visible only while the basket holds something (see _makesabadinfo), so Back shows
 * the confirmation sheet then and leaves at once through _btnyes_click when the basket is empty.
 */
public static String  _btnback_click() throws Exception{
if (mostCurrent._pnlnext.getVisible()) { 
_showalert();
 }else {
_btnyes_click();
 }
return "";
}
/**
 * Closes the details sheet, then adds _pro the same way the row buttons do: Tedad of the matching
 * basket entry goes up by one, or a new entry with Tedad 1 is appended. The rows are then rebound,
 * so a visible row for the item reads its new count from the basket.
 */
public static String  _btnbigadd2sabad_click() throws Exception{
model._sabaditem _s = null;
mostCurrent._dialog._dismiss();
final int limit = code._lstsabad.getSize();
for (int i = 0 ; i < limit; i++) {
_s = (model._sabaditem)(code._lstsabad.Get(i));
if (_s.ID==mostCurrent._pro.ID) { 
_s.Tedad++;
_makesabadinfo();
mostCurrent._rvadapter.getAdapterData().NotifyDataSetChanged();
return "";
 }
}
_s = new model._sabaditem();
_s.Initialize();
_s = code._menu2sabad(mostCurrent.activityBA,mostCurrent._pro);
_s.Tedad = 1;
code._lstsabad.Add((Object)(_s));
_makesabadinfo();
mostCurrent._rvadapter.getAdapterData().NotifyDataSetChanged();
_makesabadinfo();
return "";
}
/**
 * Setting the text fires _txtsearch_textchanged. Every name contains the empty string, so the
 * whole of _lsttemp comes back into _lstmenu.
 */
public static String  _btnclearsearch_click() throws Exception{
mostCurrent._txtsearch.setText(BA.ObjectToCharSequence(""));
mostCurrent._pnlsearch.setVisible(false);
return "";
}
/**
 * Reports the tap and then opens the comments screen.
 */
public static String  _btncomment_click() throws Exception{
code._sendreport(mostCurrent.activityBA,"ActivityViewMenu_btnComment",Common.createMap(new Object[]{(Object)("Alias"),(Object)(code._useralias),(Object)("Family"),(Object)(code._userfamily),(Object)("Date"),(Object)(code._date),(Object)("Clock"),(Object)(code._hours+":"+code._minute)}));
// Overwrites the Code value that _getmenu_response stored for the comments screen.
actcomments._strcode = "null";
code._start(mostCurrent.activityBA,actcomments.getObject());
return "";
}
/**
 * Any exception from dismissing is recorded and logged instead of propagating, so _btnyes_click
 * can call this whether or not a sheet is showing.
 */
public static String  _btnno_click() throws Exception{
try {
mostCurrent._dialog._dismiss();
} catch (Exception e) {
processBA.setLastException(e);
Common.LogImpl("010354692",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
}
return "";
}
/**
 * Reruns the whole create path, including the layout load and a new menu request.
 */
public static String  _btnrefresh_click() throws Exception{
_activity_create(true);
return "";
}
/**
 * The sender is the minus label; its tag is the row's item. The shown count drops by one and the
 * matching basket entry's Tedad drops by one, and an entry at 1 or below is removed. With a shown
 * count of 1 the action panel hides, the add panel returns and the label reads 0; with 3 the panel
 * stays and the label reads 2.
 */
public static String  _btnremove_click() throws Exception{
LabelWrapper _b = null;
PanelWrapper _pnl = null;
PanelWrapper _pnlparent = null;
PanelWrapper _pnlbtnactionplus = null;
model._menu _pro = null;
LabelWrapper _lblprice = null;
LabelWrapper _lblcount = null;
LabelWrapper _lblpricefinal = null;
int _c = 0;
int _i = 0;
model._sabaditem _s = null;
_b = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)));
_pnl = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_b.getParent()));
_pnlparent = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_pnl.getParent()));
_pnlbtnactionplus = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_pnlparent.GetView(4).getObject()));
_pro = (model._menu)(_b.getTag());
_lblprice = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_pnl.GetView(1).getObject()));
_lblcount = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_pnl.GetView(0).getObject()));
_lblpricefinal = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_pnl.GetView(2).getObject()));
// The count is read before any change, so the visibility decisions below use the old value.
_c = (int)(Double.parseDouble(_lblcount.getText()));
_pnl.setVisible(_c>1);
_pnlbtnactionplus.setVisible(_c==1);
_lblcount.setText(BA.ObjectToCharSequence(Integer.valueOf(_c)));
if (Double.parseDouble(_lblcount.getText())>Double.parseDouble("0")) { 
_lblcount.setText(BA.ObjectToCharSequence(Integer.valueOf((int) (Double.parseDouble(_lblcount.getText())-1.0))));
final int limit = code._lstsabad.getSize();
for (_i = 0 ; _i < limit; _i++) {
_s = (model._sabaditem)(code._lstsabad.Get(_i));
if (_s.ID==_pro.ID) { 
if (_s.Tedad<=1) { 
// The break right after RemoveAt matters: limit was read before the removal, so continuing would
// index past the shortened list.
code._lstsabad.RemoveAt(code._lstsabad.IndexOf((Object)(_s)));
_makesabadinfo();
break;
 }
_s.Tedad--;
 }
}
_makesabadinfo();
 }
return "";
}
public static String  _btnshowcomments_click() throws Exception{
_btncomment_click();
return "";
}
public static String  _btnshowsearchdialog_click() throws Exception{
code._showkeyboard(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._txtsearch.getObject()))));
mostCurrent._pnlsearch.setVisible(true);
return "";
}
public static String  _btnyes_click() throws Exception{
_btnno_click();
code._activityfinish(mostCurrent.activityBA,getObject());
return "";
}
public static String  _btntatil_click() throws Exception{
return "";
}
/**
 * Whitens the panel and drops its elevation, and animates every TextView tagged "cl" at any depth
 * to dark gray over 500 ms. _colorparent and _resetpanel below animate the background between
 * white and dark gray in opposite directions, with "cl" texts turning white or dark gray.
 */
public static String  _clearpanel(PanelWrapper _pnl) throws Exception{
ConcreteViewWrapper _v = null;
BA.IterableList _clist = null;
int _i = 0;
LabelWrapper _lbl = null;
_pnl.setColor(Colors.White);
_clist = _pnl.GetAllViewsRecursive();
final int limit = _clist.getSize();
for (_i = 0 ; _i < limit; _i++) {
_v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_clist.Get(_i)));
if (_v.getObjectOrNull() instanceof TextView) { 
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(TextView)(_v.getObject()));
if (_lbl.getTag().equals("cl")) { 
_lbl.SetTextColorAnimated(500,Colors.DarkGray);
 }
 }
}
_pnl.setElevation(0.0F);
return "";
}
public static String  _colorparent(PanelWrapper _pnl) throws Exception{
ConcreteViewWrapper _v = null;
BA.IterableList _clist = null;
int _i = 0;
LabelWrapper _lbl = null;
_pnl.SetColorAnimated(500,Colors.White,Colors.DarkGray);
_clist = _pnl.GetAllViewsRecursive();
final int limit = _clist.getSize();
for (_i = 0 ; _i < limit; _i++) {
_v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_clist.Get(_i)));
if (_v.getObjectOrNull() instanceof TextView) { 
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(TextView)(_v.getObject()));
if (_lbl.getTag().equals("cl")) { 
_lbl.SetTextColorAnimated(500,Colors.White);
 }
 }
}
return "";
}
/**
 * Linear search of _lstcats that returns the first category with the ID. When none matches it
 * returns a new initialized category instead of null, so callers can read fields without a null
 * check; _getsubcatbyid does the same for _lstsubcat.
 */
public static model._cat  _getcatbyid(int _id) throws Exception{
int _i = 0;
model._cat _c = null;
model._cat _newcat = null;
final int limit = mostCurrent._lstcats.getSize();
for (_i = 0 ; _i < limit; _i++) {
_c = (model._cat)(mostCurrent._lstcats.Get(_i));
if (_c.ID==_id) { 
return _c;
 }
}
_newcat = new model._cat();
_newcat.Initialize();
return _newcat;
}
/**
 * Three outcomes. A successful, non-empty reply rebuilds every list and view. A successful empty
 * reply only hides the loading panel. A failure hides it, shows _pnlnonet with an error text and
 * recolors the status bar.
 */
public static String  _getmenu_response(boolean _success,String _reason) throws Exception{
model._menu _pro = null;
Map _res = null;
model._cat _defaultcat = null;
model._cat _popularcat = null;
model._subcat _sc = null;
BA.IterableList _group = null;
int _groupLen = 0;
boolean _popularvar = false;
if (_success) { 
if (!_reason.equals("")) { 
// Day of week of the current date, through the code helpers, turned into text for the substring
// test on each item's Day.
_intday = BA.NumberToString(code._getdayinfo(mostCurrent.activityBA,code._getsamsitick(mostCurrent.activityBA,code._date)).DayOfWeek);
// Each of these reads parses the whole reply again, and they update globals shared with other
// screens: code._hours, code._daynumber and the comments screen's code.
code._hours = BA.ObjectToString(net._json2root(mostCurrent.activityBA,_reason.trim()).Get((Object)("Time")));
code._daynumber = BA.ObjectToString(net._json2root(mostCurrent.activityBA,_reason.trim()).Get((Object)("Day")));
actcomments._strcode = BA.ObjectToString(net._json2root(mostCurrent.activityBA,_reason.trim()).Get((Object)("Code")));
// Both item lists are reset, so a refresh replaces the menu instead of appending to it.
mostCurrent._lstmenu.Initialize();
mostCurrent._lsttemp.Initialize();
// Sets _tatil and the header texts, which the row binding run later in this method depends on.
_makeinfo();
_group = net._json2list(mostCurrent.activityBA,_reason.trim(),"Menu");
_groupLen = _group.getSize();
for (int index = 0;index < _groupLen;index++){
_res = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_group.Get(index)));
_pro = json2data._json2menu(mostCurrent.activityBA,_res);
// Checked before the day filter, so an item served on other days still adds the ID -2 category;
// selecting it then shows only today's Popular items and may end in the empty-list toast.
if (_pro.Popular) { 
_popularvar = true;}
//only items served today (or every day)
if (code._convertfa2en(mostCurrent.activityBA,_pro.Day).contains(_intday) || _pro.Day.equals("")) { 
// A substring test: with _intday "3", a converted Day of "1,3,5" passes.
mostCurrent._lsttemp.Add((Object)(_pro));
// Opens the details sheet for the item requested through a nonzero FoodFindID; _showdialog resets
// FoodFindID to 0, so it opens only once.
if (_pro.ID==_rest.FoodFindID && _rest.FoodFindID!=0) { 
mostCurrent._pro = _pro;
_showdialog();
 }
 }
}
// The first display is every item available today, matching the ID -1 category selected just
// below.
mostCurrent._lstmenu.AddAll(mostCurrent._lsttemp);
mostCurrent._lstcats.Initialize();
// The ID -1 entry uses the fixed Alias text; its Sort of -10000 places it first after the sort
// below, unless the server sends smaller Sort values.
_defaultcat = new model._cat();
_popularcat = new model._cat();
_defaultcat.Initialize();
_defaultcat.Alias = "\u062a\u0645\u0627\u0645 \u0645\u062d\u0635\u0648\u0644\u0627\u062a";
_defaultcat.ID = -1;
_defaultcat.Sort = -10000;
// Starting the selection on the ID -1 entry makes the strip built by _makecat mark it.
mostCurrent._currentcat = _defaultcat;
mostCurrent._lstcats.Add((Object)(_defaultcat));
if (_popularvar) { 
_popularcat.Initialize();
_popularcat.Alias = "\u067e\u0631\u0637\u0631\u0641\u062f\u0627\u0631\u0647\u0627";
// The popular category uses ID -2, which _pnlcatitem_click filters by the Popular flag. Its sort
// -9999 puts it right after the all-items category.
_popularcat.ID = -2;
_popularcat.Sort = -9999;
mostCurrent._lstcats.Add((Object)(_popularcat));
 }
// Server categories are added as they come, with no check that any of today's items belong to
// them.
_group = net._json2list(mostCurrent.activityBA,_reason.trim(),"Cat");
_groupLen = _group.getSize();
for (int index = 0;index < _groupLen;index++){
_res = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_group.Get(index)));
mostCurrent._lstcats.Add((Object)(json2data._json2cat(mostCurrent.activityBA,_res)));
}
mostCurrent._lstsubcat.Initialize();
_group = net._json2list(mostCurrent.activityBA,_reason.trim(),"SubCat");
_groupLen = _group.getSize();
for (int index = 0;index < _groupLen;index++){
_res = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_group.Get(index)));
_sc = json2data._json2subcat(mostCurrent.activityBA,_res);
//keep only subcategories that have at least one of today's items
final int limit = mostCurrent._lsttemp.getSize();
for (int i = 0 ; i < limit; i++) {
if (((model._menu)(mostCurrent._lsttemp.Get(i))).SubCatID==_sc.ID) { 
// The break adds each subcategory at most once, however many of today's items it has.
mostCurrent._lstsubcat.Add((Object)(_sc));
break;
 }
}
}
// Both lists are sorted ascending by their Sort field.
mostCurrent._lstcats.SortType("Sort",true);
mostCurrent._lstsubcat.SortType("Sort",true);
// The comment list belongs to the comments screen and is rebuilt here on every successful load.
actcomments._lstcomments.Initialize();
_group = net._json2list(mostCurrent.activityBA,_reason.trim(),"Comment");
_groupLen = _group.getSize();
for (int index = 0;index < _groupLen;index++){
_res = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_group.Get(index)));
actcomments._lstcomments.Add((Object)(json2data._json2comment(mostCurrent.activityBA,_res)));
}
// The favourites list is replaced by the reply's Fav array, not merged.
mostCurrent._lstfav = net._json2list(mostCurrent.activityBA,_reason.trim(),"Fav");
// With no subcategories the tab area is cut to 50dip, and _makemenurecyclerviewitems then uses the
// short top offset.
if (mostCurrent._lstsubcat.getSize()==0) { 
mostCurrent._pnltabs.setHeight(Common.DipToCurrent(50));
 }else {
_makesubcat();
 }
// Order matters: _pnltabs has its final height before _makemenurecyclerviewitems reads its top and
// height for the list's first-item offset.
_makecat();
_makesabadinfo();
_makemenurecyclerviewitems();
_unloading();
 }
_unloading();
return "";
 }
// Failure path: the screen stays and shows the no-network panel instead of a menu.
_unloading();
mostCurrent._pnlnonet.setVisible(true);
mostCurrent._lblnonetdes.setText(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631"));
code._setstatusbarcolor(mostCurrent.activityBA,-85699);
return "";
}
public static model._subcat  _getsubcatbyid(int _id) throws Exception{
int _i = 0;
model._subcat _c = null;
model._subcat _newcat = null;
final int limit = mostCurrent._lstsubcat.getSize();
for (_i = 0 ; _i < limit; _i++) {
_c = (model._subcat)(mostCurrent._lstsubcat.Get(_i));
if (_c.ID==_id) { 
return _c;
 }
}
_newcat = new model._subcat();
_newcat.Initialize();
return _newcat;
}
/**
 * Runs on every afterFirstLayout through the globals event. It replaces every view field with a
 * fresh, still unbound wrapper, which LoadLayout in _activity_create then binds, and it resets
 * _intday, _tatil, _issearched and _findedposition.
 */
public static String  _globals() throws Exception{
mostCurrent._dialog = new bottomsheetdialog();
mostCurrent._gl = new VelriLix();
_intday = "";
mostCurrent._dialog = new bottomsheetdialog();
mostCurrent._lbltitle = new LabelWrapper();
mostCurrent._lblpm = new LabelWrapper();
mostCurrent._bmplaceholder = new CanvasWrapper.BitmapWrapper();
// The placeholder is read from the assets on each create, not once per process.
mostCurrent._bmplaceholder = Common.LoadBitmap(File.getDirAssets(),"thumbnail.jpg");
mostCurrent._rvmenu = new Amir_RecyclerView();
mostCurrent._rvadapter = new Amir_RVAdapter();
mostCurrent._lstmenu = new List();
mostCurrent._lsttemp = new List();
mostCurrent._lstcats = new List();
mostCurrent._lstsubcat = new List();
mostCurrent._lstfav = new List();
_tatil = false;
_issearched = false;
mostCurrent._lblrestscore = new LabelWrapper();
mostCurrent._lblresttitle = new LabelWrapper();
mostCurrent._svinfo = new ScrollViewWrapper();
mostCurrent._pnlinfo = new PanelWrapper();
mostCurrent._lblrestworklabel = new LabelWrapper();
mostCurrent._pnlinfosv = new PanelWrapper();
mostCurrent._lblrestaddress = new LabelWrapper();
mostCurrent._lblrestersal = new LabelWrapper();
mostCurrent._lblrestkaf = new LabelWrapper();
mostCurrent._lblresttanavo = new LabelWrapper();
mostCurrent._lblresttype = new LabelWrapper();
mostCurrent._lblworkclock = new LabelWrapper();
mostCurrent._lbldayname = new LabelWrapper();
mostCurrent._btnaddcomment = new PanelWrapper();
mostCurrent._pnlnocomment = new PanelWrapper();
mostCurrent._stu = new StringUtils();
mostCurrent._lblresttakhfif = new LabelWrapper();
mostCurrent._btnrefresh = new PanelWrapper();
mostCurrent._pnlnonet = new PanelWrapper();
mostCurrent._pnlbaaz = new PanelWrapper();
mostCurrent._pnltoolbarback = new PanelWrapper();
mostCurrent._pnlheader = new PanelWrapper();
mostCurrent._pnltoolbar = new PanelWrapper();
mostCurrent._txtsearch = new EditTextWrapper();
mostCurrent._lblnonetdes = new LabelWrapper();
mostCurrent._pnlsearch = new PanelWrapper();
mostCurrent._dotprogressbar = new DotProgressBarWrapper();
mostCurrent._pnlloading = new PanelWrapper();
mostCurrent._btnclearsearch = new LabelWrapper();
mostCurrent._rvcats = new Amir_RecyclerView();
mostCurrent._btnshowsearchdialog = new LabelWrapper();
mostCurrent._lblreststate = new LabelWrapper();
mostCurrent._lblcommentscount = new LabelWrapper();
mostCurrent._btncomment = new PanelWrapper();
mostCurrent._svcat = new ScrollViewWrapper();
mostCurrent._lblcatname = new LabelWrapper();
mostCurrent._lblfiltercatname = new LabelWrapper();
mostCurrent._btnshowallcatsmenu = new LabelWrapper();
mostCurrent._btnshowallsubcatmenu = new LabelWrapper();
mostCurrent._btnbacktocats = new LabelWrapper();
mostCurrent._lblcatnumber = new LabelWrapper();
mostCurrent._svsubcat = new ScrollViewWrapper();
mostCurrent._lblfiltersubcatname = new LabelWrapper();
mostCurrent._lblsubcatnumber = new LabelWrapper();
mostCurrent._lblnext = new LabelWrapper();
mostCurrent._lblselectedcatname = new LabelWrapper();
mostCurrent._overscroll = new Amir_OverScroll();
mostCurrent._headerparallax = new Amir_RVHeaderParallax();
mostCurrent._pnltabs = new PanelWrapper();
mostCurrent._rvsubcats = new PanelWrapper();
mostCurrent._adcat = new adcats();
mostCurrent._currentcat = new model._cat();
mostCurrent._adsubcat = new adsubcats();
mostCurrent._currentsubcat = new model._subcat();
mostCurrent._rvsubcat = new Amir_RecyclerView();
mostCurrent._pnlnext = new PanelWrapper();
mostCurrent._lblinfo = new LabelWrapper();
mostCurrent._lblstate = new LabelWrapper();
mostCurrent._lblminorder = new LabelWrapper();
mostCurrent._lblwork = new LabelWrapper();
mostCurrent._lblscore = new LabelWrapper();
mostCurrent._pnlscore = new PanelWrapper();
mostCurrent._lblpeyk = new LabelWrapper();
mostCurrent._imglogo = new ImageViewWrapper();
mostCurrent._pnlbigsabad = new PanelWrapper();
mostCurrent._btnbigadd2sabad = new ButtonWrapper();
mostCurrent._lblbigprice = new LabelWrapper();
mostCurrent._lblbigdes = new LabelWrapper();
mostCurrent._lblbigname = new LabelWrapper();
mostCurrent._imgbigicon = new ImageViewWrapper();
mostCurrent._lblsabadprice = new LabelWrapper();
mostCurrent._lblcomments = new LabelWrapper();
mostCurrent._pro = new model._menu();
_findedposition = 0;
return "";
}
/**
 * Empty handlers, as are _lbltamoom_click, _loading_touch, _pnlloading_touch, _pnlnonet_touch,
 * _pnlsearchitem_click, _pnltatil_click and _btntatil_click: the matching events find a sub that
 * does nothing.
 */
public static String  _lblcounter_click() throws Exception{
return "";
}
public static String  _lbltamoom_click() throws Exception{
return "";
}
public static String  _loading_touch(int _action,float _x,float _y) throws Exception{
return "";
}
/**
 * The address is net._imageurl followed by the given path, such as "menu/" plus the item's Image.
 * The image is center-cropped, with _bmplaceholder shown until it loads.
 */
public static String  _loadimage(ImageViewWrapper _iv,String _url) throws Exception{
mostCurrent._gl.Load2(mostCurrent.activityBA,net._imageurl+_url).CenterCrop().Placeholder(mostCurrent._bmplaceholder).Into(_iv);
return "";
}
/**
 * Shows the loading panel; _unloading at the end of the file hides it. Both set the status bar to
 * white.
 */
public static String  _loadingloading() throws Exception{
code._setstatusbarcolor(mostCurrent.activityBA,Colors.White);
mostCurrent._pnlloading.setVisible(true);
return "";
}
/**
 * Loads from the app's assets, center-cropped and without a placeholder.
 */
public static String  _loadlocalimage(ImageViewWrapper _iv,String _url) throws Exception{
mostCurrent._gl.Load(mostCurrent.activityBA,File.getDirAssets(),_url).CenterCrop().Into(_iv);
return "";
}
/**
 * Binds the category adapter to _lstcats with the pnlCatItem item layout and hands it the selected
 * category before attaching it to _rvcats.
 */
public static String  _makecat() throws Exception{
mostCurrent._adcat._initialize(mostCurrent.activityBA,getObject(),"pnlCatItem",mostCurrent._lstcats);
mostCurrent._adcat._cat = mostCurrent._currentcat;
// Three spacing arrays, for the first, middle and last items; they differ only in where the 20dip
// outer margin goes.
mostCurrent._rvcats.SpaceItemDecoration().ListView2(new int[]{Common.DipToCurrent(5),0,Common.DipToCurrent(20),0},new int[]{Common.DipToCurrent(5),0,Common.DipToCurrent(5),0},new int[]{Common.DipToCurrent(20),0,Common.DipToCurrent(5),0});
mostCurrent._rvcats.setAdapter((RecyclerView.Adapter)(mostCurrent._adcat._getadapter().getObject()));
return "";
}
/**
 * Starts the resumable sub below with a null parent; it works only through static fields.
 */
public static void  _makecatsui() throws Exception{
ResumableSub_MakeCatsUI rsub = new ResumableSub_MakeCatsUI(null);rsub.resume(processBA, null);
}
/**
 * Clears _svcat and stacks one 60dip pnlCatsItem panel per category, starting 10dip from the top
 * and numbering them 1, 2, 3. After each panel it sleeps 50 ms, so the slide-in animations play
 * one after another instead of all at once.
 */
public static class ResumableSub_MakeCatsUI extends BA.ResumableSub {
public ResumableSub_MakeCatsUI(actviewmenu parent) {
this.parent = parent;
}
actviewmenu parent;
int _inttop = 0;
int _intcount = 0;
model._cat _c = null;
PanelWrapper _pnlcat = null;
BA.IterableList group4;
int index4;
int groupLen4;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
// Clearing first keeps panels from an earlier run from staying under the new ones.
code._cleansv(mostCurrent.activityBA,mostCurrent._svcat);
_inttop = Common.DipToCurrent(10);
_intcount = 1;
mostCurrent._svcat.getPanel().setWidth(mostCurrent._svcat.getWidth());
mostCurrent._svcat.getPanel().setHeight(mostCurrent._svcat.getHeight());
break;

case 1:
this.state = 4;
group4 = mostCurrent._lstcats;
index4 = 0;
groupLen4 = group4.getSize();
this.state = 5;
break;

case 3:
this.state = 6;
_pnlcat = new PanelWrapper();
_pnlcat.Initialize(mostCurrent.activityBA,"pnlCatsItem");
// With 60dip panels the tops run 10dip, 70dip, 130dip, because _inttop grows by each panel's
// height.
mostCurrent._svcat.getPanel().AddView((View)(_pnlcat.getObject()),0,_inttop,mostCurrent._svcat.getWidth(),Common.DipToCurrent(60));
_inttop = _inttop+_pnlcat.getHeight();
_pnlcat.LoadLayout("pnlCatsItem",mostCurrent.activityBA);
// LoadLayout has just rebound _lblfiltercatname and _lblcatnumber to the views of this panel, so
// these texts land on the newest panel.
mostCurrent._lblfiltercatname.setText(BA.ObjectToCharSequence(_c.Alias));
_pnlcat.setTag((Object)(_c));
mostCurrent._lblcatnumber.setText(BA.ObjectToCharSequence(Integer.valueOf(_intcount)));
_intcount++;
code._slidefromright(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_pnlcat.getObject()))));
// The scroll content is extended to the last panel's bottom plus 10dip after each panel, so it can
// scroll as panels arrive.
mostCurrent._svcat.getPanel().setHeight(_inttop+Common.DipToCurrent(10));
// The next label shows only when subcategories exist.
mostCurrent._lblnext.setVisible(mostCurrent._lstsubcat.getSize()>0);
// Sleep returns from resume; state 7 then moves on to the next index.
Common.Sleep(mostCurrent.activityBA,this,50);
this.state = 7;
return;

case 4:
this.state = -1;
break;

case 5:
this.state = 4;
if (index4 < groupLen4) {
this.state = 3;
_c = (model._cat)(group4.Get(index4));}
break;

case 6:
this.state = 5;
index4++;
break;

case 7:
this.state = 6;
break;
}
}
}
}
/**
 * Fills the header from _rest and sets _tatil from State 0, which the row binding and the details
 * sheet read later.
 */
public static String  _makeinfo() throws Exception{
mostCurrent._lblresttitle.setText(BA.ObjectToCharSequence(_rest.Name));
_tatil = _rest.State==0;
mostCurrent._lblpeyk.setText(BA.ObjectToCharSequence(_rest.PeykInfo));
mostCurrent._lblcomments.setText(BA.ObjectToCharSequence(BA.NumberToString(_rest.Stars)+" \u0646\u0638\u0631"));
code._starcount(mostCurrent.activityBA,mostCurrent._pnlscore,_rest.Star);
// At most one decimal digit: 4.26 shows as "4.3". A whole score such as 4 comes out as "4", and
// the check below turns it into "4.0".
mostCurrent._lblscore.setText(BA.ObjectToCharSequence(Common.NumberFormat(_rest.Star,0,1)));
mostCurrent._lblminorder.setText(BA.ObjectToCharSequence(code._number(mostCurrent.activityBA,BA.NumberToString(_rest.Kaf))+" \u062a\u0648\u0645\u0627\u0646"));
mostCurrent._lblwork.setText(BA.ObjectToCharSequence(code._rest_state_work_string2(mostCurrent.activityBA,_rest)));
mostCurrent._lblscore.setTextColor(Colors.White);
if (!mostCurrent._lblscore.getText().contains(".")) { 
mostCurrent._lblscore.setText(BA.ObjectToCharSequence(mostCurrent._lblscore.getText()+".0"));}
// The state label changes only for a State of 0; otherwise it keeps the text from the layout.
if (_tatil) { 
mostCurrent._lblstate.setText(BA.ObjectToCharSequence("\u062a\u0639\u0637\u06cc\u0644"));
mostCurrent._lblstate.setTextColor(-41635);
 }
// The logo path is "complex/" followed by _rest.Icon, drawn as a circle.
net._loadimagecircle(mostCurrent.activityBA,mostCurrent._imglogo,"complex/"+_rest.Icon,mostCurrent._gl);
return "";
}
/**
 * Builds the menu list: the adapter with its rvMenu callbacks, spacing, header parallax, dividers
 * and overscroll, attaching the adapter last once everything else is set up.
 */
public static String  _makemenurecyclerviewitems() throws Exception{
// LOOP_NEVER is passed as the adapter's loop mode.
mostCurrent._rvadapter.Initialize(processBA,"rvMenu",mostCurrent._rvadapter.LOOP_NEVER);
// The first row's top offset keeps it below the header. Without subcategories it equals _pnltabs's
// top.
if (mostCurrent._lstsubcat.getSize()==0) { 
mostCurrent._rvmenu.SpaceItemDecoration().ListView2(new int[]{Common.DipToCurrent(10),mostCurrent._pnltabs.getTop(),0,0},new int[]{Common.DipToCurrent(10),0,Common.DipToCurrent(10),0},new int[]{Common.DipToCurrent(10),0,0,Common.DipToCurrent(100)});
 }else {
// With subcategories the offset is the tabs' bottom minus 60dip: a top of 200 px and a height of
// 330 px at density 3 give 200 + 330 - 180 = 350 px. The last row gets 100dip at the bottom.
mostCurrent._rvmenu.SpaceItemDecoration().ListView2(new int[]{Common.DipToCurrent(10),mostCurrent._pnltabs.getTop()+mostCurrent._pnltabs.getHeight()-Common.DipToCurrent(60),0,0},new int[]{Common.DipToCurrent(10),0,Common.DipToCurrent(10),0},new int[]{Common.DipToCurrent(10),0,0,Common.DipToCurrent(100)});
 }
// Links the toolbar background, the menu list and the tab panel, so scrolling the list moves the
// header.
mostCurrent._headerparallax.Initialize2(processBA,"rvParalax",(RecyclerView)(Common.Null),mostCurrent._pnltoolbarback.getObject(),false).AddRecycler(mostCurrent._rvmenu.getObject()).AddTab(mostCurrent._pnltabs.getObject()).Build();
mostCurrent._headerparallax.setScrollMultiplier(1.0F);
mostCurrent._headerparallax.AdjustScroll();
mostCurrent._rvmenu.DividerHorizontal().Margin2(Common.DipToCurrent(20),Common.DipToCurrent(20)).Color(0xfff5f5f5).Size(Common.DipToCurrent(1)).Build();
// Sent to the back so the toolbar and tab panels draw above the scrolling list.
mostCurrent._rvmenu.SendToBack();
mostCurrent._overscroll.SetUpRVOverScroll(mostCurrent._rvmenu.getObject(),0);
// Attaching the adapter starts the callbacks, which read _lstmenu, so the lists must be ready by
// now.
mostCurrent._rvmenu.setAdapter((RecyclerView.Adapter)(mostCurrent._rvadapter.getObject()));
return "";
}
/**
 * Reads the basket totals from code._getsabasdinfo and refreshes the bottom bar. The bar slides in
 * only when it goes from hidden to shown, so repeated calls do not replay the animation, and it
 * hides when the total Tedad is 0.
 */
public static String  _makesabadinfo() throws Exception{
model._sabadinfo _s = null;
_s = code._getsabasdinfo(mostCurrent.activityBA);
if (_s.Tedad>0) { 
if (!mostCurrent._pnlnext.getVisible()) { 
mostCurrent._pnlnext.setVisible(true);
code._slidefrombottom(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._pnlnext.getObject()))));
 }
 }else {
mostCurrent._pnlnext.setVisible(false);
 }
// Shown price is Price minus Takhfif from the totals: 120000 and 20000 show as 100000, formatted
// by code._number.
mostCurrent._lblsabadprice.setText(BA.ObjectToCharSequence(code._number(mostCurrent.activityBA,BA.NumberToString(_s.Price-_s.Takhfif))));
return "";
}
/**
 * Same setup as _makecat, with the pnlSubCatItem layout over _lstsubcat and the rows going into
 * _rvsubcat.
 */
public static String  _makesubcat() throws Exception{
mostCurrent._adsubcat._initialize(mostCurrent.activityBA,getObject(),"pnlSubCatItem",mostCurrent._lstsubcat);
mostCurrent._rvsubcat.SpaceItemDecoration().ListView2(new int[]{Common.DipToCurrent(5),0,Common.DipToCurrent(20),0},new int[]{Common.DipToCurrent(5),0,Common.DipToCurrent(5),0},new int[]{Common.DipToCurrent(20),0,Common.DipToCurrent(5),0});
mostCurrent._rvsubcat.setAdapter((RecyclerView.Adapter)(mostCurrent._adsubcat._getadapter().getObject()));
return "";
}
/**
 * The sender is a row's add panel; its tag is the item. It swaps the add panel for the action
 * panel with a 500 ms slide and adds one to the basket the same way as _btnadd_click.
 */
public static String  _pnladd_click() throws Exception{
PanelWrapper _pnladd = null;
PanelWrapper _pnl = null;
PanelWrapper _pnlaction = null;
model._menu _pro = null;
LabelWrapper _lblcount = null;
int _i = 0;
model._sabaditem _s = null;
model._sabaditem _newpro = null;
_pnladd = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(Common.Sender(mostCurrent.activityBA)));
_pnl = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_pnladd.getParent()));
// Index 3 of the add panel's parent is the action panel, and its child 0 is the count label, as in
// _rvmenu_onbindviewholder.
_pnlaction = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_pnl.GetView(3).getObject()));
_pro = (model._menu)(_pnladd.getTag());
_lblcount = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_pnlaction.GetView(0).getObject()));
// Binding set the label to 0 for items not yet in the basket, so the first tap shows 1.
_lblcount.setText(BA.ObjectToCharSequence(Integer.valueOf((int) (Double.parseDouble(_lblcount.getText())+1.0))));
_pnladd.setVisible(false);
_pnlaction.setVisible(true);
code._slidefrombottom2(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_pnlaction.getObject()))),500);
final int limit = code._lstsabad.getSize();
for (_i = 0 ; _i < limit; _i++) {
_s = (model._sabaditem)(code._lstsabad.Get(_i));
if (_s.ID==_pro.ID) { 
_s.Tedad++;
_makesabadinfo();
return "";
 }
}
_newpro = new model._sabaditem();
_newpro.Initialize();
_newpro = code._menu2sabad(mostCurrent.activityBA,_pro);
_newpro.Tedad = 1;
code._lstsabad.Add((Object)(_newpro));
_makesabadinfo();
return "";
}
/**
 * Takes the tapped category: marks it in the strip, scrolls the strip to it and makes it current.
 * It then rebuilds _lstmenu in one of four ways, by the ID -1 entry, the ID -2 entry, a category
 * that has subcategories, or one that has none, and notifies the list. The -2 test reads
 * _currentcat, which at that point is already the tapped category.
 */
public static String  _pnlcatitem_click(model._cat _c) throws Exception{
List _subcatlist = null;
model._subcat _all = null;
model._menu _p = null;
model._subcat _sc = null;
mostCurrent._adcat._cat = _c;
// The scroll target is the category's index in _lstcats; 200dip and 25 are the offset and speed
// arguments.
mostCurrent._rvcats.SmoothScrollToPosition2(mostCurrent.activityBA,mostCurrent._lstcats.IndexOf((Object)(_c)),Common.DipToCurrent(200),25).Start();
mostCurrent._adcat._refresh(mostCurrent._lstcats);
mostCurrent._currentcat = _c;
// All of _lsttemp is copied in first. With subcategories the first one by Alias is then selected,
// which refilters _lstmenu to that subcategory only, and the strip shows the sorted list.
if (_c.ID==-1) { 
//all items
mostCurrent._lstmenu.Initialize();
final int groupLen = mostCurrent._lsttemp.getSize();
for (int index = 0;index < groupLen;index++){
_p = (model._menu)(mostCurrent._lsttemp.Get(index));
mostCurrent._lstmenu.Add((Object)(_p));
}
if (mostCurrent._lstsubcat.getSize()>0) { 
_subcatlist = new List();
_subcatlist.Initialize();
final int limit = mostCurrent._lstsubcat.getSize();
for (int _i = 0 ; _i < limit; _i++) {
_sc = (model._subcat)(mostCurrent._lstsubcat.Get(_i));
_subcatlist.Add((Object)(_sc));
}
_subcatlist.SortType("Alias",true);
_pnlsubcatitem_click((model._subcat)(_subcatlist.Get(0)));
mostCurrent._adsubcat._refresh(_subcatlist);
 }
 }else if (mostCurrent._currentcat.ID==-2) { 
//popular items
mostCurrent._lstmenu.Initialize();
final int groupLen = mostCurrent._lsttemp.getSize();
for (int index = 0;index < groupLen;index++){
_p = (model._menu)(mostCurrent._lsttemp.Get(index));
// Only today's items flagged Popular are kept.
if (_p.Popular) { 
mostCurrent._lstmenu.Add((Object)(_p));
 }
}
 }else if (mostCurrent._lstsubcat.getSize()>0) { 
_subcatlist = new List();
_subcatlist.Initialize();
// The strip for a real category starts with a synthetic entry of ID -1 labelled with the fixed
// text plus the category's Alias, followed by that category's subcategories. Picking the entry
// later runs _pnlsubcatitem_click with ID -1, which filters by the current category, giving the
// same list as here.
_all = new model._subcat();
_all.Initialize();
_all.ID = -1;
_all.Alias = "\u062a\u0645\u0627\u0645 \u0645\u062d\u0635\u0648\u0644\u0627\u062a "+mostCurrent._currentcat.Alias;
_subcatlist.Add((Object)(_all));
final int limit = mostCurrent._lstsubcat.getSize();
for (int _i = 0 ; _i < limit; _i++) {
_sc = (model._subcat)(mostCurrent._lstsubcat.Get(_i));
if (_sc.CatID==mostCurrent._currentcat.ID) { 
_subcatlist.Add((Object)(_sc));
 }
}
mostCurrent._adsubcat._subcat = _all;
mostCurrent._adsubcat._refresh(_subcatlist);
mostCurrent._lstmenu.Initialize();
final int groupLen = mostCurrent._lsttemp.getSize();
for (int index = 0;index < groupLen;index++){
_p = (model._menu)(mostCurrent._lsttemp.Get(index));
// Items match on Cat equal to the category's ID, whatever their subcategory.
if (_p.Cat==mostCurrent._currentcat.ID) { 
mostCurrent._lstmenu.Add((Object)(_p));
 }
}
 }else {
mostCurrent._lstmenu.Initialize();
final int groupLen = mostCurrent._lsttemp.getSize();
for (int index = 0;index < groupLen;index++){
_p = (model._menu)(mostCurrent._lsttemp.Get(index));
if (_p.Cat==mostCurrent._currentcat.ID) { 
mostCurrent._lstmenu.Add((Object)(_p));
 }
}
 }
// The count callback reads _lstmenu, so the notify has to follow the rebuild.
mostCurrent._rvmenu.getAdapter2().NotifyDataSetChanged();
// A non-empty result resets the header and scrolls to the top; an empty one keeps the list empty
// and shows a toast.
if (mostCurrent._lstmenu.getSize()>0) { 
mostCurrent._headerparallax.BindFirstItem();
mostCurrent._headerparallax.AdjustScroll2(true);
mostCurrent._rvmenu.SmoothScrollToPosition(0);
 }else {
code._toast(mostCurrent.activityBA,"\u0647\u06cc\u0686 \u0645\u062d\u0635\u0648\u0644\u06cc \u0645\u0648\u062c\u0648\u062f \u0646\u06cc\u0633\u062a",mostCurrent._activity.getObject());
 }
return "";
}
public static String  _pnlloading_touch(int _action,float _x,float _y) throws Exception{
return "";
}
/**
 * Opens the basket screen through code._startend, passing this class as the caller.
 */
public static String  _pnlnext_click() throws Exception{
code._startend(mostCurrent.activityBA,actviewsabad.getObject(),getObject());
return "";
}
public static String  _pnlnonet_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public static String  _pnlsearchitem_click() throws Exception{
return "";
}
/**
 * Rebuilds _lstmenu for one subcategory: ID -1 means every item of _currentcat, any other ID means
 * items with that SubCatID. It then resets the header and scroll and marks the subcategory in its
 * strip.
 */
public static String  _pnlsubcatitem_click(model._subcat _sc) throws Exception{
model._menu _p = null;
mostCurrent._lstmenu.Initialize();
// The synthetic entry built in _pnlcatitem_click has ID -1, so a real subcategory must not use
// that ID.
if (_sc.ID!=-1) { 
final int limit = mostCurrent._lsttemp.getSize();
for (int _i = 0 ; _i < limit; _i++) {
_p = (model._menu)(mostCurrent._lsttemp.Get(_i));
if (_p.SubCatID==_sc.ID) { 
mostCurrent._lstmenu.Add((Object)(_p));
 }
}
 }else {
// Filtering by Cat here relies on _currentcat having been set before this entry could be tapped.
final int limit = mostCurrent._lsttemp.getSize();
for (int _i = 0 ; _i < limit; _i++) {
_p = (model._menu)(mostCurrent._lsttemp.Get(_i));
if (_p.Cat==mostCurrent._currentcat.ID) { 
mostCurrent._lstmenu.Add((Object)(_p));
 }
}
 }
// Notifying before the header calls lets them bind the new first row.
mostCurrent._rvmenu.getAdapter2().NotifyDataSetChanged();
if (mostCurrent._lstmenu.getSize()>0) { 
mostCurrent._headerparallax.BindFirstItem();
mostCurrent._headerparallax.AdjustScroll();
mostCurrent._headerparallax.AdjustScroll2(true);
mostCurrent._headerparallax.BindFirstItem();
mostCurrent._headerparallax.SelectPosition(0);
mostCurrent._headerparallax.TranslateHeader(0.0F);
 }else {
code._toast(mostCurrent.activityBA,"\u0647\u06cc\u0686 \u0645\u062d\u0635\u0648\u0644\u06cc \u0645\u0648\u062c\u0648\u062f \u0646\u06cc\u0633\u062a",mostCurrent._activity.getObject());
 }
// The selection is stored even when the list is empty, so the strip marks the tapped entry either
// way.
mostCurrent._adsubcat._subcat = _sc;
mostCurrent._adsubcat._rebind();
return "";
}
public static String  _pnltatil_click() throws Exception{
return "";
}
/**
 * Runs once per process, so _rest survives new instances of this screen. _activity_resume only
 * uses it once IsInitialized is true.
 */
public static String  _process_globals() throws Exception{
_rest = new model._rest();
return "";
}
public static String  _resetpanel(PanelWrapper _pnl) throws Exception{
ConcreteViewWrapper _v = null;
BA.IterableList _clist = null;
int _i = 0;
LabelWrapper _lbl = null;
_pnl.SetColorAnimated(500,Colors.DarkGray,Colors.White);
_clist = _pnl.GetAllViewsRecursive();
final int limit = _clist.getSize();
for (_i = 0 ; _i < limit; _i++) {
_v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_clist.Get(_i)));
if (_v.getObjectOrNull() instanceof TextView) { 
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(TextView)(_v.getObject()));
if (_lbl.getTag().equals("cl")) { 
_lbl.SetTextColorAnimated(500,Colors.DarkGray);
 }
 }
}
return "";
}
/**
 * Size of _lstmenu; every change to that list is followed by a data-set notify.
 */
public static int  _rvmenu_getitemcount() throws Exception{
return mostCurrent._lstmenu.getSize();
}
/**
 * Rows are recycled, so every visibility, text, tag and position is set again here. Views are
 * found by child index in pnlProListItem: panel 0 holds the card at 0 and the container at 1,
 * whose children 0 to 7 are the old price, final price, _lbltakhfif, action panel, add panel,
 * discount panel, Etmam panel and tatil panel.
 */
public static String  _rvmenu_onbindviewholder(PanelWrapper _holder,int _position) throws Exception{
model._menu _p = null;
PanelWrapper _pnlholder = null;
PanelWrapper _pnlcard = null;
PanelWrapper _pnlcontainer = null;
LabelWrapper _lblprice = null;
LabelWrapper _lblpricefinal = null;
LabelWrapper _lbltakhfif = null;
PanelWrapper _pnlaction = null;
LabelWrapper _lblcount = null;
LabelWrapper _lbladd = null;
LabelWrapper _lblremove = null;
PanelWrapper _pnladd = null;
PanelWrapper _pnldis = null;
PanelWrapper _pnletmam = null;
PanelWrapper _pnltatil = null;
LabelWrapper _lbltgp = null;
Mellalix_CardView _cardview = null;
ImageViewWrapper _imgproduct = null;
LabelWrapper _lblname = null;
LabelWrapper _lbldes = null;
int _p2 = 0;
model._sabaditem _s = null;
CSBuilder _cs = null;
// Width is the full screen width minus 20dip: at 1080 px and density 3 that is 1080 - 60 = 1020
// px.
_holder.setWidth(Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(20));
_holder.setHeight(Common.DipToCurrent(250));
// The position indexes _lstmenu, the same list the count callback reports.
_p = (model._menu)(mostCurrent._lstmenu.Get(_position));
_pnlholder = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_holder.GetView(0).getObject()));
_pnlcard = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_pnlholder.GetView(0).getObject()));
_pnlcontainer = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_pnlholder.GetView(1).getObject()));
_lblprice = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_pnlcontainer.GetView(0).getObject()));
_lblpricefinal = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_pnlcontainer.GetView(1).getObject()));
_lbltakhfif = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_pnlcontainer.GetView(2).getObject()));
_pnlaction = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_pnlcontainer.GetView(3).getObject()));
_lblcount = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_pnlaction.GetView(0).getObject()));
_lbladd = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_pnlaction.GetView(1).getObject()));
_lblremove = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_pnlaction.GetView(2).getObject()));
_pnladd = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_pnlcontainer.GetView(4).getObject()));
_pnldis = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_pnlcontainer.GetView(5).getObject()));
_pnletmam = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_pnlcontainer.GetView(6).getObject()));
_pnltatil = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_pnlcontainer.GetView(7).getObject()));
_lbltgp = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_pnldis.GetView(0).getObject()));
// The image card is the first child of the card panel.
_cardview = (Mellalix_CardView) AbsObjectWrapper.ConvertToWrapper(new Mellalix_CardView(), (CustomCardView)(_pnlcard.GetView(0).getObject()));
_imgproduct = new ImageViewWrapper();
_imgproduct.Initialize(mostCurrent.activityBA,"imgProduct");
_cardview.setRadius(Common.DipToCurrent(15));
_cardview.setElevation(Common.DipToCurrent(0));
_cardview.setMaxElevation(Common.DipToCurrent(0));
// A new image view replaces the old one on every bind, so a recycled card never shows the previous
// row's picture.
_cardview.getPanel().RemoveAllViews();
_cardview.getPanel().AddView(_imgproduct.getObject(),0,0,-1,-1);
_lblname = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_pnlcard.GetView(1).getObject()));
_lbldes = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_pnlcard.GetView(2).getObject()));
// Defaults first; the add panel shows only when neither the tatil nor the Etmam panel is visible.
_lblcount.setText(BA.ObjectToCharSequence(Integer.valueOf(0)));
_pnletmam.setVisible(false);
_pnltatil.setVisible(false);
_lblprice.setVisible(false);
_pnletmam.setVisible(_p.Etmam);
_pnlaction.setVisible(false);
_pnldis.setVisible(false);
_pnltatil.setVisible(_tatil);
_pnladd.setVisible(!_pnltatil.getVisible() && !_pnletmam.getVisible());
// Looks up this item in the basket by ID; for a non-null entry the row shows its Tedad instead of
// the add button.
_s = code._getprofromsabad(mostCurrent.activityBA,_p.ID);
if (_s!= null) { 
//already in the basket: show the counter instead of the add button
_pnlaction.setVisible(true);
_pnladd.setVisible(false);
_lblcount.setText(BA.ObjectToCharSequence(Integer.valueOf(_s.Tedad)));
 }
// With no shop-wide Takhfif, the item's own Takhfif acts as a final price when it is above 1 and
// below Price: Price 50000 with Takhfif 40000 shows 40000 and also 50000.
if (_rest.Takhfif==0) { 
if (_p.Takhfif>1 && _p.Takhfif<_p.Price) { 
_lblpricefinal.setText(BA.ObjectToCharSequence(code._number(mostCurrent.activityBA,BA.NumberToString(_p.Takhfif))));
_lblprice.setText(BA.ObjectToCharSequence(code._number(mostCurrent.activityBA,BA.NumberToString(_p.Price))));
_lblprice.setVisible(true);
 }else {
_lblpricefinal.setText(BA.ObjectToCharSequence(code._number(mostCurrent.activityBA,BA.NumberToString(_p.Price))));
_lblprice.setVisible(false);
 }
 }else if (_p.Takhfif!=1) { 
//restaurant-wide discount percentage
_p2 = (int) (_p.Price-(_rest.Takhfif*_p.Price)/100.0);
_lblpricefinal.setText(BA.ObjectToCharSequence(code._number(mostCurrent.activityBA,BA.NumberToString(_p2))));
_lblprice.setText(BA.ObjectToCharSequence(code._number(mostCurrent.activityBA,BA.NumberToString(_p.Price))));
_lblprice.setVisible(true);
_p.Takhfif = _p2;
 }else {
_p2 = _p.Price;
_lblpricefinal.setText(BA.ObjectToCharSequence(code._number(mostCurrent.activityBA,BA.NumberToString(_p.Price))));
_lblprice.setVisible(false);
 }
// Badge percentage, truncated: Price 50000 and Takhfif 45000 give 10%; 30000 and 20000 give 33%.
_lbltgp.setText(BA.ObjectToCharSequence(BA.NumberToString((int) (((double) (_p.Price-_p.Takhfif))/((double) _p.Price)*100.0))+"%"));
_pnldis.setVisible(false);
// The discount badge shows only when Takhfif is above 1. Items in the 1 case keep their 1, so they
// never show the badge and stay out of the shop-wide discount on every later bind.
_pnldis.setVisible(_p.Takhfif>1);
// With the badge, the old price is drawn with a strikethrough and the price labels shift 10dip to
// the right of the badge; without it they line up at the badge's left edge.
if (_pnldis.getVisible()) { 
_cs = new CSBuilder();
_cs.Initialize();
_cs.Strikethrough().Append(BA.ObjectToCharSequence(code._number(mostCurrent.activityBA,BA.NumberToString(_p.Price)))).Pop().PopAll();
_lblprice.setText(BA.ObjectToCharSequence(_cs.getObject()));
_lblprice.setVisible(true);
_lbltakhfif.setLeft(_pnldis.getLeft()+_pnldis.getWidth()+Common.DipToCurrent(10));
_lblprice.setLeft(_lbltakhfif.getLeft());
_lblpricefinal.setLeft(_lbltakhfif.getLeft());
 }else {
_lblprice.setVisible(false);
_lbltakhfif.setLeft(_pnldis.getLeft());
_lblprice.setLeft(_lbltakhfif.getLeft());
_lblpricefinal.setLeft(_lbltakhfif.getLeft());
 }
_lblname.setText(BA.ObjectToCharSequence(_p.Name));
_lbldes.setText(BA.ObjectToCharSequence(_p.Des));
_lblname.setHeight(code._getstringheight(mostCurrent.activityBA,_lblname));
_lbldes.setHeight(code._getstringheight(mostCurrent.activityBA,_lbldes));
// The description starts under the name but no higher than 35dip: a name at 10dip with a height of
// 40dip puts it at 50dip.
_lbldes.setTop((int) (Common.Max(Common.DipToCurrent(35),_lblname.getTop()+_lblname.getHeight())));
// The price container goes under the description, never above 130dip, and the row heights below
// grow to fit it.
_pnlcontainer.setTop((int) (Common.Max(Common.DipToCurrent(130),_lbldes.getTop()+_lbldes.getHeight())));
// Descriptions of four characters or fewer are hidden.
_lbldes.setVisible(_lbldes.getText().length()>4);
// Items with no Image use the bundled thumbnail.jpg.
if (!_p.Image.equals("")) { 
_loadimage(_imgproduct,"menu/"+_p.Image);
 }else {
_loadlocalimage(_imgproduct,"thumbnail.jpg");
 }
// The tags hand the item to _btnadd_click, _pnladd_click and _btnremove_click; the holder's tag is
// read by _rvmenu_onitemclick.
_lbladd.setTag((Object)(_p));
_pnladd.setTag((Object)(_p));
_lblremove.setTag((Object)(_p));
// The add and remove controls are disabled when the shop is closed or the item is Etmam.
_lbladd.setEnabled(Common.Not(_tatil || _p.Etmam));
_pnladd.setEnabled(Common.Not(_tatil || _p.Etmam));
_lblremove.setEnabled(Common.Not(_tatil || _p.Etmam));
_holder.setTag((Object)(_p));
_pnlholder.setHeight(_pnlcontainer.getTop()+_pnlcontainer.getHeight());
_holder.setHeight(_pnlholder.getTop()+_pnlholder.getHeight());
// The slide animation runs only while no food search is pending.
if (_rest.SearchFood.equals("")) { 
code._slidefrombottom(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_pnlholder.getObject()))));
 }
return "";
}
/**
 * Gives each new holder a 250dip placeholder size and loads pnlProListItem into a child panel,
 * which the bind reads as holder child 0.
 */
public static String  _rvmenu_oncreateviewholder(PanelWrapper _holder,int _viewtype) throws Exception{
PanelWrapper _pnltemp = null;
_holder.setHeight(Common.DipToCurrent(250));
_holder.setWidth(Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(20));
_pnltemp = new PanelWrapper();
_pnltemp.Initialize(mostCurrent.activityBA,"pnlTemp");
_holder.AddView((View)(_pnltemp.getObject()),0,0,_holder.getWidth(),_holder.getHeight());
_pnltemp.LoadLayout("pnlProListItem",mostCurrent.activityBA);
return "";
}
/**
 * Opens the details sheet for the item stored in the row's tag.
 */
public static String  _rvmenu_onitemclick(PanelWrapper _view,int _position) throws Exception{
mostCurrent._pro = (model._menu)(_view.getTag());
_showdialog();
return "";
}
/**
 * Shows the confirmation sheet at 300dip; loading btmsheetdialog binds _lbltitle and _lblpm before
 * their texts are set.
 */
public static String  _showalert() throws Exception{
mostCurrent._dialog._initialize(mostCurrent.activityBA,Common.DipToCurrent(300),true,true).LoadLayout("btmsheetdialog",mostCurrent.activityBA);
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("\u0628\u0627\u0632\u06af\u0634\u062a \u0628\u0647 \u0635\u0641\u062d\u0647 \u0627\u0635\u0644\u06cc"));
mostCurrent._lblpm.setText(BA.ObjectToCharSequence("\u0634\u0645\u0627 \u06cc\u06a9 \u0633\u0628\u062f \u0633\u0641\u0627\u0631\u0634 \u062b\u0628\u062a \u0646\u0634\u062f\u0647 \u062f\u0627\u0631\u06cc\u062f \u0622\u06cc\u0627 \u0627\u0632 \u0627\u062f\u0627\u0645\u0647 \u0631\u0648\u0646\u062f \u0633\u0641\u0627\u0631\u0634 \u0627\u0646\u0635\u0631\u0627\u0641 \u0645\u06cc\u200c\u062f\u0647\u06cc\u062f\u061f"));
return "";
}
/**
 * Fills the details sheet for _pro at 70% of the screen height, with the add button off when the
 * shop is closed or the item is Etmam.
 */
public static String  _showdialog() throws Exception{
// Reset first so the automatic opening in _getmenu_response and _activity_resume happens only once
// per request.
_rest.FoodFindID = 0;
mostCurrent._dialog._initialize(mostCurrent.activityBA,Common.PerYToCurrent(70.0F,mostCurrent.activityBA),true,true).LoadLayout("dlgBigDetails",mostCurrent.activityBA);
mostCurrent._btnbigadd2sabad.setEnabled(!_tatil && !mostCurrent._pro.Etmam);
mostCurrent._lblbigname.setText(BA.ObjectToCharSequence(mostCurrent._pro.Name));
// A Takhfif above 10 is shown as the price; otherwise Price is shown, so a Takhfif of 1 or 0
// leaves the full price.
if (mostCurrent._pro.Takhfif>10) { 
mostCurrent._lblbigprice.setText(BA.ObjectToCharSequence(code._number(mostCurrent.activityBA,BA.NumberToString(mostCurrent._pro.Takhfif))));
 }else {
mostCurrent._lblbigprice.setText(BA.ObjectToCharSequence(code._number(mostCurrent.activityBA,BA.NumberToString(mostCurrent._pro.Price))));
 }
// A description of five characters or fewer is replaced by the item's name.
if (mostCurrent._pro.Des.length()>5) { 
mostCurrent._lblbigdes.setText(BA.ObjectToCharSequence(mostCurrent._pro.Des));
 }else {
mostCurrent._lblbigdes.setText(BA.ObjectToCharSequence(mostCurrent._pro.Name));
 }
mostCurrent._imgbigicon.setTag(Common.Null);
if (!mostCurrent._pro.Image.equals("")) { 
_loadimage(mostCurrent._imgbigicon,"menu/"+mostCurrent._pro.Image);
 }else {
_loadlocalimage(mostCurrent._imgbigicon,"thumbnail.png");
 }
return "";
}
/**
 * Rebuilds _lstmenu from all of today's items, ignoring the selected category, then notifies the
 * list and scrolls to the top.
 */
public static String  _txtsearch_textchanged(String _oldtext,String _newtext) throws Exception{
model._menu _m = null;
mostCurrent._lstmenu.Initialize();
final int groupLen = mostCurrent._lsttemp.getSize();
for (int index = 0;index < groupLen;index++){
_m = (model._menu)(mostCurrent._lsttemp.Get(index));
// Case-sensitive substring match on Des or Name: "piz" matches "pizza" but not "Pizza".
if (_m.Des.contains(mostCurrent._txtsearch.getText()) || _m.Name.contains(mostCurrent._txtsearch.getText())) { 
mostCurrent._lstmenu.Add((Object)(_m));
 }
}
// Notified before the header calls so they see the filtered rows.
mostCurrent._rvmenu.getAdapter2().NotifyDataSetChanged();
mostCurrent._headerparallax.BindFirstItem();
mostCurrent._headerparallax.AdjustScroll2(true);
mostCurrent._rvmenu.SmoothScrollToPosition(0);
return "";
}
/**
 * Counterpart of _loadingloading; both success paths and the failure path of _getmenu_response
 * call it.
 */
public static String  _unloading() throws Exception{
code._setstatusbarcolor(mostCurrent.activityBA,Colors.White);
mostCurrent._pnlloading.setVisible(false);
return "";
}
}
