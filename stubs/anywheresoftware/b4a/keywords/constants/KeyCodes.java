// Stand-in for the B4A runtime (anywheresoftware.b4a.keywords.constants), written from the app's calls: key codes.
package anywheresoftware.b4a.keywords.constants;

public class KeyCodes {
	public static final int KEYCODE_BACK = android.view.KeyEvent.KEYCODE_BACK;
}
