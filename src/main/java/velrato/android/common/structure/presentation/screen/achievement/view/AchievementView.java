package velrato.android.common.structure.presentation.screen.achievement.view;

import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.domain.model.achievement.Achievement;

import java.util.List;

/**
 * Abstract view for views that show achievements
 */
public interface AchievementView {
    void showTitle();
    void showAchievements(List<Achievement> achievements);
    /**
     * accentColor travels with the achievement; the activity gives accentColor.getColor() to the
     * dialog.
     */
    void showDialog(Achievement achievement, AccentColor accentColor);
}
