/*
 * Centers dotprogressbar, imgnoneticon and btnrefresh horizontally and squares imgnonet and
 * imgnoneticon. It then chains imgnoneticon, lblnonet and lblnonetdes so that each begins at the
 * bottom of the view above.
 */
package com.belvilia.designerscripts;

public class LS_actviewmenu2{
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map otherLayouts, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> designerMap, int viewWidth, int viewHeight, float scale) throws Exception {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
designerMap.get("dotprogressbar").vw.setLeft((int)((viewWidth*1d)/2d-(designerMap.get("dotprogressbar").vw.getWidth()/2)));
// Both squarings run before the tops, because the chain below reads these new heights.
designerMap.get("imgnonet").vw.setHeight((int)(designerMap.get("imgnonet").vw.getWidth()));
designerMap.get("imgnoneticon").vw.setHeight((int)(designerMap.get("imgnoneticon").vw.getWidth()));
designerMap.get("imgnoneticon").vw.setTop((int)(designerMap.get("imgnonet").vw.getTop()+designerMap.get("imgnonet").vw.getHeight()));
// Each top reads the one just set. An imgnonet at top 50 and 300 high puts the icon at 350, and a
// 120-high icon puts lblnonet at 470.
designerMap.get("lblnonet").vw.setTop((int)(designerMap.get("imgnoneticon").vw.getTop()+designerMap.get("imgnoneticon").vw.getHeight()));
designerMap.get("lblnonetdes").vw.setTop((int)(designerMap.get("lblnonet").vw.getTop()+designerMap.get("lblnonet").vw.getHeight()));
designerMap.get("imgnoneticon").vw.setLeft((int)((viewWidth*1d)/2d-(designerMap.get("imgnoneticon").vw.getWidth()/2)));
designerMap.get("btnrefresh").vw.setLeft((int)((viewWidth*1d)/2d-(designerMap.get("btnrefresh").vw.getWidth()/2)));
}
}
