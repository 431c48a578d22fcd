package velrato.android.virtuagym.structure.presentation.screen.workout.overview;

import velrato.android.common.structure.data.RxHelper;

import rx.b.b_2;
import rx.f.a_2;
import rx.h;

/**
 * Process-wide channel for workout overview query and refresh events.
 */
public class WorkoutOverviewBus extends RxHelper {

    /**
     * Static, so every publisher and subscriber uses the same two event streams.
     */
    private static final a_2<String> queryEvents = a_2.c();
    private static final a_2<Void> refreshEvents = a_2.c();

    private static WorkoutOverviewBus instance;

    /**
     * Created on first call; later calls return the same instance.
     */
    public static WorkoutOverviewBus getInstance() {
        if (instance == null) {
            instance = new WorkoutOverviewBus();
        }
        return instance;
    }

    public void publishQuery(String query) {
        queryEvents.a(query);
    }

    public h subscribeQuery(b_2<String> subscriber) {
        return execute(queryEvents, subscriber);
    }

    public void publishRefresh() {
        // Refresh events carry no data, so null is sent as the Void value.
        refreshEvents.a((Void) null);
    }

    public h subscribeRefresh(b_2 subscriber) {
        return execute(refreshEvents, subscriber);
    }
}
