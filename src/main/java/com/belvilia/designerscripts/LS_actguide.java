/*
 * Centers imglogo horizontally in the parent, after setting the scale rate to 0.3.
 */
package com.belvilia.designerscripts;

public class LS_actguide{
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map otherLayouts, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> designerMap, int viewWidth, int viewHeight, float scale) throws Exception {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// Only the left edge changes; top, width and height keep their laid-out values.
designerMap.get("imglogo").vw.setLeft((int)((viewWidth*1d)/2d-(designerMap.get("imglogo").vw.getWidth()/2)));
}
}
