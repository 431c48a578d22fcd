/*
 * Lazily creates one shared SyncTrigger. requestSync() pushes a null value into a static
 * PublishSubject, and subscribeToSync() passes that subject and the given action to the inherited
 * execute(). A PublishSubject replays nothing, so requests made before a subscriber joins are not
 * delivered to it.
 */
package velrato.android.virtuagym.structure.presentation.screen.connectionoverview.connection.googlefit;

import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import velrato.android.common.structure.data.RxHelper;

/**
 * Publishes sync requests to its subscribers.
 */
public class SyncTrigger extends RxHelper {

    private static SyncTrigger instance;
    /**
     * Static, so every SyncTrigger object shares this one subject.
     */
    private static final PublishSubject<Void> syncSubject = PublishSubject.create();
    private static final PublishSubject<Void> disconnectSubject = PublishSubject.create();

    public static SyncTrigger getInstance() {
        if (instance == null) {
            instance = new SyncTrigger();
        }
        return instance;
    }

    public void requestSync() {
        syncSubject.onNext((Void)null);
    }

    public Subscription subscribeToSync(Action1 onNext) {
        return execute(syncSubject, onNext);
    }

}
