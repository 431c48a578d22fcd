package velrato.android.common.structure.presentation.progresstracker.model.timeframe;

import velrato.android.common.structure.data.measure.Moment;

/**
 * A timeframe represents a period of time from a start date until the current date.
 */
public class DateRange {
    private final String label;
    private String description;
    /**
     * Not final, but nothing here reassigns it. ChartModel builds a new DateRange to change the
     * start.
     */
    private Moment start;

    /**
     * @param label A string describing the range in terms of the quantity of months, years, etc.
     * @param start The start date of the range.
     * @param description A string describing the range in terms that the user can easily understand.
     */
    public DateRange(String label, Moment start, String description) {
        this.label = label;
        this.start = start;
        this.description = description;
    }

    /**
     * @return A string describing the range in terms of the quantity of months, years, etc.
     */
    public String getLabel() {
        return label;
    }

    /**
     * @return A string describing the range in terms that the user can easily understand.
     */
    public String getDescription() {
        return description;
    }

    /**
     * @return The start date of the range.
     */
    public Moment getStart() {
        return start;
    }

    /**
     * @return The number of days in this range.
     */
    public int getDayCount() {
        // Counts up to the time of the call, so the value grows as days pass. An epoch start gives
        // the days since 1970 in local time.
        DayDifferenceCalculator calculator = new DayDifferenceCalculator();
        return calculator.daysBetween(start, Moment.now());
    }
}
