/*
 * Calls the widget accepts: list achievements with a count, show one achievement in a dialog, or
 * open the full list.
 */
package velrato.android.virtuagym.structure.presentation.widget.achievement.view;

import velrato.android.common.structure.domain.model.achievement.Achievement;

import java.util.List;

public interface AchievementView {
    void openAchievements();
    void showAchievementDialog(Achievement achievement, int textColor);
    void showAchievements(List<Achievement> achievements, int amount);
}
