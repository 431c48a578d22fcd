/*
 * Supplies ActivityDefinitionPreloader instances for Dagger. Each get builds a preloader with a
 * Context from the provider, then runs the members injector so the storage and mapper fields are
 * set before the instance is returned.
 */
package velrato.android.virtuagym.structure.domain.preload;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityDefinitionPreloaderFactory implements Factory<ActivityDefinitionPreloader> {

    private final MembersInjector<ActivityDefinitionPreloader> membersInjector;
    private final Provider<Context> contextProvider;

    public ActivityDefinitionPreloaderFactory(MembersInjector<ActivityDefinitionPreloader> membersInjector,
                                              Provider<Context> contextProvider) {
        // These null checks only take effect when assertions are enabled; otherwise the references
        // are stored as given.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public ActivityDefinitionPreloader get() {
        return createPreloader();
    }

    private ActivityDefinitionPreloader createPreloader() {
        // A new preloader is built on every get. It must exist before injection, because the
        // injector writes into its fields.
        ActivityDefinitionPreloader instance = new ActivityDefinitionPreloader(contextProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Creates a factory for {@link ActivityDefinitionPreloader} instances.
     */
    public static Factory<ActivityDefinitionPreloader> create(MembersInjector<ActivityDefinitionPreloader> membersInjector,
                                                              Provider<Context> contextProvider) {
        // Static entry point that only wraps the constructor, taking the same two arguments in the
        // same order.
        return new ActivityDefinitionPreloaderFactory(membersInjector, contextProvider);
    }
}
