/*
 * Runs one body metric sync pass as a BaseSyncTask. The observable it builds subscribes on IO
 * threads to three jobs: sending local deletions, uploading unsynced metrics and downloading
 * server changes. Each Long that reaches the outer subscriber first posts a BODYMETRIC event on
 * the SyncEventBus. All four fields are set by BodymetricSyncTask_MembersInjector, and that must
 * happen before createSyncObservable is subscribed.
 */
package velrato.android.common.structure.domain.sync.bodymetric;

import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.common.structure.domain.sync.ApiResultSubscriber;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.domain.sync.SyncTimestamps;
import velrato.android.common.structure.domain.sync.TimedSubscriber;
import velrato.android.common.structure.domain.sync.task.BaseSyncTask;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Actions;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class BodymetricSyncTask extends BaseSyncTask {

    UnsyncedBodymetricsSync unsyncedBodymetricsSync;
    DeletedBodymetricsSync deletedBodymetricsSync;
    BodymetricDownloader bodymetricDownloader;
    SyncEventBus syncTracker;

    @Override public Observable<Long> createSyncObservable() {
        return Observable.create(new BodymetricSyncOnSubscribe()).map(new MarkBodymetricSynced());
    }

    private class BodymetricSyncOnSubscribe implements Observable.OnSubscribe<Long> {

        @Override public void call(Subscriber<? super Long> subscriber) {
            AppLogger.logDebug("Run bodymetric sync task");

            // Merge forwards items as they arrive, so it enforces no order among the three jobs,
            // and an error from any one of them ends the merged stream.
            Observable.merge(
                    Observable.create(deletedBodymetricsSync),
                    Observable.create(unsyncedBodymetricsSync),
                    Observable.create(bodymetricDownloader)
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(Actions.empty(), new ApiResultSubscriber(subscriber), new TimedSubscriber(subscriber, "bodymetric sync task finished"));
        }
    }

    private class MarkBodymetricSynced implements Func1<Long, Long> {

        @Override public Long call(Long lastResultTimestamp) {
            // An event is posted once per value passed through, not once per task run.
            syncTracker.postSyncEvent(SyncTimestamps.SyncType.BODYMETRIC);
            return lastResultTimestamp;
        }
    }
}
