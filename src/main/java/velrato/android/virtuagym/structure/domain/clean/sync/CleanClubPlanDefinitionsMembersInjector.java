/*
 * Fills a CleanClubPlanDefinitions after construction. injectMembers throws NullPointerException
 * for a null instance before touching anything, runs the BaseUseCase injector, then assigns
 * planDefinitionRepository and planDefinitionStore from their Providers in that order. The use
 * case needs both: it queries club plans through the first and deletes them through the second.
 */
package velrato.android.virtuagym.structure.domain.clean.sync;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.plan.PlanDefinitionDbWriter;
import velrato.android.common.structure.domain.plan.PlanDefinitionQuery;
import velrato.android.common.structure.domain.usecase.base.BaseUseCase;

public final class CleanClubPlanDefinitionsMembersInjector implements MembersInjector<CleanClubPlanDefinitions> {
  private final MembersInjector<BaseUseCase> baseInjector;
  private final Provider<PlanDefinitionQuery> planDefinitionRepository;
  private final Provider<PlanDefinitionDbWriter> planDefinitionStore;

  /**
   * Arguments are checked only by assert; when assertions are off, a null Provider is accepted and
   * fails at its first get.
   */
  public CleanClubPlanDefinitionsMembersInjector(MembersInjector<BaseUseCase> baseInjector, Provider<PlanDefinitionQuery> planDefinitionRepository, Provider<PlanDefinitionDbWriter> planDefinitionStore) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert planDefinitionRepository != null;
    this.planDefinitionRepository = planDefinitionRepository;
    assert planDefinitionStore != null;
    this.planDefinitionStore = planDefinitionStore;
  }

  @Override
  public void injectMembers(CleanClubPlanDefinitions instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.planDefinitionRepository = planDefinitionRepository.get();
    instance.planDefinitionStore = planDefinitionStore.get();
  }

  /**
   * Static counterpart of the constructor, taking the same three dependencies.
   */
  public static MembersInjector<CleanClubPlanDefinitions> create(MembersInjector<BaseUseCase> baseInjector, Provider<PlanDefinitionQuery> planDefinitionRepository, Provider<PlanDefinitionDbWriter> planDefinitionStore) {
    return new CleanClubPlanDefinitionsMembersInjector(baseInjector, planDefinitionRepository, planDefinitionStore);
  }
}
