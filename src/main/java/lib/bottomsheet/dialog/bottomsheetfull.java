/*
 * Attaches a persistent bottom sheet to an existing view group and drives it through a
 * bottom-sheet behavior. _initialize stores the caller object and the event prefix.
 * _makebottomsheet or _makebottomsheet2 then loads the bottom_sheet layout into the given view,
 * adds _tmppanel to its bottom_sheet_panel child, binds _behavior to the bottom_sheet view and
 * raises <prefix>_Ready. State changes from the behavior arrive in _behavior_statechanged and are
 * forwarded to <prefix>_StateChanged on the caller. _collapse, _hide, _showfull, _showhalf and
 * _setstate all write to whichever behavior the last make call bound.
 */
package lib.bottomsheet.dialog;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class bottomsheetfull extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "lib.bottomsheet.dialog.bottomsheetfull");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", lib.bottomsheet.dialog.bottomsheetfull.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _tmppanel = null;
public Object _objtag = null;
public Object _actobj = null;
public String _streventname = "";
public int _intheight = 0;
public anywheresoftware.b4a.object.XmlLayoutBuilder _xml = null;
public ir.lorlaren.material.x.Mellalix_BottomSheetBehavior _behavior = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
/**
 * State constants are copied from the behavior in _class_globals, so callers can compare _getstate
 * results with them or pass them to _setstate.
 */
public int _state_expanded = 0;
public int _state_half_expanded = 0;
public int _state_hidden = 0;
public int _state_collapsed = 0;
/**
 * The name matches the "Behavior" prefix given to SetUpListener, so the listener's state changes
 * land here. The caller's handler is called only if it exists, so a missing handler is not an
 * error.
 */
