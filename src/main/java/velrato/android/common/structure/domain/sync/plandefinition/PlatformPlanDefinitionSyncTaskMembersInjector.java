/*
 * Fills a PlatformPlanDefinitionsOnSubscribe's two injected fields from Providers: the
 * plan-definition API and the saver that writes downloaded plans. Each injectMembers call asks
 * both providers again, so whether instances are shared depends on the providers' scoping. A null
 * target throws NullPointerException before either provider is asked.
 */
package velrato.android.common.structure.domain.sync.plandefinition;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.api.plandefinition.service.PlanDefinitionApi;

public final class PlatformPlanDefinitionSyncTaskMembersInjector implements MembersInjector<PlatformPlanDefinitionsOnSubscribe> {
    private final Provider<PlanDefinitionApi> planDefinitionApiProvider;
    private final Provider<PlanDefinitionsSaver> planDefinitionsSaverProvider;

    public PlatformPlanDefinitionSyncTaskMembersInjector(Provider<PlanDefinitionApi> planDefinitionApiProvider, Provider<PlanDefinitionsSaver> planDefinitionsSaverProvider) {
        // The asserts reject null providers only when Java assertions are enabled.
        assert planDefinitionApiProvider != null;
        this.planDefinitionApiProvider = planDefinitionApiProvider;
        assert planDefinitionsSaverProvider != null;
        this.planDefinitionsSaverProvider = planDefinitionsSaverProvider;
    }

    @Override
    public void injectMembers(PlatformPlanDefinitionsOnSubscribe platformPlanDefinitionsOnSubscribe) {
        if(platformPlanDefinitionsOnSubscribe == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            platformPlanDefinitionsOnSubscribe.planDefinitionApi = this.planDefinitionApiProvider.get();
            platformPlanDefinitionsOnSubscribe.planDefinitionsSaver = this.planDefinitionsSaverProvider.get();
        }
    }

    public static MembersInjector<PlatformPlanDefinitionsOnSubscribe> create(Provider<PlanDefinitionApi> planDefinitionApiProvider, Provider<PlanDefinitionsSaver> planDefinitionsSaverProvider) {
        // Static shorthand for the constructor, taking the providers in the same order.
        return new PlatformPlanDefinitionSyncTaskMembersInjector(planDefinitionApiProvider, planDefinitionsSaverProvider);
    }
}
