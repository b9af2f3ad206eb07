// Stand-in for amberhome's AHViewPager B4A library (de.amberhome.viewpager.AHViewPager), written from the app's
// calls: a B4A view wrapping an androidx ViewPager, which a tab layout can follow.
package de.amberhome.viewpager;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import anywheresoftware.b4a.objects.ViewWrapper;

public class AHViewPager extends ViewWrapper<ViewPager> {
	@Override
	protected ViewPager newView(Context context) {
		return new ViewPager(context);
	}
}
