/*
 * Centres five views horizontally within the given width. Each view's left edge is set to half the
 * width minus half the view's own width. The blocks are independent of one another. A name absent
 * from views makes get return null, and the following .vw access throws.
 */
package com.belvilia.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Map;

public class LS_frmmyorders {
    public static void LS_general(BA ba, View v, LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {

		 LayoutBuilder.setScaleRate(0.3);
{
		final ViewWrapper<?> vw = views.get("imgnoorder").vw;
		// getWidth()/2 uses integer division before the double subtraction. So width 400 with a
		// view 101 wide gives 200 - 50 = 150.
		vw.setLeft((int) (width*0.5-views.get("imgnoorder").vw.getWidth()/2));
		
}
{
		final ViewWrapper<?> vw = views.get("pnlrestlogodetails").vw;
		vw.setLeft((int) (width*0.5-views.get("pnlrestlogodetails").vw.getWidth()/2));
		
}
{
		final ViewWrapper<?> vw = views.get("pnlstate1").vw;
		vw.setLeft((int) (width*0.5-views.get("pnlstate1").vw.getWidth()/2));
		
}
{
		final ViewWrapper<?> vw = views.get("pnlstate2").vw;
		vw.setLeft((int) (width*0.5-views.get("pnlstate2").vw.getWidth()/2));
		
}
{
		final ViewWrapper<?> vw = views.get("pnlstateone").vw;
		vw.setLeft((int) (width*0.5-views.get("pnlstateone").vw.getWidth()/2));
		
}


	}
}
