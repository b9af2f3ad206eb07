// Stand-in for Martin Pearman's FusedLocationProvider B4A library (uk.co.martinpearman.b4a.fusedlocationprovider),
// written from the app's calls: a request for location updates, kept as an android.location.LocationRequest.
package uk.co.martinpearman.b4a.fusedlocationprovider;

import anywheresoftware.b4a.AbsObjectWrapper;

public class LocationRequest extends AbsObjectWrapper<android.location.LocationRequest> {
	/** Google's default: one update an hour, balanced power. */
	public void Initialize() {
		setObject(new android.location.LocationRequest.Builder(3600000).build());
	}

	public void SetInterval(long milliseconds) {
		setObject(builder().setIntervalMillis(milliseconds).build());
	}

	/** Google's priorities 100 (high accuracy), 102 (balanced) and 104 (low power) are Android's qualities. */
	public void SetPriority(int priority) {
		// Other values, such as Google's 105 (no power), become balanced here.
		int quality = priority == 100 || priority == 104 ? priority : 102;
		setObject(builder().setQuality(quality).build());
	}

	public void SetSmallestDisplacement(float meters) {
		setObject(builder().setMinUpdateDistanceMeters(meters).build());
	}

	private android.location.LocationRequest.Builder builder() {
		return new android.location.LocationRequest.Builder(getObject());
	}
}
