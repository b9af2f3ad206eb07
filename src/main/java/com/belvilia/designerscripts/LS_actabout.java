/*
 * Centers imglogo and pnlcontact horizontally in the parent by moving only their left edges, so
 * their sizes stay as laid out.
 */
package com.belvilia.designerscripts;

public class LS_actabout{
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map otherLayouts, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> designerMap, int viewWidth, int viewHeight, float scale) throws Exception {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// Half the view width uses integer division, so a 201-wide view in a 720-wide parent lands at 360
// - 100 = 260.
designerMap.get("imglogo").vw.setLeft((int)(((viewWidth*1d)/2d)-(designerMap.get("imglogo").vw.getWidth()/2)));
designerMap.get("pnlcontact").vw.setLeft((int)(((viewWidth*1d)/2d)-(designerMap.get("pnlcontact").vw.getWidth()/2)));
}
}
