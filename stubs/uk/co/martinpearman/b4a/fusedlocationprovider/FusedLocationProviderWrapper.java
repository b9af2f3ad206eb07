// Stand-in for Martin Pearman's FusedLocationProvider B4A library (uk.co.martinpearman.b4a.fusedlocationprovider),
// written from the app's calls. Not Google's fused provider: a plain stand-in that reports what Android's
// LocationManager holds (a run sets it, e.g. through Robolectric's ShadowLocationManager). Events go to
// <eventname>_connectionsuccess, _connectionfailed(code), _locationsettingschecked(LocationSettingsResult)
// and _locationchanged(LocationWrapper), after the current event. RequestLocationUpdates reports the most
// recent last-known location of the providers at once and then every fix the enabled providers deliver.
package uk.co.martinpearman.b4a.fusedlocationprovider;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.gps.LocationWrapper;

import java.util.List;

public class FusedLocationProviderWrapper {
	/** ConnectionResult.SERVICE_MISSING */
	private static final int SERVICE_MISSING = 1;
	private BA ba;
	private String eventName;
	private LocationManager manager;
	private LocationListener listener;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		manager = (LocationManager) ba.context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void Connect() {
		// Fails only without a LocationManager; Google Play services are never consulted here.
		if (manager == null)
			raise("_connectionfailed", SERVICE_MISSING);
		else
			raise("_connectionsuccess");
	}

	public void Disconnect() {
		RemoveLocationUpdates();
	}

	/** Raises _locationsettingschecked with SUCCESS when location is on, RESOLUTION_REQUIRED when it is off. */
	public void CheckLocationSettings(List<android.location.LocationRequest> settingsRequest) {
		// This stub ignores settingsRequest; the library checks the settings the requests need.
		raise("_locationsettingschecked", new LocationSettingsResult(LocationSettingsStatus.current(manager)));
	}

	public void RequestLocationUpdates(android.location.LocationRequest request) {
		RemoveLocationUpdates();
		listener = new LocationListener() {
			public void onLocationChanged(Location location) {
				raise("_locationchanged", wrap(location));
			}
		};
		Location last = null;
		try {
			for (String provider : manager.getProviders(true)) {
				Location l = manager.getLastKnownLocation(provider);
				if (l != null && (last == null || l.getElapsedRealtimeNanos() > last.getElapsedRealtimeNanos()))
					last = l;
				if (!LocationManager.PASSIVE_PROVIDER.equals(provider))
					manager.requestLocationUpdates(provider, request, ba.context.getMainExecutor(), listener);
			}
		} catch (SecurityException e) {
			BA.LogInfo("FusedLocationProvider: " + e.getMessage());
		}
		if (last != null)
			raise("_locationchanged", wrap(last));
	}

	public void RemoveLocationUpdates() {
		if (listener != null)
			manager.removeUpdates(listener);
		listener = null;
	}

	private static LocationWrapper wrap(Location l) {
		LocationWrapper w = new LocationWrapper();
		w.setObject(l);
		return w;
	}

	private void raise(String event, Object... params) {
		ba.raiseEventFromDifferentThread(this, null, 0, eventName + event, false, params);
	}
}
