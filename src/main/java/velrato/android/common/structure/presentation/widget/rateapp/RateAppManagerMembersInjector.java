/*
 * A members injector that sets RateAppManager's context and preferences fields from their
 * providers on each injectMembers call. create is the static entry point that builds it.
 */
package velrato.android.common.structure.presentation.widget.rateapp;

import android.content.Context;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RateAppManagerMembersInjector implements MembersInjector<RateAppManager> {
    private final Provider<Context> contextProvider;
    private final Provider<RateAppPreferences> preferencesProvider;

    public RateAppManagerMembersInjector(Provider<Context> contextProvider, Provider<RateAppPreferences> preferencesProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * A null instance fails right away with a NullPointerException, before either provider is
     * queried.
     */
    public void injectMembers(RateAppManager instance) {
        if (instance == null)
            throw new NullPointerException("Cannot inject members into a null reference");
        // Both fields are read throughout RateAppManager, so this call has to run before any
        // manager method.
        instance.context = contextProvider.get();
        instance.preferences = preferencesProvider.get();
    }

    public static MembersInjector<RateAppManager> create(Provider<Context> contextProvider, Provider<RateAppPreferences> preferencesProvider) {
        return new RateAppManagerMembersInjector(
                contextProvider,
                preferencesProvider
        );
    }
}
