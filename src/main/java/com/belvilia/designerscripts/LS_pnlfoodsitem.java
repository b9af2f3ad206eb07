/*
 * Makes cvimage square by copying its current width into its height. This happens after the layout
 * builder's scale rate is set to 0.3.
 */
package com.belvilia.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Map;

public class LS_pnlfoodsitem {
    public static void LS_general(BA ba, View v, LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {

		 LayoutBuilder.setScaleRate(0.3);
{
		final ViewWrapper<?> vw = views.get("cvimage").vw;
		// A width of 250 gives a 250 by 250 view.
		vw.setHeight(views.get("cvimage").vw.getWidth());
		
}


	}
}
