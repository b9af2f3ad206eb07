/*
 * Shows the comments for the shop held in actviewmenu's _rest as a scrolling list, topped by a
 * header panel with the average score and a bar per star rating, and lets the user write, rate and
 * send a new comment. onCreate creates the process BA and a BALayout, WaitForLayout polls until
 * that layout has a width, and afterFirstLayout then builds activityBA and raises globals,
 * activity_create and activity_resume, which the BA event mechanism delivers by name to the static
 * underscore subs. Those subs reach every view through mostCurrent and read the process-wide
 * _lstcomments and _strcode, which must be filled before activity_create runs. The recycler
 * adapter calls back into the _rvcomments_* subs to count, create and bind rows. A send posts a
 * URL-encoded form through net, and _sendpm_response handles the reply.
 */
package com.belvilia;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import com.sylavio.rv.Amir_RVAdapter;
import com.sylavio.rv.Amir_RecyclerView;
import com.sylavio.rvplugin.overscroll.Amir_OverScroll;
import com.sylavio.rvplugins.Amir_RVHeader;

import ir.LearnNet.DotProgressBar.DotProgressBarWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class actcomments extends Activity implements B4AActivity{
	/**
	 * Instance currently in front. onCreate and onResume set it, and onPause clears it unless
	 * dontPause is set. Every static sub reads its views through it.
	 */
	public static actcomments mostCurrent;
	/**
	 * Set once WaitForLayout sees a root with non-zero width. Each onCreate resets it to false, so
	 * every new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as FirstTime. It is true only until the first create in this
	 * process completes.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun;
	BALayout layout;
	/**
	 * Process-wide BA. The first onCreate creates it, and later instances reuse it, along with its
	 * loaded sub table and device scale.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes that
     * instance if it is still alive and is not the new one.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Cached result of subExists("activity_keypress"). Null means the lookup has not run yet, so
     * it runs at most once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
public Common __c = null;
/**
 * View and helper wrappers. _globals gives each a fresh wrapper per instance, and LoadLayout in
 * _activity_create attaches the matching views of the actComments layout.
 */
public Amir_RVHeader _headeradapter = null;
public JavaObject _jo = null;
public StringUtils _stu = null;
public IME _ime1 = null;
public JavaObject _activityparent = null;
public Amir_RecyclerView _rvcomments = null;
public PanelWrapper _pnlloading = null;
public PanelWrapper _pnlnonet = null;
public LabelWrapper _lblnonetdes = null;
public LabelWrapper _lblnonet = null;
public EditTextWrapper _txtcomment = null;
public LabelWrapper _lblcommentcount = null;
public LabelWrapper _btnsendnewcomment = null;
public PanelWrapper _pnladdnewcomment = null;
public LabelWrapper _lbltitle = null;
public PanelWrapper _btnaddcomment = null;
public PanelWrapper _pnlkeifiat = null;
public PanelWrapper _pnlbastebandi = null;
public PanelWrapper _pnlallemtiaz = null;
public DotProgressBarWrapper _dotprogressbar = null;
public LabelWrapper _lblcommentbigscore = null;
public LabelWrapper _lblcommentbigscorecount = null;
public ProgressBarWrapper _pr5 = null;
public ProgressBarWrapper _pr4 = null;
public ProgressBarWrapper _pr3 = null;
public ProgressBarWrapper _pr2 = null;
public ProgressBarWrapper _pr1 = null;
public PanelWrapper _pnlreport = null;
public LabelWrapper _btnbacktocomments = null;
public PanelWrapper _pnlnocomments = null;
public Amir_OverScroll _overscroll = null;
public dateutils _dateutils = null;
public main _main = null;
public act _act = null;
public actabout _actabout = null;
public actaddshopcomment _actaddshopcomment = null;
public actchat _actchat = null;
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
 * Shared list of model._comment items for the current shop. Binding reads Star, Alias, Comment,
 * Date, Items, Answer, ShopComment, ShopST, BasteBandi and Keifiat from each item.
 * _process_globals replaces it, so it must be filled before this activity creates its views.
 */
public static List _lstcomments = null;
/**
 * Sent unchanged (URL-encoded) as the orderID field of a new comment.
 */
public static String _strcode = "";

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance in the process builds processBA and sets the device scale. Later
		// instances skip this and instead finish a lingering previous instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.belvilia", "com.belvilia.actcomments");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actcomments).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout or ResumeMessage marks it resumed,
        // so events are not delivered to a half-built screen.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Removing the title must happen before setContentView, which follows, or Android rejects
		// the window feature request.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Cleared so nothing reaches an earlier instance's activityBA. afterFirstLayout stores the
        // new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted after 5 ms only when StarterHelper.startFromActivity returns
        // true. Until it runs, activityBA stays null.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}

/**
 * Back is routed to _btnback_click and consumed by returning True. For any other key it returns
 * False, so HandleKeyDelayed.runDirectly returns false and onKeyDown passes the key to the system.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==Common.KeyCodes.KEYCODE_BACK) { 
_btnback_click();
if (true) return actcomments.mostCurrent.__c.True;
 };
if (true) return actcomments.mostCurrent.__c.False;
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * If main's _report is not initialized, main is started again and this screen finishes without
 * resizing. Otherwise the root is fitted to its parent via _afterchange.
 */
public static String  _activity_resume() throws Exception{
if (actcomments.mostCurrent._main._report.IsInitialized()==actcomments.mostCurrent.__c.False) { 
Common.StartActivity(processBA,main.getObject());
mostCurrent._activity.Finish();
if (true) return "";
 };
_afterchange();
return "";
}
/**
 * Reads the measured size of the activity's parent, which _fullactivity stores, and gives the root
 * panel that size. It runs on every resume and after each keyboard height change.
 */
public static String  _afterchange() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _root1 = null;
int _x1 = 0;
int _y1 = 0;
_root1 = new anywheresoftware.b4a.objects.PanelWrapper();
_root1 = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()));
// getMeasuredWidth and getMeasuredHeight are called by reflection through JavaObject, and the
// boxed results are converted to int.
_x1 = (int)(BA.ObjectToNumber(mostCurrent._activityparent.RunMethod("getMeasuredWidth",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_y1 = (int)(BA.ObjectToNumber(mostCurrent._activityparent.RunMethod("getMeasuredHeight",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
 // stretch the activity to the measured size of its parent
if (_x1!=0 && _y1!=0) { 
_root1.setWidth(_x1);
_root1.setHeight(_y1);
 };
return "";
}
/**
 * Order matters: _fullactivity runs first so _activityparent exists before activity_resume calls
 * _afterchange. LoadLayout must precede every use of the view fields below. The adapter is
 * attached before the empty-list check, so the header still shows when there are no comments.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _d1 = 0;
int _d2 = 0;
int _d3 = 0;
int _d4 = 0;
int _d5 = 0;
int _i = 0;
Amir_RVAdapter _adapter = null;
_fullactivity();
mostCurrent._activity.LoadLayout("actComments",mostCurrent.activityBA);
mostCurrent._txtcomment.setBackground((android.graphics.drawable.Drawable)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence(mostCurrent._actviewmenu._rest.Name));
// A limit of 170 characters, matching the "/170" counter built in _txtcomment_textchanged.
mostCurrent._code._setmaxlenght(mostCurrent.activityBA,mostCurrent._txtcomment,(int) (170));
mostCurrent._code._setdotprogressconfig(mostCurrent.activityBA,mostCurrent._dotprogressbar);
 // count the comments per star rating
_d1 = 0;
_d2 = 0;
_d3 = 0;
_d4 = 0;
_d5 = 0;
{
final int step18 = 1;
final int limit18 = (int) (_lstcomments.getSize()-1);
// BA.switchObjectToInt returns the index of the first matching value among 1 to 5, so case 0
// counts Star 1 and case 4 counts Star 5. A Star outside 1 to 5 matches none of them and is left
// out of every bucket, though it still counts toward the list size.
for (_i = (int) (0) ; (step18 > 0 && _i <= limit18) || (step18 < 0 && _i >= limit18); _i = ((int)(0 + _i + step18)) ) {
switch (BA.switchObjectToInt(((model._comment)_lstcomments.Get(_i)).Star,(int) (1),(int) (2),(int) (3),(int) (4),(int) (5))) {
case 0: {
_d1 = (int) (_d1+1);
 break; }
case 1: {
_d2 = (int) (_d2+1);
 break; }
case 2: {
_d3 = (int) (_d3+1);
 break; }
case 3: {
_d4 = (int) (_d4+1);
 break; }
case 4: {
_d5 = (int) (_d5+1);
 break; }
}
;
 }
};
// Each bar shows its share as a truncated percentage. For example, 8 comments with 3 at one star
// gives 3/8*100 = 37.5, shown as 37. With an empty list every ratio is 0/0.0 = NaN, which the int
// cast turns into 0.
mostCurrent._pr1.setProgress((int) (((double)(_d1)/(double)_lstcomments.getSize())*100));
mostCurrent._pr2.setProgress((int) (((double)(_d2)/(double)_lstcomments.getSize())*100));
mostCurrent._pr3.setProgress((int) (((double)(_d3)/(double)_lstcomments.getSize())*100));
mostCurrent._pr4.setProgress((int) (((double)(_d4)/(double)_lstcomments.getSize())*100));
mostCurrent._pr5.setProgress((int) (((double)(_d5)/(double)_lstcomments.getSize())*100));
_adapter = new Amir_RVAdapter();
// The adapter raises its events with the prefix "rvComments", which reaches the
// _rvcomments_getitemcount, _oncreateviewholder and _onbindviewholder subs below.
_adapter.Initialize(processBA,"rvComments",_adapter.LOOP_NEVER);
// The header adapter wraps the item adapter, and the recycler is given the wrapper at the
// setAdapter call below, so the report panel scrolls with the comments.
mostCurrent._headeradapter.Initialize((RecyclerView.Adapter)(_adapter.getObject()));
// The header is sized from _pnlreport's current height, full screen width by that height, before
// the panel is detached from the layout.
mostCurrent._headeradapter.SetAllHeadersSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._pnlreport.getHeight());
 // the report panel is moved into the list as its header
mostCurrent._pnlreport.RemoveView();
mostCurrent._headeradapter.AddHeader((android.view.ViewGroup)(mostCurrent._pnlreport.getObject()));
// After being moved into the header, the panel is placed 20 dip from the left edge.
mostCurrent._pnlreport.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._lblcommentbigscore.setText(BA.ObjectToCharSequence(mostCurrent._actviewmenu._rest.Star));
// The total ratings count is formatted by code._number before display, while the average score is
// shown as is.
mostCurrent._lblcommentbigscorecount.setText(BA.ObjectToCharSequence(mostCurrent._code._number(mostCurrent.activityBA,BA.NumberToString(mostCurrent._actviewmenu._rest.Stars))));
mostCurrent._rvcomments.SpaceItemDecoration().ListView2(new int[]{(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),(int) (0)},new int[]{(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),(int) (0)},new int[]{(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))});
// Draws a 1 dip light grey divider between rows, inset 30 dip on each side.
mostCurrent._rvcomments.DividerHorizontal().Margin2(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))).Color((int) (0xfff5f5f5)).Size(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))).Build();
mostCurrent._overscroll.SetUpRVOverScroll((RecyclerView)(mostCurrent._rvcomments.getObject()),(int) (0));
mostCurrent._rvcomments.setAdapter((RecyclerView.Adapter)(mostCurrent._headeradapter.getObject()));
// When there are no comments, the empty-state panel is shown and the method returns early, so the
// StartBashgahActivity report is sent only when at least one comment exists.
if (_lstcomments.getSize()==0) { 
mostCurrent._pnlnocomments.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
};
// Report payload: shop name, plus date and time taken from code's _date, _hours and _minute.
mostCurrent._code._sendreport(mostCurrent.activityBA,"StartBashgahActivity",anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("Value"),(Object)(mostCurrent._actviewmenu._rest.Name),(Object)("Date"),(Object)(mostCurrent._code._date),(Object)("Clock"),(Object)(mostCurrent._code._hours+":"+mostCurrent._code._minute)}));
return "";
}
/**
 * Opens the compose panel with an empty text box after sending a usage report. The rating tags are
 * not reset here; _btncloseaddnewcomment_click resets them.
 */
public static String  _btnaddcomment_click() throws Exception{
mostCurrent._code._sendreport(mostCurrent.activityBA,"ActivityViewMenu_btnAddComment",anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("Alias"),(Object)(mostCurrent._code._useralias),(Object)("Family"),(Object)(mostCurrent._code._userfamily),(Object)("Date"),(Object)(mostCurrent._code._date),(Object)("Clock"),(Object)(mostCurrent._code._hours+":"+mostCurrent._code._minute)}));
mostCurrent._pnladdnewcomment.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtcomment.setText(BA.ObjectToCharSequence(""));
return "";
}
/**
 * While the compose panel is visible, back only closes it. Otherwise code._activityfinish closes
 * this activity.
 */
public static String  _btnback_click() throws Exception{
if (mostCurrent._pnladdnewcomment.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
_btnbacktocomments_click();
if (true) return "";
 }else {
mostCurrent._code._activityfinish(mostCurrent.activityBA,actcomments.getObject());
 };
return "";
}
/**
 * Hides the compose panel and clears the text but keeps the three rating tags, so star choices
 * survive until the panel is closed with its close button or a comment is sent.
 */
public static String  _btnbacktocomments_click() throws Exception{
mostCurrent._txtcomment.setText(BA.ObjectToCharSequence(""));
mostCurrent._pnladdnewcomment.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Puts every rating panel back to tag "0", the value _btnsendnewcomment_click treats as unrated,
 * and redraws each at zero stars before hiding the panel and reporting the close.
 */
public static String  _btncloseaddnewcomment_click() throws Exception{
mostCurrent._txtcomment.setText(BA.ObjectToCharSequence(""));
mostCurrent._pnlkeifiat.setTag((Object)("0"));
mostCurrent._pnlbastebandi.setTag((Object)("0"));
mostCurrent._pnlallemtiaz.setTag((Object)("0"));
mostCurrent._code._starcount(mostCurrent.activityBA,mostCurrent._pnlkeifiat,(float) (0));
mostCurrent._code._starcount(mostCurrent.activityBA,mostCurrent._pnlbastebandi,(float) (0));
mostCurrent._code._starcount(mostCurrent.activityBA,mostCurrent._pnlallemtiaz,(float) (0));
mostCurrent._pnladdnewcomment.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._code._sendreport(mostCurrent.activityBA,"ActivityViewMenu_btnCloseAddNewComment",anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("Alias"),(Object)(mostCurrent._code._useralias),(Object)("Family"),(Object)(mostCurrent._code._userfamily),(Object)("Date"),(Object)(mostCurrent._code._date),(Object)("Clock"),(Object)(mostCurrent._code._hours+":"+mostCurrent._code._minute)}));
return "";
}
/**
 * Registers the ime1 height-changed event and sets the window's soft input mode to ADJUST_RESIZE,
 * so the window shrinks when the keyboard opens. It also keeps the activity view's parent for
 * _afterchange to measure.
 */
public static String  _fullactivity() throws Exception{
mostCurrent._ime1.Initialize("ime1");
mostCurrent._ime1.AddHeightChangedEvent(mostCurrent.activityBA);
mostCurrent._jo = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), mostCurrent._activity.getObject());
mostCurrent._jo.RunMethodJO("getContext",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethodJO("getWindow",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethod("setSoftInputMode",new Object[]{(Object)(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)});
mostCurrent._activityparent = mostCurrent._jo.RunMethodJO("getParent",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
/**
 * Resizing is deferred with CallSubDelayed, so _afterchange runs on a later message rather than
 * inside the keyboard callback. The target name "AfterChange" matches _afterchange.
 */
public static String  _ime1_heightchanged(int _newheight,int _oldheight) throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,actcomments.getObject(),"AfterChange");
return "";
}
/**
 * The tapped star label's Tag holds its star value, and its parent panel is the rating group. The
 * group is redrawn with that many stars and takes the same Tag, which the send step later reads.
 * The two handlers after this one do the same for their own groups.
 */
public static String  _lblallemtiazstar_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lblstar = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
_lblstar = new anywheresoftware.b4a.objects.LabelWrapper();
_lblstar = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_lblstar.getParent()));
mostCurrent._code._starcount(mostCurrent.activityBA,_pnl,(float) (BA.ObjectToNumber(_lblstar.getTag())));
_pnl.setTag(_lblstar.getTag());
return "";
}
public static String  _lblbastebandistar_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lblstar = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
_lblstar = new anywheresoftware.b4a.objects.LabelWrapper();
_lblstar = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_lblstar.getParent()));
mostCurrent._code._starcount(mostCurrent.activityBA,_pnl,(float) (BA.ObjectToNumber(_lblstar.getTag())));
_pnl.setTag(_lblstar.getTag());
return "";
}
/**
 * Fired by the item chips that _rvcomments_onbindviewholder creates with the event name "lblItem".
 * The chip text is stored in actviewmenu's _rest.SearchFood before this activity finishes.
 */
