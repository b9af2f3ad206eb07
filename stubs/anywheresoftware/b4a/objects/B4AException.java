// Stand-in for the B4A runtime (anywheresoftware.b4a.objects), written from the app's calls: the last exception that a Try caught.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Exception> {
	public String getMessage() {
		return IsInitialized() ? String.valueOf(getObject().getMessage()) : "";
	}
}
