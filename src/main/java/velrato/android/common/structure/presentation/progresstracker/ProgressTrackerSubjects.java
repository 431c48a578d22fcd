package velrato.android.common.structure.presentation.progresstracker;

import velrato.android.common.structure.data.RxHelper;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetric;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinition;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Events for the progress tracker. All subjects are static, so every instance shares them.
 */
public class ProgressTrackerSubjects extends RxHelper {
    private static ProgressTrackerSubjects instance;

    public static ProgressTrackerSubjects getInstance() {
        if (instance == null) {
            instance = new ProgressTrackerSubjects();
        }
        return instance;
    }

    /**
     * This class hands the Void subjects only null, so subscribers react to the call itself, not
     * to the value.
     */
    private static final rx.f.a_2<Void> reloadSubject = rx.f.a_2.c();
    private static final rx.f.a_2<BodyMetricDefinition> bodyMetricSubject = rx.f.a_2.c();
    private static final rx.f.a_2<Void> resetSubject = rx.f.a_2.c();
    private static final rx.f.a_2<BodyMetric> entryAddedSubject = rx.f.a_2.c();
    private static final rx.f.a_2<BodyMetric> entryRemovedSubject = rx.f.a_2.c();
    private static final rx.f.a_2<List<BodyMetric>> entriesSubject = rx.f.a_2.c();
    private static final rx.f.a_2<Void> finishedSubject = rx.f.a_2.c();
    private static final rx.f.a_2<Void> cancelledSubject = rx.f.a_2.c();

    public void reload() {
        reloadSubject.a(null);
    }

    /**
     * Raw Action1 subscribers get the value untyped. For the Void subjects, that value is always
     * null.
     */
    public Subscription subscribeToReload(Action1 onNext) {
        return execute(reloadSubject, onNext);
    }

    /**
     * This class only ever hands null to the body metric subject, so its subscribers must accept a
     * null definition.
     */
    public void clearSelectedBodyMetric() {
        bodyMetricSubject.a(null);
    }

    public Subscription subscribeToBodyMetric(Action1 onNext) {
        return execute(bodyMetricSubject, onNext);
    }

    public void reset() {
        resetSubject.a(null);
    }

    public Subscription subscribeToReset(Action1 onNext) {
        return execute(resetSubject, onNext);
    }

    public void addEntry(BodyMetric entry) {
        entryAddedSubject.a(entry);
    }

    public Subscription subscribeToEntryAdded(Action1<BodyMetric> onNext) {
        return execute(entryAddedSubject, onNext);
    }

    /**
     * This passes null to the entry-removed subject, so entry-removed subscribers must accept
     * null.
     */
    public void clearSelectedEntry() {
        entryRemovedSubject.a(null);
    }

    public Subscription subscribeToEntryRemoved(Action1 onNext) {
        return execute(entryRemovedSubject, onNext);
    }

    public void publishEntries(List<BodyMetric> entries) {
        entriesSubject.a(entries);
    }

    public Subscription subscribeToEntries(Action1<List<BodyMetric>> onNext) {
        return execute(entriesSubject, onNext);
    }

    public void notifyFinished() {
        finishedSubject.a(null);
    }

    public Subscription subscribeToFinished(Action1 onNext) {
        return execute(finishedSubject, onNext);
    }

    public void notifyCancelled() {
        cancelledSubject.a(null);
    }

    public Subscription subscribeToCancelled(Action1 onNext) {
        return execute(cancelledSubject, onNext);
    }
}
