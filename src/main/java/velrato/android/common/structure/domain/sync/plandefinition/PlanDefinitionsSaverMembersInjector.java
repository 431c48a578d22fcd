/*
 * Fills a PlanDefinitionsSaver's single injected field, the database writer, from its Provider on
 * each injectMembers call. A null target throws NullPointerException before the provider is asked.
 */
package velrato.android.common.structure.domain.sync.plandefinition;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.plan.PlanDefinitionDbWriter;

public final class PlanDefinitionsSaverMembersInjector implements MembersInjector<PlanDefinitionsSaver> {
    private final Provider<PlanDefinitionDbWriter> planDefinitionRepositoryProvider;

    public PlanDefinitionsSaverMembersInjector(Provider<PlanDefinitionDbWriter> planDefinitionRepositoryProvider) {
        // The assert rejects a null provider only when Java assertions are enabled.
        assert planDefinitionRepositoryProvider != null;
        this.planDefinitionRepositoryProvider = planDefinitionRepositoryProvider;
    }

    @Override
    public void injectMembers(PlanDefinitionsSaver planDefinitionsSaver) {
        if(planDefinitionsSaver == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            planDefinitionsSaver.planDefinitionRepository = this.planDefinitionRepositoryProvider.get();
        }
    }

    public static MembersInjector<PlanDefinitionsSaver> create(Provider<PlanDefinitionDbWriter> planDefinitionRepositoryProvider) {
        return new PlanDefinitionsSaverMembersInjector(planDefinitionRepositoryProvider);
    }
}
