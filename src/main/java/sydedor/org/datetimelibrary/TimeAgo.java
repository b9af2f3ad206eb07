/*
 * Turns a millisecond timestamp into a fixed relative-time phrase by measuring its distance from
 * the current clock and picking one band of a threshold ladder.
 */
package sydedor.org.datetimelibrary;

import android.content.Context;

import java.util.Date;

/**
 * A class to convert a timestamp to a string representing how long ago the timestamp is, such as "2 days ago".
 */
public class TimeAgo {
    protected Context context;

    public TimeAgo(Context context) {
        this.context = context;
    }
    public String timeAgo(long timestamp)
    {
        Date currentTime=new Date();
         // The absolute value makes a future timestamp read the same as a past one at equal
         // distance, and integer division drops leftover milliseconds.
         long difference=Math.abs(currentTime.getTime()-timestamp)/1000;

         // Every unit comes from the same second count as a double, taking years as 365 days, so
         // no calendar lengths are used.
         double seconds=difference;
         double minutes=seconds/60;
         double hours=minutes/60;
         double days=hours/24;
         double years=days/365;
         String text = "";
         // Bands are tested in ascending order, so each test only sees values past all earlier
         // thresholds; e.g. 100 seconds falls to the minutes band, where round(1.67) gives 2.
         if(seconds < 45)
         {
            text = ("\u0644\u062d\u0638\u0627\u062a\u06cc \u067e\u06cc\u0634");
         }
         else if(seconds < 90)
         {
            text = ("\u06cc\u06a9 \u062f\u0642\u06cc\u0642\u0647 \u067e\u06cc\u0634") ;
         }
         else if(minutes < 45)
         {

            text = (""+Math.round(minutes)+" \u062f\u0642\u06cc\u0642\u0647 \u067e\u06cc\u0634");
         }
         else if(minutes < 90)
         {
            text = ("\u06cc\u06a9 \u0633\u0627\u0639\u062a \u067e\u06cc\u0634");
         }
         else if(hours < 24)
         {
        	 text = (""+Math.round(hours)+" \u0633\u0627\u0639\u062a \u067e\u06cc\u0634");
         }
         else if(hours < 42)
         {
            text = ("\u06cc\u06a9 \u0631\u0648\u0632 \u067e\u06cc\u0634");
         }
         else if(days < 30)
         {
            text = (""+Math.round(days)+" \u0631\u0648\u0632 \u067e\u06cc\u0634");
         }
         else if(days < 45)
         {
           text =( "\u06cc\u06a9 \u0645\u0627\u0647 \u067e\u06cc\u0634");
         }
         else if(days < 365)
         {
            // Months are taken as 30 days; e.g. 200 days gives 6.67, shown as 7.
            text = (Math.round(days/30) + " \u0645\u0627\u0647 \u067e\u06cc\u0634");
         }
         else if(years < 1.5)
         {
            text = ("\u06cc\u06a9 \u0633\u0627\u0644 \u067e\u06cc\u0634");
         }
         else
         {
            text = (""+Math.round(years)+" \u0633\u0627\u0644 \u067e\u06cc\u0634");
         }

        return text;
    }
}
