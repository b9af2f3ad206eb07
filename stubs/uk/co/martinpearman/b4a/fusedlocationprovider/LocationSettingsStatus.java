// Stand-in for Martin Pearman's FusedLocationProvider B4A library (uk.co.martinpearman.b4a.fusedlocationprovider),
// written from the app's calls: SUCCESS (0) when Android's location is on with a GPS or network provider,
// RESOLUTION_REQUIRED (6) otherwise. There is no Google dialog: StartResolutionDialog reports at once, as
// <eventname>_resolutiondialogdismissed(resolved), whether the settings are satisfied now.
package uk.co.martinpearman.b4a.fusedlocationprovider;

import android.content.Context;
import android.location.LocationManager;

import anywheresoftware.b4a.BA;

public class LocationSettingsStatus {
	static final int SUCCESS = 0, RESOLUTION_REQUIRED = 6;
	private int statusCode;

	public LocationSettingsStatus() {
	}

	static LocationSettingsStatus current(LocationManager manager) {
		LocationSettingsStatus s = new LocationSettingsStatus();
		s.statusCode = satisfied(manager) ? SUCCESS : RESOLUTION_REQUIRED;
		return s;
	}

	private static boolean satisfied(LocationManager manager) {
		// Any enabled GPS or network provider counts, whatever accuracy was requested, unlike
		// Google's check.
		return manager != null && manager.isLocationEnabled()
				&& (manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
	}

	public int GetStatusCode() {
		return statusCode;
	}

	public void StartResolutionDialog(BA ba, String eventName) {
		boolean resolved = satisfied((LocationManager) ba.context.getSystemService(Context.LOCATION_SERVICE));
		ba.raiseEventFromDifferentThread(this, null, 0, eventName.toLowerCase(BA.cul) + "_resolutiondialogdismissed", false, new Object[] {resolved});
	}
}
