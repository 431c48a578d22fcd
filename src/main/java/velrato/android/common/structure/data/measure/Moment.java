/*
 * Immutable point in time, kept as a count plus the TimeUnit it was created with; every accessor
 * converts through TimeUnit, so seconds and millis can be read from either form. Calendar
 * questions such as same day, yesterday, year, and start, noon or end of day build a fresh
 * Calendar from the millis in the device's default time zone. Results therefore depend on that
 * zone, and no Calendar is shared between calls.
 */
package velrato.android.common.structure.data.measure;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;

/**
 * A moment in time.
 */
public class Moment {
    private final long value;
    private final TimeUnit unit;

    public Moment(long value, TimeUnit unit) {
        this.value = value;
        this.unit = unit;
    }

    public static Moment fromMillis(long millis) {
        return new Moment(millis, MILLISECONDS);
    }
    public static Moment fromSeconds(long seconds) {
        return new Moment(seconds, SECONDS);
    }
    public static Moment now() {
        return new Moment(System.currentTimeMillis(), MILLISECONDS);
    }

    /**
     * TimeUnit conversion truncates, so a Moment of 1999 ms reports 1 second.
     */
    public long getSeconds() {
        return unit.toSeconds(value);
    }
    public long getMillis() {
        return unit.toMillis(value);
    }

    /**
     * The same moment without its part below a second, as the API stores it.
     */
    public Moment rounded() {
        // Example: 1500 ms gives getSeconds 1, so the result is fromSeconds(1), whose getMillis is
        // 1000.
        return fromSeconds(getSeconds());
    }
    public Date toDate() {
        return new Date(getMillis());
    }
    public Calendar toCalendar() {
        return calendarOf(this);
    }

    public Moment startOfDay() {
        return withTime(0, 0, 0, 0);
    }
    public Moment noon() {
        return withTime(12, 0, 0, 0);
    }
    public Moment endOfDay() {
        return withTime(23, 59, 59, 0);
    }

    public boolean isToday() {
        return isSameDay(now());

    }
    public boolean isYesterday() {
        Calendar cal = Calendar.getInstance();
        // Steps one calendar day back from now, so Calendar handles month and year boundaries.
        cal.add(Calendar.DAY_OF_YEAR, -1);
        return isSameDay(new Moment(cal.getTimeInMillis(), MILLISECONDS));
    }
    public boolean isThisYear() {
        return now().getYear() == getYear();
    }
    public boolean isSameDay(Moment other) {
        // Both day of year and year must match; day of year alone would treat 5 March of two
        // different years as the same day.
        boolean sameDayOfYear = dayOfYear(other) == dayOfYear(this);
        boolean sameYear = yearOf(other) == yearOf(this);
        return sameDayOfYear && sameYear;
    }

    private int dayOfYear(Moment other) {
        return calendarOf(other).get(Calendar.DAY_OF_YEAR);
    }
    public int getYear() {
        return yearOf(this);
    }
    private int yearOf(Moment other) {
        return calendarOf(other).get(Calendar.YEAR);
    }

    public boolean isBefore(Moment other) {
        // Calendar.before compares the underlying millis, so this is equivalent to comparing
        // getMillis values.
        return calendarOf(this).before(calendarOf(other));
    }
    public boolean isAfter(Moment other) {
        return calendarOf(this).after(calendarOf(other));
    }

    /**
     * Keeps this moment's local date and overwrites hour, minute, second and millisecond, so
     * endOfDay lands on 23:59:59.000 of that same day.
     */
    private Moment withTime(int hourOfDay, int minute, int second, int millisecond) {
        Calendar resetCal = toCalendar();
        resetCal.set(Calendar.HOUR_OF_DAY, hourOfDay);
        resetCal.set(Calendar.MINUTE, minute);
        resetCal.set(Calendar.SECOND, second);
        resetCal.set(Calendar.MILLISECOND, millisecond);
        return new Moment(resetCal.getTimeInMillis(), MILLISECONDS);
    }

    private Calendar calendarOf(Moment other) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(other.getMillis());
        return calendar;
    }
}
