/*
 * Centers img, imglocation and dotprogressbar horizontally, and sets imglocation's top from
 * viewHeight and its own height.
 */
package com.belvilia.designerscripts;

public class LS_actviewmyaddress{
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map otherLayouts, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> designerMap, int viewWidth, int viewHeight, float scale) throws Exception {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
designerMap.get("img").vw.setLeft((int)((viewWidth*1d)/2d-(designerMap.get("img").vw.getWidth()/2)));
designerMap.get("imglocation").vw.setLeft((int)((viewWidth*1d)/2d-(designerMap.get("imglocation").vw.getWidth()/2)));
// the pin is lifted by its full height above the vertical center
designerMap.get("imglocation").vw.setTop((int)((viewHeight*1d)/2d-designerMap.get("imglocation").vw.getHeight()/2d-(designerMap.get("imglocation").vw.getHeight()/2)));
designerMap.get("dotprogressbar").vw.setLeft((int)((viewWidth*1d)/2d-(designerMap.get("dotprogressbar").vw.getWidth()/2)));
}
}
