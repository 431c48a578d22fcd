package velrato.android.virtuagym.structure.presentation.screen.progressTracker.view;

import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinition;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Channels for metric selection, refresh and dismiss events. The channels are static, so every
 * instance shares them.
 */
public class BodyMetricEvents {

    private static BodyMetricEvents instance;

    private static final rx.f.a_2<BodyMetricDefinition> selectedMetricSubject = rx.f.a_2.c();

    private static final rx.f.a_2<BodyMetricDefinition> unitChangeSubject = rx.f.a_2.c();

    private static final rx.f.a_2<Void> refreshSubject = rx.f.a_2.c();

    private static final rx.f.a_2<Void> dismissSubject = rx.f.a_2.c();

    /**
     * Not synchronized: concurrent first calls may create two instances. Because the channels are
     * static, events still reach the same subscribers.
     */
    public static BodyMetricEvents getInstance() {
        if (instance == null) {
            instance = new BodyMetricEvents();
        }
        return instance;
    }


    public void publishMetricDefinition(BodyMetricDefinition bodyMetricDefinition) {
        selectedMetricSubject.a(bodyMetricDefinition);
    }

    /**
     * The caller owns the returned Subscription and must unsubscribe from it to stop receiving
     * events.
     */
    public Subscription subscribeMetricDefinition(Action1<BodyMetricDefinition> onNext) {
        return selectedMetricSubject
                .b(rx.a.b.a_2.a())
                .a(rx.a.b.a_2.a())
                .a(onNext);
    }


    public void publishRefresh() {
        // Void events carry null, so subscribers should ignore the argument.
        refreshSubject.a((Void) null);
    }

    public Subscription subscribeRefresh(Action1<Void> onNext) {
        return refreshSubject
                .b(rx.a.b.a_2.a())
                .a(rx.a.b.a_2.a())
                .a(onNext);
    }

    public void publishDismiss() {
        dismissSubject.a((Void) null);
    }

    public Subscription subscribeDismiss(Action1<Void> onNext) {
        return dismissSubject
                .b(rx.a.b.a_2.a())
                .a(rx.a.b.a_2.a())
                .a(onNext);
    }
}
