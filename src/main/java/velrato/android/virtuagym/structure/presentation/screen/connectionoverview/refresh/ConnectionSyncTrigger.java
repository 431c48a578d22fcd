package velrato.android.virtuagym.structure.presentation.screen.connectionoverview.refresh;

import velrato.android.common.structure.data.RxHelper;

import rx.h;

public class ConnectionSyncTrigger extends RxHelper {

    private static ConnectionSyncTrigger instance;

    public static ConnectionSyncTrigger getInstance() {
        if (instance == null) {
            instance = new ConnectionSyncTrigger();
        }
        return instance;
    }

    /**
     * Static and separate from ConnectionRefreshTrigger's, so sync signals never reach refresh
     * observers or the reverse.
     */
    private static final rx.f.a_2<Void> refreshSubject = rx.f.a_2.c();

    public void refresh() {
        refreshSubject.a((Void) null);
    }

    public h observeRefresh(rx.b.b_2 handler) {
        return execute(refreshSubject, handler);
    }
}