public static String  _lblitem_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lblsender = null;
_lblsender = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsender = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._actviewmenu._rest.SearchFood = _lblsender.getText();
mostCurrent._code._activityfinish(mostCurrent.activityBA,actcomments.getObject());
return "";
}
public static String  _lblkeifiatstar_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lblstar = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
_lblstar = new anywheresoftware.b4a.objects.LabelWrapper();
_lblstar = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_lblstar.getParent()));
mostCurrent._code._starcount(mostCurrent.activityBA,_pnl,(float) (BA.ObjectToNumber(_lblstar.getTag())));
_pnl.setTag(_lblstar.getTag());
return "";
}
/**
 * Shows the loading overlay. _sendpm_response hides it again through _unloading on every reply.
 */
public static String  _loadingloading() throws Exception{
mostCurrent._code._setstatusbarcolor(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._pnlloading.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _unloading() throws Exception{
mostCurrent._code._setstatusbarcolor(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._pnlloading.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _pnladdnewcomment_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public static String  _pnlnocomments_touch(int _action,float _x,float _y) throws Exception{
return "";
}
/**
 * Fills one recycled row from _lstcomments at _position. It fetches the children of the pnlComment
 * layout by index (0 title, 1 date, 2 keifiat, 3 bastebandi, 4 overall stars, 5 text, 6 items, 7
 * answer panel), then stacks text, item chips and answer vertically and sets the row height to
 * fit. Reordering views in that layout breaks these indexes.
 */
public static String  _rvcomments_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _position) throws Exception{
model._comment _p = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlmain = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
anywheresoftware.b4a.objects.LabelWrapper _lblcomment = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlkeifiat = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlbastebandi = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlstar = null;
anywheresoftware.b4a.objects.LabelWrapper _lbldate = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlitems = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlanswer = null;
anywheresoftware.b4a.objects.LabelWrapper _lblanswer = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltickans1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltitleans1 = null;
String[] _myitem = null;
int _itemleft = 0;
int _itemtop = 0;
anywheresoftware.b4a.objects.LabelWrapper _lblitem = null;
int _ff = 0;
ColorDrawable _g = null;
int _itemanswertop = 0;
_p = (model._comment)(_lstcomments.Get(_position));
_pnlmain = new anywheresoftware.b4a.objects.PanelWrapper();
// The holder's first child is the panel that _rvcomments_oncreateviewholder added and loaded
// pnlComment into.
_pnlmain = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_holder.GetView((int) (0)).getObject()));
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltitle = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pnlmain.GetView((int) (0)).getObject()));
_lblcomment = new anywheresoftware.b4a.objects.LabelWrapper();
_lblcomment = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pnlmain.GetView((int) (5)).getObject()));
_pnlkeifiat = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlkeifiat = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_pnlmain.GetView((int) (2)).getObject()));
_pnlbastebandi = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlbastebandi = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_pnlmain.GetView((int) (3)).getObject()));
_pnlstar = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlstar = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_pnlmain.GetView((int) (4)).getObject()));
_lbldate = new anywheresoftware.b4a.objects.LabelWrapper();
_lbldate = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pnlmain.GetView((int) (1)).getObject()));
_pnlitems = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlitems = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_pnlmain.GetView((int) (6)).getObject()));
_pnlanswer = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlanswer = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_pnlmain.GetView((int) (7)).getObject()));
_lblanswer = new anywheresoftware.b4a.objects.LabelWrapper();
_lblanswer = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pnlanswer.GetView((int) (0)).getObject()));
_lbltickans1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltickans1 = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pnlanswer.GetView((int) (1)).getObject()));
_lbltitleans1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltitleans1 = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pnlanswer.GetView((int) (2)).getObject()));
_lbltitle.setText(BA.ObjectToCharSequence(_p.Alias+" عزیز"));
_lblcomment.setText(BA.ObjectToCharSequence(_p.Comment));
// Only the part of Date before the first "-" goes to code._getpersiandate; for "A-B" that is "A".
// Any exception from splitting or converting is stored as the last exception, logged, and leaves
// the date empty, so binding continues.
try { _lbldate.setText(BA.ObjectToCharSequence(mostCurrent._code._getpersiandate(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Regex.Split("-",_p.Date)[(int) (0)])));
 } 
       catch (Exception e351) {
			processBA.setLastException(e351);
anywheresoftware.b4a.keywords.Common.LogImpl("04980757",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),(int) (0));
_lbldate.setText(BA.ObjectToCharSequence(""));
 };
