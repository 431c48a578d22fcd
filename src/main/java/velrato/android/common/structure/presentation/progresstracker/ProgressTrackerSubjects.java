/*
 * App-wide set of eight static PublishSubjects through which progress tracker parts signal each
 * other: reload, reset, finished and cancelled are signal-only, while the body metric, entry
 * added, entry removed and entries subjects carry typed values. Each publisher emits onto one
 * subject and the matching subscribe method passes it to RxHelper.execute, returning a
 * Subscription. Because the subjects are static, all instances share them, and an event emitted
 * with no subscriber is dropped.
 */
package velrato.android.common.structure.presentation.progresstracker;

import velrato.android.common.structure.data.RxHelper;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetric;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinition;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

public class ProgressTrackerSubjects extends RxHelper {
    private static ProgressTrackerSubjects instance;

    public static ProgressTrackerSubjects getInstance() {
        if (instance == null) {
            instance = new ProgressTrackerSubjects();
        }
        return instance;
    }

    private static final PublishSubject<Void> reloadSubject = PublishSubject.create();
    private static final PublishSubject<BodyMetricDefinition> bodyMetricSubject = PublishSubject.create();
    private static final PublishSubject<Void> resetSubject = PublishSubject.create();
    private static final PublishSubject<BodyMetric> entryAddedSubject = PublishSubject.create();
    private static final PublishSubject<BodyMetric> entryRemovedSubject = PublishSubject.create();
    private static final PublishSubject<List<BodyMetric>> entriesSubject = PublishSubject.create();
    private static final PublishSubject<Void> finishedSubject = PublishSubject.create();
    private static final PublishSubject<Void> cancelledSubject = PublishSubject.create();

    public void reload() {
        // Void subjects can emit only null, so subscribers get a null argument and react to the
        // call itself.
        reloadSubject.onNext(null);
    }

    public Subscription subscribeToReload(Action1 onNext) {
        return execute(reloadSubject, onNext);
    }

    public void clearSelectedBodyMetric() {
        // This is the only method that emits on this subject and it always emits null, so
        // subscribers must accept a null BodyMetricDefinition.
        bodyMetricSubject.onNext(null);
    }

    /**
     * The raw Action1 receives the value untyped; it is a BodyMetricDefinition or null.
     */
    public Subscription subscribeToBodyMetric(Action1 onNext) {
        return execute(bodyMetricSubject, onNext);
    }

    public void reset() {
        resetSubject.onNext(null);
    }

    public Subscription subscribeToReset(Action1 onNext) {
        return execute(resetSubject, onNext);
    }

    public void addEntry(BodyMetric entry) {
        entryAddedSubject.onNext(entry);
    }

    public Subscription subscribeToEntryAdded(Action1<BodyMetric> onNext) {
        return execute(entryAddedSubject, onNext);
    }

    public void clearSelectedEntry() {
        // Likewise entryRemovedSubject is only fed null here, so its subscribers get null rather
        // than a removed BodyMetric.
        entryRemovedSubject.onNext(null);
    }

    public Subscription subscribeToEntryRemoved(Action1 onNext) {
        return execute(entryRemovedSubject, onNext);
    }

    public void publishEntries(List<BodyMetric> entries) {
        entriesSubject.onNext(entries);
    }

    public Subscription subscribeToEntries(Action1<List<BodyMetric>> onNext) {
        return execute(entriesSubject, onNext);
    }

    public void notifyFinished() {
        finishedSubject.onNext(null);
    }

    public Subscription subscribeToFinished(Action1 onNext) {
        return execute(finishedSubject, onNext);
    }

    public void notifyCancelled() {
        cancelledSubject.onNext(null);
    }

    public Subscription subscribeToCancelled(Action1 onNext) {
        return execute(cancelledSubject, onNext);
    }
}
