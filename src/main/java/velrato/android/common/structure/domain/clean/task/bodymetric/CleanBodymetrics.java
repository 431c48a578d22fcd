/*
 * Use case that deletes all body metric definitions and hands the deletion result to a
 * ResetSyncSubscriber bound to the body metric definition sync type.
 */
package velrato.android.common.structure.domain.clean.task.bodymetric;

import velrato.android.common.structure.domain.usecase.base.BaseUseCase;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStore;
import velrato.android.common.structure.domain.sync.ResetSyncSubscriber;
import velrato.android.common.structure.domain.sync.SyncTimestamps;
import velrato.android.common.structure.domain.sync.TimedSubscriber;

import rx.Subscriber;

public class CleanBodymetrics extends BaseUseCase {

    /**
     * Set by the members injector after construction, so call must not run before injection.
     */
    BodyMetricDefinitionStore bodyMetricDefinitionStore;

    @Override
    public void call(Subscriber<? super Long> subscriber) {
        ResetSyncSubscriber resetSyncSubscriber =
                new ResetSyncSubscriber(subscriber, "clean bodymetric definitions", SyncTimestamps.SyncType.BODYMETRIC_DEFINITION);
        scheduleSync(resetSyncSubscriber);
    }

    private void scheduleSync(TimedSubscriber resetSyncSubscriber) {
        // The delete runs only when subscribed here, and its results go to the wrapper built
        // around the caller's subscriber.
        bodyMetricDefinitionStore.deleteAll()
                .subscribe(resetSyncSubscriber);
    }
}
