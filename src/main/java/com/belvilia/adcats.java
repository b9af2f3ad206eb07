/*
 * Shows a list of model._cat items through an Amir_RVAdapter as text chips that are as wide as
 * their text, and highlights the chip whose ID equals the _cat field. _initialize must run first:
 * it sets up the BA context, resets every field through class_globals, stores the caller's list,
 * callback and event name, then initializes the adapter under the "mAdapter" prefix that the
 * _madapter_* handlers here carry. The handlers give the item count, build each row panel, fill it
 * in on bind and handle clicks. When they exist, the callback's <eventname>_Bind and
 * <eventname>_Click subs receive the bound or clicked category.
 */
package com.belvilia;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import com.sylavio.rv.Amir_RVAdapter;

import java.lang.reflect.Method;
import java.util.HashMap;

public class adcats extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance of this class; the first instance to initialize
     * fills it from the class's methods, and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Builds ba only when it is still null, but runs class_globals on every call, so calling
     * _initialize again replaces the adapter and resets all fields.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.belvilia.adcats");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is reached by reflection; otherwise it is raised as the
        // "class_globals" event on ba.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", adcats.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public Amir_RVAdapter _madapter = null;
public anywheresoftware.b4a.objects.ConcreteViewWrapper _activityobject = null;
/**
 * Starting size of each new row panel, 50 dip each way; bind later overrides the panel width with
 * its label's width.
 */
public int _cvcatswidth = 0;
public int _cvcatsheight = 0;
public anywheresoftware.b4a.objects.collections.List _lstitems = null;
public Object _mcallback = null;
public String _meventname = "";
/**
 * Bind compares each item's ID with this object's ID. The field is public and starts as a new
 * model._cat, so a caller can assign it and then call _rebind to move the highlight.
 */
public com.belvilia.model._cat _cat = null;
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
public com.belvilia.actviewsabad _actviewsabad = null;
public com.belvilia.firebasemessaging _firebasemessaging = null;
public com.belvilia.guide _guide = null;
public com.belvilia.json2data _json2data = null;
public com.belvilia.model _model = null;
public com.belvilia.net _net = null;
public com.belvilia.starter _starter = null;

/**
 * Records the sender, then always answers SubNotFound, so no sub is run through this delegator.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}public String  _class_globals() throws Exception{
_madapter = new Amir_RVAdapter();
_activityobject = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_cvcatswidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
_cvcatsheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
_lstitems = new anywheresoftware.b4a.objects.collections.List();
_mcallback = new Object();
_meventname = "";
_cat = new com.belvilia.model._cat();
return "";
}
public com.sylavio.rv.Amir_RVAdapter  _getadapter() throws Exception{
return _madapter;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname,anywheresoftware.b4a.objects.collections.List _items) throws Exception{
innerInitialize(_ba);
// Assigned after innerInitialize because class_globals there would otherwise replace it with an
// empty List; the caller's list is kept, not copied.
_lstitems = _items;
_mcallback = _callback;
_meventname = _eventname;
_madapter.Initialize(ba,"mAdapter",_madapter.LOOP_NEVER);
return "";
}
public int  _madapter_getitemcount() throws Exception{
// Row count is the stored list's size, so an empty list shows no chips.
return _lstitems.getSize();
}
public String  _madapter_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _itemview,int _position) throws Exception{
com.belvilia.model._cat _cat = null;
anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
// Each list entry must be a model._cat, or this cast fails.
_cat = (com.belvilia.model._cat)(_lstitems.Get(_position));
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
// Relies on the label being the panel's first child, which _madapter_oncreateviewholder adds.
_label1 = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_itemview.GetView((int) (0)).getObject()));
_label1.setText(BA.ObjectToCharSequence(_cat.Alias));
// Width is the measured text plus 30 dip of padding; e.g. if code._getstringwidth returns 80 and
// the density is 2, 30 dip becomes 60 and the width is 140.
_label1.setWidth((int) (code._getstringwidth(ba,_label1)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
 // the item matching the stored category is highlighted
if (_cat.ID==this._cat.ID) { 
_label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The 500 dip corner radius is far above the 30 dip label height, so the chip's ends are fully
// rounded; the selected chip is filled with code._color and has white text.
_cd.Initialize(code._color,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (500)));
 }else {
_label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_cd.Initialize((int) (0xfff5f5f5),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (500)));
 };
_label1.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
// The row takes the label's width so each item is as wide as its chip, not the 50 dip set at
// creation.
_itemview.setWidth(_label1.getWidth());
// The category is kept as the tag so a click can hand it on without looking it up in the list
// again.
_itemview.setTag((Object)(_cat));
// SubExists guards the call, so a callback without <eventname>_Bind is skipped without error.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mcallback,_meventname+"_Bind")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_mcallback,_meventname+"_Bind",(Object)(_cat));
 };
return "";
}
public String  _madapter_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _parent,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _label = null;
// The panel starts at 50 by 50 dip; the label sits 10 dip from the top and is 50 - 20 = 30 dip
// high, leaving 10 dip below it. Its text, colours and width are set on bind.
_parent.setHeight(_cvcatsheight);
_parent.setWidth(_cvcatswidth);
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_label.Initialize(ba,"");
_label.setTextSize((float) (12));
_label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("digital_android light.ttf"));
_parent.AddView((android.view.View)(_label.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_cvcatswidth,(int) (_cvcatsheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
return "";
}
public String  _madapter_onitemclick(anywheresoftware.b4a.objects.PanelWrapper _itemview,int _position) throws Exception{
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mcallback,_meventname+"_Click")) { 
// Passes the category stored as the tag on bind, not the position.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_mcallback,_meventname+"_Click",_itemview.getTag());
 };
return "";
}
public String  _rebind() throws Exception{
// Redraws every row from the same list, for example after _cat has been changed.
_madapter.getAdapterData().NotifyDataSetChanged();
return "";
}
public String  _refresh(anywheresoftware.b4a.objects.collections.List _data) throws Exception{
// Swaps in the caller's list reference without copying it, then redraws.
_lstitems = _data;
_madapter.getAdapterData().NotifyDataSetChanged();
return "";
}
}