mostCurrent._code._starcount2(mostCurrent.activityBA,_pnlbastebandi,_p.BasteBandi);
mostCurrent._code._starcount2(mostCurrent.activityBA,_pnlkeifiat,_p.Keifiat);
mostCurrent._code._starcount2(mostCurrent.activityBA,_pnlstar,_p.Star);
// The comment label is resized to its measured multi-line text height, and everything below it is
// positioned from this height.
_lblcomment.setHeight(mostCurrent._stu.MeasureMultilineTextHeight((TextView)(_lblcomment.getObject()),BA.ObjectToCharSequence(_lblcomment.getText())));
_pnlitems.setTop((int) (_lblcomment.getTop()+_lblcomment.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))));
// Rows are recycled, so chips from the previous binding are removed and the height reset to 0. A
// comment without items then leaves an empty, zero-height strip.
_pnlitems.RemoveAllViews();
_pnlitems.setHeight((int) (0));
if (_p.Items.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
 // lay the '#'-separated items out as chips, right to left, wrapping to a new row when a chip does not fit
_myitem = anywheresoftware.b4a.keywords.Common.Regex.Split("#",_p.Items);
// Chips are placed from the right edge leftward; _itemleft is the right edge available for the
// next chip.
_itemleft = (int) (_pnlitems.getWidth());
_itemtop = (int) (0);
{
final int step64 = 1;
final int limit64 = (int) (_myitem.length-1);
for (_ff = (int) (0) ; (step64 > 0 && _ff <= limit64) || (step64 < 0 && _ff >= limit64); _ff = ((int)(0 + _ff + step64)) ) {
if (_myitem[_ff].equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_lblitem = new anywheresoftware.b4a.objects.LabelWrapper();
_lblitem.Initialize(mostCurrent.activityBA,"lblItem");
_lblitem.setTypeface(_lblanswer.getTypeface());
_lblitem.setText(BA.ObjectToCharSequence(_myitem[_ff]));
_lblitem.setTextSize((float) (11));
_lblitem.setTextColor((int) (0xff5900ae));
_lblitem.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Each chip is added with a 10 dip placeholder width and then widened to its measured text width
// plus 20 dip.
_pnlitems.AddView((android.view.View)(_lblitem.getObject()),(int) (0),_itemtop,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_lblitem.setWidth((int) (mostCurrent._code._getstringwidth(mostCurrent.activityBA,_lblitem)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
_lblitem.setLeft((int) (_itemleft-_lblitem.getWidth()));
// Worked example with a 300 px panel: a 120 px chip sits at left 180 and leaves _itemleft at 55
// after the 5 dip gap (say 5 px). An 80 px chip would then start at -25, so it moves to the next
// row 30 dip lower at left 220, and _itemleft becomes 215. A left of exactly 0 also wraps.
if (_lblitem.getLeft()<=0) { 
_itemtop = (int) (_itemtop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_itemleft = (int) (_pnlitems.getWidth()-_lblitem.getWidth());
_lblitem.SetLayout(_itemleft,_itemtop,_lblitem.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_itemleft = (int) (_itemleft-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
 }else {
_itemleft = (int) (_itemleft-_lblitem.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
 };
_lblitem.setBackground((android.graphics.drawable.Drawable)(anywheresoftware.b4a.keywords.Common.Null));
_g = new ColorDrawable();
_g.Initialize((int) (0x1e5900ae),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (500)));
_lblitem.setBackground((android.graphics.drawable.Drawable)(_g.getObject()));
// Height is updated after every chip: the current row's top, plus 25 dip for the chip and 10 dip
// of spacing.
_pnlitems.setHeight((int) (_itemtop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))));
};
 }
};
 };
// The answer block starts 10 dip below the items strip, or 10 dip below its top when the strip is
// empty.
_itemanswertop = (int) (_pnlitems.getTop()+_pnlitems.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
// Three outcomes: a non-empty Answer is shown; otherwise a non-empty ShopComment is shown, but
// only when ShopST is 1; otherwise the answer panel is hidden and the row ends 10 dip below
// _itemanswertop.
if (_p.Answer.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_pnlanswer.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lblanswer.setText(BA.ObjectToCharSequence(_p.Answer));
// Answer height is its measured text height plus 30 dip. The panel then extends 20 dip below the
// label.
_lblanswer.setHeight((int) (mostCurrent._stu.MeasureMultilineTextHeight((TextView)(_lblanswer.getObject()),BA.ObjectToCharSequence(_lblanswer.getText()))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))));
_pnlanswer.setTop(_itemanswertop);
_pnlanswer.setHeight((int) (_lblanswer.getTop()+_lblanswer.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
// The row ends at the answer panel's bottom plus a gap equal to that panel's left offset.
_pnlmain.setHeight((int) (_pnlanswer.getTop()+_pnlanswer.getHeight()+_pnlanswer.getLeft()));
 }else 
{ if (_p.ShopComment.equals("")==anywheresoftware.b4a.keywords.Common.False && _p.ShopST==1) { 
_pnlanswer.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lbltickans1.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe56c))));
_lbltitleans1.setText(BA.ObjectToCharSequence("مجموعه"));
_lblanswer.setText(BA.ObjectToCharSequence(_p.ShopComment));
_lblanswer.setHeight((int) (mostCurrent._stu.MeasureMultilineTextHeight((TextView)(_lblanswer.getObject()),BA.ObjectToCharSequence(_lblanswer.getText()))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))));
_pnlanswer.setTop(_itemanswertop);
_pnlanswer.setHeight((int) (_lblanswer.getTop()+_lblanswer.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
_pnlmain.setHeight((int) (_pnlanswer.getTop()+_pnlanswer.getHeight()+_pnlanswer.getLeft()));
 }else 
{ if (_p.Answer.equals("")==anywheresoftware.b4a.keywords.Common.True) { 
_pnlanswer.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnlmain.setHeight((int) (_itemanswertop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
 };
 };
 };
// The holder takes the row's final height so each list item fits its own content instead of the
// 230 dip it was created with.
_holder.setHeight(_pnlmain.getHeight());
mostCurrent._code._slidefrombottom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnlmain.getObject()))));
return "";
}
/**
 * One row per entry of _lstcomments, each bound by _rvcomments_onbindviewholder at the same index.
 */
