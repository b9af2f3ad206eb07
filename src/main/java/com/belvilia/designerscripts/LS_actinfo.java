/*
 * Centers the pnlax panel horizontally in the parent, after setting the scale rate to 0.3.
 */
package com.belvilia.designerscripts;

public class LS_actinfo{
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map otherLayouts, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> designerMap, int viewWidth, int viewHeight, float scale) throws Exception {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// A panel wider than the parent gets a negative left, so it overhangs both sides equally.
designerMap.get("pnlax").vw.setLeft((int)((viewWidth*1d)/2d-(designerMap.get("pnlax").vw.getWidth()/2)));
}
}
