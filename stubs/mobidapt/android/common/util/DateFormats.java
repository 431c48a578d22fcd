// Stands in for the mobidapt helper library (the vendor's own, not served).
package mobidapt.android.common.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Day bounds and date texts. All times are epoch milliseconds, days are taken in the local time
 * zone.
 */
public class DateFormats {

    /**
     * Birth dates are stored as dd-MM-yyyy in English.
     */
    public static DateFormat birthdateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

    /**
     * Local midnight (00:00:00.000) of the day that holds the given time.
     */
    public static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Last millisecond (23:59:59.999) of the day that holds the given time. Together with
     * startOfDay it bounds the day, both ends inclusive.
     */
    public static long endOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startOfDay(millis));
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis() - 1;
    }

    public static long getStartOfDay(long millis) {
        return startOfDay(millis);
    }

    public static long getDayStart(long millis) {
        return startOfDay(millis);
    }

    public static long startOfDayMillis(long millis) {
        return startOfDay(millis);
    }

    public static long endOfDayMillis(long millis) {
        return endOfDay(millis);
    }

    /**
     * The value that stands for a calendar day: the start of that day.
     */
    public static long toCalendarDate(long millis) {
        return startOfDay(millis);
    }

    /**
     * The day as yyyy-MM-dd, which also fits in a URL path.
     */
    public static String formatDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(millis));
    }

    /**
     * The day with its weekday, as EEE yyyy-MM-dd.
     */
    public static String formatDay(long millis) {
        return new SimpleDateFormat("EEE yyyy-MM-dd", Locale.US).format(new Date(millis));
    }

    public static String formatDateTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(millis));
    }
}
