// Stand-in for the DateUtils B4A code module (b4a.example.dateutils), written from the app's calls.
package b4a.example;

import anywheresoftware.b4a.BA;

import java.util.Calendar;

public class dateutils {
	/** The ticks of the start (00:00:00.000) of the date in the device's time zone; month 1 is January. */
	public static long _setdate(BA ba, int year, int month, int day) {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(year, month - 1, day, 0, 0, 0);
		return c.getTimeInMillis();
	}
}
