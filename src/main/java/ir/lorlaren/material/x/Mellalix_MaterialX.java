/*
 * Holds helpers that act on the calling activity's window or on a given view: status bar color,
 * light status bar icons, Y rotation, and the device SDK level.
 */
package ir.lorlaren.material.x;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

@BA.ShortName("Mellalix_MaterialX")
@BA.Author("Alex Example")
@BA.Version(1.3f)
public class Mellalix_MaterialX {

	public void SetStatusBarColor(BA ba, int color, boolean LightStatusBar) {
		if (Build.VERSION.SDK_INT >= 21) {
			Window window = ba.activity.getWindow();

			// setStatusBarColor only takes effect when the window draws system bar backgrounds,
			// hence this flag.
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(color);
		}

		if (LightStatusBar && Build.VERSION.SDK_INT >= 23) {
			View decorView = ba.activity.findViewById(android.R.id.content);
			// ORing keeps the other visibility flags, and passing false never clears a light flag
			// that is already set.
			decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
	}

	public void SetRotationY(ConcreteViewWrapper view, float degree) {
		view.getObject().setRotationY(degree);
	}

	public int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}
}
