/*
 * Wraps two use cases in Rx observables that subscribe on the io scheduler and deliver results on
 * the Android main thread, so callers can update views from their observers.
 */
package velrato.android.virtuagym.structure.presentation.widget.achievement.model;

import java.util.List;

import velrato.android.common.structure.domain.model.achievement.Achievement;
import velrato.android.common.structure.domain.access.achievement.AchievementListQuery;
import velrato.android.common.structure.domain.access.achievement.AchievementsGetter;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Gives the widget its achievement list, and marks a single achievement as viewed.
 */
public class AchievementWidgetModel {
    /**
     * Both use-case fields are package-private and start null;
     * AchievementWidgetModelMembersInjector fills them, and either method throws if it is called
     * before that.
     */
    AchievementListQuery getAchievementsUseCase;
    AchievementsGetter markAchievementViewedUseCase;

    public Observable<List<Achievement>> getAchievements() {
        return getAchievementsUseCase.getAchievementList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Integer> markAchievementViewed(Achievement achievement) {
        return markAchievementViewedUseCase.getAchievements(achievement)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
