// Stand-in for the B4A Phone library (anywheresoftware.b4a.phone), written from the app's calls: device
// facts from android.os.Build and ConnectivityManager, the browser intent and the vibrator.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import anywheresoftware.b4a.BA;

public class Phone {
	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	public static String getManufacturer() {
		return Build.MANUFACTURER;
	}

	public static String getModel() {
		return Build.MODEL;
	}

	public static String getProduct() {
		return Build.PRODUCT;
	}

	/** The mobile network's type name (e.g. "LTE") when the active network is a mobile one, else "UNKNOWN". */
	@SuppressWarnings("deprecation")
	public static String GetNetworkType() {
		// On Wi-Fi this gives "UNKNOWN", unlike B4A's Phone, which asks the telephony service for
		// the mobile network type.
		ConnectivityManager cm = (ConnectivityManager) BA.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		if (info == null || info.getType() != ConnectivityManager.TYPE_MOBILE || info.getSubtypeName() == null || info.getSubtypeName().length() == 0)
			return "UNKNOWN";
		return info.getSubtypeName().toUpperCase(BA.cul);
	}

	public static class PhoneIntents {
		public static Intent OpenBrowser(String url) {
			return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		}
	}

	public static class PhoneVibrate {
		public static void Vibrate(BA ba, long milliseconds) {
			Vibrator v = (Vibrator) ba.context.getSystemService(Context.VIBRATOR_SERVICE);
			if (v != null && milliseconds > 0)
				v.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
		}
	}
}
