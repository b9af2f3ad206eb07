/*
 * Centers pnlnoaddress, imgnoaddress and dotprogressbar horizontally in the parent, each by its
 * own width.
 */
package com.belvilia.designerscripts;

public class LS_actselectaddresss{
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map otherLayouts, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> designerMap, int viewWidth, int viewHeight, float scale) throws Exception {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// No position here depends on another: with a 1080-wide parent, a 600-wide panel starts at 240 and
// a 200-wide image at 440.
designerMap.get("pnlnoaddress").vw.setLeft((int)((viewWidth*1d)/2d-(designerMap.get("pnlnoaddress").vw.getWidth()/2)));
designerMap.get("imgnoaddress").vw.setLeft((int)((viewWidth*1d)/2d-(designerMap.get("imgnoaddress").vw.getWidth()/2)));
designerMap.get("dotprogressbar").vw.setLeft((int)((viewWidth*1d)/2d-(designerMap.get("dotprogressbar").vw.getWidth()/2)));
}
}
