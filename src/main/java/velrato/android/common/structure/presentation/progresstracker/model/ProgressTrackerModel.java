package velrato.android.common.structure.presentation.progresstracker.model;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.domain.account.AccountType;
import velrato.android.common.structure.domain.bodymetric.BodyMetricRepository;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionQuery;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetric;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricFactory;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinition;
import velrato.android.common.structure.presentation.progresstracker.ProgressTrackerSubjects;

import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Model for the progress tracker. The unmodified fields are filled by
 * ProgressTrackerModelMembersInjector, so they stay null until injectMembers has run.
 */
public class ProgressTrackerModel {
    BodyMetricRepository measurementRepository;
    BodyMetricFactory measurementFactory;
    BodyMetricDefinitionQuery metricRepository;
    SelectedMetricStore selectedMetricStore;
    MetricSelection metricSelection;
    AccountType accountType;
    private OnMetricChangedListener listener;

    public List<BodyMetricDefinition> getMetricDefinitions() {
        return selectedMetricStore.getMetricDefinitions();
    }

    public List<BodyMetricDefinition> getAllMetricDefinitions() {
        return metricRepository.getAll();
    }

    public Set<String> getMetricKeys() {
        return metricSelection.getMetricKeys();
    }

    public void selectMetric(BodyMetricDefinition definition) {
        metricSelection.selectMetric(definition);
    }

    public void deselectMetric(BodyMetricDefinition definition) {
        metricSelection.deselectMetric(definition);
    }

    /**
     * Persists the pending selection before notifying, so onMetricChanged sees the saved keys.
     * setListener must have been called first, as listener is used here without a null check.
     */
    public void commitSelection() {
        metricSelection.saveChanges();
        listener.onMetricChanged();
    }

    public int getSelectionCount() {
        return metricSelection.getMetricCount();
    }

    public void discardChanges() {
        metricSelection.discardChanges();
    }

    /**
     * Saves a new entry stamped with the current time. Once the insert emits, the shared progress
     * tracker subjects are reset.
     */
    public void logMeasurement(float value) {
        Action1<Integer> onSaved = new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                ProgressTrackerSubjects.getInstance().reset();
            }
        };
        saveMeasurement(Moment.now(), value)
                .subscribe(onSaved);
    }

    /**
     * Saves the value at the timestamp of an existing entry instead of now. On success only the
     * selected entry is cleared, not the whole subject state.
     */
    public void logMeasurementOn(BodyMetric measurement, float value) {
        Action1<Integer> onSaved = new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                ProgressTrackerSubjects.getInstance().clearSelectedEntry();
            }
        };
        saveMeasurement(measurement.getTimestamp(), value)
                .subscribe(onSaved);
    }

    /**
     * The metric is read when this runs, so the entry goes to the currently selected metric even
     * when a measurement is passed in. The insert runs on the io scheduler and results arrive on
     * the Android main thread, so the callbacks above run on the main thread.
     */
    private Observable<Integer> saveMeasurement(Moment moment, float value) {
        BodyMetricDefinition definition = selectedMetricStore.getSelectedMetric();
        BodyMetric measurement = measurementFactory.create(definition, value, moment);

        return measurementRepository.insert(measurement).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public void setSelectedMetric(BodyMetricDefinition definition) {
        selectedMetricStore.setSelectedMetric(definition);
    }

    /**
     * Get the currently selected metric.
     *
     * If no known metric has been selected, the default metric is returned.
     *
     * @return A {@link BodyMetricDefinition} containing the selected metric.
     */
    public BodyMetricDefinition getSelectedMetric() {
        return selectedMetricStore.getSelectedMetric();
    }

    /**
     * Return the most recently created measurement for the currently selected measurement definition.
     *
     * @return A {@link BodyMetric} that has the most recent creation date for the currently selected metric, or null if none exist.
     */
    public BodyMetric getLastMeasurement() {
        String type = getSelectedMetric().getType();
        return measurementRepository.findLatestByType(type);
    }

    public void setListener(OnMetricChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Check whether the currently selected metric is locked for display.
     *
     * @return <code>true</code> when the currently selected metric is locked, <code>false</code> otherwise.
     */
    public boolean isMetricLocked() {
        // Locked only when the metric is pro-only and the account type is not PRO. The account
        // type is the value injected when this presenter was built.
        return getSelectedMetric().isProOnly() && accountType != AccountType.PRO;
    }

    /**
     * Reads the subscription flag from the shared prefs, not from accountType.
     */
    public boolean isSubscribed() {
        return BaseApplication.prefs.isProUser();
    }

    /**
     * No subscribeOn is applied here, only observeOn. Results are delivered on the main thread.
     */
    public Observable<Integer> deleteMeasurements(List<BodyMetric> measurements) {
        return measurementRepository.markDeleted(measurements).observeOn(AndroidSchedulers.mainThread());
    }

    public interface OnMetricChangedListener {
        void onMetricChanged();
    }
}