public static int  _rvcomments_getitemcount() throws Exception{
if (true) return _lstcomments.getSize();
return 0;
}
/**
 * Each holder is created full-width at 230 dip and given one child panel loaded with pnlComment.
 * That child is the view at index 0 that binding looks up, and binding later replaces the height.
 */
public static String  _rvcomments_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnlmain = null;
_holder.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
_holder.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (230)));
_pnlmain = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlmain.Initialize(mostCurrent.activityBA,"");
_holder.AddView((android.view.View)(_pnlmain.getObject()),(int) (0),(int) (0),_holder.getWidth(),_holder.getHeight());
_pnlmain.LoadLayout("pnlComment",mostCurrent.activityBA);
return "";
}
public static String  _btnsendnewcomment_click() throws Exception{
// At least 20 characters are required, the same threshold at which the counter in
// _txtcomment_textchanged turns green.
if (mostCurrent._txtcomment.getText().length()>=20) { 
mostCurrent._code._hidekeyboard(mostCurrent.activityBA);
 // every rating must be chosen before sending
if ((mostCurrent._pnlkeifiat.getTag()).equals((Object)("0"))) { 
mostCurrent._code._toast(mostCurrent.activityBA,"امتیاز کیفیت سفارش",mostCurrent._activity.getObject());
mostCurrent._code._shake(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnlkeifiat.getObject()))));
if (true) return "";
 };
