/*
 * Builds and controls a modal bottom sheet dialog on the B4A runtime. _initialize must be called
 * first. It runs innerInitialize, which resets every field through _class_globals, then creates
 * the dialog in _navigation and sizes its panel. It gives the two views above the panel
 * transparent backgrounds, with the top corners of the first one rounded, then applies the cancel
 * options, shows the dialog and returns the panel the caller fills. _dismiss, _hide and _isshowing
 * act on that same _navigation object and record failures instead of throwing. _gettag and _settag
 * only hold a caller value.
 */
package lib.bottomsheet.dialog;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class bottomsheetdialog extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub table shared by every instance: the first instance fills it from its own class, and
     * later BA objects are built with it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is built only once per instance, but the globals below still run on every
        // call, so each call replaces every field with a fresh object.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "lib.bottomsheet.dialog.bottomsheetdialog");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is found and invoked by reflection; otherwise it is raised
        // through the BA event path. Either way, _navigation exists only after this point.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", lib.bottomsheet.dialog.bottomsheetdialog.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _tmppanel = null;
public ir.lorlaren.material.x.Mellalix_BottomSheetDialog _navigation = null;
public Object _objtag = null;
public String _class_globals() throws Exception{
_tmppanel = new anywheresoftware.b4a.objects.PanelWrapper();
_navigation = new ir.lorlaren.material.x.Mellalix_BottomSheetDialog();
_objtag = new Object();
return "";
}
public String  _dismiss() throws Exception{
try {
_navigation.Dismiss();
 } 
       catch (Exception e4) {
			// A failure is stored as the last exception and written to the log, and the method
			// still returns an empty string.
			ba.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("41703940",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 }
return "";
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
anywheresoftware.b4a.keywords.Common.LogImpl("41769476",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 }
return "";
}
/**
 * Order matters: the panel's parent views exist only after Create, so sizing and restyling follow
 * it, and Show comes last. _vheight is taken as pixels, and the width is 100% of the activity
 * width.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _initialize(anywheresoftware.b4a.BA _ba,int _vheight,boolean _vcancelable,boolean _materialoutsidetouch) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.objects.ConcreteViewWrapper _container = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _container1 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd2 = null;
_navigation.Initialize(ba,"Navigation");
_navigation.Create();
_navigation.getPanel().setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba));
_navigation.getPanel().setHeight(_vheight);
// give the sheet's container a transparent, rounded background
_container = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_container = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_navigation.getPanel().getParent()));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Transparent fill, 25dip corner radius, zero border width and a transparent border.
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_container.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
// Radii are x,y pairs clockwise from top-left, so the first four values round the two top corners
// and the last four keep the bottom square. At density 2, DipToCurrent(25) gives 50 px for each
// top radius.
_setcornerradius(_container,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),(float) (0),(float) (0),(float) (0),(float) (0));
_navigation.getPanel().setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))));
// same for the container's parent
_container1 = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// One level further up, this background gets the same transparent fill but keeps the uniform 25dip
// radius from Initialize2, with no per-corner override.
_container1 = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_container.getParent()));
_cd2 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd2.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_container1.setBackground((android.graphics.drawable.Drawable)(_cd2.getObject()));
// _vcancelable controls cancelling by the back key, and _materialoutsidetouch controls cancelling
// by a touch outside the sheet.
_navigation.setCancelable(_vcancelable);
_navigation.setCanceledOnTouchOutside(_materialoutsidetouch);
_navigation.AddTranslucentFlag();
_navigation.Show();
// The returned panel is the one sized above, so content added to it appears inside the rounded
// sheet.
return _navigation.getPanel();
}
public boolean  _isshowing() throws Exception{
try {
return _navigation.getIsShowing();
 } 
       catch (Exception e4) {
			// Here a failure is recorded as the last exception but not logged, and the answer
			// becomes false.
			ba.setLastException(e4);}
return false;
}
public String  _setcornerradius(anywheresoftware.b4a.objects.ConcreteViewWrapper _view,float _c1,float _c2,float _c3,float _c4,float _c5,float _c6,float _c7,float _c8) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_view.getBackground()));
// The test passes for any non-null background, because the first clause already matches every
// Drawable; a null background skips the call.
if (_view.getBackground() instanceof android.graphics.drawable.Drawable || _view.getBackground() instanceof android.graphics.drawable.GradientDrawable) { 
// setCornerRadii is invoked by reflection with all eight floats in one array.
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
