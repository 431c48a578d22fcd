/*
 * Pushes locally deleted body metrics to the server and then removes them from local storage. On
 * subscribe it reads deleted rows from BodyMetricQuery and builds one request per row that calls
 * the delete endpoint. Once the API answers, each request deletes that row through
 * BodyMetricRepository. BodyMetricService combines all the requests into one stream. Results go to
 * a TimedSubscriber and errors to an ApiResultSubscriber, and both wrap the caller's subscriber.
 */
package velrato.android.common.structure.domain.sync.bodymetric;

import java.util.ArrayList;
import java.util.List;

import velrato.android.common.structure.data.api.response.ApiResponse;
import velrato.android.common.structure.domain.api.bodymetric.service.BodyMetricService;
import velrato.android.common.structure.domain.bodymetric.BodyMetricQuery;
import velrato.android.common.structure.domain.bodymetric.BodyMetricRepository;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetric;
import velrato.android.common.structure.domain.sync.ApiResultSubscriber;
import velrato.android.common.structure.domain.sync.TimedSubscriber;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

class DeletedBodymetricsSync implements Observable.OnSubscribe<Long> {

    BodyMetricQuery deletedBodymetricsStore;
    BodyMetricService bodymetricApi;

    BodyMetricRepository bodymetricStore;

    public DeletedBodymetricsSync() { }

    @Override public void call(Subscriber<? super Long> subscriber) {
        // The two-argument subscribe below hands each combined result to timedSubscriber and any
        // error to apiResultSubscriber.
        TimedSubscriber timedSubscriber = new TimedSubscriber<>(subscriber, "deleted bodymetrics send");
        ApiResultSubscriber apiResultSubscriber = new ApiResultSubscriber(subscriber);

        // Each list emitted by observeDeleted starts a fresh batch of requests through flatMap.
        deletedBodymetricsStore.observeDeleted()
                .flatMap(new DeletedBodymetricsMapper())
                .subscribe(timedSubscriber, apiResultSubscriber);
    }

    private class DeletedBodymetricsMapper implements Func1<List<BodyMetric>, Observable<Number>> {

        @Override public Observable<Number> call(List<BodyMetric> deletedBodymetrics) {
            // One request is built per deleted row. An empty list yields an empty request list,
            // which is passed to combine as is.
            List<Observable<Integer>> deletionRequests = toDeletionRequests(deletedBodymetrics);
            return bodymetricApi.combine(deletionRequests);
        }

        private List<Observable<Integer>> toDeletionRequests(List<BodyMetric> deletedBodymetrics) {
            List<Observable<Integer>> observables = new ArrayList<>();

            for (int bodymetricIndex = 0; bodymetricIndex < deletedBodymetrics.size(); bodymetricIndex++) {
                Observable<Integer> observable = sendDeletion(deletedBodymetrics.get(bodymetricIndex));
                observables.add(observable);
            }

            return observables;
        }

        private Observable<Integer> sendDeletion(final BodyMetric bodyMetric) {
            // The local row is deleted only after the API call emits a response. If the call
            // errors, the row stays and the error flows on to the error handler.
            return bodymetricApi.deleteBodyMetric(bodyMetric)
                    .flatMap(new DeletedBodymetricSender(bodyMetric));
        }

        private class DeletedBodymetricSender implements Func1<ApiResponse, Observable<Integer>> {

            private BodyMetric bodyMetric;

            public DeletedBodymetricSender(BodyMetric bodyMetric) {
                this.bodyMetric = bodyMetric;
            }

            /**
             * The response itself is not inspected, so any emitted response counts as a completed
             * server deletion.
             */
            @Override public Observable<Integer> call(ApiResponse apiResponse) {
                return bodymetricStore.delete(bodyMetric);
            }
        }
    }
}
