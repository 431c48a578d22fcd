package velrato.android.common.structure.presentation.screen.achievement;

import velrato.android.common.structure.data.RxHelper;
import velrato.android.common.structure.domain.model.achievement.Achievement;

import rx.Subscription;

/**
 * Shared publish/subscribe point between the grid's item taps and the presenter's detail dialog.
 */
public class AchievementPublisher extends RxHelper {

    /**
     * Static, so every separately injected publisher instance publishes into and subscribes to
     * this same subject.
     */
    private static final rx.f.a_2<Achievement> subject = rx.f.a_2.c();

    public void publish(Achievement achievement) {
        subject.a(achievement);
    }

    public Subscription subscribe(rx.b.b_2<Achievement> action) {
        return executeAndKeep(subject, action);
    }
}
