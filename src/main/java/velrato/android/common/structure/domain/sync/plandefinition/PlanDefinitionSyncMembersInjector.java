/*
 * Dagger members injector that fills the three task fields of a PlanDefinitionSync from providers.
 * The factory calls it right after construction. Each injection asks every provider again, so
 * whether two instances share a task object depends on how that provider is bound.
 */
package velrato.android.common.structure.domain.sync.plandefinition;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PlanDefinitionSyncMembersInjector implements MembersInjector<PlanDefinitionSync> {
  private final Provider<DeletedPlanDefinitionsOnSubscribe> planDefinitionTaskProvider;

  private final Provider<UnsyncedPlanDefinitionsSync> unsyncedPlanDefinitionsProvider;

  private final Provider<UserPlanDefinitionsOnSubscribe> userPlanDefinitionsProvider;

  public PlanDefinitionSyncMembersInjector(Provider<DeletedPlanDefinitionsOnSubscribe> planDefinitionTaskProvider, Provider<UnsyncedPlanDefinitionsSync> unsyncedPlanDefinitionsProvider, Provider<UserPlanDefinitionsOnSubscribe> userPlanDefinitionsProvider)  {
    super();
    // These asserts run only when JVM assertions are enabled. Otherwise a null provider is stored
    // and fails later, on the first injection.
    assert planDefinitionTaskProvider != null;
    this.planDefinitionTaskProvider = planDefinitionTaskProvider;
    assert unsyncedPlanDefinitionsProvider != null;
    this.unsyncedPlanDefinitionsProvider = unsyncedPlanDefinitionsProvider;
    assert userPlanDefinitionsProvider != null;
    this.userPlanDefinitionsProvider = userPlanDefinitionsProvider;
  }

  @Override
  public void injectMembers(PlanDefinitionSync instance) {
    // A null instance is rejected at once, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This field is typed DeletedPlanDefinitionsOnSubscribe, so it receives the deleted-plans task
    // even though the provider is named after a plan definition task.
    instance.planDefinitionTask = planDefinitionTaskProvider.get();
    instance.unsyncedPlanDefinitionsTask = unsyncedPlanDefinitionsProvider.get();
    instance.userPlanDefinitionsTask = userPlanDefinitionsProvider.get();
  }

  public static MembersInjector<PlanDefinitionSync> create(Provider<DeletedPlanDefinitionsOnSubscribe> planDefinitionTaskProvider, Provider<UnsyncedPlanDefinitionsSync> unsyncedPlanDefinitionsProvider, Provider<UserPlanDefinitionsOnSubscribe> userPlanDefinitionsProvider)  {
    return new PlanDefinitionSyncMembersInjector(planDefinitionTaskProvider, unsyncedPlanDefinitionsProvider, userPlanDefinitionsProvider);
  }
}
