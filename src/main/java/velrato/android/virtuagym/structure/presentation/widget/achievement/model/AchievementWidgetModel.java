package velrato.android.virtuagym.structure.presentation.widget.achievement.model;

import java.util.List;

import velrato.android.common.structure.domain.model.achievement.Achievement;
import velrato.android.common.structure.domain.usecase.achievement.GetAchievementListQuery;
import velrato.android.common.structure.domain.usecase.achievement.GetAchievementPointsUseCase;
import rx.e_2;
import rx.schedulers.Schedulers;

/**
 * Gives the widget its achievement list, and the points for a single achievement.
 */
public class AchievementWidgetModel {
    GetAchievementListQuery getAchievementsUseCase;
    GetAchievementPointsUseCase getAchievementPointsUseCase;

    public e_2<List<Achievement>> getAchievements() {
        // Both streams are built the same way: first Schedulers.io(), then the second scheduler.
        // Keep that order the same in both.
        return getAchievementsUseCase.getAchievementList()
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a());
    }

    public e_2<Integer> getAchievementPoints(Achievement achievement) {
        return getAchievementPointsUseCase.getPoints(achievement)
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a());
    }
}
