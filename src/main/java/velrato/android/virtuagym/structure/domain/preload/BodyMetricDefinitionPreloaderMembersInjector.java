/*
 * Sets a BodyMetricDefinitionPreloader's dependencies after construction. injectMembers delegates
 * the PreloadBase part to a separate injector, then assigns the store and mapper from their
 * providers. BodyMetricDefinitionPreloaderFactory applies it to each new instance, so the fields
 * that preload's subscription relies on are set by the time preload is called.
 */
package velrato.android.virtuagym.structure.domain.preload;

import dagger.MembersInjector;

import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStore;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinitionMapper;

import javax.inject.Provider;

public final class BodyMetricDefinitionPreloaderMembersInjector implements MembersInjector<BodyMetricDefinitionPreloader> {

    /**
     * Handles injection for the PreloadBase part of the instance, run ahead of this class's own
     * fields.
     */
    private final MembersInjector<PreloadBase> superMembersInjector;
    private final Provider<BodyMetricDefinitionStore> bodyMetricDefinitionStorageProvider;
    private final Provider<BodyMetricDefinitionMapper> bodyMetricDefinitionMapperProvider;

    public BodyMetricDefinitionPreloaderMembersInjector(MembersInjector<PreloadBase> superMembersInjector,
            Provider<BodyMetricDefinitionStore> bodyMetricDefinitionStorageProvider,
            Provider<BodyMetricDefinitionMapper> bodyMetricDefinitionMapperProvider) {
        // Checked only when the JVM has assertions enabled; a null provider otherwise surfaces
        // later, in injectMembers.
        assert superMembersInjector != null;
        this.superMembersInjector = superMembersInjector;
        assert bodyMetricDefinitionStorageProvider != null;
        this.bodyMetricDefinitionStorageProvider = bodyMetricDefinitionStorageProvider;
        assert bodyMetricDefinitionMapperProvider != null;
        this.bodyMetricDefinitionMapperProvider = bodyMetricDefinitionMapperProvider;
    }

    @Override
    public void injectMembers(BodyMetricDefinitionPreloader instance) {
        // Rejects null explicitly, with a message, before any delegation.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The superclass is injected first, then the subclass fields, matching the class
        // hierarchy.
        superMembersInjector.injectMembers(instance);
        // A provider is queried on every injection, so the binding decides whether instances are
        // shared.
        instance.bodyMetricDefinitionStorage = bodyMetricDefinitionStorageProvider.get();
        instance.bodyMetricDefinitionMapper = bodyMetricDefinitionMapperProvider.get();
    }

    public static MembersInjector<BodyMetricDefinitionPreloader> create(
            MembersInjector<PreloadBase> superMembersInjector,
            Provider<BodyMetricDefinitionStore> bodyMetricDefinitionStorageProvider,
            Provider<BodyMetricDefinitionMapper> bodyMetricDefinitionMapperProvider) {
        // Static entry point that wraps the constructor with its three arguments unchanged.
        return new BodyMetricDefinitionPreloaderMembersInjector(superMembersInjector,
                bodyMetricDefinitionStorageProvider, bodyMetricDefinitionMapperProvider);
    }
}
