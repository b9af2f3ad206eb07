/*
 * Makes imgupdate square and centers btnrefresh and imgnoneticon horizontally in the parent, each
 * by its own current width.
 */
package com.belvilia.designerscripts;

public class LS_actsplash{
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map otherLayouts, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> designerMap, int viewWidth, int viewHeight, float scale) throws Exception {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// Only the height changes, so the image keeps its top and its width.
designerMap.get("imgupdate").vw.setHeight((int)(designerMap.get("imgupdate").vw.getWidth()));
designerMap.get("btnrefresh").vw.setLeft((int)((viewWidth*1d)/2d-(designerMap.get("btnrefresh").vw.getWidth()/2)));
designerMap.get("imgnoneticon").vw.setLeft((int)((viewWidth*1d)/2d-(designerMap.get("imgnoneticon").vw.getWidth()/2)));
}
}
