package sydedor.org.datetimelibrary;

import java.util.Calendar;

/**
 * A Gregorian date turned into the Iranian (Solar Hijri) calendar, by counting days in the
 * calendar's 33-year and 4-year cycles.
 */
public class Main {
    private static final int[] DAYS_BEFORE_MONTH = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
    private int iranianYear, iranianMonth, iranianDay;

    /** Today's date. */
    public Main() {
        Calendar c = Calendar.getInstance();
        convert(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    /** The Gregorian date year/month/day, month 1 being January. */
    public Main(int year, int month, int day) {
        convert(year, month, day);
    }

    private void convert(int year, int month, int day) {
        // A leap day joins the tally only from March: in 2024, March counts (2025+3)/4 = 507 leap
        // years, February (2024+3)/4 = 506.
        int leapYear = month > 2 ? year + 1 : year;
        int days = 355666 + 365 * year + (leapYear + 3) / 4 - (leapYear + 99) / 100 + (leapYear + 399) / 400
                + day + DAYS_BEFORE_MONTH[month - 1];
        // 12053 is 33×365+8, the days of one 33-year cycle; each whole cycle adds 33 years.
        int y = -1595 + 33 * (days / 12053);
        days %= 12053;
        // 1461 is 4×365+1, the days of one 4-year cycle.
        y += 4 * (days / 1461);
        days %= 1461;
        // The first year of each 4-year block has 366 days, so days 0..365 stay in it. Past that,
        // one day is dropped and the rest is split into 365-day years: day 366 is day 0 of the
        // next year.
        if (days > 365) {
            y += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        iranianYear = y;
        // the first six months have 31 days, the next five 30
        if (days < 186) {
            // Day 185 gives month 6, day 31.
            iranianMonth = 1 + days / 31;
            iranianDay = 1 + days % 31;
        } else {
            // Day 186 gives month 7, day 1; day 365 gives month 12, day 30.
            iranianMonth = 7 + (days - 186) / 30;
            iranianDay = 1 + (days - 186) % 30;
        }
    }

    public int getIranianYear() {
        return iranianYear;
    }

    public int getIranianMonth() {
        return iranianMonth;
    }

    public int getIranianDay() {
        return iranianDay;
    }
}
