package velrato.android.virtuagym.structure.presentation.screen.connectionoverview.refresh;

import velrato.android.common.structure.data.RxHelper;

import rx.h;

public class ConnectionRefreshTrigger extends RxHelper {

    /**
     * getInstance creates this lazily on first call and returns the same object afterwards.
     */
    private static ConnectionRefreshTrigger instance;

    public static ConnectionRefreshTrigger getInstance() {
        if (instance == null) {
            instance = new ConnectionRefreshTrigger();
        }
        return instance;
    }

    /**
     * Static, so every instance, including any made with new, shares this one.
     */
    private static final rx.f.a_2<Void> refreshSubject = rx.f.a_2.c();

    public void refresh() {
        // Void carries no value, so null is the only argument.
        refreshSubject.a((Void) null);
    }

    public h observeRefresh(rx.b.b_2 handler) {
        return execute(refreshSubject, handler);
    }
}
