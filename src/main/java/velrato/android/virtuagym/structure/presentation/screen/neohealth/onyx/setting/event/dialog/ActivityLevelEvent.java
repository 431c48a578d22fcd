/*
 * Carries the level picked in the activity level dialog across the Otto bus to SettingsPresenter,
 * which saves it into the model and redraws that row.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.setting.event.dialog;

import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.setting.model.ActivityLevel;

public class ActivityLevelEvent {
    private ActivityLevel activityLevel;

    public ActivityLevelEvent(ActivityLevel activityLevel) {
        this.activityLevel = activityLevel;
    }

    public ActivityLevel getActivityLevel() {
        return activityLevel;
    }
}
