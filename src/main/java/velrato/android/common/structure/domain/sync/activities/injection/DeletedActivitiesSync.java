package velrato.android.common.structure.domain.sync.activities.injection;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import rx.e_2;
import rx.f_2;

import velrato.android.common.structure.data.api.response.ApiResponse;
import velrato.android.common.structure.domain.api.activity.loader.ActivityLoader;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceQuery;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceStore;
import velrato.android.common.structure.domain.model.activity.ActivityInstance;
import velrato.android.common.structure.domain.sync.ApiResultSubscriber;
import velrato.android.common.structure.domain.sync.TimedSubscriber;

/**
 * Reports locally deleted activities to the server, then updates each one's sync status. All three
 * fields stay null until a members injector sets them, so a() must not run before that.
 */
class DeletedActivitiesSync implements rx.e_2.a_2<Long> {

    ActivityInstanceQuery localStore;

    ActivityLoader apiService;

    ActivityInstanceStore activityRepository;

    public DeletedActivitiesSync() {
    }

    @Override
    public void a(f_2<? super Long> subscriber) {
        // Success and error go to separate subscribers that both wrap the same outer subscriber.
        TimedSubscriber success = new TimedSubscriber<>(subscriber, "deleted activities deleted");
        rx.b.b_2 error = new ApiResultSubscriber(subscriber);

        localStore.loadDeleted()
                .a(new DeletedActivitiesAggregator())
                .a(success, error);
    }

    class DeletedActivitiesAggregator implements rx.b.f<List<ActivityInstance>, e_2<Number>> {

        @Override
        public e_2<Number> a(List<ActivityInstance> activities) {
            // An empty deleted list gives an empty list here, which is still passed to combine.
            List<rx.e_2<Integer>> syncObservables = toSyncObservables(activities);
            return apiService.combine(syncObservables);
        }

        @NonNull
        private List<e_2<Integer>> toSyncObservables(List<ActivityInstance> activities) {
            List<e_2<Integer>> syncObservables = new ArrayList<>();
            for (int i = 0; i < activities.size(); i++) {
                syncObservables.add(toSyncObservable(activities.get(i)));
            }
            return syncObservables;
        }

        public rx.e_2<Integer> toSyncObservable(ActivityInstance activity) {
            return apiService.getActivity(activity)
                    .a(new DeleteActivityFunc(activity));
        }
    }

    /**
     * Only the activity given to the constructor is used. The ApiResponse content is never read.
     */
    class DeleteActivityFunc implements rx.b.f<ApiResponse, e_2<Integer>> {
        private ActivityInstance activity;

        public DeleteActivityFunc(ActivityInstance activity) {
            this.activity = activity;
        }

        @Override
        public e_2<Integer> a(ApiResponse response) {
            // getActivity, not a delete call, supplies the response that leads to this status
            // update.
            return activityRepository.updateSyncStatus(activity);
        }
    }
}
