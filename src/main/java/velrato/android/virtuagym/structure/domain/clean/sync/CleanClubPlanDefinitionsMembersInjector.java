package velrato.android.virtuagym.structure.domain.clean.sync;

import velrato.android.common.structure.domain.plan.PlanDefinitionDbWriter;
import velrato.android.common.structure.domain.plan.PlanDefinitionQuery;
import velrato.android.common.structure.domain.usecase.base.BaseUseCase;

/**
 * Sets the plan query and the plan writer on a CleanClubPlanDefinitions after the BaseUseCase
 * fields.
 */
public final class CleanClubPlanDefinitionsMembersInjector implements b.a_2<CleanClubPlanDefinitions> {
  private final b.a_2<BaseUseCase> baseInjector;
  private final c.a.a_2<PlanDefinitionQuery> planDefinitionRepository;
  private final c.a.a_2<PlanDefinitionDbWriter> planDefinitionStore;

  public CleanClubPlanDefinitionsMembersInjector(b.a_2<BaseUseCase> baseInjector, c.a.a_2<PlanDefinitionQuery> planDefinitionRepository, c.a.a_2<PlanDefinitionDbWriter> planDefinitionStore) {
    // Asserts only run with assertions enabled; otherwise a null argument is stored.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert planDefinitionRepository != null;
    this.planDefinitionRepository = planDefinitionRepository;
    assert planDefinitionStore != null;
    this.planDefinitionStore = planDefinitionStore;
  }

  @Override
  public void a(CleanClubPlanDefinitions instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields go first, then the query, then the writer; a null instance throws before any of
    // them.
    baseInjector.a(instance);
    instance.planDefinitionRepository = planDefinitionRepository.a();
    instance.planDefinitionStore = planDefinitionStore.a();
  }

  public static b.a_2<CleanClubPlanDefinitions> create(b.a_2<BaseUseCase> baseInjector, c.a.a_2<PlanDefinitionQuery> planDefinitionRepository, c.a.a_2<PlanDefinitionDbWriter> planDefinitionStore) {
    return new CleanClubPlanDefinitionsMembersInjector(baseInjector, planDefinitionRepository, planDefinitionStore);
  }
}
