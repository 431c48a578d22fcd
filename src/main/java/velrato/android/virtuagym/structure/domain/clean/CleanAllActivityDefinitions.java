/*
 * Deletes all stored activity definitions, then resets three sync timestamps. execute wraps the
 * caller's subscriber in a TimedSubscriber labelled for this use case and subscribes it to the
 * store's clear stream.
 */
package velrato.android.virtuagym.structure.domain.clean;

import velrato.android.common.structure.domain.db.activitydefinition.ActivityDefinitionDataStore;
import velrato.android.common.structure.domain.sync.SyncTimestamps;
import velrato.android.common.structure.domain.sync.TimedSubscriber;
import velrato.android.common.structure.domain.usecase.base.BaseUseCase;

import rx.Subscriber;

public class CleanAllActivityDefinitions extends BaseUseCase {

    /**
     * Assigned by the members injector after construction, so execute must not run before
     * injection or the clear call is made on null.
     */
    ActivityDefinitionDataStore activityDefinitionStore;

    public CleanAllActivityDefinitions() {
    }

    @Override
    public void execute(Subscriber<? super Long> subscriber) {
        TimedSubscriber cleanSubscriber = new TimedSubscriber(subscriber, "clean all activity definitions") {
            @Override
            public void onCompleted() {
                // reset the sync timestamps of all activity definition types
                SyncTimestamps.clearTimestamp(SyncTimestamps.SyncType.ACTIVITY_DEFINITION);
                SyncTimestamps.clearTimestamp(SyncTimestamps.SyncType.ACTIVITY_DEFINITION_CLUB);
                SyncTimestamps.clearTimestamp(SyncTimestamps.SyncType.ACTIVITY_DEFINITION_MINE);
                // Called after the resets so the wrapped subscriber is told of completion only
                // once the timestamps are cleared.
                super.onCompleted();
            }
        };
        activityDefinitionStore.clear()
                .subscribe(cleanSubscriber);
    }
}
