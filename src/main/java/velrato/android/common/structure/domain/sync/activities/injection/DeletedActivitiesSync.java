/*
 * Uploads locally deleted activities to the server and then records each deletion locally. call()
 * loads the deleted activities as one list. The aggregator turns each one into a delete request
 * chained to a local markDeleted write, and hands the list of those observables to
 * apiService.combine. The three fields are read inside this chain, so an instance must come from
 * DeletedActivitiesSyncProvider, which injects them before returning it.
 */
package velrato.android.common.structure.domain.sync.activities.injection;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

import velrato.android.common.structure.data.api.response.ApiResponse;
import velrato.android.common.structure.domain.api.activity.loader.ActivityLoader;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceQuery;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceStore;
import velrato.android.common.structure.domain.model.activity.ActivityInstance;
import velrato.android.common.structure.domain.sync.ApiResultSubscriber;
import velrato.android.common.structure.domain.sync.TimedSubscriber;

/**
 * Reports locally deleted activities to the server, then updates each one's sync status. All three
 * fields stay null until a members injector sets them, so call() must not run before that.
 */
class DeletedActivitiesSync implements Observable.OnSubscribe<Long> {

    /**
     * Source of the work list; only loadDeleted() is used from it.
     */
    ActivityInstanceQuery localStore;

    /**
     * Sends one delete request per activity and receives the whole list of per-activity
     * observables through combine().
     */
    ActivityLoader apiService;

    /**
     * Written only after a delete request has emitted a response.
     */
    ActivityInstanceStore activityRepository;

    public DeletedActivitiesSync() {
    }

    /**
     * Nothing happens until something subscribes. Values go to a TimedSubscriber tagged with a
     * label, and errors from loading, requests or local writes reach the ApiResultSubscriber.
     */
    @Override
    public void call(Subscriber<? super Long> subscriber) {
        TimedSubscriber success = new TimedSubscriber<>(subscriber, "deleted activities deleted");
        Action1 error = new ApiResultSubscriber(subscriber);

        localStore.loadDeleted()
                .flatMap(new DeletedActivitiesAggregator())
                .subscribe(success, error);
    }

    /**
     * Maps the loaded list to one Observable<Number>. An empty list produces an empty list of
     * observables for combine.
     */
    class DeletedActivitiesAggregator implements Func1<List<ActivityInstance>, Observable<Number>> {

        @Override
        public Observable<Number> call(List<ActivityInstance> activities) {
            List<Observable<Integer>> syncObservables = toSyncObservables(activities);
            return apiService.combine(syncObservables);
        }

        @NonNull
        private List<Observable<Integer>> toSyncObservables(List<ActivityInstance> activities) {
            List<Observable<Integer>> syncObservables = new ArrayList<>();
            for (int i = 0; i < activities.size(); i++) {
                syncObservables.add(toSyncObservable(activities.get(i)));
            }
            return syncObservables;
        }

        /**
         * No error fallback is attached here, so a failed delete request stays an error signal.
         * markDeleted runs once for each response the request emits.
         */
        public Observable<Integer> toSyncObservable(ActivityInstance activity) {
            return apiService.deleteActivity(activity)
                    .flatMap(new DeleteActivityFunc(activity));
        }
    }

    class DeleteActivityFunc implements Func1<ApiResponse, Observable<Integer>> {
        private ActivityInstance activity;

        public DeleteActivityFunc(ActivityInstance activity) {
            this.activity = activity;
        }

        @Override
        public Observable<Integer> call(ApiResponse response) {
            // deleteActivity, the delete call, supplies the response that leads to this status
            // update.
            return activityRepository.markDeleted(activity);
        }
    }
}
