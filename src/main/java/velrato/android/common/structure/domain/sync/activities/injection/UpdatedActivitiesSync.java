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
 * Sends each activity from loadDirty to the server through updateActivity, then marks it synced
 * once its response arrives.
 */
class UpdatedActivitiesSync implements rx.e_2.a_2<Long> {

    ActivityInstanceQuery localStore;

    ActivityLoader apiService;

    ActivityInstanceStore activityRepository;

    public UpdatedActivitiesSync() {
    }

    @Override
    public void a(f_2<? super Long> subscriber) {
        // Success and error are split across two subscribers that wrap the same outer subscriber.
        TimedSubscriber success = new TimedSubscriber<>(subscriber, "updated activities updated");
        rx.b.b_2 error = new ApiResultSubscriber(subscriber);

        localStore.loadDirty()
                .a(new UpdatedActivitiesAggregator())
                .a(success, error);
    }

    private class UpdatedActivitiesAggregator implements rx.b.f<List<ActivityInstance>, e_2<Number>> {

        @Override
        public e_2<Number> a(List<ActivityInstance> activities) {
            List<e_2<Integer>> syncObservables = toSyncObservables(activities);
            // An empty dirty list still goes through combine, just with no entries.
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

        private e_2<Integer> toSyncObservable(ActivityInstance activity) {
            return apiService.updateActivity(activity)
                    .a(new UpdateActivityResponseFunc(activity));
        }

        /**
         * Holds the activity so it can be marked synced when its own response arrives. The
         * response content is not read.
         */
        private class UpdateActivityResponseFunc implements rx.b.f<ApiResponse, e_2<Integer>> {
            private ActivityInstance activity;

            public UpdateActivityResponseFunc(ActivityInstance activity) {
                this.activity = activity;
            }

            @Override
            public e_2<Integer> a(ApiResponse response) {
                return activityRepository.markSynced(activity);
            }
        }
    }
}
