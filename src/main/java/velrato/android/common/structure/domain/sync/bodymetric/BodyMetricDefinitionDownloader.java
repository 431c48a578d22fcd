/*
 * Downloads body metric definitions and stores them each time it is subscribed.
 * BodyMetricDefinitionSyncTask wraps an instance with Observable.create, so call runs once per
 * subscription. The loader's output is flat-mapped through the inner saver into the store's
 * saveAll. Saved counts go to a SyncStampSubscriber tagged BODYMETRIC_DEFINITION, and errors go to
 * an ApiResultSubscriber. Both fields must be set by the members injector before the first
 * subscription.
 */
package velrato.android.common.structure.domain.sync.bodymetric;

import velrato.android.common.structure.domain.api.bodymetricdefinition.loader.BodyMetricDefinitionLoader;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStore;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinition;
import velrato.android.common.structure.domain.sync.ApiResultSubscriber;
import velrato.android.common.structure.domain.sync.SyncStampSubscriber;
import velrato.android.common.structure.domain.sync.SyncTimestamps;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

class BodyMetricDefinitionDownloader implements Observable.OnSubscribe<Long> {
    /**
     * Package-private so the injector in this package can assign it directly; it stays null until
     * injection runs.
     */
    BodyMetricDefinitionStore bodyMetricDefinitionRepository;
    BodyMetricDefinitionLoader bodyMetricDefinitionApi;

    public BodyMetricDefinitionDownloader() {
    }

    @Override
    public void call(Subscriber<? super Long> subscriber) {
        SyncStampSubscriber resultSubscriber = new SyncStampSubscriber(subscriber, "bodyMetric definitions downloaded : sync task finished", SyncTimestamps.SyncType.BODYMETRIC_DEFINITION);
        ApiResultSubscriber apiErrorSubscriber = new ApiResultSubscriber(subscriber);
        // With RxJava's two-argument subscribe, the first handler receives each emitted count. The
        // second handler, cast to a raw Action1, receives any error from the load or the save.
        bodyMetricDefinitionApi
                .load()
                .flatMap(new BodyMetricDefinitionSaver())
                .subscribe(resultSubscriber, (Action1) apiErrorSubscriber);
    }

    private class BodyMetricDefinitionSaver implements Func1<List<BodyMetricDefinition>, Observable<Integer>> {
        @Override
        public Observable<Integer> call(List<BodyMetricDefinition> bodyMetricDefinitions) {
            return bodyMetricDefinitionRepository.saveAll(bodyMetricDefinitions);
        }
    }
}
