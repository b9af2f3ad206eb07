package ir.lorlaren.material.x.others;

import android.view.Menu;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** The menu of a toolbar or a bottom navigation view, as B4A code holds it. */
@BA.ShortName("Hi_Menu")
public class Hi_Menu extends AbsObjectWrapper<Menu> {
	/**
	 * Empty for B4A; the menu is set afterwards.
	 */
	public Hi_Menu() {
	}

	public Hi_Menu(Menu menu) {
		setObject(menu);
	}
}
