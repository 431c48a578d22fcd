/*
 * Checks the database helper's day count and its per-day icon lists on a day when the clocks
 * change. It pins the default time zone and stores activities at the first and last millisecond of
 * that day and at the start of the next. The default time zone is process-wide state, so it is
 * saved in a field and restored after the test.
 */
package velrato.android.virtuagym.db;

import android.content.ContentValues;
import android.support.v4.util.LongSparseArray;
import android.util.Pair;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import velrato.android.virtuagym.Virtuagym;

import static org.junit.Assert.assertEquals;

/**
 * The calendar's day queries: an activity counts for the local day it falls in, from 00:00 up to
 * and including 23:59:59.999.
 */
@RunWith(RobolectricTestRunner.class)
public class VelratoDbHelperTest {

    /**
     * Captured when the test object is built, before the test changes the zone, so tearDown can
     * put the zone back for later tests.
     */
    private final TimeZone timeZone = TimeZone.getDefault();

    @After
    public void tearDown() {
        TimeZone.setDefault(timeZone);
    }

    /**
     * clear() drops the current instant, so the result depends only on the arguments and on the
     * default time zone at the call. The month is the zero-based Calendar constant.
     */
    private static long at(int month, int day, int hour, int minute, int second, int millis) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(2024, month, day, hour, minute, second);
        cal.set(Calendar.MILLISECOND, millis);
        return cal.getTimeInMillis();
    }

    @Test
    public void activitiesCountForTheLocalDayTheyFallIn() {
        // The clocks go forward on this day, so it has 23 hours.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Amsterdam"));
        long dayStart = at(Calendar.MARCH, 31, 0, 0, 0, 0);
        long dayEnd = at(Calendar.MARCH, 31, 23, 59, 59, 999);
        long nextDayStart = at(Calendar.APRIL, 1, 0, 0, 0, 0);

        // The three activities below refer to definition 5, inserted here with only the columns
        // the test sets.
        VelratoDbHelper db = Virtuagym.dbHelper;
        ContentValues definition = new ContentValues();
        definition.put("actdefid", 5);
        definition.put("name", "Running");
        definition.put("name_safe", "running");
        definition.put("activitytype", 0);
        definition.put("difficulty", 1);
        definition.put("met", 8.0f);
        db.getWritableDatabase().insertOrThrow("activitydef", null, definition);
        db.instantiateActivity(5, dayStart, true, 70f);
        db.instantiateActivity(5, dayEnd, true, 70f);
        db.instantiateActivity(5, nextDayStart, true, 70f);

        // Noon stands for the whole day. The first day holds its 00:00 and 23:59:59.999
        // activities, and the next day holds only the one at its midnight.
        assertEquals(2, db.countDoneActivitiesForDay(at(Calendar.MARCH, 31, 12, 0, 0, 0)));
        assertEquals(1, db.countDoneActivitiesForDay(at(Calendar.APRIL, 1, 12, 0, 0, 0)));

        // Results are keyed by each day's start in milliseconds. The range from dayStart to
        // nextDayStart yields two keys, so an activity exactly at the range's end is still listed.
        LongSparseArray<List<Pair<String, Boolean>>> icons = db.getActivityIconsPerDay(dayStart, nextDayStart);
        assertEquals(2, icons.size());
        assertEquals(2, icons.get(dayStart).size());
        assertEquals(1, icons.get(nextDayStart).size());
    }
}
