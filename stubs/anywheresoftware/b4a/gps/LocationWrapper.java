// Stand-in for the B4A GPS library's Location (anywheresoftware.b4a.gps), written from the app's calls.
package anywheresoftware.b4a.gps;

import android.location.Location;

import anywheresoftware.b4a.AbsObjectWrapper;

public class LocationWrapper extends AbsObjectWrapper<Location> {
	/**
	 * A location at the given latitude and longitude, each in decimal degrees ("35.6892") or in the
	 * degrees:minutes:seconds form that Location.convert reads ("35:41:21.1"); spaces around them are ignored.
	 */
	public void Initialize2(String latitude, String longitude) {
		Location l = new Location("");
		l.setLatitude(Location.convert(latitude.trim()));
		l.setLongitude(Location.convert(longitude.trim()));
		setObject(l);
	}

	public double getLatitude() {
		return getObject().getLatitude();
	}

	public double getLongitude() {
		return getObject().getLongitude();
	}
}
