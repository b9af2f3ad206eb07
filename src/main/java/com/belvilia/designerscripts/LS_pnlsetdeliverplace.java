/*
 * Centres imgnoaddress horizontally within the given width. For example, width 360 and a view 121
 * wide give a left of 180 - 60 = 120; the odd pixel is lost to integer halving.
 */
package com.belvilia.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Map;

public class LS_pnlsetdeliverplace {
    public static void LS_general(BA ba, View v, LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {

		 LayoutBuilder.setScaleRate(0.3);
{
		final ViewWrapper<?> vw = views.get("imgnoaddress").vw;
		vw.setLeft((int) (width*0.5-views.get("imgnoaddress").vw.getWidth()/2));
		
}


	}
}
