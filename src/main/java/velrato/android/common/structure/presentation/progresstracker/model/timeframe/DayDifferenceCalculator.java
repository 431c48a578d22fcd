package velrato.android.common.structure.presentation.progresstracker.model.timeframe;

import velrato.android.common.structure.data.measure.Moment;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Calculate the difference between two dates, in days.
 */
public class DayDifferenceCalculator {
    /**
     * @param fromMoment The first date in the date range.
     * @param toMoment The last date in the date range.
     * @return The number of days between two dates.
     */
    public int daysBetween(Moment fromMoment, Moment toMoment) {
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTimeInMillis(fromMoment.getMillis());

        Calendar toCalendar = Calendar.getInstance();
        toCalendar.setTimeInMillis(toMoment.getMillis());

        return calculateDaysBetween(fromCalendar, toCalendar);
    }

    /**
     * Both calendars are cut to local midnight, so the time of day is ignored. For example, 23:00
     * to 01:00 the next day counts as 1.
     */
    private int calculateDaysBetween(Calendar fromCalendar, Calendar toCalendar) {
        Calendar startCal = truncateToDay(fromCalendar);
        Calendar endCal = truncateToDay(toCalendar);

        long startTime = startCal.getTimeInMillis();
        long endTime = endCal.getTimeInMillis();
        // Negative when toMoment lies before fromMoment.
        long diffTime = endTime - startTime;
        long diffDays = Math.round(diffTime / (double) TimeUnit.DAYS.toMillis(1));

        return (int) diffDays;
    }

    /**
     * Changes the given calendar in place and returns that same object.
     */
    private Calendar truncateToDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
