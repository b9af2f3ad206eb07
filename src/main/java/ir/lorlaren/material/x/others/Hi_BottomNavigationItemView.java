package ir.lorlaren.material.x.others;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;

/** One item's view in a bottom navigation bar, as a B4A view. */
@BA.ShortName("Hi_BottomNavigationItemView")
public class Hi_BottomNavigationItemView extends ViewWrapper<BottomNavigationItemView> {
	/**
	 * B4A makes the wrapper empty and sets the view later; the other constructor wraps an existing
	 * item view.
	 */
	public Hi_BottomNavigationItemView() {
	}

	public Hi_BottomNavigationItemView(BottomNavigationItemView view) {
		setObject(view);
	}
}
