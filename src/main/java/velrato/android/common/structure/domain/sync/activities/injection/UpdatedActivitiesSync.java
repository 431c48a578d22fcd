/*
 * Sends locally changed activities to the server and then clears their changed state. call() loads
 * the dirty activities as a list. Each activity becomes an updateActivity request followed by
 * markClean on the same record, and the list of those observables goes to apiService.combine. The
 * fields are read inside this chain, so instances must come from UpdatedActivitiesSyncProvider,
 * which sets them first.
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

class UpdatedActivitiesSync implements Observable.OnSubscribe<Long> {

    /**
     * Only loadDirty() is used from this store.
     */
    ActivityInstanceQuery localStore;

    ActivityLoader apiService;

    /**
     * Receives markClean for each activity whose update request emitted a response.
     */
    ActivityInstanceStore activityRepository;

    public UpdatedActivitiesSync() {
    }

    /**
     * No per-activity fallback exists here, unlike the create path. A failed update stays an error
     * and is delivered to the ApiResultSubscriber.
     */
    @Override
    public void call(Subscriber<? super Long> subscriber) {
        TimedSubscriber success = new TimedSubscriber<>(subscriber, "updated activities updated");
        Action1 error = new ApiResultSubscriber(subscriber);

        localStore.loadDirty()
                .flatMap(new UpdatedActivitiesAggregator())
                .subscribe(success, error);
    }

    /**
     * Maps the loaded list to one Observable<Number>. An empty list gives combine an empty list of
     * observables.
     */
    private class UpdatedActivitiesAggregator implements Func1<List<ActivityInstance>, Observable<Number>> {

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
         * The response body is never read. Any emitted response counts as success, and markClean
         * runs once per emitted response.
         */
        private Observable<Integer> toSyncObservable(ActivityInstance activity) {
            return apiService.updateActivity(activity)
                    .flatMap(new UpdateActivityResponseFunc(activity));
        }

        private class UpdateActivityResponseFunc implements Func1<ApiResponse, Observable<Integer>> {
            private ActivityInstance activity;

            public UpdateActivityResponseFunc(ActivityInstance activity) {
                this.activity = activity;
            }

            @Override
            public Observable<Integer> call(ApiResponse response) {
                return activityRepository.markClean(activity);
            }
        }
    }
}
