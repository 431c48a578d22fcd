/*
 * Has the same structure as ConnectionRefreshTrigger, with its own lazily created instance and its
 * own static PublishSubject. Signals sent here reach only subscribers registered through this
 * class's observeRefresh.
 */
package velrato.android.virtuagym.structure.presentation.screen.connectionoverview.refresh;

import rx.Subscription;
import rx.functions.Action1;
import velrato.android.common.structure.data.RxHelper;

import rx.subjects.PublishSubject;

public class ConnectionSyncTrigger extends RxHelper {

    private static ConnectionSyncTrigger instance;

    public static ConnectionSyncTrigger getInstance() {
        if (instance == null) {
            instance = new ConnectionSyncTrigger();
        }
        return instance;
    }

    /**
     * This subject is separate from the one in ConnectionRefreshTrigger, so sync and refresh
     * signals never reach each other's handlers.
     */
    private static final PublishSubject<Void> refreshSubject = PublishSubject.create();

    public void refresh() {
        refreshSubject.onNext((Void) null);
    }

    public Subscription observeRefresh(Action1 handler) {
        return execute(refreshSubject, handler);
    }
}
