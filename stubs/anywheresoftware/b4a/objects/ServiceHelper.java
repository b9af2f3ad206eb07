// Stand-in for the B4A runtime (anywheresoftware.b4a.objects), written from the app's calls: the glue between
// Android's activity and service life cycles and the modules. No starter service runs first here, so nothing
// waits for one: an activity starts at once (it polls for its first layout, every 5 ms on the main looper;
// Robolectric's frames advance that clock while it lays the window out) and a service raises its create and
// start events at once.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	private final Service service;

	public ServiceHelper(Service service) {
		this.service = service;
	}

	public static void init() {
	}

	public void StopAutomaticForeground() {
		service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
	}

	public static class StarterHelper {
		private static Runnable waiting;

		/** True: the activity goes on and posts its wait for the first layout. */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean isTaskRoot) {
			return true;
		}

		/** True: the service's Service_Create is raised now. */
		public static boolean startFromServiceCreate(BA processBA, boolean isStarter) {
			return true;
		}

		/** Runs the start handler now and returns true. */
		public static boolean onStartCommand(BA processBA, Runnable handleStart) {
			handleStart.run();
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

		public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> baClass) {
			context.startService(intent);
		}

		/** The starting intent, or the one a receiver wrapped in it (extra "b4a_internal_intent"). */
		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
			IntentWrapper iw = new IntentWrapper();
			if (intent != null) {
				Object inner = intent.getParcelableExtra("b4a_internal_intent");
				iw.setObject(inner instanceof Intent ? (Intent) inner : intent);
			}
			return iw;
		}
	}
}
