/*
 * Supplies BodyMetricDefinitionPreloader instances for Dagger. Each get constructs a preloader
 * with the provided Context and then injects its store and mapper through the members injector, so
 * the instance returned is ready for preload.
 */
package velrato.android.virtuagym.structure.domain.preload;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BodyMetricDefinitionPreloaderFactory implements Factory<BodyMetricDefinitionPreloader> {

    private final MembersInjector<BodyMetricDefinitionPreloader> membersInjector;
    private final Provider<Context> contextProvider;

    public BodyMetricDefinitionPreloaderFactory(MembersInjector<BodyMetricDefinitionPreloader> membersInjector,
                                                Provider<Context> contextProvider) {
        // Null checks that only run with assertions enabled; without them the references are kept
        // as passed in.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public BodyMetricDefinitionPreloader get() {
        return createPreloader();
    }

    private BodyMetricDefinitionPreloader createPreloader() {
        // A fresh instance is made on every call. Injection has to follow construction, since it
        // writes into this object's fields.
        BodyMetricDefinitionPreloader instance = new BodyMetricDefinitionPreloader(contextProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Creates a factory for {@link BodyMetricDefinitionPreloader} instances.
     */
    public static Factory<BodyMetricDefinitionPreloader> create(
            MembersInjector<BodyMetricDefinitionPreloader> membersInjector, Provider<Context> contextProvider) {
        // Static entry point that just calls the constructor with the same two arguments.
        return new BodyMetricDefinitionPreloaderFactory(membersInjector, contextProvider);
    }
}
