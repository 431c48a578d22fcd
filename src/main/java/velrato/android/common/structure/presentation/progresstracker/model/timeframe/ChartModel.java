package velrato.android.common.structure.presentation.progresstracker.model.timeframe;

import android.support.annotation.Nullable;

import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.domain.account.AccountType;
import velrato.android.common.structure.domain.bodymetric.BodyMetricQuery;
import velrato.android.common.structure.domain.bodymetric.BodyMetricRepository;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetric;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricMapper;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricUnitConverter;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinition;
import velrato.android.common.structure.presentation.progresstracker.model.SelectedMetricStore;

import java.util.Collections;
import java.util.List;

/**
 * Creates and handles data that will be displayed on the progress tracker chart.
 */
public class ChartModel {
    /**
     * Fields without modifiers are filled by ChartModelMembersInjector. selectedMeasurement and
     * measurements are this object's own state.
     */
    BodyMetricQuery historyRepository;
    BodyMetricMapper chartFactory;
    BodyMetricRepository measurementRepository;
    BodyMetricUnitConverter valueConverter;
    SelectedMetricStore selectedMetricStore;
    TimeFrameSelector dateRangeSelector;
    AccountType accountType;
    private BodyMetric selectedMeasurement;
    /**
     * Empty until getChartPoints runs, so getMeasurement throws before the first load.
     */
    private List<BodyMetric> measurements = Collections.emptyList();

    /**
     * Reads the selected metric and range again on every call. Nothing is cached here.
     */
    private List<BodyMetric> loadMeasurements() {
        String type = getSelectedMetric().getType();
        DateRange range = getDateRange();
        return historyRepository.findSince(type, range);
    }

    /**
     * @return the currently selected date range.
     */
    public DateRange getDateRange() {
        DateRange dateRange = dateRangeSelector.getSelectedTimeFrame();
        // A start of 0 millis marks the all-time range from ChartRangeOptions. It is replaced by
        // the date of the earliest entry for the metric.
        if (dateRange.getStart().getMillis() == 0) {
            dateRange = resolveDateRange(getSelectedMetric().getType(), dateRange);
        }
        return dateRange;
    }

    /**
     * Creates a copy of <code>dateRange</code> whose start date is the date of the earliest entry that has been logged
     * for <code>type</code>, or the current date if none has been logged.
     *
     * @param dateRange The date range to resolve.
     * @return A copy of <code>dateRange</code> with the resolved start date.
     */
    private DateRange resolveDateRange(String type, DateRange dateRange) {
        BodyMetric earliestMeasurement = measurementRepository.findEarliestByType(type);
        Moment now = Moment.now();
        // With no entries the start becomes now, so getDayCount on the result gives 0.
        Moment from = (earliestMeasurement != null) ? earliestMeasurement.getTimestamp() : now;
        return new DateRange(dateRange.getLabel(), from, dateRange.getDescription());
    }

    public ChartPointSet getChartPoints() {
        // Keeps the loaded list so that getMeasurement indexes the data the points were built
        // from.
        measurements = loadMeasurements();
        return chartFactory.toChartPointSet(measurements, getSelectedMetric());
    }

    public BodyMetric getMeasurement(int index) {
        return measurements.get(index);
    }

    public void selectDateRange(int rangeIndex) {
        dateRangeSelector.selectTimeFrame(rangeIndex);
    }

    /**
     * Calculate and return the change of your measurements of the selected time range.
     *
     * @return The change of your selected measurement in the selected time range,
     * or null if fewer than two measurements are logged for the current range.
     */
    @Nullable
    public Float getChange() {
        // Loads the entries again instead of using the cached list, so this works before
        // getChartPoints has been called.
        float change = 0;
        List<BodyMetric> rangeMeasurements = loadMeasurements();

        if (rangeMeasurements.size() >= 2) {
            BodyMetricDefinition definition = getSelectedMetric();

            // Takes the first and last element in the order findSince returns them.
            BodyMetric first = rangeMeasurements.get(0);
            BodyMetric last = rangeMeasurements.get(rangeMeasurements.size() - 1);

            // Both values are converted to the definition's unit before subtracting. For example,
            // 80.0 then 78.5 gives -1.5.
            float from = valueConverter.convertValue(first, definition);
            float to = valueConverter.convertValue(last, definition);
            change = to - from;
        } else {
            return null;
        }

        return change;
    }

    /**
     * Find the most recent measurement for the currently selected metric.
     *
     * @return The most recently created measurement, or <code>null</code> if none exist.
     */
    @Nullable
    public BodyMetric getLatestMeasurement() {
        String type = getSelectedMetric().getType();
        return measurementRepository.findLatestByType(type);
    }

    public List<String> getRangeLabels() {
        return dateRangeSelector.getTimeFrameNames();
    }

    public int getSelectedRangeIndex() {
        return dateRangeSelector.getSelectedIndex();
    }

    public BodyMetricDefinition getSelectedMetric() {
        return selectedMetricStore.getSelectedMetric();
    }

    public void setSelectedMeasurement(BodyMetric measurement) {
        selectedMeasurement = measurement;
    }

    public BodyMetric getSelectedMeasurement() {
        return selectedMeasurement;
    }

    /**
     * Check whether the currently selected metric is locked for display.
     *
     * @return <code>true</code> when the currently selected metric is locked, <code>false</code> otherwise.
     */
    public boolean isMetricLocked() {
        // Same rule as the presenter: locked only for a pro-only metric when the injected account
        // type is not PRO.
        return getSelectedMetric().isProOnly() && accountType != AccountType.PRO;
    }
}
