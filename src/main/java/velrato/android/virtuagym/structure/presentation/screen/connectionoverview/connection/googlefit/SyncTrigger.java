package velrato.android.virtuagym.structure.presentation.screen.connectionoverview.connection.googlefit;

import velrato.android.common.structure.data.RxHelper;

/**
 * Publishes sync requests to its subscribers.
 */
public class SyncTrigger extends RxHelper {

    private static SyncTrigger instance;
    private static final rx.f.a_2<Void> syncSubject = rx.f.a_2.c();
    private static final rx.f.a_2<Void> disconnectSubject = rx.f.a_2.c();

    /**
     * Lazily creates one shared instance. The subjects are static, so requests and subscriptions
     * reach the same subject whichever instance is used.
     */
    public static SyncTrigger getInstance() {
        if (instance == null) {
            instance = new SyncTrigger();
        }
        return instance;
    }

    public void requestSync() {
        syncSubject.a((Void)null);
    }

    public rx.h subscribeToSync(rx.b.b_2 onNext) {
        return execute(syncSubject, onNext);
    }

}
