/*
 * Downloads the current user's activity definitions through loadMine, saves them with the injected
 * save function, and reports to the subscriber it was started with. It has the same shape as
 * ActivityDefinitionDownloader but passes ACTIVITY_DEFINITION_MINE to SyncStampSubscriber instead
 * of ACTIVITY_DEFINITION.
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

class UserActivityDefinitionDownloader implements Single.OnSubscribe<Long> {

    /**
     * Both fields are filled by UserActivityDefinitionDownloaderMembersInjector; if they are left
     * null, call throws when it reaches loadMine.
     */
    ActivityDefinitionApi activityDefinitionApi;
    ActivityDefinitionSaveFunc saveFunc;

    public UserActivityDefinitionDownloader() {}

    @Override
    public void call(final SingleSubscriber<? super Long> subscriber) {
        SyncStampSubscriber syncStampSubscriber = new SyncStampSubscriber(
                subscriber,
                "user activity definitions downloaded",
                SyncTimestamps.SyncType.ACTIVITY_DEFINITION_MINE
        );
        // Errors from any step of the chain go here instead of to syncStampSubscriber, and both
        // wrap the same subscriber.
        ApiResultSubscriber apiResultSubscriber = new ApiResultSubscriber(subscriber);
        activityDefinitionApi
                .loadMine()
                .flatMap(saveFunc)
                .subscribe(syncStampSubscriber, (Action1) apiResultSubscriber);
    }
}
