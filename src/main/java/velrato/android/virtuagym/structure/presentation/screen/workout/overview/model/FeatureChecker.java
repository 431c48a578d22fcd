package velrato.android.virtuagym.structure.presentation.screen.workout.overview.model;

import velrato.android.common.structure.domain.UserProfile2;
import velrato.android.virtuagym.Virtuagym;

/**
 * Depends on the injected settings, which must be set before isEnabled() is called.
 */
public class FeatureChecker {
    UserProfile2 settings;

    public boolean isEnabled() {
        return settings.isSynced();
    }
}
