/*
 * Fills the injectable fields of a CleanUserPlanDefinitions instance. injectMembers first runs the
 * BaseUseCase injector for the inherited members, then takes repository and database from their
 * providers. The factory calls it straight after construction, so these are the collaborators that
 * execute and UserPlanDefinitionSaver use. Each call asks the providers afresh, so sharing between
 * instances depends on how those providers are bound.
 */
package velrato.android.virtuagym.structure.domain.cleanup.user;

import dagger.MembersInjector;
import velrato.android.common.structure.domain.plan.PlanDefinitionDbWriter;
import velrato.android.common.structure.domain.plan.PlanDefinitionQuery;
import velrato.android.common.structure.domain.usecase.base.BaseUseCase;

import javax.inject.Provider;

public final class CleanUserPlanDefinitionsMembersInjector implements MembersInjector<CleanUserPlanDefinitions> {
  private final MembersInjector<BaseUseCase> membersInjector;
  private final Provider<PlanDefinitionDbWriter> repositoryProvider;
  private final Provider<PlanDefinitionQuery> databaseProvider;

  /**
   * The asserts reject null collaborators only when Java assertions are enabled; without them a
   * null injector or provider is stored and fails later inside injectMembers.
   */
  public CleanUserPlanDefinitionsMembersInjector(MembersInjector<BaseUseCase> membersInjector, Provider<PlanDefinitionDbWriter> repositoryProvider, Provider<PlanDefinitionQuery> databaseProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public void injectMembers(CleanUserPlanDefinitions instance) {  
    // A null instance fails at once with a NullPointerException, before the base injector or
    // either provider is used.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    instance.repository = repositoryProvider.get();
    instance.database = databaseProvider.get();
  }

  public static MembersInjector<CleanUserPlanDefinitions> create(MembersInjector<BaseUseCase> membersInjector, Provider<PlanDefinitionDbWriter> repositoryProvider, Provider<PlanDefinitionQuery> databaseProvider) {  
    return new CleanUserPlanDefinitionsMembersInjector(membersInjector, repositoryProvider, databaseProvider);
  }
}
