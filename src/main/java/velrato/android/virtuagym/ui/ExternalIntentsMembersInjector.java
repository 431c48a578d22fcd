/*
 * Fills the context field of an ExternalIntents with a Context taken from the provider.
 * ExternalIntentsFactory calls injectMembers on each instance it builds.
 */
package velrato.android.virtuagym.ui;

import android.content.Context;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExternalIntentsMembersInjector implements MembersInjector<ExternalIntents> {

    private final Provider<Context> contextProvider;

    public ExternalIntentsMembersInjector(Provider<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public void injectMembers(ExternalIntents instance) {
        // A null instance fails with NullPointerException before the provider is asked for a
        // Context.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // This is the field that the instance openWebsite(String) reads; contextProvider.get() is
        // called once per injection.
        instance.context = contextProvider.get();
    }

    public static MembersInjector<ExternalIntents> create(Provider<Context> contextProvider) {
        return new ExternalIntentsMembersInjector(contextProvider);
    }
}
