package velrato.android.common.structure.domain.sync;

import velrato.android.common.structure.data.RxHelper;
import velrato.android.common.structure.data.api.error.ApiException;

import rx.Subscription;
import rx.functions.Action1;

public class SyncEventBus extends RxHelper {

    /**
     * Static, so every SyncEventBus instance shares these two streams: a post through one reaches
     * listeners subscribed through another.
     */
    private static final rx.f.a_2<SyncEvent> syncTypeSubject = rx.f.a_2.c();
    private static final rx.f.a_2<ApiException> resultSubject = rx.f.a_2.c();

    public void postSyncEvent(SyncEvent syncType) {
        syncTypeSubject.a(syncType);
    }

    public Subscription subscribeSyncListener(final SyncListener listener) {
        return execute(syncTypeSubject, listener);
    }

    public void postResult(ApiException result) {
        resultSubject.a(result);
    }

    public Subscription subscribeResults(Action1<ApiException> subscriber) {
        return execute(resultSubject, subscriber);
    }
}
