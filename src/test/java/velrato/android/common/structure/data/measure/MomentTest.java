/*
 * Each test builds local-time Moments through at, then checks day bounds, noon, same-day and today
 * checks, and second-to-millisecond conversion.
 */
package velrato.android.common.structure.data.measure;

import org.junit.Test;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Day bounds and day comparisons of Moment, which the calendar and sync code rely on.
 */
public class MomentTest {

    private static Moment at(int year, int month, int day, int hour, int minute) {
        Calendar cal = Calendar.getInstance();
        // clear() zeroes the seconds and milliseconds, so the Moment lies exactly on the given
        // minute and no part of the current time leaks in.
        cal.clear();
        cal.set(year, month, day, hour, minute);
        return Moment.fromMillis(cal.getTimeInMillis());
    }

    @Test
    public void dayBoundsKeepTheDateAndSetTheTime() {
        Moment moment = at(2024, Calendar.MARCH, 5, 17, 42);

        Calendar start = moment.startOfDay().toCalendar();
        assertEquals(5, start.get(Calendar.DAY_OF_MONTH));
        assertEquals(0, start.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, start.get(Calendar.MINUTE));

        Calendar end = moment.endOfDay().toCalendar();
        assertEquals(5, end.get(Calendar.DAY_OF_MONTH));
        assertEquals(23, end.get(Calendar.HOUR_OF_DAY));
        assertEquals(59, end.get(Calendar.SECOND));
        // The end of day is expected at 23:59:59 with milliseconds 0, not 999.
        assertEquals(0, end.get(Calendar.MILLISECOND));
        assertEquals(12, moment.noon().toCalendar().get(Calendar.HOUR_OF_DAY));
    }

    @Test
    public void sameDayNeedsTheSameYear() {
        assertTrue(at(2024, Calendar.MARCH, 5, 1, 0).isSameDay(at(2024, Calendar.MARCH, 5, 23, 0)));
        assertFalse(at(2023, Calendar.MARCH, 5, 12, 0).isSameDay(at(2024, Calendar.MARCH, 4, 12, 0)));
        // These two checks read the system clock, so they hold on any day the test runs.
        assertTrue(Moment.now().isToday());
        assertFalse(Moment.now().isYesterday());
    }

    @Test
    public void secondsTruncateAndOrderIsByInstant() {
        // 1999 ms gives 1 second: the conversion truncates instead of rounding.
        assertEquals(1, Moment.fromMillis(1999).getSeconds());
        assertEquals(3000, new Moment(3, TimeUnit.SECONDS).getMillis());
        assertTrue(Moment.fromMillis(1000).isBefore(Moment.fromMillis(2000)));
        // 2 s is 2000 ms, after 1999 ms; the order goes by the exact instant, not by truncated
        // seconds.
        assertTrue(Moment.fromSeconds(2).isAfter(Moment.fromMillis(1999)));
    }
}
