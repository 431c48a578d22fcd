/*
 * Singleton enum factory that returns a new DevSettings on every get; DevSettings has no fields,
 * since all its values live in the preferences.
 */
package velrato.android.common.structure.presentation.screen.devsettings.model;

import dagger.internal.Factory;

public enum DevSettingsModelFactory implements Factory<DevSettings> {
    INSTANCE;

    @Override
    public DevSettings get() {
        return createSettings();
    }

    public DevSettings createSettings() {
        return new DevSettings();
    }

    public static Factory<DevSettings> create() {
        return INSTANCE;
    }
}
