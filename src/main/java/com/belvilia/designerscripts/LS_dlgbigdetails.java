/*
 * Adjusts the positions of four views after the layout loads. First, the big icon is made 48
 * scaled units shorter than its width. Next, two labels are bottom-aligned with the icon. Finally,
 * the description is placed 20 scaled units below the icon. The icon block must run first, because
 * every later block reads the icon's new height.
 */
package com.belvilia.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Map;

public class LS_dlgbigdetails {
    public static void LS_general(BA ba, View v, LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {

		 LayoutBuilder.setScaleRate(0.3);
{
		final ViewWrapper<?> vw = views.get("imgbigicon").vw;
		// With width 300 and scale 2, the height becomes 300 - 96 = 204.
		vw.setHeight((int) ((double)(views.get("imgbigicon").vw.getWidth())-((double)48*scale)));
		
}
{
		final ViewWrapper<?> vw = views.get("lblbigname").vw;
		vw.setTop((int) (views.get("imgbigicon").vw.getTop()+views.get("imgbigicon").vw.getHeight()-views.get("lblbigname").vw.getHeight()));
		
}
{
		final ViewWrapper<?> vw = views.get("label16").vw;
		vw.setTop((int) (views.get("imgbigicon").vw.getTop()+views.get("imgbigicon").vw.getHeight()-views.get("label16").vw.getHeight()));
		
}
{
		final ViewWrapper<?> vw = views.get("lblbigdes").vw;
		vw.setTop((int) (views.get("imgbigicon").vw.getTop()+views.get("imgbigicon").vw.getHeight()+((double)20*scale)));
		
}


	}
}
