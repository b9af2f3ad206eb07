/*
 * Centres btnrefresh and dotprogressbar horizontally within the given width. Each gets a left edge
 * of half the width minus half its own width. Odd view widths lose half a pixel, because the view
 * width is halved with integer division.
 */
package com.belvilia.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Map;

public class LS_mainmenu {
    public static void LS_general(BA ba, View v, LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {

		 LayoutBuilder.setScaleRate(0.3);
{
		final ViewWrapper<?> vw = views.get("btnrefresh").vw;
		vw.setLeft((int) (width*0.5-views.get("btnrefresh").vw.getWidth()/2));
		
}
{
		final ViewWrapper<?> vw = views.get("dotprogressbar").vw;
		vw.setLeft((int) (width*0.5-views.get("dotprogressbar").vw.getWidth()/2));
		
}


	}
}
