// Stand-in for the B4A RuntimePermissions library (anywheresoftware.b4a.objects), written from the app's calls.
// The answer always comes as the sub activity_permissionresult(permission, result) of the module:
// a granted permission is reported at once (after the current event), a missing one is requested from
// the module's current activity, whose onRequestPermissionsResult raises the same sub with Android's answer.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
	private static final int REQUEST_CODE = 0x4b41;

	public void CheckAndRequest(BA ba, String permission) {
		if (ba.context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
			report(ba, permission, true);
			return;
		}
		Activity activity = ba.activity;
		if (activity == null && ba.sharedProcessBA.activityBA != null && ba.sharedProcessBA.activityBA.get() != null)
			activity = ba.sharedProcessBA.activityBA.get().activity;
		if (activity == null) {
			BA.LogInfo("No activity to ask for " + permission + ".");
			report(ba, permission, false);
			return;
		}
		activity.requestPermissions(new String[] {permission}, REQUEST_CODE);
	}

	private static void report(BA ba, String permission, boolean result) {
		BA module = ba.processBA != null ? ba.processBA : ba;
		module.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", false, new Object[] {permission, result});
	}
}
