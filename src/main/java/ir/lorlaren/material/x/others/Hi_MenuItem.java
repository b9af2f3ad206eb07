package ir.lorlaren.material.x.others;

import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** A menu item handed to the menu item click and navigation item selected events. */
@BA.ShortName("Hi_MenuItem")
public class Hi_MenuItem extends AbsObjectWrapper<MenuItem> {
	/**
	 * Empty for B4A, which sets the wrapped item afterwards.
	 */
	public Hi_MenuItem() {
	}

	public Hi_MenuItem(MenuItem item) {
		setObject(item);
	}
}
