// Stand-in for the ManamPersianDate B4A library (com.b4a.manamsoftware.PersianDate), written from the app's calls:
// Solar Hijri <-> Gregorian dates as "yyyy/MM/dd" text with Latin digits. The Solar Hijri year follows the
// arithmetic 33-year cycle (a year y is leap when (25y + 11) mod 33 < 8); months 1-6 have 31 days, 7-11 have
// 30 and Esfand 29 (30 in a leap year).
package com.b4a.manamsoftware.PersianDate;

import anywheresoftware.b4a.keywords.DateTime;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Locale;

public class ManamPersianDate {
	/** Days from 1970-01-01 to 1 Farvardin of year 1. */
	private static final long EPOCH = -492268;

	public String PersianToGregorian(int year, int month, int day) {
		if (year < 1 || month < 1 || month > 12 || day < 1 || day > monthLength(year, month))
			throw new IllegalArgumentException("Not a Solar Hijri date: " + year + "/" + month + "/" + day);
		return format(LocalDate.ofEpochDay(EPOCH + daysBefore(year, month, day)));
	}

	public String GregorianToPersian(int year, int month, int day) {
		long n = LocalDate.of(year, month, day).toEpochDay() - EPOCH;
		int y = (int) (n / 365.2424) + 1;
		while (daysBefore(y + 1, 1, 1) <= n)
			y++;
		while (daysBefore(y, 1, 1) > n)
			y--;
		int dayOfYear = (int) (n - daysBefore(y, 1, 1));
		int m = dayOfYear < 186 ? dayOfYear / 31 + 1 : (dayOfYear - 186) / 30 + 7;
		int d = dayOfYear < 186 ? dayOfYear % 31 + 1 : (dayOfYear - 186) % 30 + 1;
		return String.format(Locale.US, "%04d/%02d/%02d", y, m, d);
	}

	/** Today's Solar Hijri date in the device's time zone. */
	public String getPersianShortDate() {
		LocalDate today = java.time.Instant.ofEpochMilli(DateTime.getNow()).atZone(ZoneId.systemDefault()).toLocalDate();
		return GregorianToPersian(today.getYear(), today.getMonthValue(), today.getDayOfMonth());
	}

	/** The days from the first Gregorian "yyyy/MM/dd" date to the second (negative when the second is earlier). */
	public long CalculateDaysBetween(String from, String to) {
		return ChronoUnit.DAYS.between(parse(from), parse(to));
	}

	static boolean isLeap(int year) {
		return Math.floorMod(25 * year + 11, 33) < 8;
	}

	private static int monthLength(int year, int month) {
		return month <= 6 ? 31 : month <= 11 ? 30 : isLeap(year) ? 30 : 29;
	}

	/** Days from 1 Farvardin of year 1 to the date. */
	private static long daysBefore(int year, int month, int day) {
		int cycles = Math.floorDiv(year - 1, 33), rest = Math.floorMod(year - 1, 33);
		long leaps = 8L * cycles;
		for (int k = 1; k <= rest; k++)
			if (isLeap(k))
				leaps++;
		int dayOfYear = month <= 7 ? 31 * (month - 1) : 186 + 30 * (month - 7);
		return 365L * (year - 1) + leaps + dayOfYear + day - 1;
	}

	private static String format(LocalDate d) {
		return String.format(Locale.US, "%04d/%02d/%02d", d.getYear(), d.getMonthValue(), d.getDayOfMonth());
	}

	private static LocalDate parse(String date) {
		String[] p = date.trim().split("[/-]");
		return LocalDate.of(Integer.parseInt(p[0].trim()), Integer.parseInt(p[1].trim()), Integer.parseInt(p[2].trim()));
	}
}