public String  _behavior_statechanged(int _newstate) throws Exception{
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_actobj,_streventname+"_StateChanged")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_actobj,_streventname+"_StateChanged",(Object)(_newstate));}
return "";
}
public String  _class_globals() throws Exception{
_tmppanel = new anywheresoftware.b4a.objects.PanelWrapper();
_objtag = new Object();
_actobj = new Object();
_streventname = "";
_intheight = 0;
_xml = new anywheresoftware.b4a.object.XmlLayoutBuilder();
_behavior = new ir.lorlaren.material.x.Mellalix_BottomSheetBehavior();
_p = new anywheresoftware.b4a.objects.PanelWrapper();
// These values are read from the new wrapper here, before From binds it to any view.
_state_expanded = (int) (_behavior.STATE_EXPANDED);
_state_half_expanded = (int) (_behavior.STATE_HALF_EXPANDED);
_state_hidden = (int) (_behavior.STATE_HIDDEN);
_state_collapsed = (int) (_behavior.STATE_COLLAPSED);
return "";
}
public String  _collapse() throws Exception{
try {
_behavior.setState(_behavior.STATE_COLLAPSED);
 } 
       catch (Exception e4) {
			ba.setLastException(e4);
// A failure is kept as the last exception and logged, and the sheet keeps its previous state.
anywheresoftware.b4a.keywords.Common.LogImpl("4917508",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 }
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getbody() throws Exception{
// _p is the scrollable body only after _makebottomsheet. After _makebottomsheet2 it is the panel
// from _class_globals that was never initialized.
return _p;
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
return _tmppanel;
}
public int  _getstate() throws Exception{
return _behavior.getState();
}
public Object  _gettag() throws Exception{
return _objtag;
}
public String  _hide() throws Exception{
try {
_behavior.setState(_behavior.STATE_HIDDEN);
 } 
       catch (Exception e4) {
			ba.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("4983044",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 }
return "";
}
public lib.bottomsheet.dialog.bottomsheetfull  _initialize(anywheresoftware.b4a.BA _ba,Object _actobject,String _strevent) throws Exception{
// No view is touched here, so a make call must follow. The return of this lets creation and setup
// be written in one expression.
innerInitialize(_ba);
_actobj = _actobject;
_streventname = _strevent;
return this;
}
public boolean  _isshowing() throws Exception{
try {
// Expanded or half-expanded counts as showing. Collapsed at peek height and hidden both give
// false, and so does a failure.
if (_behavior.getState()==_behavior.STATE_EXPANDED || _behavior.getState()==_behavior.STATE_HALF_EXPANDED) { 
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
 } 
       catch (Exception e5) {
			ba.setLastException(e5);}
return false;
}
/**
 * _view must wrap a ViewGroup, because the layout is inflated into it. _intheigth is the panel
 * height and _peekheight the collapsed height, both in pixels. _hidden lets the sheet be swiped
 * into the hidden state.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _makebottomsheet(anywheresoftware.b4a.objects.ConcreteViewWrapper _view,int _intheigth,int _peekheight,boolean _hidden) throws Exception{
anywheresoftware.b4j.object.JavaObject _panelmain = null;
anywheresoftware.b4j.object.JavaObject _lytparent = null;
_intheight = _intheigth;
// The bottom_sheet and bottom_sheet_panel views looked up below must be defined in this layout.
_xml.LoadXmlLayout(ba,(android.view.ViewGroup)(_view.getObject()),"bottom_sheet");
// Initialize comes before the size setters, because the wrapper holds no view until then.
_tmppanel.Initialize(ba,"");
_tmppanel.setHeight(_intheight);
_tmppanel.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba));
_panelmain = new anywheresoftware.b4j.object.JavaObject();
_panelmain = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_xml.GetView(ba,"bottom_sheet_panel")));
// scrollable container that holds the body panel
_lytparent = new anywheresoftware.b4j.object.JavaObject();
// The NestedScrollView is constructed with the context obtained through reflection.
_lytparent.InitializeNewInstance("androidx.core.widget.NestedScrollView",new Object[]{(Object)(new anywheresoftware.b4a.agraham.reflection.Reflection().GetContext(ba))});
_p.Initialize(ba,"");
// The body starts at the visible panel size, so it scrolls only once the caller makes _p taller
// than _tmppanel. For example, a 600 px body in a 400 px panel scrolls by 200 px.
_p.setHeight(_tmppanel.getHeight());
_p.setWidth(_tmppanel.getWidth());
_lytparent.RunMethod("addView",new Object[]{(Object)(_p.getObject())});
// The scroll view fills _tmppanel from 0,0, and _tmppanel then goes into bottom_sheet_panel. This
// gives the nesting bottom_sheet_panel, then _tmppanel, then the scroll view, then _p.
_tmppanel.AddView((android.view.View)(_lytparent.getObject()),(int) (0),(int) (0),_tmppanel.getWidth(),_tmppanel.getHeight());
_panelmain.RunMethod("addView",new Object[]{(Object)(_tmppanel.getObject())});
// From binds the behavior to the layout's bottom_sheet view and replaces the unbound wrapper made
// in _class_globals.
_behavior = _behavior.From(_xml.GetView(ba,"bottom_sheet"));
_behavior.setHideable(_hidden);
_behavior.setFitToContents(anywheresoftware.b4a.keywords.Common.True);
_behavior.setPeekHeight(_peekheight);
_behavior.SetUpListener(ba,"Behavior");
// _Ready is raised only after the behavior and its listener are set up, so the handler can already
// change the state.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_actobj,_streventname+"_Ready")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_actobj,_streventname+"_Ready");}
return _p;
}
/**
 * Same construction without the scroll view: the caller gets _tmppanel itself, and _p stays
 * uninitialized.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _makebottomsheet2(anywheresoftware.b4a.objects.ConcreteViewWrapper _view,int _intheigth,int _peekheight,boolean _hidden) throws Exception{
anywheresoftware.b4j.object.JavaObject _panelmain = null;
_intheight = _intheigth;
_xml.LoadXmlLayout(ba,(android.view.ViewGroup)(_view.getObject()),"bottom_sheet");
_tmppanel.Initialize(ba,"");
_tmppanel.setHeight(_intheight);
_tmppanel.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba));
_panelmain = new anywheresoftware.b4j.object.JavaObject();
_panelmain = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_xml.GetView(ba,"bottom_sheet_panel")));
_panelmain.RunMethod("addView",new Object[]{(Object)(_tmppanel.getObject())});
_behavior = _behavior.From(_xml.GetView(ba,"bottom_sheet"));
_behavior.setHideable(_hidden);
_behavior.setFitToContents(anywheresoftware.b4a.keywords.Common.True);
_behavior.setPeekHeight(_peekheight);
_behavior.SetUpListener(ba,"Behavior");
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_actobj,_streventname+"_Ready")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_actobj,_streventname+"_Ready");}
return _tmppanel;
}
public String  _setelevation(int _a) throws Exception{
// The value is taken as pixels and widened to float for the view's elevation.
_tmppanel.setElevation((float) (_a));
return "";
}
/**
 * Applies the same radii to the outer panel and to the body, where the background is a
 * GradientDrawable and the body was made; the arguments are four x,y pairs clockwise from top-left.
 */
public String  _setradius(float _c1,float _c2,float _c3,float _c4,float _c5,float _c6,float _c7,float _c8) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _jo2 = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_tmppanel.getBackground()));
if (_tmppanel.getBackground() instanceof android.graphics.drawable.GradientDrawable) { 
_jo.RunMethod("setCornerRadii",new Object[]{(Object)(new float[]{_c1,_c2,_c3,_c4,_c5,_c6,_c7,_c8})});
 }
_jo2 = new anywheresoftware.b4j.object.JavaObject();
// _p is checked first because after _makebottomsheet2 it was never initialized and has no
// background to read.
if (_p.IsInitialized()) { 
_jo2 = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_p.getBackground()));
if (_p.getBackground() instanceof android.graphics.drawable.GradientDrawable) { 
_jo2.RunMethod("setCornerRadii",new Object[]{(Object)(new float[]{_c1,_c2,_c3,_c4,_c5,_c6,_c7,_c8})});
 }
 }
return "";
}
public String  _setstate(int _a) throws Exception{
// Any of the _state_ constants can be passed; the value goes straight to the behavior with no
// check.
_behavior.setState(_a);
return "";
}
public String  _settag(Object _obj) throws Exception{
_objtag = _obj;
return "";
}
public String  _showfull() throws Exception{
_behavior.setState(_behavior.STATE_EXPANDED);
return "";
}
public String  _showhalf() throws Exception{
_behavior.setState(_behavior.STATE_HALF_EXPANDED);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and reports SubNotFound for every name, so no sub is dispatched through this
// method.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
