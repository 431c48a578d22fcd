/*
 * An enum singleton factory whose get always returns a new RateAppPreferences, which holds no
 * state of its own.
 */
package velrato.android.common.structure.presentation.widget.rateapp;

import dagger.internal.Factory;

public enum RateAppPreferencesFactory implements Factory<RateAppPreferences> {
    INSTANCE;

    public RateAppPreferences get() {
        return createPreferences();
    }

    public RateAppPreferences createPreferences() {
        return new RateAppPreferences();
    }

    public static Factory<RateAppPreferences> getInstance() {
        return INSTANCE;
    }
}
