package velrato.android.virtuagym.structure.domain.cleanup.planDefinition;

import dagger.MembersInjector;
import velrato.android.common.structure.domain.plan.PlanDefinitionDbWriter;
import velrato.android.common.structure.domain.plan.PlanDefinitionQuery;
import velrato.android.common.structure.domain.usecase.base.BaseUseCase;

import javax.inject.Provider;

/**
 * Sets the BaseUseCase fields, then writer and store, on a CleanPlanDefinitions.
 */
public final class CleanPlanDefinitionsMembersInjector implements MembersInjector<CleanPlanDefinitions> {
  private final MembersInjector<BaseUseCase> superMembersInjector;
  private final Provider<PlanDefinitionDbWriter> repositoryProvider;
  private final Provider<PlanDefinitionQuery> databaseProvider;

  /**
   * These checks are asserts, so they only run when the JVM has assertions enabled.
   */
  public CleanPlanDefinitionsMembersInjector(MembersInjector<BaseUseCase> superMembersInjector, Provider<PlanDefinitionDbWriter> repositoryProvider, Provider<PlanDefinitionQuery> databaseProvider) {  
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public void injectMembers(CleanPlanDefinitions instance) {  
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected first, before the subclass fields.
    superMembersInjector.injectMembers(instance);
    // repositoryProvider supplies writer and databaseProvider supplies store; the provider names
    // do not match the field names.
    instance.writer = repositoryProvider.get();
    instance.store = databaseProvider.get();
  }

  public static MembersInjector<CleanPlanDefinitions> create(MembersInjector<BaseUseCase> superMembersInjector, Provider<PlanDefinitionDbWriter> repositoryProvider, Provider<PlanDefinitionQuery> databaseProvider) {  
    return new CleanPlanDefinitionsMembersInjector(superMembersInjector, repositoryProvider, databaseProvider);
  }
}
