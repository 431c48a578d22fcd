/*
 * Acts as a process-wide event bus for the progress tracker screen, with one static PublishSubject
 * per event kind. Publishers call a publish method, and subscribers get events on the Android main
 * thread through the matching subscribe method. A PublishSubject does not replay, so a subscriber
 * only sees events published after it subscribed. Callers keep the returned Subscription and
 * unsubscribe it to stop receiving events.
 */
package velrato.android.virtuagym.structure.presentation.screen.progressTracker.view;

import rx.android.schedulers.AndroidSchedulers;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinition;

import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

public class BodyMetricEvents {

    private static BodyMetricEvents instance;

    private static final PublishSubject<BodyMetricDefinition> selectedMetricSubject = PublishSubject.create();

    private static final PublishSubject<BodyMetricDefinition> unitChangeSubject = PublishSubject.create();

    private static final PublishSubject<Void> refreshSubject = PublishSubject.create();

    private static final PublishSubject<Void> dismissSubject = PublishSubject.create();

    /**
     * Creates the instance lazily on first use; because the subjects are static, every instance
     * would share the same streams anyway.
     */
    public static BodyMetricEvents getInstance() {
        if (instance == null) {
            instance = new BodyMetricEvents();
        }
        return instance;
    }


    public void publishMetricDefinition(BodyMetricDefinition bodyMetricDefinition) {
        selectedMetricSubject.onNext(bodyMetricDefinition);
    }

    public Subscription subscribeMetricDefinition(Action1<BodyMetricDefinition> onNext) {
        return selectedMetricSubject
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext);
    }


    public void publishRefresh() {
        // Void events carry no data, so null is the payload and subscribers must not dereference
        // it.
        refreshSubject.onNext((Void) null);
    }

    public Subscription subscribeRefresh(Action1<Void> onNext) {
        return refreshSubject
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext);
    }

    public void publishDismiss() {
        dismissSubject.onNext((Void) null);
    }

    public Subscription subscribeDismiss(Action1<Void> onNext) {
        return dismissSubject
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext);
    }
}
