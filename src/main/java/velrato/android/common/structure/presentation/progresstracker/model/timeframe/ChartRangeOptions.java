/*
 * Builds the preset chart date ranges: all time, one month, three months and one year. Each gets a
 * localized label and description from Android resources. Start dates are counted back from a
 * Calendar captured when the object is created, so all ranges from one instance share that
 * reference time.
 */
package velrato.android.common.structure.presentation.progresstracker.model.timeframe;

import android.content.Context;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.common.structure.data.measure.Moment;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Creates {@link DateRange}s.
 */
public class ChartRangeOptions {
    /**
     * Must be set by the members injector before any create method runs.
     */
    Context context;
    private final Calendar now = Calendar.getInstance();

    public DateRange createAllTimeRange() {
        String label = context.getString(R.string.all);
        // A start of zero millis marks the all-time range; ChartModel replaces it with the
        // earliest logged entry.
        Moment start = new Moment(0, TimeUnit.MILLISECONDS);
        String description = context.getString(R.string.since_the_beginning);
        return new DateRange(label, start, description);
    }

    public DateRange createMonthRange() {
        // getQuantityString takes the count twice, once to pick the plural form and once as the
        // format argument.
        String label = context.getResources().getQuantityString(R.plurals.month, 1, 1);
        Moment start = calculateStart(Calendar.MONTH, -1);
        String description = context.getResources().getQuantityString(R.plurals.over_the_last_month, 1, 1);
        return new DateRange(label, start, description);
    }

    public DateRange createThreeMonthRange() {
        String label = context.getResources().getQuantityString(R.plurals.month, 3, 3);
        Moment start = calculateStart(Calendar.MONTH, -3);
        String description = context.getResources().getQuantityString(R.plurals.over_the_last_month, 3, 3);
        return new DateRange(label, start, description);
    }

    public DateRange createYearRange() {
        String label = context.getResources().getQuantityString(R.plurals.year, 1, 1);
        Moment start = calculateStart(Calendar.YEAR, -1);
        String description = context.getResources().getQuantityString(R.plurals.over_the_last_year, 1, 1);
        return new DateRange(label, start, description);
    }

    private Moment calculateStart(int calendarField, int amount) {
        // Copies the captured time into a new Calendar so repeated calls don't shift the shared
        // now. For example, MONTH -1 from 31 March gives the last day of February.
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(now.getTime());
        calendar.add(calendarField, amount);
        return new Moment(calendar.getTimeInMillis(), TimeUnit.MILLISECONDS);
    }
}
