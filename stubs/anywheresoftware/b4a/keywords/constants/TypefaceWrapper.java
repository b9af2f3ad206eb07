// Stand-in for the B4A runtime (anywheresoftware.b4a.keywords.constants), written from the app's calls: typefaces,
// fonts loaded once from the app's assets.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.HashMap;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
	private static final HashMap<String, Typeface> loaded = new HashMap<String, Typeface>();

	/** The font asset of that name in lower case. */
	public static Typeface LoadFromAssets(String fileName) {
		String name = fileName.toLowerCase(BA.cul);
		Typeface t = loaded.get(name);
		if (t == null)
			loaded.put(name, t = Typeface.createFromAsset(BA.applicationContext.getAssets(), name));
		return t;
	}
}
