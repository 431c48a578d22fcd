/*
 * Broadcasts achievements from publish to every action passed to subscribe, which attaches the
 * action through the inherited execute helper.
 */
package velrato.android.common.structure.presentation.screen.achievement;

import velrato.android.common.structure.data.RxHelper;
import velrato.android.common.structure.domain.model.achievement.Achievement;

import rx.Subscription;
import rx.subjects.PublishSubject;
import rx.functions.Action1;

public class AchievementPublisher extends RxHelper {

    /**
     * Static, so all instances share one stream; a PublishSubject gives each subscriber only the
     * items published after it subscribed.
     */
    private static final PublishSubject<Achievement> subject = PublishSubject.create();

    public void publish(Achievement achievement) {
        subject.onNext(achievement);
    }

    public Subscription subscribe(Action1<Achievement> action) {
        return execute(subject, action);
    }
}
