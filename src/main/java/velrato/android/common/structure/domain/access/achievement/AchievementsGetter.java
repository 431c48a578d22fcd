/*
 * Creates a MarkAchievementViewed operation for the given Achievement and returns that operation's
 * observe() stream of Integer results, so nothing runs until the stream is subscribed.
 */
package velrato.android.common.structure.domain.access.achievement;

import javax.inject.Inject;

import velrato.android.common.structure.domain.db.achievement.operation.MarkAchievementViewed;
import velrato.android.common.structure.domain.model.achievement.Achievement;
import rx.Observable;

public class AchievementsGetter {

    @SuppressWarnings("unused")
    @Inject
    public AchievementsGetter() {
    }

    public Observable<Integer> getAchievements(final Achievement unreadAchievement) {
        return new MarkAchievementViewed(unreadAchievement).observe();

    }
}
