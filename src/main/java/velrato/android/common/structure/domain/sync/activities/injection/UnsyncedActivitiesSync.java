/*
 * Sends activities to the server as create requests and records each outcome locally. call() loads
 * a sorted list of activities. The aggregator maps each activity to a createActivity request whose
 * response is parsed for a server id, and the resulting observables go to apiService.combine. A
 * create that returns an id stores that id. A create without a readable id, or one failing as not
 * found, marks the activity clean. Any other failure makes that activity's observable emit 0
 * instead of an error.
 */
package velrato.android.common.structure.domain.sync.activities.injection;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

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
 * Fields stay null until UnsyncedActivitiesSyncMembersInjector sets them, so call() must only run
 * on instances from UnsyncedActivitiesSyncProvider.
 */
class UnsyncedActivitiesSync implements Observable.OnSubscribe<Long> {

    ActivityInstanceQuery localStore;

    ActivityLoader apiService;

    ActivityInstanceStore activityRepository;

    public UnsyncedActivitiesSync() {
    }

    /**
     * Values go to a TimedSubscriber tagged with a label and errors to an ApiResultSubscriber.
     * Most per-activity failures are turned into values before they get this far.
     */
    @Override
    public void call(Subscriber<? super Long> subscriber) {
        TimedSubscriber success = new TimedSubscriber<>(subscriber, "unsynced activities synced");
        Action1 error = new ApiResultSubscriber(subscriber);

        // The list comes from loadAllSorted(), not from a dirty or deleted query, and is passed on
        // as loaded.
        localStore.loadAllSorted()
                .flatMap(new UnsyncedActivitiesAggregator())
                .subscribe(success, error);
    }

    private class UnsyncedActivitiesAggregator implements Func1<List<ActivityInstance>, Observable<Number>> {

        @Override
        public Observable<Number> call(List<ActivityInstance> activities) {
            List<Observable<Integer>> syncObservables = toSyncObservables(activities);
            return apiService.combine(syncObservables);
        }

        private List<Observable<Integer>> toSyncObservables(List<ActivityInstance> activities) {
            List<Observable<Integer>> syncObservables = new ArrayList<>();
            for (int i = 0; i < activities.size(); i++) {
                syncObservables.add(toSyncObservable(activities.get(i)));
            }
            return syncObservables;
        }

        /**
         * onErrorResumeNext sits after the flatMap, so it also receives errors from the local
         * setRemoteId or markClean write, not only from the create request.
         */
        private Observable<Integer> toSyncObservable(ActivityInstance activity) {
            return apiService.createActivity(activity)
                    .flatMap(new ActivityIdParser(activity))
                    .onErrorResumeNext(new UnsyncedCheckFunc(activity));
        }
    }

    /**
     * Holds the activity so the fallback knows which record to mark after a failed create.
     */
    private class UnsyncedCheckFunc implements Func1<Throwable, Observable<Integer>> {
        private ActivityInstance activity;

        public UnsyncedCheckFunc(ActivityInstance activity) {
            this.activity = activity;
        }

        @Override
        public Observable<Integer> call(Throwable originalException) {
            // A not-found error still updates the sync status. Any other error gives Observable.just(0) and
            // leaves the local record unchanged.
            if (((ApiException) originalException).isNotFoundError()) {
                return activityRepository.markClean(activity);
            } else {
                return Observable.just(0);
            }
        }
    }

    /**
     * Turns a create response into a local write for the activity captured at construction.
     */
    private class ActivityIdParser implements Func1<ApiResponse, Observable<Integer>> {
        private ActivityInstance activity;

        public ActivityIdParser(ActivityInstance activity) {
            this.activity = activity;
        }

        @Override
        public Observable<Integer> call(ApiResponse response) {
            return parse(response);
        }

        /**
         * For example, a response yielding id 42 leads to setRemoteId(activity, 42). A response
         * with no readable id leads to markClean(activity) instead, so the record leaves the
         * unsynced state either way.
         */
        protected Observable<Integer> parse(ApiResponse response) {
            Long serverId = parseActivityId(response);
            if (serverId == null) {
                return activityRepository.markClean(activity);
            } else {
                return activityRepository.setRemoteId(activity, serverId);
            }
        }

        /**
         * Expects a body such as {"result":{"act_inst_id":42}}. A malformed body, a missing result
         * object, a missing key or a non-numeric value each raise JSONException, which is logged
         * and turned into null.
         */
        private Long parseActivityId(ApiResponse response) {
            Long serverId;
            try {
                // Get ID from server response
                String responseBody = response.getBody();
                // The URL and body are logged before parsing, so they appear in the log even when
                // parsing then fails.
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
