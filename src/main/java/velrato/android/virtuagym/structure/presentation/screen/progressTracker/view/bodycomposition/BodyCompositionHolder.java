/*
 * Relay for BodyCompositionItem values that is shared across the process. emit pushes an item to
 * all current subscribers, and subscribe registers an action that receives later items on the
 * Android main thread.
 */
package velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.bodycomposition;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter.model.BodyCompositionItem;
import rx.subjects.PublishSubject;

public class BodyCompositionHolder {

    /**
     * The subject is static, so emitters and subscribers share one stream. A PublishSubject
     * delivers only the items emitted after a subscription starts.
     */
    private static final PublishSubject<BodyCompositionItem> subject = PublishSubject.create();

    private static BodyCompositionHolder instance;
    /**
     * Lazily creates the single holder on first use.
     */
    public static BodyCompositionHolder getInstance() {
        if (instance == null) {
            instance = new BodyCompositionHolder();
        }
        return instance;
    }

    public void emit(BodyCompositionItem item) {
        subject.onNext(item);
    }

    public Subscription subscribe(Action1<BodyCompositionItem> action) {
        // observeOn hands each item to the action on the main thread. Unsubscribing the returned
        // Subscription stops delivery.
        return subject.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(action);
    }

}
