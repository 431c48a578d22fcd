package velrato.android.common.structure.domain.sync.activities.injection;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.e_2;
import rx.f_2;

import velrato.android.common.structure.data.api.error.ApiException;
import velrato.android.common.structure.data.api.response.ApiResponse;
import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.common.structure.domain.api.activity.loader.ActivityLoader;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceQuery;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceStore;
import velrato.android.common.structure.domain.model.activity.ActivityInstance;
import velrato.android.common.structure.domain.sync.ApiResultSubscriber;
import velrato.android.common.structure.domain.sync.TimedSubscriber;

/**
 * Sends each activity from loadAllSorted to the server and stores the server's id for it. The
 * fields are set by the members injector after construction.
 */
class UnsyncedActivitiesSync implements rx.e_2.a_2<Long> {

    ActivityInstanceQuery localStore;

    ActivityLoader apiService;

    ActivityInstanceStore activityRepository;

    public UnsyncedActivitiesSync() {
    }

    @Override
    public void a(f_2<? super Long> subscriber) {
        TimedSubscriber success = new TimedSubscriber<>(subscriber, "unsynced activities synced");
        rx.b.b_2 error = new ApiResultSubscriber(subscriber);

        localStore.loadAllSorted()
                .a(new UnsyncedActivitiesAggregator())
                .a(success, error);
    }

    private class UnsyncedActivitiesAggregator implements rx.b.f<List<ActivityInstance>, e_2<Number>> {

        @Override
        public e_2<Number> a(List<ActivityInstance> activities) {
            List<e_2<Integer>> syncObservables = toSyncObservables(activities);
            return apiService.combine(syncObservables);
        }

        private List<e_2<Integer>> toSyncObservables(List<ActivityInstance> activities) {
            List<e_2<Integer>> syncObservables = new ArrayList<>();
            for (int i = 0; i < activities.size(); i++) {
                syncObservables.add(toSyncObservable(activities.get(i)));
            }
            return syncObservables;
        }

        private e_2<Integer> toSyncObservable(ActivityInstance activity) {
            // ActivityIdParser handles the response. UnsyncedCheckFunc takes the ApiException case
            // for this one activity.
            return apiService.execute(activity)
                    .a(new ActivityIdParser(activity))
                    .d(new UnsyncedCheckFunc(activity));
        }
    }

    private class UnsyncedCheckFunc implements rx.b.f<ApiException, e_2<Integer>> {
        private ActivityInstance activity;

        public UnsyncedCheckFunc(ActivityInstance activity) {
            this.activity = activity;
        }

        @Override
        public e_2<Integer> a(ApiException originalException) {
            // A not-found error still updates the sync status. Any other error gives e_2.a(0) and
            // leaves the local record unchanged.
            if (originalException.isNotFoundError()) {
                return activityRepository.updateSyncStatus(activity);
            } else {
                return e_2.a(0);
            }
        }
    }

    private class ActivityIdParser implements rx.b.f<ApiResponse, e_2<Integer>> {
        private ActivityInstance activity;

        public ActivityIdParser(ActivityInstance activity) {
            this.activity = activity;
        }

        @Override
        public e_2<Integer> a(ApiResponse response) {
            return parse(response);
        }

        protected e_2<Integer> parse(ApiResponse response) {
            Long serverId = parseActivityId(response);
            // A null id means the body did not have the expected shape. The sync status is still
            // updated, but no server id is stored.
            if (serverId == null) {
                return activityRepository.updateSyncStatus(activity);
            } else {
                return activityRepository.updateServerId(activity, serverId);
            }
        }

        /**
         * Expects a body like {"result": {"act_inst_id": 123}}, which gives 123. A non-JSON body,
         * a missing "result" object, or a missing or non-numeric "act_inst_id" all throw
         * JSONException and give null.
         */
        private Long parseActivityId(ApiResponse response) {
            Long serverId;
            try {
                // Get ID from server response
                String responseBody = response.getBody();
                // The URL and body are logged before parsing, so they appear even when parsing
                // fails.
                AppLogger.logSanitized("Request URL", response.getRequestUrl());
                AppLogger.logSanitized("Response JSON", responseBody);
                JSONObject jsonObject = new JSONObject(responseBody);
                JSONObject jsonObjectResult = jsonObject.getJSONObject("result");
                serverId = jsonObjectResult.getLong("act_inst_id");
            } catch (JSONException e) {
                serverId = null;
                AppLogger.logException(e);
            }
            return serverId;
        }
    }
}
