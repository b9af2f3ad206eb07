/*
 * Makes imgnooffer square, then centers it and dotprogressbar horizontally in the parent.
 */
package com.belvilia.designerscripts;

public class LS_actcopon{
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map otherLayouts, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> designerMap, int viewWidth, int viewHeight, float scale) throws Exception {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
designerMap.get("imgnooffer").vw.setHeight((int)(designerMap.get("imgnooffer").vw.getWidth()));
// The left edge reads only the width, which the squaring above leaves untouched. A 300-wide view
// in a 1080-wide parent sits at 540 - 150 = 390.
designerMap.get("imgnooffer").vw.setLeft((int)(((viewWidth*1d)/2d)-(designerMap.get("imgnooffer").vw.getWidth()/2)));
designerMap.get("dotprogressbar").vw.setLeft((int)((viewWidth*1d)/2d-(designerMap.get("dotprogressbar").vw.getWidth()/2)));
}
}
