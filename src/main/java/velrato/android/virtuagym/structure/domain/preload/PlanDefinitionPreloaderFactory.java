/*
 * Supplies PlanDefinitionPreloader instances for Dagger. Each get creates a preloader with the
 * provided Context and immediately runs the members injector on it, so the writer and mapper
 * fields are in place when the caller receives it.
 */
package velrato.android.virtuagym.structure.domain.preload;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlanDefinitionPreloaderFactory implements Factory<PlanDefinitionPreloader> {

    private final MembersInjector<PlanDefinitionPreloader> membersInjector;
    private final Provider<Context> contextProvider;

    public PlanDefinitionPreloaderFactory(MembersInjector<PlanDefinitionPreloader> membersInjector,
                                          Provider<Context> contextProvider) {
        // These guards only check anything when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public PlanDefinitionPreloader get() {
        return createPreloader();
    }

    private PlanDefinitionPreloader createPreloader() {
        // A new preloader is built per call, and it has to exist before injection can write its
        // fields.
        PlanDefinitionPreloader instance = new PlanDefinitionPreloader(contextProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Creates a factory for {@link PlanDefinitionPreloader} instances.
     */
    public static Factory<PlanDefinitionPreloader> create(MembersInjector<PlanDefinitionPreloader> membersInjector,
                                                          Provider<Context> contextProvider) {
        // Static entry point that only delegates to the constructor.
        return new PlanDefinitionPreloaderFactory(membersInjector, contextProvider);
    }
}
