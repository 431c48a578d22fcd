/*
 * Supplies the achievement screen with data: fetchAchievements runs the injected list query on an
 * IO thread and delivers results on the Android main thread, and storeLastVisited writes the
 * current time in milliseconds to app preferences.
 */
package velrato.android.common.structure.presentation.screen.achievement.model;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.domain.access.achievement.AchievementListQuery;
import velrato.android.common.structure.domain.model.achievement.Achievement;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AchievementRepository {

    /**
     * Set by AchievementRepositoryInjector and null until then, so calling fetchAchievements
     * before injection throws a NullPointerException.
     */
    AchievementListQuery useCase;

    public Observable<List<Achievement>> fetchAchievements() {
        return useCase.getAchievementList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void storeLastVisited() {
        BaseApplication.prefs.setLong("achievements_last_visited", Moment.now().getMillis());
    }
}
