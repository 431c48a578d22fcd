/*
 * Single-element enum factory whose get() builds a new PrimaryClubPreferences each call, so no
 * instance is shared through it.
 */
package velrato.android.common.structure.domain.clubsettings;

import dagger.internal.Factory;

public enum PrimaryClubPreferencesProvider implements Factory<PrimaryClubPreferences> {
    INSTANCE;

    @Override
    public PrimaryClubPreferences get() {
        return createPreferences();
    }

    public PrimaryClubPreferences createPreferences() {
        return new PrimaryClubPreferences();
    }

    public static Factory<PrimaryClubPreferences> instance() {
        return INSTANCE;
    }
}
