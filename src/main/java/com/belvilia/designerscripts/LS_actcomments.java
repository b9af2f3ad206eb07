/*
 * Centers four views horizontally and stacks a column below imgnonet. Two images are made square,
 * then imgnoneticon, lblnonet and lblnonetdes each start at the bottom edge of the view above.
 */
package com.belvilia.designerscripts;

public class LS_actcomments{
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map otherLayouts, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> designerMap, int viewWidth, int viewHeight, float scale) throws Exception {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
designerMap.get("dotprogressbar").vw.setLeft((int)((viewWidth*1d)/2d-(designerMap.get("dotprogressbar").vw.getWidth()/2)));
designerMap.get("imglogo").vw.setLeft((int)((viewWidth*1d)/2d-(designerMap.get("imglogo").vw.getWidth()/2)));
// Squaring runs before the tops are set, because those steps read these new heights.
designerMap.get("imgnonet").vw.setHeight((int)(designerMap.get("imgnonet").vw.getWidth()));
designerMap.get("imgnoneticon").vw.setHeight((int)(designerMap.get("imgnoneticon").vw.getWidth()));
designerMap.get("imgnoneticon").vw.setTop((int)(designerMap.get("imgnonet").vw.getTop()+designerMap.get("imgnonet").vw.getHeight()));
// With imgnonet at top 100 and 200 high, and the icon 80 high, the icon starts at 300 and this
// label at 380.
designerMap.get("lblnonet").vw.setTop((int)(designerMap.get("imgnoneticon").vw.getTop()+designerMap.get("imgnoneticon").vw.getHeight()));
designerMap.get("lblnonetdes").vw.setTop((int)(designerMap.get("lblnonet").vw.getTop()+designerMap.get("lblnonet").vw.getHeight()));
designerMap.get("imgnoneticon").vw.setLeft((int)((viewWidth*1d)/2d-(designerMap.get("imgnoneticon").vw.getWidth()/2)));
designerMap.get("btnrefresh").vw.setLeft((int)((viewWidth*1d)/2d-(designerMap.get("btnrefresh").vw.getWidth()/2)));
}
}
