/*
 * Holds public, mutable Provider and MembersInjector fields for five plan-definition sync types,
 * one pair per type. The class has no constructor or methods that set them, so each field stays
 * null until something assigns it.
 */
package velrato.android.common.structure.domain.sync.plandefinition;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PlanDefinitionSyncProviders {
    public Provider<PlanDefinitionSync> syncTaskProvider;
    public MembersInjector<PlanDefinitionSync> syncTaskInjector;
    public Provider<PlatformPlanDefinitionsOnSubscribe> platformSyncProvider;
    public MembersInjector<PlatformPlanDefinitionsOnSubscribe> platformSyncInjector;
    public Provider<UserPlanDefinitionsOnSubscribe> userSyncProvider;
    public MembersInjector<UserPlanDefinitionsOnSubscribe> userSyncInjector;
    public Provider<DeletedPlanDefinitionsOnSubscribe> deletedSyncProvider;
    public MembersInjector<DeletedPlanDefinitionsOnSubscribe> deletedSyncInjector;
    public Provider<UnsyncedPlanDefinitionsSync> unsyncedSyncProvider;
    public MembersInjector<UnsyncedPlanDefinitionsSync> unsyncedSyncInjector;
}
