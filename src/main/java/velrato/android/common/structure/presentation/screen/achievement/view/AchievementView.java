package velrato.android.common.structure.presentation.screen.achievement.view;

import velrato.android.common.structure.domain.message.Message2;
import velrato.android.common.structure.domain.model.achievement.Achievement;

import java.util.List;

/**
 * Abstract view for views that show achievements
 */
public interface AchievementView {
    void showTitle();
    void showAchievements(List<Achievement> achievements);
    /**
     * message travels with the achievement; the activity shows message.getMessage() as the dialog
     * text.
     */
    void showDialog(Achievement achievement, Message2 message);
}
