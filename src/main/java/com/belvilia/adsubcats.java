/*
 * Shows a list of model._subcat items through an Amir_RVAdapter as rounded text chips sized to
 * their text, and highlights the chip whose ID equals the _subcat field. Call _initialize before
 * anything else: it builds the BA context, resets every field through class_globals, stores the
 * list, callback and event name, and initializes the adapter with the "mAdapter" prefix that the
 * _madapter_* handlers share. The handlers give the row count, create each row panel with one
 * label, fill it in on bind and handle clicks. When they exist, the callback's <eventname>_Bind
 * and <eventname>_Click subs receive the subcategory concerned.
 */
package com.belvilia;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import com.sylavio.rv.Amir_RVAdapter;

import java.lang.reflect.Method;
import java.util.HashMap;

public class adsubcats extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * One table per class, shared across instances; it is loaded by the first instance that
     * initializes and reused afterwards.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * ba is created only once, but class_globals is run on each call, so calling _initialize again
     * gives a fresh adapter and resets _subcat.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.belvilia.adsubcats");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is reached by reflection; otherwise ba raises it as the
        // "class_globals" event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", adsubcats.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public Amir_RVAdapter _madapter = null;
public anywheresoftware.b4a.objects.ConcreteViewWrapper _activityobject = null;
/**
 * Starting size of a new row panel, 50 dip square; bind replaces the width with the label's width.
 */
public int _cvcatswidth = 0;
public int _cvcatsheight = 0;
public anywheresoftware.b4a.objects.collections.List _lstitems = null;
public Object _mcallback = null;
public String _meventname = "";
/**
 * Bind highlights the item whose ID equals this object's ID. The field is public and begins as a
 * new model._subcat, so a caller can set it and call _rebind to redraw the highlight.
 */
public com.belvilia.model._subcat _subcat = null;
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
 * Stores the sender and always answers SubNotFound, so nothing is run through this delegator.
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
_subcat = new com.belvilia.model._subcat();
return "";
}
public com.sylavio.rv.Amir_RVAdapter  _getadapter() throws Exception{
return _madapter;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname,anywheresoftware.b4a.objects.collections.List _items) throws Exception{
innerInitialize(_ba);
// Set after innerInitialize, since class_globals in it assigns an empty List; the caller's own
// list is kept, not copied.
_lstitems = _items;
_mcallback = _callback;
_meventname = _eventname;
_madapter.Initialize(ba,"mAdapter",_madapter.LOOP_NEVER);
return "";
}
public int  _madapter_getitemcount() throws Exception{
// The adapter sees exactly as many rows as the stored list has, so an empty list shows none.
return _lstitems.getSize();
}
public String  _madapter_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _itemview,int _position) throws Exception{
com.belvilia.model._subcat _subcat = null;
anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
// Every entry must be a model._subcat, or this cast fails.
_subcat = (com.belvilia.model._subcat)(_lstitems.Get(_position));
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
// Depends on the label being the first child of the panel, as _madapter_oncreateviewholder adds
// it.
_label1 = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_itemview.GetView((int) (0)).getObject()));
_label1.setText(BA.ObjectToCharSequence(_subcat.Alias));
// Adds 30 dip of padding to the measured text; e.g. a measured 90 at density 3 gives 90 + 90 =
// 180.
_label1.setWidth((int) (code._getstringwidth(ba,_label1)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
 // the item matching the stored subcategory is highlighted
if (_subcat.ID==this._subcat.ID) { 
_label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// A 500 dip corner radius against a 30 dip high label rounds the ends fully; the matching chip is
// filled with code._color and has white text, and the others get gray text on a fixed background.
_cd.Initialize(code._color,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (500)));
 }else {
_label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_cd.Initialize((int) (0xfff5f5f5),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (500)));
 };
_label1.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
// Gives the row the chip's width, replacing the 50 dip set when the panel was created.
_itemview.setWidth(_label1.getWidth());
// The subcategory becomes the tag, which _madapter_onitemclick hands to the Click sub.
_itemview.setTag((Object)(_subcat));
// The Bind sub is optional; SubExists lets rows bind without it.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mcallback,_meventname+"_Bind")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_mcallback,_meventname+"_Bind",(Object)(_subcat));
 };
return "";
}
public String  _madapter_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _parent,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _label = null;
// The panel is 50 by 50 dip; the label is placed 10 dip down with height 50 - 20 = 30 dip, so it
// is centred vertically with 10 dip above and below.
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
// Sends the tag set on bind, i.e. the row's model._subcat.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_mcallback,_meventname+"_Click",_itemview.getTag());
 };
return "";
}
public String  _rebind() throws Exception{
// Redraws all rows without changing the list, for example after _subcat has been changed.
_madapter.getAdapterData().NotifyDataSetChanged();
return "";
}
public String  _refresh(anywheresoftware.b4a.objects.collections.List _data) throws Exception{
// Takes the given list by reference, with no copy, and redraws.
_lstitems = _data;
_madapter.getAdapterData().NotifyDataSetChanged();
return "";
}
}
