/*
 * Centres cvcat horizontally within the given width. Also pins label1 to the bottom edge by
 * setting its top to the full height minus its own height.
 */
package com.belvilia.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Map;

public class LS_pnlcats {
    public static void LS_general(BA ba, View v, LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {

		 LayoutBuilder.setScaleRate(0.3);
{
		final ViewWrapper<?> vw = views.get("cvcat").vw;
		vw.setLeft((int) (width*0.5-views.get("cvcat").vw.getWidth()/2));
		
}
{
		final ViewWrapper<?> vw = views.get("label1").vw;
		// A height of 200 and a label height of 40 give a top of 160.
		vw.setTop((int) (height*1-views.get("label1").vw.getHeight()));
		
}


	}
}
