/*
 * Makes imgcity square and places pnlentercode 70 scaled units above imgcity's bottom edge. It
 * then sizes lstcity from viewHeight and two tops.
 */
package com.belvilia.designerscripts;

public class LS_actsetcity{
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map otherLayouts, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> designerMap, int viewWidth, int viewHeight, float scale) throws Exception {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
designerMap.get("imgcity").vw.setHeight((int)(designerMap.get("imgcity").vw.getWidth()));
// Reads the squared height: an imgcity at top 0 that is 400 high, with scale 2, puts the panel at
// 260.
designerMap.get("pnlentercode").vw.setTop((int)(designerMap.get("imgcity").vw.getTop()+designerMap.get("imgcity").vw.getHeight()-70d*scale));
// With viewHeight 1280, lstcity at top 600 and the panel at top 260, the height is 1280 - 600 -
// 260 = 420.
designerMap.get("lstcity").vw.setHeight((int)(1d*viewHeight-designerMap.get("lstcity").vw.getTop()-designerMap.get("pnlentercode").vw.getTop()));
}
}
