/*
 * Centers imgnoorder and dotprogressbar horizontally in the parent, computing each left edge from
 * that view's own current width.
 */
package com.belvilia.designerscripts;

public class LS_actmyorders{
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map otherLayouts, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> designerMap, int viewWidth, int viewHeight, float scale) throws Exception {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// The two views are placed independently, so the order of these lines does not change the result.
designerMap.get("imgnoorder").vw.setLeft((int)(((viewWidth*1d)/2d)-(designerMap.get("imgnoorder").vw.getWidth()/2)));
designerMap.get("dotprogressbar").vw.setLeft((int)((viewWidth*1d)/2d-(designerMap.get("dotprogressbar").vw.getWidth()/2)));
}
}
