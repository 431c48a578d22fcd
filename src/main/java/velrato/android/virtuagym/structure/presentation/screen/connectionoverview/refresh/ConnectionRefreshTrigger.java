/*
 * Acts as a lazily created singleton signal: refresh emits a null Void through a static
 * PublishSubject. observeRefresh hands that subject and the handler to the inherited execute and
 * returns the Subscription, which the caller can use to stop listening.
 */
package velrato.android.virtuagym.structure.presentation.screen.connectionoverview.refresh;

import rx.Subscription;
import rx.functions.Action1;
import velrato.android.common.structure.data.RxHelper;

import rx.subjects.PublishSubject;

public class ConnectionRefreshTrigger extends RxHelper {

    private static ConnectionRefreshTrigger instance;

    public static ConnectionRefreshTrigger getInstance() {
        if (instance == null) {
            instance = new ConnectionRefreshTrigger();
        }
        return instance;
    }

    /**
     * Static, so every instance shares it; a PublishSubject delivers only to subscribers present
     * at emission time, so refreshes sent earlier are lost.
     */
    private static final PublishSubject<Void> refreshSubject = PublishSubject.create();

    public void refresh() {
        // Void carries no data, so the emission itself is the signal.
        refreshSubject.onNext((Void) null);
    }

    public Subscription observeRefresh(Action1 handler) {
        return execute(refreshSubject, handler);
    }
}
