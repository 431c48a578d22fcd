/*
 * Shared event channel for the workout overview that carries search query strings and refresh
 * signals from publishers to subscribers, using the helper's execute. Both subjects are static, so
 * every instance shares them. A PublishSubject delivers only events emitted after a subscriber
 * joins, never earlier ones.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.overview;

import velrato.android.common.structure.data.RxHelper;

import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

public class WorkoutOverviewBus extends RxHelper {

    private static final PublishSubject<String> queryEvents = PublishSubject.create();
    private static final PublishSubject<Void> refreshEvents = PublishSubject.create();

    private static WorkoutOverviewBus instance;

    public static WorkoutOverviewBus getInstance() {
        if (instance == null) {
            instance = new WorkoutOverviewBus();
        }
        return instance;
    }

    public void publishQuery(String query) {
        queryEvents.onNext(query);
    }

    public Subscription subscribeQuery(Action1<String> subscriber) {
        return execute(queryEvents, subscriber);
    }

    public void publishRefresh() {
        // A refresh carries no data; null is the only Void value available.
        refreshEvents.onNext((Void) null);
    }

    public Subscription subscribeRefresh(Action1 subscriber) {
        return execute(refreshEvents, subscriber);
    }
}
