/*
 * Shows a modal bottom sheet dialog with scrollable content and reports its drag state back to the
 * caller. _initialize does all the work. It resets the fields, creates the dialog in _navigation
 * and styles its two parent views with transparent backgrounds, rounding the top corners of the
 * first. It then binds _behavior above them, puts a NestedScrollView holding a new body panel into
 * the dialog panel, shows the dialog and returns the body. State changes from the behavior reach
 * _behavior_statechanged and are forwarded to <prefix>_StateChanged. _dismiss, _hide and
 * _isshowing act on the same dialog.
 */
package lib.bottomsheet.dialog;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class bottomsheetfulldialog extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "lib.bottomsheet.dialog.bottomsheetfulldialog");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", lib.bottomsheet.dialog.bottomsheetfulldialog.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _tmppanel = null;
public ir.lorlaren.material.x.Mellalix_BottomSheetDialog _navigation = null;
public Object _objtag = null;
public Object _actobj = null;
public String _streventname = "";
public ir.lorlaren.material.x.Mellalix_BottomSheetBehavior _behavior = null;
/**
 * The handler name follows the "Behavior" prefix passed to SetUpListener, and a caller without the
 * matching sub gets no call.
 */
public String  _behavior_statechanged(int _newstate) throws Exception{
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_actobj,_streventname+"_StateChanged")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_actobj,_streventname+"_StateChanged",(Object)(_newstate));}
return "";
}
public String  _class_globals() throws Exception{
_tmppanel = new anywheresoftware.b4a.objects.PanelWrapper();
_navigation = new ir.lorlaren.material.x.Mellalix_BottomSheetDialog();
_objtag = new Object();
_actobj = new Object();
_streventname = "";
_behavior = new ir.lorlaren.material.x.Mellalix_BottomSheetBehavior();
return "";
}
public String  _dismiss() throws Exception{
try {
_navigation.Dismiss();
 } 
       catch (Exception e4) {
			ba.setLastException(e4);
// A failure is recorded and logged but never rethrown, so callers always get an empty string back.
anywheresoftware.b4a.keywords.Common.LogImpl("42228228",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 }
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
return _navigation.getPanel();
}
public Object  _gettag() throws Exception{
return _objtag;
}
public String  _hide() throws Exception{
try {
_navigation.Hide();
 } 
       catch (Exception e4) {
			ba.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("42293764",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 }
return "";
}
/**
 * _vheight sets both the dialog panel height and the body height in pixels. _actobject and
 * _strevent are stored before the listener is set up, so later state events can reach the caller.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _initialize(anywheresoftware.b4a.BA _ba,Object _actobject,String _strevent,int _vheight,boolean _vcancelable,boolean _materialoutsidetouch) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.objects.ConcreteViewWrapper _container = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _container1 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd2 = null;
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
_actobj = _actobject;
_streventname = _strevent;
_navigation.Initialize(ba,"Navigation");
// Create must run before getPanel is used, because the panel and its parent views are read right
// after.
_navigation.Create();
_navigation.getPanel().setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba));
_navigation.getPanel().setHeight(_vheight);
// give the sheet's container a transparent, rounded background
_container = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_container = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_navigation.getPanel().getParent()));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_container.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
// Top-left and top-right get 25dip in both directions, and the bottom corners get 0. At density 3,
// that is 75 px for each top radius.
_setcornerradius(_container,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),(float) (0),(float) (0),(float) (0),(float) (0));
_navigation.getPanel().setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))));
// same for the container's parent
_container1 = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_container1 = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_container.getParent()));
_cd2 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd2.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_container1.setBackground((android.graphics.drawable.Drawable)(_cd2.getObject()));
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
// _panel wraps the same parent view as _container. The behavior is bound one level above it, on
// the view whose background _container1 replaced.
_panel = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_navigation.getPanel().getParent()));
_behavior = _behavior.From((android.view.View) (_panel.getParent()));
_behavior.setFitToContents(anywheresoftware.b4a.keywords.Common.True);
_behavior.SetUpListener(ba,"Behavior");
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(ba,"");
// scrollable container that holds the body panel
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeNewInstance("androidx.core.widget.NestedScrollView",new Object[]{(Object)(new anywheresoftware.b4a.agraham.reflection.Reflection().GetContext(ba))});
// The scroll view takes the panel's size at this moment (100% width and _vheight), so the panel
// must already be sized as above.
_navigation.getPanel().AddView((android.view.View)(_jo.getObject()),(int) (0),(int) (0),_navigation.getPanel().getWidth(),_navigation.getPanel().getHeight());
_jo.RunMethod("addView",new Object[]{(Object)(_p.getObject())});
// The body's height equals the visible height, so content scrolls only after the caller raises it.
// For example, a 1000 px body in a 600 px sheet scrolls by 400 px.
_p.setHeight(_vheight);
_navigation.setCancelable(_vcancelable);
_navigation.setCanceledOnTouchOutside(_materialoutsidetouch);
// Show comes last, so the dialog appears with its styling and content views already in place.
_navigation.Show();
// The caller gets the scrollable body, while _getpanel returns the outer dialog panel.
return _p;
}
public boolean  _isshowing() throws Exception{
try {
return _navigation.getIsShowing();
 } 
       catch (Exception e5) {
			// A failure is recorded without logging and yields false.
			ba.setLastException(e5);}
return false;
}
public String  _setcornerradius(anywheresoftware.b4a.objects.ConcreteViewWrapper _view,float _c1,float _c2,float _c3,float _c4,float _c5,float _c6,float _c7,float _c8) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_view.getBackground()));
// Any non-null background passes, because the first clause already matches every Drawable; with a
// null background the radii are not set.
if (_view.getBackground() instanceof android.graphics.drawable.Drawable || _view.getBackground() instanceof android.graphics.drawable.GradientDrawable) { 
_jo.RunMethod("setCornerRadii",new Object[]{(Object)(new float[]{_c1,_c2,_c3,_c4,_c5,_c6,_c7,_c8})});
 }
return "";
}
public String  _settag(Object _obj) throws Exception{
_objtag = _obj;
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
