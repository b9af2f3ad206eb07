// Stand-in for the B4A runtime (anywheresoftware.b4a.objects), written from the app's calls: the start of activities.
// No starter service runs first here, so an activity starts at once: it polls for its first layout (every 5 ms on the
// main looper; Robolectric's frames advance that clock while it lays the window out) and then raises its create event.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		private static Runnable waiting;

		/** True: the activity goes on and posts its wait for the first layout. */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean isTaskRoot) {
			return true;
		}

		/** The starter is always ready here: what waits for it runs next. */
		public static void addWaitForLayout(Runnable r) {
			waiting = r;
			BA.handler.post(r);
		}

		public static void removeWaitForLayout() {
			if (waiting != null)
				BA.handler.removeCallbacks(waiting);
			waiting = null;
		}
	}
}
