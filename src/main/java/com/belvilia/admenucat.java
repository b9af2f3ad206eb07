/*
 * Shows a list of maps through an Amir_RVAdapter, putting each map's "name" value into a chip
 * loaded from the pnlMenuCat layout and highlighting the chip at position _intcurrent. _initialize
 * must run first: it sets up the BA context, resets the fields through class_globals, stores the
 * list, callback and event name, and initializes the adapter under the "mAdapter" prefix used by
 * the _madapter_* handlers. A click moves the highlight to the clicked position, asks for a
 * redraw, then passes the clicked map to the callback's <eventname>_Click sub if that sub exists.
 * Unlike initialize, _refresh works on a copy of the data it is given, and it leaves the selected
 * position unchanged.
 */
package com.belvilia;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import com.sylavio.rv.Amir_RVAdapter;

import java.lang.reflect.Method;
import java.util.HashMap;

public class admenucat extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances of this class and filled once, by the first instance that
     * initializes.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Only the first call builds ba, but class_globals runs every time, so a second _initialize
     * sets _intcurrent back to 0 and creates a new adapter.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.belvilia.admenucat");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", admenucat.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public Amir_RVAdapter _madapter = null;
public anywheresoftware.b4a.objects.ConcreteViewWrapper _activityobject = null;
public anywheresoftware.b4a.objects.collections.List _lstitems = null;
public Object _mcallback = null;
public String _meventname = "";
/**
 * Selected index, starting at 0, so the first item is highlighted until a click. Being an index,
 * it keeps the same number after _refresh even if a different item now sits there.
 */
public int _intcurrent = 0;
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
 * Records the sender and always answers SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}public String  _class_globals() throws Exception{
_madapter = new Amir_RVAdapter();
_activityobject = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_lstitems = new anywheresoftware.b4a.objects.collections.List();
_mcallback = new Object();
_meventname = "";
_intcurrent = 0;
return "";
}
public com.sylavio.rv.Amir_RVAdapter  _getadapter() throws Exception{
return _madapter;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname,anywheresoftware.b4a.objects.collections.List _items) throws Exception{
innerInitialize(_ba);
// The caller's list is used directly here; refresh later copies into a list of its own.
_lstitems = _items;
_mcallback = _callback;
_meventname = _eventname;
// The "mAdapter" prefix is what the adapter's events use, matching the _madapter_* methods below.
_madapter.Initialize(ba,"mAdapter",_madapter.LOOP_NEVER);
return "";
}
public int  _madapter_getitemcount() throws Exception{
// Row count is the current list's size; an empty list shows no chips.
return _lstitems.getSize();
}
public String  _madapter_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _itemview,int _position) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.LabelWrapper _labelname = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_m = new anywheresoftware.b4a.objects.collections.Map();
// Each list entry must be a java.util.Map. It is wrapped, not copied, so the tag set below is the
// same map object held in the list.
_m = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_lstitems.Get(_position)));
_labelname = new anywheresoftware.b4a.objects.LabelWrapper();
// Uses the first view of the loaded pnlMenuCat layout as the label, so that layout must have a
// TextView-based view at index 0.
_labelname = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_itemview.GetView((int) (0)).getObject()));
_labelname.setText(BA.ObjectToCharSequence(_m.Get((Object)("name"))));
// Width is the measured text plus 50 dip; e.g. a measured 120 at density 1.5 gives 120 + 75 = 195.
_labelname.setWidth((int) (code._getstringwidth(ba,_labelname)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
_itemview.setTag(_m.getObject());
_itemview.setWidth(_labelname.getWidth());
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
 // the currently selected position is highlighted
if (_position==_intcurrent) { 
// Border width and border colour are both 0, so only the fill and the 500 dip corner radius show;
// the selected chip is filled with code._color and has white text.
_cd.Initialize2(code._color,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (500)),(int) (0),(int) (0));
_labelname.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
_cd.Initialize2((int) (0xfff5f5f5),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (500)),(int) (0),(int) (0));
_labelname.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
 };
_labelname.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
return "";
}
public String  _madapter_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _parent,int _viewtype) throws Exception{
// The panel starts 100 dip wide and 50 dip high before the layout loads; bind then sets its width
// from the label.
_parent.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_parent.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
_parent.LoadLayout("pnlMenuCat",ba);
return "";
}
public String  _madapter_onitemclick(anywheresoftware.b4a.objects.PanelWrapper _itemview,int _position) throws Exception{
// The selection and the redraw request happen before the Click sub is called, so the new highlight
// does not depend on what the callback does.
_intcurrent = _position;
_madapter.getAdapterData().NotifyDataSetChanged();
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mcallback,_meventname+"_Click")) { 
// Passes the map stored as the tag on bind, not the position.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_mcallback,_meventname+"_Click",_itemview.getTag());
 };
return "";
}
public String  _refresh(anywheresoftware.b4a.objects.collections.List _data) throws Exception{
// Copies the items into a new List, so the list given to initialize is left as it is, and passing
// that same list here again keeps its items.
_lstitems = new anywheresoftware.b4a.objects.collections.List();
_lstitems.Initialize();
_lstitems.AddAll(_data);
// _intcurrent is not reset, so if the new list is shorter, e.g. 3 items with _intcurrent at 5, no
// chip is highlighted.
_madapter.getAdapterData().NotifyDataSetChanged();
return "";
}
}
