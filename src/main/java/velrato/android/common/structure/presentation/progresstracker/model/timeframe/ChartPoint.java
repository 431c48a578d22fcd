package velrato.android.common.structure.presentation.progresstracker.model.timeframe;

import velrato.android.common.structure.data.measure.Moment;

/**
 * A single point on the progress tracker. This point has a single value and a date.
 */
public class ChartPoint {
    /**
     * Both fields are final, and the Moment is kept as passed in.
     */
    private final float value;
    private final Moment date;

    /**
     * Construct the chart point.
     * @param value The value of this point.
     * @param date The date of this point.
     */
    public ChartPoint(float value, Moment date) {
        this.value = value;
        this.date = date;
    }

    public float getValue() {
        return value;
    }

    public Moment getDate() {
        return date;
    }
}
