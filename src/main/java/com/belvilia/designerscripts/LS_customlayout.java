/*
 * Sizes the custom view to the parent width less 80 scaled units and centers it. It then lifts its
 * bottom 100 scaled units off the parent's bottom.
 */
package com.belvilia.designerscripts;

public class LS_customlayout{
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map otherLayouts, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> designerMap, int viewWidth, int viewHeight, float scale) throws Exception {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
designerMap.get("custom").vw.setWidth((int)(1d*viewWidth-80d*scale));
// Reads the width set just above, which leaves 40 scaled units on each side: a parent width of 720
// and scale 2 give a width of 560 and a left of 80.
designerMap.get("custom").vw.setLeft((int)((viewWidth*1d)/2d-(designerMap.get("custom").vw.getWidth()/2)));
designerMap.get("custom").vw.setTop((int)(1d*viewHeight-100d*scale-designerMap.get("custom").vw.getHeight()));
}
}
