/*
 * App-wide channel that carries permission results from whoever posts them to the requesters
 * subscribed to them.
 */
package velrato.android.common.structure.presentation.permissions;

import velrato.android.common.structure.data.RxHelper;

import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

public class PermissionEventBus extends RxHelper {
    private static PermissionEventBus instance;
    /**
     * Static and a PublishSubject, so posts reach only subscribers present at the time and a
     * result posted before subscribing is dropped.
     */
    private static final PublishSubject<PermissionResult> subject = PublishSubject.create();

    public static PermissionEventBus getInstance() {
        if (instance == null) {
            instance = new PermissionEventBus();
        }
        return instance;
    }

    public void post(PermissionResult event) {
        subject.onNext(event);
    }

    public Subscription subscribe(Action1<PermissionResult> onNext) {
        return execute(subject, onNext);
    }
}
