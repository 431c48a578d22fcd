/*
 * Relays clicks from achievement widgets to subscribers: a single achievement click carries that
 * achievement, and a view-all click emits only a null signal. Because these are PublishSubjects,
 * nothing is replayed, so a subscriber sees only clicks made after it subscribed.
 */
package velrato.android.virtuagym.structure.presentation.widget.achievement;

import velrato.android.common.structure.data.RxHelper;
import velrato.android.common.structure.domain.model.achievement.Achievement;

import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

/**
 * Event hub for achievements. onAchievementClicked and onAllClicked publish, and presenters subscribe through
 * RxHelper.execute.
 */
public class AchievementWidgetBus extends RxHelper implements AchievementWidgetClickHandler {
    // Static, so the events are shared between all instances.
    private static final PublishSubject<Achievement> achievementSubject = PublishSubject.create();
    private static final PublishSubject<Achievement> clearSubject = PublishSubject.create();

    @Override
    public void onAchievementClicked(Achievement achievement) {
        achievementSubject.onNext(achievement);
    }

    public Subscription subscribeToAchievement(Action1<Achievement> listener) {
        return execute(achievementSubject, listener);
    }

    @Override
    public void onAllClicked() {
        // The value is null because this stream carries only the fact of the click, so listeners
        // must ignore the argument.
        clearSubject.onNext(null);
    }

    public Subscription subscribeToClear(Action1 listener) {
        return execute(clearSubject, listener);
    }
}
