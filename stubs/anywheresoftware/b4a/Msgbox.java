// Stand-in for the B4A runtime (anywheresoftware.b4a), written from the app's calls: the state of modal message boxes.
package anywheresoftware.b4a;

public class Msgbox {
	public static boolean isDismissing;

	/** The app opens no modal message box, so a pausing activity has none to close. */
	public static void dismiss(boolean includeAsync) {
	}
}
