/*
 * Runs a search screen on the BA event runtime. Android lifecycle callbacks are forwarded as named
 * events such as activity_create, activity_resume, activity_pause and activity_keypress, which
 * reach the static underscore-prefixed subs below; those subs find the live instance through
 * mostCurrent. A query typed into _txtsearch, or passed in through _strsearch, filters
 * code._lstshops into _lstshops for the horizontal _rvshops strip and is posted to the server
 * under the "GetSearchResult" name. ResumableSub_GetSearchResult_Response parses the reply into
 * menu items and lays out one priced card per item inside _pnlfood, then places the shop strip,
 * the footer title and the empty-state panel. Tapping a shop or a food card stores the chosen shop
 * in actviewmenu._rest and opens that screen.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import com.sylavio.rv.Amir_RVAdapter;
import com.sylavio.rv.Amir_RecyclerView;
import com.card.CustomCardView;
import com.velrilix.VelriLix;

import ir.LearnNet.DotProgressBar.DotProgressBarWrapper;
import ir.quarorex.Mellalix_CardView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the runtime can register menu items through addMenuItem. View state
 * lives in instance fields, and the static subs reach it through mostCurrent.
 */
public class actsearchinfo extends Activity implements B4AActivity {
    /**
     * Instance currently in front. It is set in onCreate and onResume, and cleared in onPause
     * unless dontPause is set. Runnables and subs compare against it so an older instance that is
     * still getting callbacks does not act.
     */
    public static actsearchinfo mostCurrent;
    /**
     * Reset to false in every onCreate and set by WaitForLayout once the root layout has a
     * non-zero width, so afterFirstLayout runs once per created instance.
     */
    static boolean afterFirstLayout;
    /**
     * True until the first activity_create of the process has been raised; that event receives it
     * as its firsttime argument.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun;
    BALayout layout;
    /**
     * Process-wide BA. The first onCreate builds it and later instances reuse it. Events raised
     * through it reach the static subs of this class.
     */
    public static BA processBA;
    /**
     * Per-instance BA bound to the root layout. It is created in afterFirstLayout and is still
     * null before then, which onResume relies on.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled through addMenuItem, usually during activity_create, and read when the options menu
     * is built. It stays null if no item is added.
     */
    ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * Weak handle to an instance that was paused without finishing. The next onCreate finishes it,
     * so two copies of the screen do not stay alive together.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * process BA as paused.
     */
    public static boolean dontPause;
    /**
     * Cached results of the subExists lookups. They stay null until the first key event of this
     * instance, so each lookup runs only once.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    /**
     * Search text set before the screen starts. When it is non-empty, activity_create puts it in
     * the box and runs the search at once; _process_globals resets it to empty.
     */
    public static String _strsearch = "";
    public CanvasWrapper.BitmapWrapper _bmplaceholder = null;
    public EditTextWrapper _txtsearch = null;
    public ColorDrawable _cd = null;
    public PanelWrapper _pnlloading = null;
    public PanelWrapper _pnlfood = null;
    public ScrollViewWrapper _svsearch = null;
    /**
     * _lstmenu holds the model._menu items parsed from the server reply. _lstshops holds the
     * model._rest shops matched locally and is the data behind _rvshops.
     */
    public List _lstmenu = null;
    public List _lstshops = null;
    public Amir_RecyclerView _rvshops = null;
    public DotProgressBarWrapper _dotprogressbar = null;
    public VelriLix _gl = null;
    /**
     * Content panel moved from the loaded layout into _svsearch's inner panel. Its height grows as
     * food cards are added, so the scroll range follows the content.
     */
    public PanelWrapper _pitem = null;
    public LabelWrapper _lblfootitle = null;
    public PanelWrapper _pnlnoitem = null;
    /**
     * References to the app's other modules; nothing in this class assigns them.
     */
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
    public actviewmenu _actviewmenu = null;
    public actmyaddress _actmyaddress = null;
    public mm _mm = null;
    public code _code = null;
    public actaddressselect _actaddressselect = null;
    public actlogin _actlogin = null;
    public actmyorders _actmyorders = null;
    public actopenurl _actopenurl = null;
    public actregistertaeid _actregistertaeid = null;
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
     * Returns the class object passed to calls such as code._activityfinish and net._poststring to
     * name this screen.
     */
    public static Class<?> getObject() {
        return actsearchinfo.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, so that WaitForLayout and afterFirstLayout both see this instance as current.
        mostCurrent = this;
        // For the first instance in the process, builds the process BA, loads its sub table from
        // this class by reflection and records the display density for layout scaling. Later
        // instances instead finish a previous one that was paused without finishing.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.belvilia", "com.belvilia.actsearchinfo");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actsearchinfo).");
                p.finish();
            }
        }
        // Stays marked paused until afterFirstLayout reaches the resume step.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // requestFeature must come before setContentView below, or Android throws.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Drops the old weak activity BA until afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is also handed to startFromActivity. This class posts it itself, after 5 ms, only
        // when that call returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    private void afterFirstLayout() {
        // A newer instance may have been created while this layout was pending; only the current
        // one builds its BA and raises events.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.belvilia", "com.belvilia.actsearchinfo");

        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the shared id counter before any view wrapper of this instance is created.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised on the first run only, CREATE is raised with both BAs,
        // and _activity is then rebound to the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.belvilia.actsearchinfo", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first and instance globals second: the "globals" event runs
        // _globals, which creates the wrappers that activity_create then uses.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (actsearchinfo) Create, isFirst = " + isFirst + " **");
        // isFirst is cleared right after this event, so only the first create in the process sees
        // true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create can start another screen and finish this one, so the resume steps run
        // only if this is still the current instance.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actsearchinfo) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, invalidateOptionsMenu is called by reflection so the menu is
        // rebuilt with the items added during activity_create.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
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
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // When an activity_actionbarhomeclick sub exists, the action-bar home button is
            // enabled by reflection. Any failure, such as getActionBar returning null, is printed
            // and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true has built the menu itself, so the items below are skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // Returning false tells Android there is no menu to show.
        if (menuItems == null)
            return false;
        for (B4AMenuItem bi : menuItems) {
            MenuItem mi = menu.add(bi.title);
            if (bi.drawable != null)
                mi.setIcon(bi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bi.addToBar) {
                        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the item goes into the action
                        // bar when there is space.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The listener raises "<eventName>_click". The name is lowercased with BA.cul to match
            // the lowercase sub names used here, such as _btnback_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bi.eventName.toLowerCase(BA.cul)));
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button is reported as activity_actionbarhomeclick and is consumed.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The hook's answer is ignored; returning true always lets the menu show.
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
        // Raised only when the sub exists, so an absent handler costs nothing.
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The item title is passed as the event sender.
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key before any sub sees it.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        // The lookup runs once and is then cached in the field.
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and later, Back is consumed at once and the keypress event is posted to
            // run afterwards; HandleKeyDelayed then decides whether to finish. Other keys are
            // raised directly and fall back to the default handling only when the sub returns
            // false.
            if (keyCode == KeyCodes.KEYCODE_BACK &&
                    Build.VERSION.SDK_INT >= 18) {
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
     * Raises activity_keypress and acts on the answer. Null or true consumes the key. False for
     * Back finishes the activity. False for any other key returns false, so Android handles it.
     */
    private class HandleKeyDelayed implements Runnable {
        /**
         * Key code carried to run() when the event is posted instead of run directly.
         */
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            // As with keypress, a null or true answer from activity_keyup consumes the key.
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest intent rather than the one that
        // created the screen.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // A null _activity means afterFirstLayout never ran, so there is nothing to pause.
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
        // Any open message box is dismissed before the pause event runs.
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (actsearchinfo) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (actsearchinfo) Pause event (activity is not paused). **");
        // The pause event gets isFinishing as its UserClosed argument: true when the screen is
        // closing, false when it is only going to the background.
        if (actsearchinfo.mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // Only a real pause clears mostCurrent. Pending ResumeMessage and WaitForLayout runnables
        // then see null and do nothing.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A screen that is paused but not finishing is remembered, so a later onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so a destroyed instance is not finished again by the next onCreate.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set again because onPause may have cleared it.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }

    /**
     * Posted from onResume. It raises activity_resume only if the instance it was made for is
     * still mostCurrent when it runs, since a pause or a new instance may come first.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        @Override
        public void run() {
            actsearchinfo current = mostCurrent;
            if (current == null || current != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actsearchinfo) Resume **");
            // Checked again after the paused flag changes, before the event is raised.
            if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        // The result goes to the process BA first; the hook gets only the request and result
        // codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Runs _globals through the "globals" event.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
            String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult per permission, with true when its grant result is
        // 0, Android's PERMISSION_GRANTED.
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    /**
     * Calls initializeProcessGlobals on the package's main class by reflection. Any failure is
     * rethrown unchecked, which stops the activity from running without process globals.
     */
    public static void initializeProcessGlobals() {
        try {
            Class<?> cls = Class.forName(BA.applicationContext.getPackageName() + ".main");
            cls.getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String _activity_create(boolean _firsttime) throws Exception {
        // If main's _report is not initialized, main is started and this screen finishes before
        // any layout is loaded.
        if (!mostCurrent._main._report.IsInitialized()) {
            Common.StartActivity(processBA, main.getObject());
            mostCurrent._activity.Finish();
            return "";
        }
        code._setstatusbarcolor(mostCurrent.activityBA, Common.Colors.White);
        mostCurrent._activity.RemoveAllViews();
        // Loads "actSearchInfo", which binds the view fields such as _svsearch, _pitem, _pnlfood
        // and _txtsearch by name.
        mostCurrent._activity.LoadLayout("actSearchInfo", mostCurrent.activityBA);
        // Moves _pitem into the scroll panel. The panel is sized to the full screen so _pitem
        // keeps its own size when added at 0,0, and is then shrunk to _pitem's height so scrolling
        // ends with the content.
        mostCurrent._pitem.RemoveView();
        mostCurrent._svsearch.getPanel().setWidth(Common.PerXToCurrent(100.0F, mostCurrent.activityBA));
        mostCurrent._svsearch.getPanel().setHeight(Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
        mostCurrent._svsearch.getPanel().AddView(mostCurrent._pitem.getObject(), 0, 0, mostCurrent._pitem.getWidth(), mostCurrent._pitem.getHeight());
        mostCurrent._svsearch.getPanel().setHeight(mostCurrent._pitem.getHeight());
        code._setdotprogressconfig(mostCurrent.activityBA, mostCurrent._dotprogressbar);
        // Clears the box's background drawable.
        mostCurrent._txtsearch.setBackground((Drawable) Common.Null);
        code._sendreport(mostCurrent.activityBA, "StartSearchActivity", Common.createMap(new Object[]{"Alias", code._useralias, "Family", code._userfamily, "Date", code._date, "Clock", code._hours + ":" + code._minute}));
        // Initialize followed by Clear leaves the list empty on every create, including when it
        // was filled before.
        mostCurrent._lstshops.Initialize();
        mostCurrent._lstshops.Clear();
        // The adapter is attached before any search runs, so the result step's
        // NotifyDataSetChanged has one to refresh.
        _makefindrest();
        // With no preset text, the box takes focus and the keyboard opens. Otherwise the text is
        // filled in and searched at once.
        if (_strsearch.equals("")) {
            mostCurrent._txtsearch.RequestFocus();
            code._showkeyboard(mostCurrent.activityBA, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._txtsearch.getObject()));
        } else {
            mostCurrent._txtsearch.setText(BA.ObjectToCharSequence(_strsearch));
            _txtsearch_enterpressed();
        }
        return "";
    }

    public static boolean _activity_keypress(int _keycode) throws Exception {
        // Back goes through _btnback_click and returns true, so HandleKeyDelayed does not also
        // finish the screen; closing is left to code._activityfinish.
        if (_keycode == KeyCodes.KEYCODE_BACK) {
            _btnback_click();
            return true;
        }
        return false;
    }

    public static String _activity_resume() throws Exception {
        // Same check as in _activity_create. Nothing else runs on resume, so there is no early
        // return.
        if (!mostCurrent._main._report.IsInitialized()) {
            Common.StartActivity(processBA, main.getObject());
            mostCurrent._activity.Finish();
        }
        return "";
    }

    public static String _btnback_click() throws Exception {
        code._activityfinish(mostCurrent.activityBA, actsearchinfo.getObject());
        return "";
    }

    public static String _btnnoorderclick_click() throws Exception {
        // Opens the keyboard on _txtsearch.
        code._showkeyboard(mostCurrent.activityBA, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._txtsearch.getObject()));
        return "";
    }

    public static void _getsearchresult_response(boolean _success, String _response) throws Exception {
        // Called with the reply to the "GetSearchResult" request. parent is null, so the sub
        // reaches views only through mostCurrent. Resuming with a null result starts at state 0.
        ResumableSub_GetSearchResult_Response rsub = new ResumableSub_GetSearchResult_Response(null, _success, _response);
        rsub.resume(processBA, null);
    }

    // Builds the food result panels one by one, pausing between them with Sleep.
    public static class ResumableSub_GetSearchResult_Response extends BA.ResumableSub {
        /**
         * Stores the request outcome and body; nothing runs until resume.
         */
        public ResumableSub_GetSearchResult_Response(actsearchinfo parent, boolean _success, String _response) {
            this.parent = parent;
            this._success = _success;
            this._response = _response;
        }

        actsearchinfo parent;
        boolean _success;
        String _response;
        /**
         * Loop counters and working views are fields, not locals, because resume returns during
         * each Sleep and continues later from the saved state.
         */
        BA.IterableList group4;
        int index4;
        int groupLen4;
        BA.IterableList group10;
        int index10;
        int groupLen10;
        Map _data = null;
        int _ht = 0;
        /**
         * _product is the menu item being drawn and _rest is its shop, looked up by ShopID.
         */
        model._menu _product = null;
        model._rest _rest = null;
        PanelWrapper _parent = null;
        PanelWrapper _pnlproui = null;
        PanelWrapper _pnlfooter = null;
        LabelWrapper _lblesm = null;
        LabelWrapper _lbldes = null;
        LabelWrapper _lbldelivery = null;
        LabelWrapper _lblcomplex = null;
        LabelWrapper _lbloldprice = null;
        LabelWrapper _lblproprice = null;
        LabelWrapper _lblpriceicon = null;
        PanelWrapper _pnloffui = null;
        LabelWrapper _lbltakhfif = null;
        Mellalix_CardView _cvimage = null;
        ImageViewWrapper _imgproduct = null;
        int _inttakhfif = 0;
        CSBuilder _cs = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // Each case does one step and sets the next state. The loop ends at state -1, or
            // returns early after Sleep; the runtime then calls resume again, and state 78
            // continues the item loop.
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        break;

                    case 1:
                        this.state = 73;
                        // A failed request goes to state 72, which only shows a toast.
                        if (_success) {
                            this.state = 3;
                        } else {
                            this.state = 72;
                        }
                        break;

                    case 3:
                        this.state = 4;
                        break;

                    case 4:
                        this.state = 70;
                        // An empty body goes to state 69, which shows a toast with an error code.
                        if ((_response).equals("") == false) {
                            this.state = 6;
                        } else {
                            this.state = 69;
                        }
                        break;

                    case 6:
                        this.state = 7;
                        mostCurrent._lstmenu.Initialize();
                        break;

                    case 7:
                        this.state = 10;
                        _data = new Map();
                        // net._json2list parses the trimmed body with the "Search" argument.
                        // States 74, 9 and 75 then turn each map into a menu item with
                        // json2data._json2menu and append it to _lstmenu.
                        group4 = net._json2list(mostCurrent.activityBA, _response.trim(), "Search");
                        index4 = 0;
                        groupLen4 = group4.getSize();
                        this.state = 74;
                        break;

                    case 9:
                        this.state = 75;
                        mostCurrent._lstmenu.Add(json2data._json2menu(mostCurrent.activityBA, _data));
                        break;

                    case 10:
                        this.state = 11;
                        // _ht is the y offset inside _pnlfood where the next card goes.
                        _ht = 0;
                        break;

                    case 11:
                        this.state = 62;
                        // With no parsed items, state 61 hides the food section instead.
                        if (mostCurrent._lstmenu.getSize() > 0) {
                            this.state = 13;
                        } else {
                            this.state = 61;
                        }
                        break;

                    case 13:
                        this.state = 14;
                        // Cards from an earlier search are removed before new ones are added.
                        mostCurrent._pnlfood.RemoveAllViews();
                        break;

                    case 14:
                        this.state = 59;
                        group10 = mostCurrent._lstmenu;
                        index10 = 0;
                        groupLen10 = group10.getSize();
                        this.state = 76;
                        break;

                    case 16:
                        this.state = 17;
                        // If the item's shop is not found, state 19 skips the item without drawing
                        // a card.
                        _rest = code._getrest(mostCurrent.activityBA, BA.NumberToString(_product.ShopID));
                        break;

                    case 17:
                        this.state = 22;
                        if (_rest == null) {
                            this.state = 19;
                        }
                        break;

                    case 19:
                        // no shop for this item: skip to the next one
                        this.state = 77;
                        break;

                    case 22:
                        this.state = 23;
                        _parent = new PanelWrapper();
                        // Each card has the "pnlMenu" event name, so taps reach _pnlmenu_click. It
                        // is added at x = 10dip and y = _ht, 20dip narrower than _pnlfood, and its
                        // final height is set in state 58.
                        _parent.Initialize(mostCurrent.activityBA, "pnlMenu");
                        mostCurrent._pnlfood.AddView(_parent.getObject(), Common.DipToCurrent(10), _ht, mostCurrent._pnlfood.getWidth() - Common.DipToCurrent(20), Common.DipToCurrent(230));
                        _parent.LoadLayout("pnlMenuSearch", mostCurrent.activityBA);
                        _parent.setWidth(Common.PerXToCurrent(100.0F, mostCurrent.activityBA));
                        _parent.setHeight(Common.DipToCurrent(250));
                        _pnlproui = new PanelWrapper();
                        // The child indexes below follow the view order in the "pnlMenuSearch"
                        // layout. If that layout is reordered, these casts pick the wrong views.
                        _pnlproui = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _parent.GetView(0).getObject());
                        _pnlfooter = new PanelWrapper();
                        _pnlfooter = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _parent.GetView(1).getObject());
                        _lblesm = new LabelWrapper();
                        _lblesm = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _pnlproui.GetView(1).getObject());
                        _lbldes = new LabelWrapper();
                        _lbldes = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _pnlproui.GetView(2).getObject());
                        _lbldelivery = new LabelWrapper();
                        _lbldelivery = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _pnlproui.GetView(3).getObject());
                        _lblcomplex = new LabelWrapper();
                        _lblcomplex = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _pnlproui.GetView(4).getObject());
                        _lbloldprice = new LabelWrapper();
                        _lbloldprice = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _pnlfooter.GetView(0).getObject());
                        _lblproprice = new LabelWrapper();
                        _lblproprice = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _pnlfooter.GetView(1).getObject());
                        _lblpriceicon = new LabelWrapper();
                        _lblpriceicon = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _pnlfooter.GetView(2).getObject());
                        _pnloffui = new PanelWrapper();
                        _pnloffui = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _pnlfooter.GetView(3).getObject());
                        _lbltakhfif = new LabelWrapper();
                        _lbltakhfif = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _pnloffui.GetView(0).getObject());
                        _cvimage = new Mellalix_CardView();
                        _cvimage = (Mellalix_CardView) AbsObjectWrapper.ConvertToWrapper(new Mellalix_CardView(), (CustomCardView) _pnlproui.GetView(0).getObject());
                        // The image view is created in code and added at 0,0 with -1 for width and
                        // height, Android's MATCH_PARENT, so it fills the rounded card.
                        _imgproduct = new ImageViewWrapper();
                        _imgproduct.Initialize(mostCurrent.activityBA, "imgProduct");
                        _cvimage.setRadius(Common.DipToCurrent(15));
                        _cvimage.setElevation(Common.DipToCurrent(8));
                        _cvimage.setMaxElevation(Common.DipToCurrent(16));
                        _cvimage.getPanel().RemoveAllViews();
                        _cvimage.getPanel().AddView(_imgproduct.getObject(), 0, 0, -1, -1);
                        // The old price and the discount badge start hidden; the pricing states
                        // turn them on.
                        _lbloldprice.setVisible(false);
                        _pnloffui.setVisible(false);
                        break;

                    case 23:
                        this.state = 40;
                        // A shop Takhfif of 0 means the product's own Takhfif is its sale price
                        // (states 25 to 31). Any other value is a percentage taken off every
                        // product of that shop (states 33 to 39).
                        if (_rest.Takhfif == 0) {
                            this.state = 25;
                        } else {
                            this.state = 33;
                        }
                        break;

                    case 25:
                        this.state = 26;
                        break;

                    case 26:
                        this.state = 31;
                        // The product's sale price is used only when it is above 1 and below
                        // Price. For example, Price 100000 with Takhfif 80000 shows 80000, and
                        // 100000 as the old price.
                        if (_product.Takhfif > 1 && _product.Takhfif < _product.Price) {
                            this.state = 28;
                        } else {
                            this.state = 30;
                        }
                        break;

                    case 28:
                        this.state = 31;
                        _lblproprice.setText(BA.ObjectToCharSequence(code._number(mostCurrent.activityBA, BA.NumberToString(_product.Takhfif))));
                        _lbloldprice.setText(BA.ObjectToCharSequence(code._number(mostCurrent.activityBA, BA.NumberToString(_product.Price))));
                        _lbloldprice.setVisible(true);
                        break;

                    case 30:
                        this.state = 31;
                        _lblproprice.setText(BA.ObjectToCharSequence(code._number(mostCurrent.activityBA, BA.NumberToString(_product.Price))));
                        _lbloldprice.setVisible(false);
                        break;

                    case 31:
                        this.state = 40;
                        break;

                    case 33:
                        this.state = 34;
                        break;

                    case 34:
                        this.state = 39;
                        // A product Takhfif of exactly 1 exempts it from the shop discount. It is
                        // then shown at full price, and its Takhfif is reset to 0.
                        if (_product.Takhfif != 1) {
                            this.state = 36;
                        } else {
                            this.state = 38;
                        }
                        break;

                    case 36:
                        this.state = 39;
                        // price reduced by the shop-wide discount percentage
                        _inttakhfif = (int) (_product.Price - ((_product.Price * _rest.Takhfif) / (double) 100));
                        _lblproprice.setText(BA.ObjectToCharSequence(code._number(mostCurrent.activityBA, BA.NumberToString(_inttakhfif))));
                        _lbloldprice.setText(BA.ObjectToCharSequence(code._number(mostCurrent.activityBA, BA.NumberToString(_product.Price))));
                        _lbloldprice.setVisible(true);
                        // The reduced price is written back into the product. State 40 reads it,
                        // and _pnlmenu_click sees it too, because this same object becomes the
                        // card's tag.
                        _product.Takhfif = _inttakhfif;
                        break;

                    case 38:
                        this.state = 39;
                        _inttakhfif = _product.Price;
                        _lblproprice.setText(BA.ObjectToCharSequence(code._number(mostCurrent.activityBA, BA.NumberToString(_product.Price))));
                        _lbloldprice.setVisible(false);
                        _product.Takhfif = 0;
                        break;

                    case 39:
                        this.state = 40;
                        break;

                    case 40:
                        this.state = 41;
                        // Badge percent is (Price - Takhfif) / Price * 100, truncated: 170000
                        // against 200000 gives 15. With Takhfif 0 the result is 100, but the badge
                        // stays hidden because it shows only for Takhfif above 1.
                        _inttakhfif = (int) (((double) (_product.Price - _product.Takhfif)) / (double) _product.Price * 100);
                        _lbltakhfif.setText(BA.ObjectToCharSequence(BA.NumberToString(_inttakhfif) + "%"));
                        _pnloffui.setVisible(_product.Takhfif > 1);
                        break;

                    case 41:
                        this.state = 46;
                        // The layout of the price labels depends on whether the badge is shown.
                        if (_pnloffui.getVisible()) {
                            this.state = 43;
                        } else {
                            this.state = 45;
                        }
                        break;

                    case 43:
                        this.state = 46;
                        _cs = new CSBuilder();
                        _cs.Initialize();
                        // Rebuilds the old price as struck-through text, replacing the plain text
                        // set by the pricing states.
                        _cs.Strikethrough().Append(BA.ObjectToCharSequence(code._number(mostCurrent.activityBA, BA.NumberToString(_product.Price)))).Pop().PopAll();
                        _lbloldprice.setText(BA.ObjectToCharSequence(_cs.getObject()));
                        _lbloldprice.setVisible(true);
                        // With the badge shown, the currency label sits 10dip right of it and both
                        // price labels line up with the currency label.
                        _lblpriceicon.setLeft(_pnloffui.getLeft() + _pnloffui.getWidth() + Common.DipToCurrent(10));
                        _lbloldprice.setLeft(_lblpriceicon.getLeft());
                        _lblproprice.setLeft(_lblpriceicon.getLeft());
                        break;

                    case 45:
                        this.state = 46;
                        _lbloldprice.setVisible(false);
                        // Without the badge, the currency label takes the badge's left position.
                        _lblpriceicon.setLeft(_pnloffui.getLeft());
                        _lbloldprice.setLeft(_lblpriceicon.getLeft());
                        _lblproprice.setLeft(_lblpriceicon.getLeft());
                        break;

                    case 46:
                        this.state = 47;
                        _lblesm.setText(BA.ObjectToCharSequence(_product.Name));
                        _lbldes.setText(BA.ObjectToCharSequence(_product.Des));
                        break;

                    case 47:
                        this.state = 52;
                        // Descriptions shorter than 3 characters are hidden. Longer than 50 are
                        // cut to 50 plus " ...", so an 80-character text becomes 54 characters.
                        if (_lbldes.getText().length() < 3) {
                            this.state = 49;
                        } else if (_lbldes.getText().length() > 50) {
                            this.state = 51;
                        }
                        break;

                    case 49:
                        this.state = 52;
                        _lbldes.setVisible(false);
                        break;

                    case 51:
                        this.state = 52;
                        _lbldes.setText(BA.ObjectToCharSequence(_lbldes.getText().substring(0, 50) + " ..."));
                        break;

                    case 52:
                        this.state = 53;
                        _lbldelivery.setText(BA.ObjectToCharSequence(_rest.PeykInfo));
                        _lblcomplex.setText(BA.ObjectToCharSequence(_rest.Name));
                        _lblesm.setHeight(code._getstringheight(mostCurrent.activityBA, _lblesm));
                        _lbldes.setHeight(code._getstringheight(mostCurrent.activityBA, _lbldes));
                        // Stacks the card's texts. For example, a name at top 10dip and 20dip tall
                        // ends at 40dip; adding 10dip gives 50dip, and the description starts at
                        // max(45dip, 50dip) = 50dip.
                        _lbldes.setTop((int) (Common.Max(Common.DipToCurrent(45), _lblesm.getTop() + _lblesm.getHeight() + Common.DipToCurrent(10))));
                        // Delivery sits 10dip below whichever is lower, the image card or the
                        // description. A hidden description still counts here, with its measured
                        // height.
                        _lbldelivery.setTop((int) (Common.Max(_cvimage.getTop() + _cvimage.getHeight() + Common.DipToCurrent(10), _lbldes.getTop() + _lbldes.getHeight() + Common.DipToCurrent(10))));
                        _lblcomplex.setTop(_lbldelivery.getTop() + _lbldelivery.getHeight());
                        _pnlfooter.setTop(_lblcomplex.getTop() + _lblcomplex.getHeight());
                        break;

                    case 53:
                        this.state = 58;
                        // A named image loads from "menu/" plus the name through _loadimage. An
                        // empty name shows the circle-cropped "thumbnail.jpg" from assets.
                        if ((_product.Image).equals("") == false) {
                            this.state = 55;
                        } else {
                            this.state = 57;
                        }
                        break;

                    case 55:
                        this.state = 58;
                        actsearchinfo._loadimage(_imgproduct, "menu/" + _product.Image);
                        break;

                    case 57:
                        this.state = 58;
                        actsearchinfo._loadlocalimage(_imgproduct, "thumbnail.jpg");
                        break;

                    case 58:
                        this.state = 77;
                        // The tag carries the product to _pnlmenu_click.
                        _parent.setTag(_product);
                        _parent.setHeight(_pnlfooter.getTop() + _pnlfooter.getHeight());
                        // Example: a 300 px card plus a 10dip gap moves _ht down for the next
                        // card. _pnlfood gets 64dip of room beyond the last card.
                        _ht = _ht + _parent.getHeight() + Common.DipToCurrent(10);
                        mostCurrent._pnlfood.setHeight(_ht + Common.DipToCurrent(64));
                        mostCurrent._pitem.setHeight(mostCurrent._pnlfood.getTop() + mostCurrent._pnlfood.getHeight());
                        // The new height is passed up from _pnlfood to _pitem and then to the
                        // scroll panel, so the new card can be scrolled to.
                        mostCurrent._svsearch.getPanel().setHeight(mostCurrent._pitem.getTop() + mostCurrent._pitem.getHeight());
                        code._slidefromleft(mostCurrent.activityBA, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _parent.getObject()));
                        // Waits 100 ms after each card's slide-in before drawing the next. State
                        // 78 then leads to 77, which advances the index.
                        Common.Sleep(mostCurrent.activityBA, this, 100);
                        this.state = 78;
                        return;

                    case 59:
                        this.state = 62;
                        break;

                    case 61:
                        this.state = 62;
                        mostCurrent._lblfootitle.setVisible(false);
                        mostCurrent._pnlfood.RemoveAllViews();
                        // With no food results, the footer title is hidden and the scroll panel
                        // ends at the title's top.
                        mostCurrent._svsearch.getPanel().setHeight(mostCurrent._lblfootitle.getTop());
                        break;

                    case 62:
                        this.state = 67;
                        // With no matched shops, state 64 hides the strip and moves the title up
                        // to the strip's top. Otherwise, state 66 puts the title 20dip below the
                        // strip. In both cases _pnlfood goes 20dip below the title.
                        if (mostCurrent._lstshops.getSize() == 0) {
                            this.state = 64;
                        } else {
                            this.state = 66;
                        }
                        break;

                    case 64:
                        this.state = 67;
                        mostCurrent._lblfootitle.setTop(mostCurrent._rvshops.getTop());
                        mostCurrent._pnlfood.setTop(mostCurrent._lblfootitle.getTop() + mostCurrent._lblfootitle.getHeight() + Common.DipToCurrent(20));
                        mostCurrent._pitem.setHeight(mostCurrent._pnlfood.getTop() + mostCurrent._pnlfood.getHeight());
                        mostCurrent._svsearch.getPanel().setHeight(mostCurrent._pitem.getTop() + mostCurrent._pitem.getHeight());
                        mostCurrent._rvshops.setVisible(false);
                        break;

                    case 66:
                        this.state = 67;
                        mostCurrent._lblfootitle.setTop(mostCurrent._rvshops.getTop() + mostCurrent._rvshops.getHeight() + Common.DipToCurrent(20));
                        mostCurrent._pnlfood.setTop(mostCurrent._lblfootitle.getTop() + mostCurrent._lblfootitle.getHeight() + Common.DipToCurrent(20));
                        mostCurrent._pitem.setHeight(mostCurrent._pnlfood.getTop() + mostCurrent._pnlfood.getHeight());
                        mostCurrent._svsearch.getPanel().setHeight(mostCurrent._pitem.getTop() + mostCurrent._pitem.getHeight());
                        mostCurrent._rvshops.setVisible(true);
                        mostCurrent._lblfootitle.setVisible(true);
                        break;

                    case 67:
                        this.state = 70;
                        // Sorted by Name ascending and then by State descending.
                        mostCurrent._lstshops.SortType("Name", true);
                        mostCurrent._lstshops.SortType("State", false);
                        // The empty-state panel shows only when both the shops and the food
                        // results are empty.
                        mostCurrent._pnlnoitem.setVisible(mostCurrent._lstshops.getSize() == 0 && mostCurrent._lstmenu.getSize() == 0);
                        // _lstshops was filled in _txtsearch_enterpressed before the request; the
                        // strip is refreshed only now.
                        mostCurrent._rvshops.getAdapter2().NotifyDataSetChanged();
                        break;

                    case 69:
                        this.state = 70;
                        code._toast(mostCurrent.activityBA, "لطفاً با پشتیبان تماس بگیرید کد خطا 100100", mostCurrent._activity.getObject());
                        break;

                    case 70:
                        this.state = 73;
                        break;

                    case 72:
                        this.state = 73;
                        // A failed request only shows a toast.
                        code._toast(mostCurrent.activityBA, "اتصال به اینترنت برقرار نشد", mostCurrent._activity.getObject());
                        break;

                    case 73:
                        this.state = -1;
                        // Every path ends here, so the loading panel shown by the search is always
                        // hidden again.
                        actsearchinfo._unloading();
                        break;

                    case 74:
                        this.state = 10;
                        // Loop head over the parsed maps. When done, state 10 goes on to draw the
                        // cards.
                        if (index4 < groupLen4) {
                            this.state = 9;
                            _data = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) group4.Get(index4));
                        }
                        break;

                    case 75:
                        this.state = 74;
                        index4++;
                        break;

                    case 76:
                        this.state = 59;
                        // Loop head over _lstmenu. When done, state 59 goes on to the shop strip
                        // at state 62.
                        if (index10 < groupLen10) {
                            this.state = 16;
                            _product = (model._menu) group10.Get(index10);
                        }
                        break;

                    case 77:
                        this.state = 76;
                        index10++;
                        break;

                    case 78:
                        this.state = 77;
                        break;

                    default:
                        break;
                }
            }
        }
    }

    public static String _globals() throws Exception {
        // Runs from the "globals" event in afterFirstLayout, before activity_create.
        // _bmplaceholder comes from "thumbnail.jpg" in assets and serves as the placeholder for
        // remote images.
        mostCurrent._bmplaceholder = new CanvasWrapper.BitmapWrapper();
        mostCurrent._bmplaceholder = Common.LoadBitmap(File.getDirAssets(), "thumbnail.jpg");
        mostCurrent._txtsearch = new EditTextWrapper();
        mostCurrent._cd = new ColorDrawable();
        mostCurrent._pnlloading = new PanelWrapper();
        mostCurrent._pnlfood = new PanelWrapper();
        mostCurrent._svsearch = new ScrollViewWrapper();
        mostCurrent._lstmenu = new List();
        mostCurrent._lstshops = new List();
        mostCurrent._rvshops = new Amir_RecyclerView();
        mostCurrent._dotprogressbar = new DotProgressBarWrapper();
        mostCurrent._gl = new VelriLix();
        mostCurrent._pitem = new PanelWrapper();
        mostCurrent._lblfootitle = new LabelWrapper();
        mostCurrent._pnlnoitem = new PanelWrapper();
        return "";
    }

    public static String _loadimage(ImageViewWrapper _iv, String _fn) throws Exception {
        // The image address is net._imageurl followed by fn. The image is center-cropped, with
        // _bmplaceholder set as its placeholder.
        mostCurrent._gl.Load2(mostCurrent.activityBA, net._imageurl + _fn).CenterCrop().Placeholder(mostCurrent._bmplaceholder).Into(_iv);
        return "";
    }

    public static String _loading() throws Exception {
        // Shown by _txtsearch_enterpressed and hidden by _unloading when the reply has been
        // handled.
        mostCurrent._pnlloading.setVisible(true);
        return "";
    }

    public static String _loadlocalimage(ImageViewWrapper _iv, String _fn) throws Exception {
        // Loads an asset image, circle-cropped; used for menu items without an image name.
        mostCurrent._gl.Load(mostCurrent.activityBA, File.getDirAssets(), _fn).CircleCrop().Into(_iv);
        return "";
    }

    public static String _makefindrest() throws Exception {
        // The "rvShops" event name routes the adapter's callbacks to the _rvshops_* subs below:
        // item count, view-holder creation, binding and item click.
        Amir_RVAdapter _adapter = new Amir_RVAdapter();
        _adapter.Initialize(processBA, "rvShops", _adapter.LOOP_NEVER);
        // Sets the strip's item spacing from three arrays of dip values.
        mostCurrent._rvshops.SpaceItemDecoration().ListView2(new int[]{Common.DipToCurrent(0), 0, Common.DipToCurrent(20), Common.DipToCurrent(20)}, new int[]{0, 0, 0, Common.DipToCurrent(20)}, new int[]{Common.DipToCurrent(20), 0, 0, Common.DipToCurrent(20)});
        mostCurrent._rvshops.setAdapter((RecyclerView.Adapter) _adapter.getObject());
        return "";
    }

    public static String _pnlloading_touch(int _action, float _x, float _y) throws Exception {
        return "";
    }

    public static String _pnlnoitem_touch(int _action, float _x, float _y) throws Exception {
        return "";
    }

    public static String _pnlmenu_click() throws Exception {
        PanelWrapper _p = null;
        model._menu _m = null;
        _p = new PanelWrapper();
        // The sender is the food card tapped; its tag is the model._menu set in state 58.
        _p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) Common.Sender(mostCurrent.activityBA));
        _m = (model._menu) _p.getTag();
        // The shop is looked up again by ShopID. FoodFindID is set to the tapped item's ID; a shop
        // tap on the strip sets it to 0 instead.
        actviewmenu._rest = code._getrest(mostCurrent.activityBA, BA.NumberToString(_m.ShopID));
        actviewmenu._rest.FoodFindID = _m.ID;
        // code._lstsabad is initialized and emptied before the shop screen opens.
        code._lstsabad.Initialize();
        code._lstsabad.Clear();
        code._sendreport(mostCurrent.activityBA, "OpenComplexFromSearch_Food", Common.createMap(new Object[]{"Value", actviewmenu._rest.Name, "Date", code._date, "Clock", code._hours + ":" + code._minute}));
        code._start(mostCurrent.activityBA, actviewmenu.getObject());
        return "";
    }

    public static String _process_globals() throws Exception {
        _strsearch = "";
        return "";
    }

    public static int _rvshops_getitemcount() throws Exception {
        // Item count for the strip, read from _lstshops.
        return mostCurrent._lstshops.getSize();
    }

    public static String _rvshops_onbindviewholder(PanelWrapper _holder, int _position) throws Exception {
        model._rest _m = null;
        PanelWrapper _v = null;
        Mellalix_CardView _cv = null;
        ImageViewWrapper _imgrest = null;
        LabelWrapper _lblisopen = null;
        LabelWrapper _lbltakhfif = null;
        PanelWrapper _pnlstar = null;
        LabelWrapper _lblstar = null;
        LabelWrapper _lblesm = null;
        LabelWrapper _lbldelivery = null;
        LabelWrapper _lbladdress = null;
        LabelWrapper _lblstate = null;
        // The bound holder is 10dip shorter than the strip, while creation used 5dip. Its width is
        // 70% of the screen.
        _holder.setHeight(mostCurrent._rvshops.getHeight() - Common.DipToCurrent(10));
        _holder.setWidth(Common.PerXToCurrent(70.0F, mostCurrent.activityBA));
        _m = (model._rest) mostCurrent._lstshops.Get(_position);
        _v = new PanelWrapper();
        // The indexes follow the "pnlBestNewDesign" layout and the "pnlRestImage" layout loaded
        // into the card in _rvshops_oncreateviewholder.
        _v = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _holder.GetView(0).getObject());
        _cv = new Mellalix_CardView();
        _cv = (Mellalix_CardView) AbsObjectWrapper.ConvertToWrapper(new Mellalix_CardView(), (CustomCardView) _v.GetView(0).getObject());
        _imgrest = new ImageViewWrapper();
        _imgrest = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) _cv.getPanel().GetView(0).getObject());
        _lblisopen = new LabelWrapper();
        _lblisopen = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _cv.getPanel().GetView(1).getObject());
        _lbltakhfif = new LabelWrapper();
        _lbltakhfif = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _cv.getPanel().GetView(2).getObject());
        _pnlstar = new PanelWrapper();
        _pnlstar = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _cv.getPanel().GetView(3).getObject());
        _lblstar = new LabelWrapper();
        _lblstar = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _pnlstar.GetView(0).getObject());
        _lblstar.setText(BA.ObjectToCharSequence(_m.Star));
        _lblesm = new LabelWrapper();
        _lblesm = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _v.GetView(1).getObject());
        _lbldelivery = new LabelWrapper();
        _lbldelivery = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _v.GetView(2).getObject());
        _lbladdress = new LabelWrapper();
        _lbladdress = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _v.GetView(3).getObject());
        _lblstate = new LabelWrapper();
        _lblstate = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _v.GetView(4).getObject());
        _lblstate.setText(BA.ObjectToCharSequence(code._rest_state_work_string(mostCurrent.activityBA, _m)));
        _lblisopen.setVisible(false);
        // The open label shows only when the shop's State is 0.
        _lblisopen.setVisible(_m.State == 0);
        _lbltakhfif.setVisible(false);
        // The discount badge shows only for a non-zero Takhfif, as "<value>%".
        if (_m.Takhfif != 0) {
            _lbltakhfif.setText(BA.ObjectToCharSequence(BA.NumberToString(_m.Takhfif) + "%"));
            _lbltakhfif.setVisible(true);
        }
        _lblesm.setText(BA.ObjectToCharSequence(_m.Name));
        _lbldelivery.setText(BA.ObjectToCharSequence(_m.PeykInfo));
        _lbladdress.setText(BA.ObjectToCharSequence(_m.Address));
        // The shop image loads from "complex/" plus its name, through net._loadimagehd with the
        // shared loader.
        net._loadimagehd(mostCurrent.activityBA, _imgrest, "complex/" + _m.Image, mostCurrent._gl);
        // The tag lets _rvshops_onitemclick find the shop without reading _lstshops.
        _holder.setTag(_m);
        code._slidefromleft2(mostCurrent.activityBA, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _v.getObject()), 250);
        return "";
    }

    /**
     * Builds each holder once: an inner panel the holder's size loads "pnlBestNewDesign", and its
     * card's panel loads "pnlRestImage". Binding later reaches these views by index.
     */
    public static String _rvshops_oncreateviewholder(PanelWrapper _holder, int _position) throws Exception {
        PanelWrapper _v = null;
        Mellalix_CardView _cv = null;
        _holder.setHeight(mostCurrent._rvshops.getHeight() - Common.DipToCurrent(5));
        _holder.setWidth(Common.PerXToCurrent(70.0F, mostCurrent.activityBA));
        _v = new PanelWrapper();
        _v.Initialize(mostCurrent.activityBA, "");
        _holder.AddView(_v.getObject(), 0, 0, _holder.getWidth(), _holder.getHeight());
        _v.LoadLayout("pnlBestNewDesign", mostCurrent.activityBA);
        _cv = new Mellalix_CardView();
        _cv = (Mellalix_CardView) AbsObjectWrapper.ConvertToWrapper(new Mellalix_CardView(), (CustomCardView) _v.GetView(0).getObject());
        _cv.setRadius(Common.DipToCurrent(10));
        _cv.setElevation(Common.DipToCurrent(8));
        _cv.setMaxElevation(Common.DipToCurrent(1));
        // The card's inner panel is sized to the card before LoadLayout, so the image layout is
        // laid out inside the card's full area.
        _cv.getPanel().setWidth(_cv.getWidth());
        _cv.getPanel().setHeight(_cv.getHeight());
        _cv.getPanel().LoadLayout("pnlRestImage", mostCurrent.activityBA);
        return "";
    }

    public static String _rvshops_onitemclick(PanelWrapper _vv, int _position) throws Exception {
        // The holder's tag is the shop set during binding. A FoodFindID of 0 marks that the shop
        // was opened without a chosen food.
        actviewmenu._rest = (model._rest) _vv.getTag();
        actviewmenu._rest.FoodFindID = 0;
        code._lstsabad.Initialize();
        code._lstsabad.Clear();
        code._sendreport(mostCurrent.activityBA, "OpenComplexFromSearch_Complex", Common.createMap(new Object[]{"Value", actviewmenu._rest.Name, "Date", code._date, "Clock", code._hours + ":" + code._minute}));
        code._start(mostCurrent.activityBA, actviewmenu.getObject());
        return "";
    }

    public static String _txtsearch_enterpressed() throws Exception {
        model._rest _m = null;
        // Runs only when the trimmed text has at least 3 characters; otherwise the box just takes
        // focus again. The characters ', #, ; and , are then stripped from the box, so "  pizza, "
        // becomes "  pizza " and is searched as "pizza".
        if ((mostCurrent._txtsearch.getText()).equals("") == false && mostCurrent._txtsearch.getText().trim().length() >= 3) {
            mostCurrent._txtsearch.setText(BA.ObjectToCharSequence(mostCurrent._txtsearch.getText().replace("'", "").replace("#", "").replace(";", "").replace(",", "")));
            // The strip's list is emptied and rebuilt from code._lstshops for each search.
            mostCurrent._lstshops.Initialize();
            mostCurrent._lstshops.Clear();
            {
                final BA.IterableList group4 = code._lstshops;
                final int groupLen4 = group4.getSize();
                int index4 = 0;
                for (; index4 < groupLen4; index4++) {
                    _m = (model._rest) group4.Get(index4);
                    // A shop matches when its Name, Address or Tanavo contains the trimmed text.
                    // The match is a case-sensitive substring test, and each shop is added at most
                    // once.
                    if (_m.Name.contains(mostCurrent._txtsearch.getText().trim()) || _m.Address.contains(mostCurrent._txtsearch.getText().trim()) || _m.Tanavo.contains(mostCurrent._txtsearch.getText().trim())) {
                        mostCurrent._lstshops.Add(_m);
                    }
                }
            }
            // The "GetSearchResult" request sends userID, city and the trimmed text. Its reply is
            // handled by _getsearchresult_response, which draws the results and updates the strip.
            net._poststring(mostCurrent.activityBA, getObject(), "GetSearchResult", "Rest", "Search", "userID=" + code._userid + "&city=" + code._getcity(mostCurrent.activityBA).Farsi + "&strSearch=" + mostCurrent._txtsearch.getText().trim());
            code._sendreport(mostCurrent.activityBA, "MakeSeraching", Common.createMap(new Object[]{"Alias", code._useralias, "Family", code._userfamily, "Search", mostCurrent._txtsearch.getText().trim(), "Date", code._date, "Clock", code._hours + ":" + code._minute}));
            // The loading panel stays up until the reply handler calls _unloading.
            _loading();
        } else {
            mostCurrent._txtsearch.RequestFocus();
        }
        return "";
    }

    public static String _unloading() throws Exception {
        mostCurrent._pnlloading.setVisible(false);
        return "";
    }

    /**
     * Polls every 5 ms until the root layout has a width, then runs afterFirstLayout once on the
     * current instance.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Stops if an earlier run already finished, or if the instance was paused before
            // layout.
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;

            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Fixes the root layout's params to its first measured size before afterFirstLayout
            // loads views into it.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
}
