/*
 * Assigns the settings, repository and mapper fields of an already constructed PlanInteractor from
 * three providers, with one get() each per injection. It only works on existing instances, so it
 * is paired with a factory that constructs first and then injects.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.overview.model;

import dagger.MembersInjector;
import velrato.android.common.structure.domain.ProfilePreferences;
import velrato.android.common.structure.domain.plan.PlanDefinitionQuery;
import javax.inject.Provider;

public final class PlanInteractorMembersInjector implements MembersInjector<PlanInteractor> {
  private final Provider<ProfilePreferences> settingsProvider;
  private final Provider<PlanDefinitionQuery> repositoryProvider;
  private final Provider<PlanItemMapper> mapperProvider;

  public PlanInteractorMembersInjector(Provider<ProfilePreferences> settingsProvider, Provider<PlanDefinitionQuery> repositoryProvider, Provider<PlanItemMapper> mapperProvider) {
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
 public void injectMembers(PlanInteractor instance) {
    // A null instance is rejected with an explicit NullPointerException before any provider is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets its own provider call, so whether two injected interactors share objects
    // depends on what the providers return.
    instance.settings = settingsProvider.get();
    instance.repository = repositoryProvider.get();
    instance.mapper = mapperProvider.get();
  }

  public static MembersInjector<PlanInteractor> create(Provider<ProfilePreferences> settingsProvider, Provider<PlanDefinitionQuery> repositoryProvider, Provider<PlanItemMapper> mapperProvider) {
    return new PlanInteractorMembersInjector(settingsProvider, repositoryProvider, mapperProvider);
  }
}