if ((mostCurrent._pnlbastebandi.getTag()).equals((Object)("0"))) { 
mostCurrent._code._toast(mostCurrent.activityBA,"امتیاز بسته\u200cبندی",mostCurrent._activity.getObject());
mostCurrent._code._shake(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnlbastebandi.getObject()))));
if (true) return "";
 };
if ((mostCurrent._pnlallemtiaz.getTag()).equals((Object)("0"))) { 
mostCurrent._code._toast(mostCurrent.activityBA,"امتیاز کلی مجموعه",mostCurrent._activity.getObject());
mostCurrent._code._shake(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnlallemtiaz.getObject()))));
if (true) return "";
 };
// Every text value passes through _formvalue, so characters such as "&" or "=" in the comment
// cannot split the form fields. shopID is numeric and is added unencoded. The event name "SendPM"
// matches _sendpm_response.
mostCurrent._net._poststring(mostCurrent.activityBA,actcomments.getObject(),"SendPM","Rest","SendComment4Ordering","userID="+_formvalue(BA.ObjectToString(mostCurrent._code._userid))+"&pm="+_formvalue(mostCurrent._txtcomment.getText().trim())+"&alias="+_formvalue(BA.ObjectToString(mostCurrent._code._useralias))+"&shopID="+BA.NumberToString(mostCurrent._actviewmenu._rest.ID)+"&star="+_formvalue(BA.ObjectToString(mostCurrent._pnlallemtiaz.getTag()))+"&keifiat="+_formvalue(BA.ObjectToString(mostCurrent._pnlkeifiat.getTag()))+"&bastebandi="+_formvalue(BA.ObjectToString(mostCurrent._pnlbastebandi.getTag()))+"&shop="+_formvalue(BA.ObjectToString(mostCurrent._actviewmenu._rest.Name))+"&orderID="+_formvalue(_strcode));
// The loading overlay stays up until the reply reaches _sendpm_response.
_loadingloading();
 }else {
mostCurrent._code._toast(mostCurrent.activityBA," نظر خود را بنویسید",mostCurrent._activity.getObject());
mostCurrent._txtcomment.RequestFocus();
 };
