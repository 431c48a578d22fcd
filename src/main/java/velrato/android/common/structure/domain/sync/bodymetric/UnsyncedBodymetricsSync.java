/*
 * Uploads local body metrics to the server and records the outcome locally. On subscribe it takes
 * each list from BodyMetricQuery.observeAll, creates every metric through the API, and lets
 * BodyMetricService combine the per-metric results. A successful response stores the server id
 * read from result.id on the local row, or deletes the row if no id can be read. A not-found API
 * error also deletes the row. Any other API error yields 0, so one failing metric does not end the
 * batch. Results and errors reach the caller through TimedSubscriber and ApiResultSubscriber.
 */
package velrato.android.common.structure.domain.sync.bodymetric;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import velrato.android.common.structure.data.api.error.ApiException;
import velrato.android.common.structure.data.api.response.ApiResponse;
import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.common.structure.domain.api.bodymetric.service.BodyMetricService;
import velrato.android.common.structure.domain.bodymetric.BodyMetricQuery;
import velrato.android.common.structure.domain.bodymetric.BodyMetricRepository;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetric;
import velrato.android.common.structure.domain.sync.ApiResultSubscriber;
import velrato.android.common.structure.domain.sync.TimedSubscriber;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

class UnsyncedBodymetricsSync implements Observable.OnSubscribe<Long> {

    BodyMetricQuery bodymetricQuery;
    BodyMetricService bodymetricApi;

    BodyMetricRepository bodymetricStore;

    public UnsyncedBodymetricsSync() { }

    @Override public void call(Subscriber<? super Long> subscriber) {
        // Both wrappers hold the same outer subscriber. The two-argument subscribe below sends
        // items to timedSubscriber and errors to apiResultSubscriber.
        TimedSubscriber timedSubscriber = new TimedSubscriber<>(subscriber, "unsynced bodymetrics synced");
        ApiResultSubscriber apiResultSubscriber = new ApiResultSubscriber(subscriber);

        // Every metric in each emitted list is uploaded, because this class applies no filter of
        // its own to what observeAll returns.
        bodymetricQuery.observeAll()
                .flatMap(new UnsyncedBodymetricsMapper())
                .subscribe(timedSubscriber, apiResultSubscriber);
    }

    private class UnsyncedBodymetricsMapper implements Func1<List<BodyMetric>, Observable<Number>> {

        @Override public Observable<Number> call(List<BodyMetric> list) {
            List<Observable<Integer>> syncRequests = toSyncRequests(list);
            // The per-metric requests are merged into a single stream by the service's combine,
            // which the flatMap above flattens into the outer chain.
            return bodymetricApi.combine(syncRequests);
        }

        @NonNull
        private List<Observable<Integer>> toSyncRequests(List<BodyMetric> unsynced) {
            List<Observable<Integer>> syncRequests = new ArrayList<>();

            // Requests are built in list order, one per metric. For example, two metrics give two
            // request observables.
            for (int i = 0; i < unsynced.size(); i++) {
                BodyMetric bodymetric = unsynced.get(i);

                Observable<Integer> request = syncOne(bodymetric);
                syncRequests.add(request);
            }

            return syncRequests;
        }

        /**
         * onErrorResumeNext sits after flatMap, so it also catches errors raised by the local
         * update or delete in SyncResponseHandler, not just errors from the create call.
         */
        private Observable<Integer> syncOne(BodyMetric bodymetric) {
            return bodymetricApi.createBodyMetric(bodymetric)
                    .flatMap(new SyncResponseHandler(bodymetric))
                    .onErrorResumeNext(new SyncResultFilter(bodymetric));
        }

        /**
         * Holds the metric it was built for, so the response can be written back to that exact
         * local row.
         */
        private class SyncResponseHandler implements Func1<ApiResponse, Observable<Integer>> {

            private BodyMetric bodyMetric;

            public SyncResponseHandler(BodyMetric bodyMetric) {
                this.bodyMetric = bodyMetric;
            }

            @Override public Observable<Integer> call(ApiResponse apiResponse) {
                // The value read from result.id is passed to updateMetricId. Without a readable
                // id, the row is deleted instead.
                Long remoteId = parseRemoteId(apiResponse);
                // For example, a body of {"result":{"id":42}} gives remoteId 42, which
                // updateMetricId stores on the row.
                if (remoteId == null) {
                    return bodymetricStore.delete(bodyMetric);
                } else {
                    return bodymetricStore.updateMetricId(bodyMetric, remoteId);
                }
            }

            // Reads result.id from the response body; null when the body cannot be parsed
            private Long parseRemoteId(ApiResponse apiResponse) {
                Long remoteId;

                try {
                    String responseBody = apiResponse.getBody();
                    // The request URL and body are logged before parsing, so both are recorded
                    // even when parsing fails.
                    AppLogger.logSanitized("Request URL", apiResponse.getRequestUrl());
                    AppLogger.logSanitized("Response JSON", responseBody);

                    // getJSONObject and getLong throw JSONException when result or id is missing
                    // or id cannot be read as a long, and the catch below turns that into null.
                    remoteId = new JSONObject(responseBody).getJSONObject("result").getLong("id");
                } catch (JSONException e) {
                    AppLogger.logException(e);
                    remoteId = null;
                }

                return remoteId;
            }
        }

        /**
         * Created per metric so that a not-found error can delete the right local row.
         */
        private class SyncResultFilter implements Func1<Throwable, Observable<Integer>> {

            private BodyMetric bodyMetric;

            public SyncResultFilter(BodyMetric bodyMetric) {
                this.bodyMetric = bodyMetric;
            }

            // A not-found API error updates the local body metric, any other API error emits 0
            @Override public Observable<Integer> call(Throwable throwable) {
                ApiException apiException = (ApiException) throwable;
                // A not-found error deletes the local row. Every other error becomes a single 0
                // item, so this metric's observable completes normally instead of failing the
                // combined stream.
                return apiException.isNotFoundError() ? bodymetricStore.delete(bodyMetric) : Observable.just(0);
            }
        }
    }
}
