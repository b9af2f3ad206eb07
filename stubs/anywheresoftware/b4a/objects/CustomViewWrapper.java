// Stand-in for the B4A runtime (anywheresoftware.b4a.objects), written from the app's calls: what custom views use
// to take the place of their designer base panel.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BALayout;

public class CustomViewWrapper extends ViewWrapper<BALayout> {
	/** Puts view at the base panel's index in its parent, with its place, tag and visibility, and removes the base. */
	public static void replaceBaseWithView2(PanelWrapper base, View view) {
		ViewGroup b = base.getObject();
		ViewGroup parent = (ViewGroup) b.getParent();
		int index = parent.indexOfChild(b);
		ViewGroup.LayoutParams lp = b.getLayoutParams();
		parent.removeViewAt(index);
		view.setTag(b.getTag());
		view.setVisibility(b.getVisibility());
		parent.addView(view, index, lp);
	}
}
