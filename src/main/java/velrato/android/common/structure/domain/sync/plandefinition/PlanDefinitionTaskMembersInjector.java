package velrato.android.common.structure.domain.sync.plandefinition;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.api.plandefinition.service.PlanDefinitionApi;
import velrato.android.common.structure.domain.plan.PlanDefinitionDbWriter;
import velrato.android.common.structure.domain.plan.PlanDefinitionQuery;

/**
 * Dagger members injector for DeletedPlanDefinitionsOnSubscribe, despite its own name, that sets
 * that class's three dependency fields. It sets a PlanDefinitionQuery, a PlanDefinitionApi and a
 * PlanDefinitionDbWriter from providers each time injectMembers is called. It runs once per
 * instance, right after construction.
 */
public final class PlanDefinitionTaskMembersInjector implements MembersInjector<DeletedPlanDefinitionsOnSubscribe> {
  private final Provider<PlanDefinitionQuery> deletedPlanDefinitionsRepositoryProvider;

  private final Provider<PlanDefinitionApi> planDefinitionApiProvider;

  private final Provider<PlanDefinitionDbWriter> planDefinitionRepositoryProvider;

  public PlanDefinitionTaskMembersInjector(Provider<PlanDefinitionQuery> deletedPlanDefinitionsRepositoryProvider, Provider<PlanDefinitionApi> planDefinitionApiProvider, Provider<PlanDefinitionDbWriter> planDefinitionRepositoryProvider)  {
    super();
    // The null checks only fire when assertions are enabled.
    assert deletedPlanDefinitionsRepositoryProvider != null;
    this.deletedPlanDefinitionsRepositoryProvider = deletedPlanDefinitionsRepositoryProvider;
    assert planDefinitionApiProvider != null;
    this.planDefinitionApiProvider = planDefinitionApiProvider;
    assert planDefinitionRepositoryProvider != null;
    this.planDefinitionRepositoryProvider = planDefinitionRepositoryProvider;
  }

  @Override
  public void injectMembers(DeletedPlanDefinitionsOnSubscribe instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field named deletedPlanDefinitionsRepository is given the PlanDefinitionQuery, and
    // planDefinitionRepository is given the PlanDefinitionDbWriter. When changing the target
    // class, match the fields by type, not by name.
    instance.deletedPlanDefinitionsRepository = deletedPlanDefinitionsRepositoryProvider.get();
    instance.planDefinitionApi = planDefinitionApiProvider.get();
    instance.planDefinitionRepository = planDefinitionRepositoryProvider.get();
  }

  public static MembersInjector<DeletedPlanDefinitionsOnSubscribe> create(Provider<PlanDefinitionQuery> deletedPlanDefinitionsRepositoryProvider, Provider<PlanDefinitionApi> planDefinitionApiProvider, Provider<PlanDefinitionDbWriter> planDefinitionRepositoryProvider)  {
    return new PlanDefinitionTaskMembersInjector(deletedPlanDefinitionsRepositoryProvider, planDefinitionApiProvider, planDefinitionRepositoryProvider);
  }
}
