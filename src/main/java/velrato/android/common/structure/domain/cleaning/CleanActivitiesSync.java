/*
 * Clears stored activity instances through the injected ActivityInstanceStore. The caller's
 * subscriber is wrapped in a ResetSyncSubscriber that carries a label and the ACTIVITY sync type.
 */
package velrato.android.common.structure.domain.cleaning;

import javax.inject.Inject;

import velrato.android.common.structure.domain.db.activity.ActivityInstanceStore;
import velrato.android.common.structure.domain.sync.ResetSyncSubscriber;
import velrato.android.common.structure.domain.sync.SyncTimestamps;
import velrato.android.common.structure.domain.usecase.base.BaseUseCase;
import rx.Subscriber;

/**
 * Cleans the activity database table and resets the sync timestamp of activities.
 */
public class CleanActivitiesSync extends BaseUseCase {
    /**
     * Must be injected before execute runs, because enqueue reads it.
     */
    @Inject
    ActivityInstanceStore activityInstanceStore;

    @Override
    public void execute(Subscriber<? super Long> subscriber) {
        // The clear result goes to the wrapper first and only reaches the caller's subscriber
        // through it.
        enqueue(new ResetSyncSubscriber(subscriber, "clean user activities", SyncTimestamps.SyncType.ACTIVITY));
    }

    private void enqueue(ResetSyncSubscriber subscriber) {
        activityInstanceStore.clearAll().subscribe(subscriber);
    }
}
