/*
 * Makes pnlslider square by setting its height to its width, then places rvcats directly below it.
 * The square step must come first, because the second block reads the slider's new height.
 */
package com.belvilia.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Map;

public class LS_mainmenucontent {
    public static void LS_general(BA ba, View v, LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {

		 LayoutBuilder.setScaleRate(0.3);
{
		final ViewWrapper<?> vw = views.get("pnlslider").vw;
		vw.setHeight(views.get("pnlslider").vw.getWidth());
		
}
{
		final ViewWrapper<?> vw = views.get("rvcats").vw;
		// A slider top of 10 and a new height of 360 put rvcats at 370.
		vw.setTop((int) (views.get("pnlslider").vw.getTop()+views.get("pnlslider").vw.getHeight()));
		
}


	}
}
