/*
 * Downloads body metrics from the API and applies them to the local repository. When subscribed,
 * it fetches a result from BodyMetricService and splits its items into deleted and live ones. It
 * then removes the deleted ones and inserts the live ones through BodyMetricRepository.
 * SyncStampSubscriber combines the two outcomes into the Long that is emitted. Both fields are set
 * by BodymetricDownloader_MembersInjector after the no-arg constructor runs, so call must not run
 * before injection.
 */
package velrato.android.common.structure.domain.sync.bodymetric;

import java.util.ArrayList;
import java.util.List;

import velrato.android.common.structure.domain.api.bodymetric.service.BodyMetricService;
import velrato.android.common.structure.domain.api.bodymetric.response.result.BodyMetricResult;
import velrato.android.common.structure.domain.bodymetric.BodyMetricRepository;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetric;
import velrato.android.common.structure.domain.sync.SyncStampSubscriber;
import velrato.android.common.structure.domain.sync.SyncTimestamps;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

class BodymetricDownloader implements Observable.OnSubscribe<Long> {

    BodyMetricService bodymetricApi;
    BodyMetricRepository bodymetricStore;

    public BodymetricDownloader() { }

    /**
     * The caller's subscriber is attached directly to the chain, so it receives the mapper's Long
     * values, any error from the fetch or the store calls, and completion.
     */
    @Override public void call(Subscriber<? super Long> subscriber) {
        bodymetricApi.getBodyMetrics()
                .flatMap(new BodymetricResponseMapper())
                .subscribe(subscriber);
    }

    private class BodymetricResponseMapper implements Func1<BodyMetricResult, Observable<Long>> {

        @Override public Observable<Long> call(BodyMetricResult bodyMetricResult) {
            List<BodyMetric> bodymetrics = bodyMetricResult.getItems();

            // Items are split by isDeleted. For example, three items with one flagged deleted give
            // a deleted list of one and an updated list of two.
            List<BodyMetric> deletedBodymetrics = new ArrayList<>();
            List<BodyMetric> updatedBodymetrics = new ArrayList<>();

            for (int i = 0; i < bodymetrics.size(); i++) {
                BodyMetric bodymetric = bodymetrics.get(i);
                if (bodymetric.isDeleted()) {
                    deletedBodymetrics.add(bodymetric);
                } else {
                    updatedBodymetrics.add(bodymetric);
                }
            }

            // The sync timestamp carried by this response is passed in together with the
            // BODYMETRIC type.
            SyncStampSubscriber syncStampSubscriber = new SyncStampSubscriber(null, "bodymetrics downloaded", SyncTimestamps.SyncType.BODYMETRIC, bodyMetricResult.getSyncTimestamp());

            // The third zip argument acts as the combining function and turns each pair of delete
            // and insert results into the emitted Long. Zip emits only as many items as the
            // shorter of the two sources supplies, and nothing if either completes without
            // emitting.
            return Observable.zip(
                    deleteBodymetrics(deletedBodymetrics),
                    insertBodymetrics(updatedBodymetrics),
                    syncStampSubscriber
            )
            .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io());
        }

        private Observable<Integer> deleteBodymetrics(List<BodyMetric> bodyMetrics) {
            return bodymetricStore.deleteAllByMetricId(bodyMetrics);
        }

        private Observable<Integer> insertBodymetrics(List<BodyMetric> bodymetrics) {
            return bodymetricStore.insertAll(bodymetrics);
        }
    }
}
