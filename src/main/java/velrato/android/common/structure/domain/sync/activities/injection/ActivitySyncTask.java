/*
 * Builds the full activity sync. syncActivities() returns an Observable whose subscription merges
 * four OnSubscribe sources, runs them on the io scheduler and reports completion through
 * TimedSubscriber. The third source is either the normal download or, when no ACTIVITY timestamp
 * is stored, a clear-then-force-insert chain. Each value reaching the returned observable passes
 * through ActivitySyncMapper, which posts an ACTIVITY sync event first. All seven fields are read
 * on some path, so they must be injected before subscribing.
 */
package velrato.android.common.structure.domain.sync.activities.injection;

import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceStore;
import velrato.android.common.structure.domain.sync.ApiResultSubscriber;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.domain.sync.SyncTimestamps;
import velrato.android.common.structure.domain.sync.TimedSubscriber;
import velrato.android.common.structure.domain.sync.task.SyncTask;
import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ActivitySyncTask extends SyncTask {

    SyncEventBus syncHelper;
    ActivityInstanceStore activityInstanceStore;
    ActivityDownloadSync activityDownloadSync;
    DeletedActivitiesSync deletedActivitiesSync;
    ForceInsertSync forceInsertTask;
    UnsyncedActivitiesSync unsyncedActivitiesSync;
    UpdatedActivitiesSync updatedActivitiesSync;

    public Observable<Long> syncActivities() {
        AppLogger.logDebug("Run activity sync task");
        return Observable.create(new ActivitySyncOnSubscribe())
                .map(new ActivitySyncMapper());
    }

    private class ActivitySyncOnSubscribe implements Observable.OnSubscribe<Long> {

        @Override
        public void call(Subscriber<? super Long> subscriber) {
            // The choice below is made inside call(), so the ACTIVITY timestamp is read again on
            // every subscription rather than once in syncActivities().
            Observable<Long> syncDownloadObservable = Observable.create(activityDownloadSync);

            // Without an earlier activity sync, local activities are cleared and all remote ones inserted
            Observable<Long> activitySyncObservable = (SyncTimestamps.readTimestamp(SyncTimestamps.SyncType.ACTIVITY).getMillis() == 0) ?
                    forceInsert() : syncDownloadObservable;

            // The sources in order are deletedActivitiesSync, unsyncedActivitiesSync, the download or force-insert
            // path, and updatedActivitiesSync. Schedulers.io() is passed to both scheduling calls.
            Observable<Long> mergedSync = Observable.merge(
                    Observable.create(deletedActivitiesSync),
                    Observable.create(unsyncedActivitiesSync),
                    activitySyncObservable,
                    Observable.create(updatedActivitiesSync))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io());

            ApiResultSubscriber apiResultSubscriber = new ApiResultSubscriber(subscriber);
            TimedSubscriber<Long> timedSubscriber = new TimedSubscriber<>(subscriber, "activity sync task finished");
            // Merged values are discarded by Actions.empty(). The first error from any of the four
            // sources ends the merge and goes to apiResultSubscriber, while timedSubscriber runs
            // as the completion callback once all four complete.
            mergedSync.subscribe(Actions.empty(), (Action1) apiResultSubscriber, timedSubscriber);
        }

        /**
         * forceInsertTask is reached only through ForceInsertMapper, which is applied to the
         * result of activityInstanceStore.clearAll().
         */
        private Observable<Long> forceInsert() {
            return activityInstanceStore
                    .clearAll()
                    .flatMap(new ForceInsertMapper());
        }
    }

    class ForceInsertMapper implements Func1<Integer, Observable<Long>> {
        @Override
        public Observable<Long> call(Integer integer) {
            // A new Observable is created from forceInsertTask for each value clearAll emits; the
            // count itself is ignored, and the insert starts only after clearAll emits.
            return Observable.create(forceInsertTask);
        }
    }

    private class ActivitySyncMapper implements Func1<Long, Long> {
        @Override
        public Long call(Long aLong) {
            // The event is posted for every emitted value before the value is passed on unchanged,
            // so two values would post two events.
            syncHelper.postSyncEvent(SyncTimestamps.SyncType.ACTIVITY);
            return aLong;
        }
    }
}