return "";
}
/**
 * A null value becomes an empty field; otherwise the value is URL-encoded as UTF-8. For example,
 * "a&b" becomes "a%26b".
 */
private static String _formvalue(String _value) throws Exception{
if (_value == null) return "";
return mostCurrent._stu.EncodeUrl(_value,"UTF8");
}
/**
 * Only a successful request whose trimmed body passes net._done counts as sent; that case toasts,
 * reports, and resets and closes the compose panel. A successful request that fails net._done
 * shows a different toast. A failed request shows nothing. In all three cases the loading overlay
 * is removed.
 */
public static String  _sendpm_response(boolean _success,String _buffer) throws Exception{
if (_success) { 
if (mostCurrent._net._done(mostCurrent.activityBA,_buffer.trim())) { 
mostCurrent._code._toast(mostCurrent.activityBA,"نظر شما با موفقیت ارسال شد",mostCurrent._activity.getObject());
mostCurrent._code._sendreport(mostCurrent.activityBA,"ActivityViewMenu_AddedNewComment",anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("Alias"),(Object)(mostCurrent._code._useralias),(Object)("Family"),(Object)(mostCurrent._code._userfamily),(Object)("Date"),(Object)(mostCurrent._code._date),(Object)("Clock"),(Object)(mostCurrent._code._hours+":"+mostCurrent._code._minute)}));
_btncloseaddnewcomment_click();
 }else {
mostCurrent._code._toast(mostCurrent.activityBA,"عدم اتصال به اینترنت",mostCurrent._activity.getObject());
 };
 };
