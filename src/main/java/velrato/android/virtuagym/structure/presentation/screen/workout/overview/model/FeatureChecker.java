package velrato.android.virtuagym.structure.presentation.screen.workout.overview.model;

import velrato.android.common.structure.domain.ProfilePreferences;
import velrato.android.virtuagym.Virtuagym;

/**
 * Depends on the injected settings, which must be set before isEnabled() is called.
 */
public class FeatureChecker {
    ProfilePreferences settings;

    public boolean isEnabled() {
        return settings.hasPrimaryClub();
    }
}
