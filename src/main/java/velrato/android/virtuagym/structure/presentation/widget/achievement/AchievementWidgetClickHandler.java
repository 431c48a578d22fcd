package velrato.android.virtuagym.structure.presentation.widget.achievement;

import velrato.android.common.structure.domain.model.achievement.Achievement;

/**
 * Receives taps in the achievement widget: on one achievement, or on the trailing "all" tile.
 */
public interface AchievementWidgetClickHandler {

    void onAchievementClicked(Achievement achievement);

    void onAllClicked();
}
