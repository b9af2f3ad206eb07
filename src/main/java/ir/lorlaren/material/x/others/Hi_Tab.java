package ir.lorlaren.material.x.others;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.google.android.material.tabs.TabLayout;

/** A tab of a Mellalix_TabLayout, handed to its tab events. */
@BA.ShortName("Hi_Tab")
public class Hi_Tab extends AbsObjectWrapper<TabLayout.Tab> {
	/**
	 * Empty for B4A, which sets the wrapped tab afterwards.
	 */
	public Hi_Tab() {
	}

	public Hi_Tab(TabLayout.Tab tab) {
		setObject(tab);
	}
}
