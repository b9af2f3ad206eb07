/*
 * Centers dotprogressbar and imgnochat horizontally, and centers pnlnochat vertically in the
 * parent from viewHeight and the panel's own height.
 */
package com.belvilia.designerscripts;

public class LS_actticketcenter{
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map otherLayouts, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> designerMap, int viewWidth, int viewHeight, float scale) throws Exception {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
designerMap.get("dotprogressbar").vw.setLeft((int)((viewWidth*1d)/2d-(designerMap.get("dotprogressbar").vw.getWidth()/2)));
designerMap.get("imgnochat").vw.setLeft((int)((viewWidth*1d)/2d-(designerMap.get("imgnochat").vw.getWidth()/2)));
// Vertical centering follows the horizontal rule: with viewHeight 1280 and a 400-high panel, the
// top is 640 - 200 = 440.
designerMap.get("pnlnochat").vw.setTop((int)((viewHeight*1d)/2d-(designerMap.get("pnlnochat").vw.getHeight()/2)));
}
}
