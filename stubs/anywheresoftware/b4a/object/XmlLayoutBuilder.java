// Stand-in for the XmlLayoutBuilder library (anywheresoftware.b4a.object), written from the app's calls: Android XML
// layouts of the app's resources, inflated into a view and looked up by id name.
package anywheresoftware.b4a.object;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;

public class XmlLayoutBuilder {
	private View root;

	public void LoadXmlLayout(BA ba, ViewGroup parent, String layoutName) {
		int id = ba.context.getResources().getIdentifier(layoutName, "layout", BA.packageName);
		if (id == 0)
			throw new RuntimeException("Layout not found: " + layoutName);
		root = LayoutInflater.from(ba.context).inflate(id, parent, true);
	}

	/** The view with that id in the last layout loaded, else in the activity. */
	public View GetView(BA ba, String idName) {
		int id = ba.context.getResources().getIdentifier(idName, "id", BA.packageName);
		View v = root == null ? null : root.findViewById(id);
		if (v == null && ba.activity != null)
			v = ba.activity.findViewById(id);
		if (v == null)
			throw new RuntimeException("View not found: " + idName);
		return v;
	}
}
