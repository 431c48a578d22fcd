/*
 * Sets the context field of a ChartRangeOptions instance from a Context provider, reading the
 * provider once per injection.
 */
package velrato.android.common.structure.presentation.progresstracker.model.timeframe;

import android.content.Context;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class ContextInjector implements MembersInjector<ChartRangeOptions> {
    private final Provider<Context> contextProvider;

    public ContextInjector(Provider<Context> contextProvider) {
        // This is checked only when assertions are enabled; otherwise a null provider surfaces on
        // the first injection.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public void injectMembers(ChartRangeOptions instance) {
        // A null target throws before the provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.context = contextProvider.get();
    }

    public static MembersInjector<ChartRangeOptions> create(Provider<Context> contextProvider) {
        return new ContextInjector(contextProvider);
    }
}
