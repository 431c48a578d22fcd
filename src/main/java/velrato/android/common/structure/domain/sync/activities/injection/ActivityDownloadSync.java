/*
 * Runs as the OnSubscribe body for the regular activity download. call() subscribes to
 * activityApi.getAllActivities() and flatMaps each downloaded list through ActivitySaver. Each
 * resulting value goes to a SyncStampSubscriber and errors go to an ApiResultSubscriber.
 * ActivitySaver builds one Observable per database write and hands the list to ListSizeObservable.
 * The three package-private fields must be set before call() runs: activityApi is used at once,
 * and the saver reads activityStore and activityQuery for every list.
 */
package velrato.android.common.structure.domain.sync.activities.injection;

import java.util.ArrayList;
import java.util.List;

import velrato.android.common.structure.data.ListSizeObservable;
import velrato.android.common.structure.domain.api.activity.loader.ActivityLoader;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceQuery;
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
 * Downloads all activities and writes them locally: remote deletions go in bulk to
 * activityStore.deleteAllByInstanceId, and each active activity is inserted or updated by comparing modified
 * times. Completion is stamped as SyncType.ACTIVITY.
 */
public class ActivityDownloadSync implements Observable.OnSubscribe<Long> {

    ActivityLoader activityApi;
    ActivityInstanceStore activityStore;
    ActivityInstanceQuery activityQuery;

    @Override
    public void call(Subscriber<? super Long> subscriber) {
        // The SyncStampSubscriber wraps the outer subscriber and is passed as the onNext callback,
        // so it receives each value the saver observable emits.
        SyncStampSubscriber syncStampSubscriber = new SyncStampSubscriber(subscriber, "activities downloaded", SyncTimestamps.SyncType.ACTIVITY);
        // ApiResultSubscriber is cast to the raw Action1 type below so it can serve as the onError
        // callback for the download and for every write.
        ApiResultSubscriber apiResultSubscriber = new ApiResultSubscriber(subscriber);

        activityApi.getAllActivities()
                .flatMap(new ActivitySaver())
                .subscribe(syncStampSubscriber, (Action1) apiResultSubscriber);
    }

    private class ActivitySaver implements Func1<List<ActivityInstance>, Observable<Void>> {
        @Override
        public Observable<Void> call(List<ActivityInstance> remoteActivities) {
            // For an empty download no store call is made and a single null is emitted, so the
            // onNext callback still runs once.
            if (remoteActivities.isEmpty()) {
                return Observable.just(null);
            }

            // Splits the list by remote.isDeleted(). Deleted ones are deleted in one batch and
            // active ones are handled one by one.
            final List<ActivityInstance> deletedActivities = new ArrayList<>();
            final List<ActivityInstance> activeActivities = new ArrayList<>();

            for (int i = 0; i < remoteActivities.size(); i++) {
                final ActivityInstance remote = remoteActivities.get(i);
                if (remote.isDeleted()) {
                    deletedActivities.add(remote);
                } else {
                    activeActivities.add(remote);
                }
            }

            // For 5 downloaded activities of which 2 are deleted, the list ends up with 1 + 3 = 4
            // observables, one per write.
            List<Observable<Integer>> resultObservables = new ArrayList<>();
            resultObservables.add(deleteAll(deletedActivities));
            resultObservables.addAll(saveEach(activeActivities));

            return Observable.create(new ListSizeObservable(resultObservables));
        }

        private List<Observable<Integer>> saveEach(List<ActivityInstance> remoteActiveActivities) {
            List<Observable<Integer>> result = new ArrayList<>();
            for (int i = 0; i < remoteActiveActivities.size(); i++) {
                final ActivityInstance remote = remoteActiveActivities.get(i);
                // Each active remote activity is looked up locally by its instance id, and the
                // lookup result decides between insert, update or no-op.
                Observable<Integer> saveCompleted = activityQuery
                        .loadById(remote.getInstanceId())
                        .flatMap(new ActivityUpdateMapper(remote));
                result.add(saveCompleted);
            }
            return result;
        }

        /**
         * Even an empty list of deleted activities goes to deleteAllByInstanceId, so the result list always
         * starts with this entry.
         */
        private Observable<Integer> deleteAll(List<ActivityInstance> remoteDeletedActivities) {
            return activityStore.deleteAllByInstanceId(remoteDeletedActivities);
        }

        private class ActivityUpdateMapper implements Func1<ActivityInstance, Observable<Integer>> {
            private ActivityInstance remote;

            public ActivityUpdateMapper(ActivityInstance remote) {
                this.remote = remote;
            }

            @Override
            public Observable<Integer> call(ActivityInstance local) {
                // A null local row means the activity does not exist here yet; only then is save
                // used, otherwise updateByInstanceId.
                boolean isInsert = local == null;
                // Only a strictly newer remote wins: a remote modified time of 2000 ms against a
                // local 1500 ms updates, while equal times of 1500 ms leave the row unchanged.
                boolean isUpdate = ! isInsert && remote.getModified().getMillis() > local.getModified().getMillis();

                if (isInsert || isUpdate) {
                    return isInsert ? activityStore.save(remote) : activityStore.updateByInstanceId(remote);
                }

                // When the local copy is as new or newer, no write happens and 0 is emitted in
                // place of a store result.
                return Observable.just(0);
            }
        }
    }
}
