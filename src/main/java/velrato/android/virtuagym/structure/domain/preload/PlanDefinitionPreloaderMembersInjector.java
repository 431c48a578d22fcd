/*
 * Supplies a PlanDefinitionPreloader's dependencies after construction. injectMembers first lets
 * the PreloadBase injector handle the base part, then assigns the writer and mapper from their
 * providers. PlanDefinitionPreloaderFactory invokes it on every new instance, so preload's
 * subscription finds these fields set.
 */
package velrato.android.virtuagym.structure.domain.preload;

import dagger.MembersInjector;

import velrato.android.common.structure.domain.plan.PlanDefinitionDbWriter;
import velrato.android.common.structure.domain.model.plandefinition.PlanDefinitionMapper;

import javax.inject.Provider;

public final class PlanDefinitionPreloaderMembersInjector implements MembersInjector<PlanDefinitionPreloader> {

    /**
     * Injector for the PreloadBase part of the instance, applied before the plan-specific fields.
     */
    private final MembersInjector<PreloadBase> superMembersInjector;
    private final Provider<PlanDefinitionDbWriter> planDefinitionStorageProvider;
    private final Provider<PlanDefinitionMapper> planDefinitionMapperProvider;

    public PlanDefinitionPreloaderMembersInjector(MembersInjector<PreloadBase> superMembersInjector,
            Provider<PlanDefinitionDbWriter> planDefinitionStorageProvider,
            Provider<PlanDefinitionMapper> planDefinitionMapperProvider) {
        // Active only with assertions enabled; otherwise a null provider is stored and fails
        // later, in injectMembers.
        assert superMembersInjector != null;
        this.superMembersInjector = superMembersInjector;
        assert planDefinitionStorageProvider != null;
        this.planDefinitionStorageProvider = planDefinitionStorageProvider;
        assert planDefinitionMapperProvider != null;
        this.planDefinitionMapperProvider = planDefinitionMapperProvider;
    }

    @Override
    public void injectMembers(PlanDefinitionPreloader instance) {
        // Explicit null guard, so a null instance fails with a descriptive message.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields first, then this class's, following the inheritance order.
        superMembersInjector.injectMembers(instance);
        // Fetched from the provider on each injection rather than cached in this injector.
        instance.planDefinitionStorage = planDefinitionStorageProvider.get();
        instance.planDefinitionMapper = planDefinitionMapperProvider.get();
    }

    public static MembersInjector<PlanDefinitionPreloader> create(
            MembersInjector<PreloadBase> superMembersInjector,
            Provider<PlanDefinitionDbWriter> planDefinitionStorageProvider,
            Provider<PlanDefinitionMapper> planDefinitionMapperProvider) {
        // Static entry point that forwards its three arguments to the constructor.
        return new PlanDefinitionPreloaderMembersInjector(superMembersInjector, planDefinitionStorageProvider,
                planDefinitionMapperProvider);
    }
}
