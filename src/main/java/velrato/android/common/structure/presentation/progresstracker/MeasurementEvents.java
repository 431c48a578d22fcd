/*
 * App-wide event hub for the progress tracker built on three static PublishSubjects: one carries a
 * body metric with a flag for added or not, and two carry signal-only clear and refresh events.
 * Each publish method pushes onto its subject and each subscribe method hands the subject and
 * action to RxHelper.execute, returning the Subscription the caller keeps to stop listening.
 * Events reach only subscribers present when they are published.
 */
package velrato.android.common.structure.presentation.progresstracker;

import velrato.android.common.structure.data.RxHelper;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetric;

import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

public class MeasurementEvents extends RxHelper {
    private static MeasurementEvents instance;

    public static MeasurementEvents getInstance() {
        if (instance == null) {
            instance = new MeasurementEvents();
        }

        return instance;
    }

    private static final PublishSubject<MeasurementEvent> measurementSubject = PublishSubject.create();
    private static final PublishSubject<Void> clearSubject = PublishSubject.create();
    private static final PublishSubject<Void> refreshSubject = PublishSubject.create();

    public void publishMeasurement(BodyMetric measurement, boolean added) {
        measurementSubject.onNext(new MeasurementEvent(measurement, added));
    }

    public Subscription subscribeToMeasurement(Action1<MeasurementEvent> onNext) {
        return execute(measurementSubject, onNext);
    }

    public void clear() {
        // The subject carries Void, so null is the only value it can emit and subscribers receive
        // null as their argument.
        clearSubject.onNext(null);
    }

    public Subscription subscribeToClear(Action1 onNext) {
        return execute(clearSubject, onNext);
    }

    public void refresh() {
        refreshSubject.onNext(null);
    }

    public Subscription subscribeToRefresh(Action1 onNext) {
        return execute(refreshSubject, onNext);
    }

    public static class MeasurementEvent {
        private final BodyMetric measurement;
        private final boolean added;

        public MeasurementEvent(BodyMetric measurement, boolean added) {
            this.measurement = measurement;
            this.added = added;
        }

        public BodyMetric getMeasurement() {
            return measurement;
        }

        public boolean isAdded() {
            return added;
        }
    }
}
