/*
 * Exposes four helper calls as a B4A library object: a date string joined from three Main getters,
 * a relative-time string from TimeAgo, number-to-words conversion, and US-locale number
 * formatting.
 */
package sydedor.org.datetimelibrary;

import anywheresoftware.b4a.BA;

import java.text.NumberFormat;
import java.util.Locale;

@BA.Author("www.author.example")
@BA.ShortName("DateTimeLibrary")
@BA.Version(1.00f)


public class DateTimeLibrary {

    // A zero year, month and day means today's date.
    public String GetPersianDate(int year,int month,int day,String seperator){
        Main md;
        if ((year == 0) && (month == 0)&& (day == 0)) md =new Main();
        else md = new Main(year, month, day);

        // Parts are joined in year, month, day order with no padding added here, so a "/"
        // separator gives year/month/day.
        return md.getIranianYear()+seperator+md.getIranianMonth()+seperator+md.getIranianDay();
    }
    public String GetTimeAgo(long timestamp,BA ba){
         return (new TimeAgo(ba.context)).timeAgo(timestamp);
    }


    public String Number2Word(int number){
    	return NumberToWordsConverter.convert(number);
    }
    public String FormatPrice(double d){
        // Locale.US fixes comma grouping and a dot decimal, so 1234567.5 gives 1,234,567.5.
        return NumberFormat.getNumberInstance(Locale.US).format(d);
    }

}