_unloading();
return "";
}
/**
 * Resets the shared comment list and order code for the process. Whatever opens this screen must
 * fill _lstcomments after this runs.
 */
public static String  _process_globals() throws Exception{
_lstcomments = new anywheresoftware.b4a.objects.collections.List();
_strcode = "";
return "";
}
/**
 * Raised as "globals" from initializeGlobals, before activity_create, so each new instance starts
 * with fresh wrappers for LoadLayout to fill.
 */
public static String  _globals() throws Exception{
mostCurrent._headeradapter = new com.sylavio.rvplugins.Amir_RVHeader();
mostCurrent._jo = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._stu = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._ime1 = new anywheresoftware.b4a.objects.IME();
mostCurrent._activityparent = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._rvcomments = new com.sylavio.rv.Amir_RecyclerView();
mostCurrent._pnlloading = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlnonet = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblnonetdes = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblnonet = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtcomment = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblcommentcount = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnsendnewcomment = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnladdnewcomment = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnaddcomment = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlkeifiat = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlbastebandi = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlallemtiaz = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._dotprogressbar = new ir.LearnNet.DotProgressBar.DotProgressBarWrapper();
mostCurrent._lblcommentbigscore = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcommentbigscorecount = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pr5 = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._pr4 = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._pr3 = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._pr2 = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._pr1 = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._pnlreport = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnbacktocomments = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlnocomments = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._overscroll = new com.sylavio.rvplugin.overscroll.Amir_OverScroll();
return "";
}
/**
 * Shows the length as, for example, "45/170". At 20 or more characters the counter turns green.
 * Below that it is grey, and the EnterNotValidComment report is sent again on every change while
 * the text stays short.
 */
