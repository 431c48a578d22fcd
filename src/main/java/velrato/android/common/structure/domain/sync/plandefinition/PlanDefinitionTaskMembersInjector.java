package velrato.android.common.structure.domain.sync.plandefinition;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.api.plandefinition.service.PlanDefinitionApi;
import velrato.android.common.structure.domain.plan.PlanDefinitionDbWriter;
import velrato.android.common.structure.domain.plan.PlanDefinitionQuery;

/**
 * Fills the three dependency fields of a DeletedPlanDefinitionsOnSubscribe built without them.
 * Every injection calls get() on each provider again, so it gets whatever that provider returns at
 * that moment.
 */
public final class PlanDefinitionTaskMembersInjector implements MembersInjector<DeletedPlanDefinitionsOnSubscribe> {
  private final Provider<PlanDefinitionQuery> userRepositoryProvider;

  private final Provider<PlanDefinitionApi> planDefinitionApiProvider;

  private final Provider<PlanDefinitionDbWriter> planDefinitionStorageProvider;

  public PlanDefinitionTaskMembersInjector(Provider<PlanDefinitionQuery> userRepositoryProvider, Provider<PlanDefinitionApi> planDefinitionApiProvider, Provider<PlanDefinitionDbWriter> planDefinitionStorageProvider)  {
    super();
    // These checks only run when JVM assertions are enabled. Otherwise a null provider is accepted
    // here and fails later, inside injectMembers.
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert planDefinitionApiProvider != null;
    this.planDefinitionApiProvider = planDefinitionApiProvider;
    assert planDefinitionStorageProvider != null;
    this.planDefinitionStorageProvider = planDefinitionStorageProvider;
  }

  @Override
  public void injectMembers(DeletedPlanDefinitionsOnSubscribe instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field names differ from the provider names. Only the types tie them together: the
    // PlanDefinitionQuery provider fills deletedPlanDefinitionsRepository.
    instance.deletedPlanDefinitionsRepository = userRepositoryProvider.get();
    instance.planDefinitionApi = planDefinitionApiProvider.get();
    instance.planDefinitionRepository = planDefinitionStorageProvider.get();
  }

  public static MembersInjector<DeletedPlanDefinitionsOnSubscribe> create(Provider<PlanDefinitionQuery> userRepositoryProvider, Provider<PlanDefinitionApi> planDefinitionApiProvider, Provider<PlanDefinitionDbWriter> planDefinitionStorageProvider)  {
    return new PlanDefinitionTaskMembersInjector(userRepositoryProvider, planDefinitionApiProvider, planDefinitionStorageProvider);
  }
}
