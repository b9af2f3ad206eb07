// Stand-in for Martin Pearman's FusedLocationProvider B4A library (uk.co.martinpearman.b4a.fusedlocationprovider),
// written from the app's calls: the requests whose location settings are checked.
package uk.co.martinpearman.b4a.fusedlocationprovider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocationSettingsRequestBuilder {
	private List<android.location.LocationRequest> requests;

	public void Initialize() {
		requests = new ArrayList<android.location.LocationRequest>();
	}

	public void AddLocationRequest(android.location.LocationRequest request) {
		requests.add(request);
	}

	public List<android.location.LocationRequest> Build() {
		return Collections.unmodifiableList(new ArrayList<android.location.LocationRequest>(requests));
	}
}
