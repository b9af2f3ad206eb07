// Plain stand-in for Firebase Analytics (not rebuilt): it keeps the events it is sent, in order.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;

public class FirebaseAnalyticsWrapper extends AbsObjectWrapper<ArrayList<Object[]>> {
	public void Initialize() {
		setObject(new ArrayList<Object[]>());
	}

	/** Keeps {name, parameters}. */
	public void SendEvent(String name, Map parameters) {
		getObject().add(new Object[] {name, parameters});
	}
}
