// Stand-in for the B4A runtime (anywheresoftware.b4a.keywords.constants), written from the app's calls: Android's gravity values.
package anywheresoftware.b4a.keywords.constants;

public class Gravity {
	public static final int CENTER = android.view.Gravity.CENTER;
	public static final int LEFT = android.view.Gravity.LEFT;
	public static final int RIGHT = android.view.Gravity.RIGHT;
	public static final int TOP = android.view.Gravity.TOP;
	public static final int BOTTOM = android.view.Gravity.BOTTOM;
	public static final int CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL;
}
