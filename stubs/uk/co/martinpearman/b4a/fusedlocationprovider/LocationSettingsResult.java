// Stand-in for Martin Pearman's FusedLocationProvider B4A library (uk.co.martinpearman.b4a.fusedlocationprovider),
// written from the app's calls: the answer to CheckLocationSettings.
package uk.co.martinpearman.b4a.fusedlocationprovider;

public class LocationSettingsResult {
	private final LocationSettingsStatus status;

	LocationSettingsResult(LocationSettingsStatus status) {
		this.status = status;
	}

	public LocationSettingsStatus GetLocationSettingsStatus() {
		return status;
	}
}
