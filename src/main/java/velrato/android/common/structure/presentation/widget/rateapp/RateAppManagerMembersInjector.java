package velrato.android.common.structure.presentation.widget.rateapp;

import android.content.Context;

/**
 * Fills the package-private context and preferences fields of RateAppManager, which promptIfNeeded
 * and the click handlers depend on.
 */
public final class RateAppManagerMembersInjector implements b.a_2<RateAppManager> {
    private final c.a.a_2<Context> contextProvider;
    private final c.a.a_2<RateAppPreferences> preferencesProvider;

    public RateAppManagerMembersInjector(c.a.a_2<Context> contextProvider, c.a.a_2<RateAppPreferences> preferencesProvider) {
        // Asserts only run when assertions are enabled. Otherwise a null provider fails later,
        // when members are injected.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    public void a(RateAppManager instance) {
        // A null instance is rejected with an explicit message before any field is written.
        if (instance == null)
            throw new NullPointerException("Cannot inject members into a null reference");
        instance.context = contextProvider.a();
        instance.preferences = preferencesProvider.a();
    }

    public static b.a_2<RateAppManager> create(c.a.a_2<Context> contextProvider, c.a.a_2<RateAppPreferences> preferencesProvider) {
        return new RateAppManagerMembersInjector(
                contextProvider,
                preferencesProvider
        );
    }
}
