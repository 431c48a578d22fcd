/*
 * Runs the download of all activity definitions and of the user's own definitions as one
 * Single<Long>. sync only builds the Single, and each subscription creates a SyncSubscribe that
 * zips the two downloader Singles, so an error from either download fails the whole task.
 */
package velrato.android.common.structure.domain.sync.task.activitydefinition;

import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.common.structure.domain.sync.ApiResultSubscriber;
import velrato.android.common.structure.domain.sync.TimedSubscriber;
import velrato.android.common.structure.domain.sync.task.SyncTask;

import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Action1;
import rx.functions.Action2;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

public class ActivityDefinitionSyncTask extends SyncTask {

    /**
     * Both downloader fields are set by ActivityDefinitionSyncTaskMembersInjector after the
     * SyncTask fields, and the same instances are reused on every sync call.
     */
    ActivityDefinitionDownloader activityDefinitionDownloader;
    UserActivityDefinitionDownloader userActivityDefinitionDownloader;

    public Single<Long> sync() {
        AppLogger.logDebug("Run activity definition sync task");
        return Single.create(new SyncSubscribe());
    }

    private class SyncSubscribe implements Single.OnSubscribe<Long> {
        @Override
        public void call(SingleSubscriber<? super Long> subscriber) {
            // Waits for both downloads; the zipped value itself is not used
            final Action2<Long, Long> emptyAction = Actions.empty();
            Single.zip(
                    Single.create(activityDefinitionDownloader),
                    Single.create(userActivityDefinitionDownloader),
                    Actions.toFunc(emptyAction))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new TimedSubscriber(
                            subscriber,
                            "activity definition sync task finished"),
                            (Action1) new ApiResultSubscriber(subscriber)
                    );
        }
    }
}
