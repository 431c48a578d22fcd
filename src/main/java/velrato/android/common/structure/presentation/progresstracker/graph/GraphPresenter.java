/*
 * Drives the progress tracker chart view from an injected ChartModel: attach stores the view and
 * pushes the full state, and refreshView rewrites the chart data, axis formatter, current value,
 * change text, legend and call-out. subscribe registers four listeners on the
 * ProgressTrackerSubjects instance, and each of them redraws everything; unsubscribe cancels them.
 * Point selection stores the tapped measurement in the model and fills the call-out, and edit and
 * delete then publish that stored measurement back through the same subjects. attach must run
 * before any listener fires, since every update reads the view field.
 */
package velrato.android.common.structure.presentation.progresstracker.graph;

import android.graphics.PointF;

import com.github.mikephil.charting.formatter.YAxisValueFormatter;

import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinition;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetric;
import velrato.android.common.structure.presentation.progresstracker.ProgressTrackerSubjects;
import velrato.android.common.structure.presentation.progresstracker.model.timeframe.ChartModel;
import velrato.android.common.structure.presentation.progresstracker.model.timeframe.DateRange;
import velrato.android.common.structure.presentation.progresstracker.presenter.DateFormatter;
import velrato.android.common.structure.presentation.progresstracker.view.graph.ProgressTrackerGraphView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class GraphPresenter {

    @Inject
    ChartModel model;
    @Inject
    velrato.android.common.structure.presentation.progresstracker.presenter.MetricValueFormatter labelFormatter;
    @Inject
    DurationValueFormatter durationFormatter;
    @Inject
    MetricValueFormatter metricFormatter;
    @Inject
    DateFormatter dateFormatter;

    /**
     * Null until attach; every refresh path dereferences it.
     */
    private ProgressTrackerGraphView view;
    /**
     * Holds each subscription made by subscribe so that unsubscribeAll can cancel them. Calling
     * subscribe twice without unsubscribe in between registers every listener twice.
     */
    private List<Subscription> subscriptions = new ArrayList<>();
    private ProgressTrackerSubjects actions = ProgressTrackerSubjects.getInstance();

    public void attach(ProgressTrackerGraphView view) {
        this.view = view;
        refreshView();
    }

    public void subscribe() {
        subscribeToMetricChanges();
        subscribeToReset();
        subscribeToDeletion();
        subscribeToFinished();
    }

    public void unsubscribe() {
        unsubscribeAll();
    }

    /**
     * Chart data and the axis formatter are set first, then the texts. Each refresh also hides any
     * open call-out, so one placed on the previous chart data does not stay on screen.
     */
    private void refreshView() {
        updateYAxis();
        updateCurrentValue();
        updateDelta();
        updateLegend();
        clearSelection();
        updateCallOutDetails();
    }

    private void updateYAxis() {
        view.setChartData(model.getChartPoints(), model.getDateRange());

        // Only DURATION metrics get a custom label formatter. Any other unit type passes null
        // instead of skipping the call, so the view is told to replace a duration formatter left
        // from an earlier metric.
        if (model.getSelectedMetric().getUnitType() == BodyMetricDefinition.UnitType.DURATION) {
            setYAxisFormatter(durationFormatter);
        } else {
            setYAxisFormatter(null);
        }
    }

    private void setYAxisFormatter(YAxisValueFormatter formatter) {
        view.setRightAxisFormatter(formatter);
    }

    private void updateCurrentValue() {
        // A dash is shown when the model has no latest measurement.
        String text = "-";
        BodyMetric latest = model.getLatestMeasurement();
        if (latest != null) {
            BodyMetricDefinition definition = model.getSelectedMetric();
            text = labelFormatter.formatValue(latest, definition);
        }
        view.setValueText(text);
    }

    private void updateDelta() {
        // The change text is blanked whenever getChange returns null; otherwise the graph package
        // formatter builds it from the value, the current date range and the unit type.
        String text = "";
        Float value = model.getChange();
        if (value != null) {
            BodyMetricDefinition definition = model.getSelectedMetric();
            DateRange dateRange = model.getDateRange();
            text = metricFormatter.format(value, dateRange, definition);
        }
        view.setDeltaText(text);
    }

    private void updateLegend() {
        view.setTimeFrameText(model.getDateRange().getLabel());
    }

    /**
     * The index comes from the chart. If model.getMeasurement throws
     * ArrayIndexOutOfBoundsException, the remaining steps are skipped, so the stored selection
     * stays as it was and no call-out is shown.
     */
    public void selectPoint(int index, PointF point) {
        try {
            BodyMetric metric = model.getMeasurement(index);
            model.setSelectedMeasurement(metric);
            showEntry(metric);
            // The call-out is shown only after its texts are set, at the tapped point's screen
            // coordinates.
            view.showCallOut(point.x, point.y);
        } catch (ArrayIndexOutOfBoundsException exception) {
            // No measurement at this index.
        }
    }

    private void showEntry(BodyMetric metric) {
        // The secondary line is the measurement's timestamp in the _1_JAN_1970 pattern, using the
        // view's locale. The primary line uses the same label formatter as the current-value text.
        String text = dateFormatter.format(DateFormatter.DatePattern._1_JAN_1970, metric.getTimestamp(), view.getLocale());
        view.setSecondaryValue(text);
        String primaryText = labelFormatter.formatValue(metric, model.getSelectedMetric());
        view.setPrimaryValue(primaryText);
    }

    /**
     * The index picks one of the model's date ranges, and then the whole view is redrawn for that
     * range.
     */
    public void setSelectedIndex(int index) {
        model.selectDateRange(index);
        refreshView();
    }

    /**
     * Gesture start and end both hide the call-out, so none is left over during a gesture.
     */
    public void onChartGestureStarted() {
        clearSelection();
    }

    public void onChartGestureEnded() {
        clearSelection();
    }

    private void clearSelection() {
        view.hideCallOut();
    }

    /**
     * Passes every range label together with the current index, so the dialog can mark the range
     * already in use.
     */
    public void showRange() {
        view.showTimeFrameDialog(model.getRangeLabels(), model.getSelectedRangeIndex());
    }

    private void updateCallOutDetails() {
        // Details are hidden when the metric is read-only or locked, which is the same rule the
        // list presenter uses to disable selection.
        boolean readOnly = model.getSelectedMetric().isReadOnly();
        boolean locked = model.isMetricLocked();
        if (readOnly || locked) {
            // Locked or read only metric. Don't show details.
            view.hideCallOutDetails();
        } else {
            view.showCallOutDetails();
        }
    }

    /**
     * Edit and delete both publish whatever getSelectedMeasurement returns, which is the
     * measurement last stored by selectPoint.
     */
    public void editCurrentEntry() {
        actions.addEntry(model.getSelectedMeasurement());
    }

    public void deleteCurrentEntries() {
        // Delete sends a one-element list through the same publishEntries call that the list
        // presenter uses for its whole selection.
        actions.publishEntries(Arrays.asList(model.getSelectedMeasurement()));
    }

    /**
     * Each of the four subscriptions uses its own ReloadListener, so a metric change, a reset, an
     * entry removal and a finished event all redraw the graph in the same way.
     */
    private void subscribeToMetricChanges() {
        subscriptions.add(actions.subscribeToBodyMetric(new ReloadListener()));
    }

    private void subscribeToReset() {
        subscriptions.add(actions.subscribeToReset(new ReloadListener()));
    }

    private void subscribeToDeletion() {
        subscriptions.add(actions.subscribeToEntryRemoved(new ReloadListener()));
    }

    private void subscribeToFinished() {
        subscriptions.add(actions.subscribeToFinished(new ReloadListener()));
    }

    /**
     * Subscriptions that are already unsubscribed are skipped. The list is then emptied, so a
     * later subscribe starts with no leftover entries.
     */
    private void unsubscribeAll() {
        for (Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        subscriptions.clear();
    }

    /**
     * Raw Action1: the event value is ignored and the whole view is redrawn from the model.
     */
    class ReloadListener implements Action1 {
        @Override
        public void call(Object value) {
            refreshView();
        }
    }

}
