/*
 * Test class module laid out the way B4A lays out a class. Initializing builds its BA once and
 * raises class_globals to create the fields. It then sizes the parent panel and loads pnlCats into
 * it. Each click sub raises its own counter.
 */
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/** A test class module in the app's B4A class form: a 100dip × 110dip panel loading the pnlCats layout, counting clicks. */
public class catsrow extends B4AClass.ImplB4AClass {
	private static HashMap<String, Method> htSubs;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "anywheresoftware.b4a.keywords.catsrow");
			// htSubs is static, so the first instance loads the subs by reflection and later
			// instances pass the cached map into their BA.
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		// Runs on every initialize and recreates the fields. It must come before the _parent
		// calls, because _parent is null until it runs.
		ba.raiseEvent2(null, true, "class_globals", false);
	}

	public anywheresoftware.b4a.objects.PanelWrapper _parent = null;
	public ir.quarorex.Mellalix_CardView _cvcat = null;
	public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
	public int _labelclicks = 0;
	public int _cardclicks = 0;

	public String _class_globals() {
		_parent = new anywheresoftware.b4a.objects.PanelWrapper();
		_cvcat = new ir.quarorex.Mellalix_CardView();
		_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
		return "";
	}

	public String _initialize(BA _ba) throws Exception {
		innerInitialize(_ba);
		_parent.Initialize(ba, "");
		// The size is set before LoadLayout so the layout script computes its positions from 100
		// by 110 dip.
		_parent.setWidth(Common.DipToCurrent(100));
		_parent.setHeight(Common.DipToCurrent(110));
		_parent.LoadLayout("pnlCats", ba);
		return "";
	}

	public String _label1_click() {
		_labelclicks++;
		return "";
	}

	public String _cvcat_click() {
		_cardclicks++;
		return "";
	}
}
