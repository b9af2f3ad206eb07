// Stand-in for the B4A runtime (anywheresoftware.b4a.objects), written from the app's calls: a vertical scroll view
// holding one panel, whose height sets the scroll range.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BALayout;

/**
 * Raises no ScrollChanged event, unlike B4A's ScrollView.
 */
public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	@Override
	protected ScrollView newView(Context context) {
		ScrollView sv = new ScrollView(context);
		sv.addView(new BALayout(context), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
		return sv;
	}

	public PanelWrapper getPanel() {
		PanelWrapper p = new PanelWrapper();
		p.setObject((ViewGroup) getObject().getChildAt(0));
		return p;
	}
}
