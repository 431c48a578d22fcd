/*
 * Carries sync events and API errors between sync code and listeners. Both subjects are static, so
 * every SyncEventBus instance posts to and subscribes on the same two streams. A PublishSubject
 * delivers only what is posted after a subscription starts, so a listener that subscribes late
 * misses earlier events.
 */
package velrato.android.common.structure.domain.sync;

import velrato.android.common.structure.data.RxHelper;
import velrato.android.common.structure.data.api.error.ApiException;

import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

public class SyncEventBus extends RxHelper {

    /**
     * Static and shared by all instances, so a bus from SyncEventBusProvider reaches listeners
     * that subscribed through any other bus.
     */
    private static final PublishSubject<SyncEvent> syncTypeSubject = PublishSubject.create();
    private static final PublishSubject<ApiException> resultSubject = PublishSubject.create();

    public void postSyncEvent(SyncEvent syncType) {
        syncTypeSubject.onNext(syncType);
    }

    public Subscription subscribeSyncListener(final SyncListener listener) {
        return execute(syncTypeSubject, new Action1<SyncEvent>() {
            @Override
            public void call(SyncEvent event) {
                listener.onSyncEvent(event);
            }
        });
    }

    /**
     * SyncService's resultSubscriber posts each ApiException from a failed sync here.
     */
    public void postResult(ApiException result) {
        resultSubject.onNext(result);
    }

    public Subscription subscribeResults(Action1<ApiException> subscriber) {
        return execute(resultSubject, subscriber);
    }
}
