/*
 * Downloads club activity definitions and saves them each time it is subscribed. The output of
 * loadClub is flat-mapped through the injected ActivityDefinitionSaveFunc. Results go to a
 * SyncStampSubscriber tagged ACTIVITY_DEFINITION_CLUB, and errors go to an ApiResultSubscriber.
 * ClubSyncCombiner wraps an instance with Observable.create, so call runs on every subscription.
 */
package velrato.android.common.structure.domain.sync.club;

import velrato.android.common.structure.domain.activitydefinition.save.ActivityDefinitionSaveFunc;
import velrato.android.common.structure.domain.api.activitydefinition.client.ActivityDefinitionApi;
import velrato.android.common.structure.domain.sync.ApiResultSubscriber;
import velrato.android.common.structure.domain.sync.SyncStampSubscriber;
import velrato.android.common.structure.domain.sync.SyncTimestamps;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

class ClubActivityDefinitionDownloader implements Observable.OnSubscribe<Long> {

    public ClubActivityDefinitionDownloader() {

    }

    ActivityDefinitionApi activityDefinitionApi;

    /**
     * Used directly as the flatMap function, so it is invoked once for each item loadClub emits;
     * it must be injected before call runs.
     */
    ActivityDefinitionSaveFunc activityDefinitionSaveFunc;

    @Override
    public void call(Subscriber<? super Long> subscriber) {
        SyncStampSubscriber resultSubscriber = new SyncStampSubscriber(subscriber, "club activity definitions sync task finished", SyncTimestamps.SyncType.ACTIVITY_DEFINITION_CLUB);
        ApiResultSubscriber apiErrorSubscriber = new ApiResultSubscriber(subscriber);
        activityDefinitionApi
                .loadClub()
                .flatMap(activityDefinitionSaveFunc)
                .subscribe(resultSubscriber, (Action1) apiErrorSubscriber);
    }

}
