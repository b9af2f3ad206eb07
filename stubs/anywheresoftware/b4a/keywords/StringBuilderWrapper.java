// Stand-in for the B4A runtime's StringBuilder (anywheresoftware.b4a.keywords), written from the app's calls.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class StringBuilderWrapper extends AbsObjectWrapper<StringBuilder> implements BA.B4aDebuggable {
	public void Initialize() {
		setObject(new StringBuilder());
	}

	public StringBuilderWrapper Append(String text) {
		getObject().append(text);
		return this;
	}

	public int getLength() {
		return getObject().length();
	}

	public String ToString() {
		return getObject().toString();
	}
}
