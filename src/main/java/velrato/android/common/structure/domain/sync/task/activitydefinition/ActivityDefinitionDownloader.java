/*
 * Downloads the activity definitions returned by the API's loadAll call, saves them with the
 * injected save function, and reports to the subscriber it was started with. Both fields are set
 * from outside by ActivityDefinitionDownloaderMembersInjector, so an instance built only with the
 * no-argument constructor throws when call reaches loadAll.
 */
package velrato.android.common.structure.domain.sync.task.activitydefinition;

import velrato.android.common.structure.domain.api.activitydefinition.client.ActivityDefinitionApi;
import velrato.android.common.structure.domain.activitydefinition.save.ActivityDefinitionSaveFunc;
import velrato.android.common.structure.domain.sync.ApiResultSubscriber;
import velrato.android.common.structure.domain.sync.SyncStampSubscriber;
import velrato.android.common.structure.domain.sync.SyncTimestamps;

import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Action1;

class ActivityDefinitionDownloader implements Single.OnSubscribe<Long> {

    ActivityDefinitionApi activityDefinitionApi;
    ActivityDefinitionSaveFunc saveFunc;

    public ActivityDefinitionDownloader() {}

    @Override
    public void call(final SingleSubscriber<? super Long> subscriber) {
        // Success goes through a SyncStampSubscriber tagged with the ACTIVITY_DEFINITION sync
        // type, and errors go through ApiResultSubscriber; both wrap the same outer subscriber.
        SyncStampSubscriber syncStampSubscriber = new SyncStampSubscriber(
                subscriber,
                "activity definitions downloaded",
                SyncTimestamps.SyncType.ACTIVITY_DEFINITION
        );
        ApiResultSubscriber apiSubscriber = new ApiResultSubscriber(subscriber);
        activityDefinitionApi
                .loadAll()
                .flatMap(saveFunc)
                .subscribe(syncStampSubscriber, (Action1) apiSubscriber);
    }
}
