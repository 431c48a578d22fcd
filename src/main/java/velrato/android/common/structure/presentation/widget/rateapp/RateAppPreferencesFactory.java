package velrato.android.common.structure.presentation.widget.rateapp;

/**
 * Single enum instance. Every call hands out a new RateAppPreferences, which keeps no state of its
 * own.
 */
public enum RateAppPreferencesFactory implements b.a.a_2 {
    INSTANCE;

    public Object a() {
        return createPreferences();
    }

    public RateAppPreferences createPreferences() {
        return new RateAppPreferences();
    }

    public static b.a.a_2<RateAppPreferences> getInstance() {
        return INSTANCE;
    }
}
