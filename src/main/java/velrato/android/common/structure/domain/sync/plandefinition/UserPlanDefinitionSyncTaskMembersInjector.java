/*
 * Fills a UserPlanDefinitionsOnSubscribe's two injected fields from Providers: the plan-definition
 * API and the saver that writes fetched plans. Each injectMembers call asks both providers again,
 * so sharing depends on the providers' scoping. A null target throws NullPointerException before
 * either provider is asked.
 */
package velrato.android.common.structure.domain.sync.plandefinition;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.api.plandefinition.service.PlanDefinitionApi;

public final class UserPlanDefinitionSyncTaskMembersInjector implements MembersInjector<UserPlanDefinitionsOnSubscribe> {
    private final Provider<PlanDefinitionApi> planDefinitionApiProvider;
    private final Provider<PlanDefinitionsSaver> planDefinitionsSaverProvider;

    public UserPlanDefinitionSyncTaskMembersInjector(Provider<PlanDefinitionApi> planDefinitionApiProvider, Provider<PlanDefinitionsSaver> planDefinitionsSaverProvider) {
        // The asserts reject null providers only when Java assertions are enabled.
        assert planDefinitionApiProvider != null;
        this.planDefinitionApiProvider = planDefinitionApiProvider;
        assert planDefinitionsSaverProvider != null;
        this.planDefinitionsSaverProvider = planDefinitionsSaverProvider;
    }

    @Override
    public void injectMembers(UserPlanDefinitionsOnSubscribe userPlanDefinitionsOnSubscribe) {
        if(userPlanDefinitionsOnSubscribe == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            userPlanDefinitionsOnSubscribe.planDefinitionApi = this.planDefinitionApiProvider.get();
            userPlanDefinitionsOnSubscribe.planDefinitionsSaver = this.planDefinitionsSaverProvider.get();
        }
    }

    public static MembersInjector<UserPlanDefinitionsOnSubscribe> create(Provider<PlanDefinitionApi> planDefinitionApiProvider, Provider<PlanDefinitionsSaver> planDefinitionsSaverProvider) {
        // Static shorthand for the constructor, taking the providers in the same order.
        return new UserPlanDefinitionSyncTaskMembersInjector(planDefinitionApiProvider, planDefinitionsSaverProvider);
    }
}
