/*
 * Holds one day of device counters in final fields set by a single constructor. Getters return
 * them as stored, or convert duration, taken as minutes, into hours or seconds. getDate builds a
 * Moment from year, month and dayOfMonth on a Calendar set to now. Of the fields, daysAgo and
 * runningSteps are read only by toString.
 */
package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one;

import velrato.android.common.structure.data.measure.Moment;

import java.util.Calendar;

/**
 * One day of activity as read from the device, immutable once built.
 */
public class DailyActivityData {

    /**
     * A byte, so it can hold only -128 to 127.
     */
    private final byte daysAgo;
    private final int year;
    private final int month;
    private final int dayOfMonth;
    private final int totalSteps;
    private final int runningSteps;
    private final int calories;
    private final float distance;
    /**
     * Minutes, as read by getDurationHours and getDurationSeconds.
     */
    private final int duration;
    private final int sleepMinutesAm;
    private final int sleepMinutesPm;

    public DailyActivityData(byte daysAgo,
                             int year,
                             int month,
                             int dayOfMonth,
                             int totalSteps,
                             int runningSteps,
                             int calories,
                             float distance,
                             int duration,
                             int sleepMinutesAm,
                             int sleepMinutesPm) {

        this.daysAgo = daysAgo;
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
        this.totalSteps = totalSteps;
        this.runningSteps = runningSteps;
        this.calories = calories;
        this.distance = distance;
        this.duration = duration;
        this.sleepMinutesAm = sleepMinutesAm;
        this.sleepMinutesPm = sleepMinutesPm;
    }

    public int getTotalSteps() {
        return totalSteps;
    }

    public int getCalories() {
        return calories;
    }

    public float getDistance() {
        return distance;
    }

    /**
     * Treats duration as minutes, e.g. 90 gives 1.5f hours.
     */
    public float getDurationHours() {
        return ((float) duration) / 60.0f;
    }

    public int getDurationSeconds() {
        // E.g. 90 minutes gives 5400 seconds, computed in int arithmetic.
        return duration * 60;
    }

    /**
     * The time of day comes from the current clock, so two calls give different millis for the
     * same day.
     */
    public Moment getDate() {
        Calendar cal = Calendar.getInstance();
        // Calendar resolves fields only at getTimeInMillis, so the order of these set calls does
        // not matter. In its default lenient mode a day past the month's end rolls into the next
        // month, e.g. day 31 with month 1 gives early March.
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // Passed straight to Calendar.MONTH, which counts from 0, so month must already be
        // 0-based.
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.YEAR, year);
        return Moment.fromMillis(cal.getTimeInMillis());
    }

    public int getSleepMinutesAm() {
        return sleepMinutesAm;
    }

    public int getSleepMinutesPm() {
        return sleepMinutesPm;
    }

    /**
     * False for zero or negative totals.
     */
    public boolean hasSteps() {
        return totalSteps > 0;
    }

    @Override
    public String toString() {
        // Debug text with "m"-prefixed labels and no leading class name; the string starts with a
        // space.
        return " mDaysAgo:" + (int) daysAgo +
                " mYear:" + year +
                " mMonth:" + month +
                " mDay:" + dayOfMonth +
                " mTotalStep:" + totalSteps +
                " mRunningSteps:" + runningSteps +
                " mCalories:" + calories +
                " mDistance:" + distance +
                " mDuration:" + duration +
                " mSleepMinutesAM:" + sleepMinutesAm +
                " mSleepMinutesPM:" + sleepMinutesPm;
    }
}
