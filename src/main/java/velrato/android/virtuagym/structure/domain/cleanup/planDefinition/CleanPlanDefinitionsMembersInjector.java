/*
 * Fills the injectable fields of a CleanPlanDefinitions instance. injectMembers first runs the
 * BaseUseCase injector for the inherited members, then takes writer and store from their
 * providers. The factory calls it right after construction, so these are exactly the collaborators
 * execute relies on. Each call asks the providers again, so whether two instances share a writer
 * or store depends on how those providers are bound.
 */
package velrato.android.virtuagym.structure.domain.cleanup.planDefinition;

import dagger.MembersInjector;
import velrato.android.common.structure.domain.plan.PlanDefinitionDbWriter;
import velrato.android.common.structure.domain.plan.PlanDefinitionQuery;
import velrato.android.common.structure.domain.usecase.base.BaseUseCase;

import javax.inject.Provider;

public final class CleanPlanDefinitionsMembersInjector implements MembersInjector<CleanPlanDefinitions> {
  private final MembersInjector<BaseUseCase> superMembersInjector;
  private final Provider<PlanDefinitionDbWriter> writerProvider;
  private final Provider<PlanDefinitionQuery> storeProvider;

  /**
   * The asserts reject null collaborators only when Java assertions are enabled; otherwise a null
   * injector or provider is stored and fails later inside injectMembers.
   */
  public CleanPlanDefinitionsMembersInjector(MembersInjector<BaseUseCase> superMembersInjector, Provider<PlanDefinitionDbWriter> writerProvider, Provider<PlanDefinitionQuery> storeProvider) {  
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert writerProvider != null;
    this.writerProvider = writerProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public void injectMembers(CleanPlanDefinitions instance) {  
    // A null instance fails at once with a NullPointerException, before any provider is asked for
    // a value.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superMembersInjector.injectMembers(instance);
    instance.writer = writerProvider.get();
    instance.store = storeProvider.get();
  }

  public static MembersInjector<CleanPlanDefinitions> create(MembersInjector<BaseUseCase> superMembersInjector, Provider<PlanDefinitionDbWriter> writerProvider, Provider<PlanDefinitionQuery> storeProvider) {  
    return new CleanPlanDefinitionsMembersInjector(superMembersInjector, writerProvider, storeProvider);
  }
}
