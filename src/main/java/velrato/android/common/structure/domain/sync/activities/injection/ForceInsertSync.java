/*
 * Implements the force-insert download as an OnSubscribe. call() fetches every activity through
 * forceInsertApi and maps each downloaded list through ForceInsertSaver. Each saver result goes to
 * a SyncStampSubscriber and errors go to an ApiResultSubscriber. Unlike ActivityDownloadSync it
 * does no comparison with local rows and sends no deletions to the store.
 */
package velrato.android.common.structure.domain.sync.activities.injection;

import java.util.ArrayList;
import java.util.List;

import velrato.android.common.structure.domain.api.activity.loader.ActivityLoader;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceStore;
import velrato.android.common.structure.domain.model.activity.ActivityInstance;
import velrato.android.common.structure.domain.sync.ApiResultSubscriber;
import velrato.android.common.structure.domain.sync.SyncStampSubscriber;
import velrato.android.common.structure.domain.sync.SyncTimestamps;
import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Downloads all activities and saves only the non-deleted ones with saveAll, stamping
 * SyncType.ACTIVITY just as the regular download does. ActivitySyncTask reaches this only after
 * activityInstanceStore.clearAll().
 */
public class ForceInsertSync implements Observable.OnSubscribe<Long> {

    /**
     * forceInsertApi is dereferenced at once in call(), and forceInsertStore only when a non-empty
     * list arrives.
     */
    ActivityLoader forceInsertApi;
    ActivityInstanceStore forceInsertStore;

    @Override
    public void call(Subscriber<? super Long> subscriber) {
        SyncStampSubscriber syncStampSubscriber = new SyncStampSubscriber(subscriber,
                "activities force inserted",
                SyncTimestamps.SyncType.ACTIVITY);
        ApiResultSubscriber apiResultSubscriber = new ApiResultSubscriber(subscriber);

        forceInsertApi.getAllActivities()
                .flatMap(new ForceInsertSaver())
                .subscribe(syncStampSubscriber, (Action1) apiResultSubscriber);
    }

    private class ForceInsertSaver implements Func1<List<ActivityInstance>, Observable<Integer>> {
        @Override
        public Observable<Integer> call(List<ActivityInstance> remoteActivities) {
            // An empty download emits 0 without calling the store.
            if (remoteActivities.isEmpty()) {
                return Observable.just(0);
            }

            // Deleted remote rows are dropped: for 3 downloaded activities with 1 marked deleted,
            // saveAll receives 2, and if all are deleted it receives an empty list.
            List<ActivityInstance> activeActivities = new ArrayList<>();
            for (int i = 0; i < remoteActivities.size(); i++) {
                ActivityInstance remoteActivity = remoteActivities.get(i);
                if (!remoteActivity.isDeleted()) {
                    activeActivities.add(remoteActivity);
                }
            }
            return forceInsertStore.saveAll(activeActivities);
        }
    }
}