public static String  _txtcomment_textchanged(String _old,String _new) throws Exception{
mostCurrent._lblcommentcount.setText(BA.ObjectToCharSequence(BA.NumberToString(mostCurrent._txtcomment.getText().length())+"/170"));
if (mostCurrent._txtcomment.getText().length()>=20) { 
mostCurrent._lblcommentcount.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (57),(int) (234),(int) (110)));
 }else {
mostCurrent._lblcommentcount.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._code._sendreport(mostCurrent.activityBA,"ActivityViewMenu_EnterNotValidComment",anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("Alias"),(Object)(mostCurrent._code._useralias),(Object)("Family"),(Object)(mostCurrent._code._userfamily),(Object)("Date"),(Object)(mostCurrent._code._date),(Object)("Clock"),(Object)(mostCurrent._code._hours+":"+mostCurrent._code._minute)}));
 };
return "";
}

    /**
     * Hooks run first and can consume the key. When activity_keypress exists, back on API 18 or
     * later is consumed at once and the sub runs on a later handler message. Other keys run the
     * sub synchronously and fall through to the system only when it returns false.
     */
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
    	if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
    		return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Raises activity_keypress and treats a null or true result as handled. A false result for
     * back finishes the activity directly; any other false result lets the system handle the key.
     */
    private class HandleKeyDelayed implements Runnable {
    	int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(actcomments.this._activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				actcomments.this.finish();
				return true;
			}
			return false;
		}   	
    }
	/**
	 * Key-up events are raised only if an activity_keyup sub exists. As with key-down, a null or
	 * true result consumes the event.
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
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    /**
     * Nothing is raised before afterFirstLayout has built _activity or when this instance is no
     * longer current. UserClosed is taken from isFinishing. Unless dontPause is set, the instance
     * is marked paused and mostCurrent is cleared. An instance that is not finishing is remembered
     * in previousOne so a later onCreate can finish it.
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
            BA.LogInfo("** Activity (actcomments) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (actcomments) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Dropping the weak reference stops a later onCreate from trying to finish this instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // During the first create, afterFirstLayout raises activity_resume itself, so only later
        // resumes go through ResumeMessage.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds its activity weakly and, when run, raises activity_resume only if that activity is
     * still mostCurrent. If it was paused or replaced after the message was posted, the message
     * does nothing.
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
            BA.LogInfo("** Activity (actcomments) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises "globals" with no activity sender, which runs _globals.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

/**
 * A grant result of 0 is PackageManager.PERMISSION_GRANTED. One activity_permissionresult event is
 * raised per permission, carrying its name and a granted flag.
 */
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
 * Runs main's initializeProcessGlobals by reflection. Any failure is rethrown as a
 * RuntimeException.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
/**
 * Items collected here are turned into real menu entries in onCreateOptionsMenu.
 */
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
/**
 * The action-bar home button is enabled by reflection only when an activity_actionbarhomeclick sub
 * exists, and reflection failures are only printed. A hook that returns true takes over. Otherwise
 * each collected item is added with its icon, shown in the bar when addToBar is set (1 is
 * SHOW_AS_ACTION_IF_ROOM), and wired to raise "<eventname in lower case>_click".
 */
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
				android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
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
 * The home button raises activity_actionbarhomeclick; every other item goes to the default
 * handling.
 */
public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}   
/**
 * Raises the item's click event from the UI thread with the item title as the sender.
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
/**
 * activity_windowfocuschanged is raised only if such a sub exists, with the new focus state.
 */
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
 /**
  * Re-posts itself every 5 ms until the root layout has a non-zero width. It then fixes the layout
  * params to the measured size and calls afterFirstLayout once. It stops early if layout already
  * happened or no instance is current.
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
/**
 * Builds this instance's activityBA, resets ViewWrapper.lastId, runs process and instance globals,
 * then raises activity_create with isFirst and activity_resume directly. This direct resume is
 * needed because onResume skipped posting ResumeMessage while activityBA was null.
 */
private void afterFirstLayout() {
    if (this != mostCurrent)
		return;
	activityBA = new BA(this, layout, processBA, "com.belvilia", "com.belvilia.actcomments");
	
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the SHELL and CREATE events are raised first, and the activity wrapper is
        // reinitialized for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.belvilia.actcomments", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (actcomments) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Another instance can become current while activity_create runs. In that case this one
		// stops before marking itself resumed.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actcomments) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// invalidateOptionsMenu is called by reflection so the menu is rebuilt with any
				// items added during create.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
/**
 * Class token used as the target for CallSubDelayed and code._activityfinish.
 */
public static Class<?> getObject() {
	return actcomments.class;
}
}
