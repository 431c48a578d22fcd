/*
 * Fills the injectable fields of a CleanCache: the BaseUseCase fields through the base injector,
 * then the club feature repository from its provider. The static create builds one from both
 * collaborators.
 */
package velrato.android.common.structure.domain.clean.task.generic;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.usecase.base.BaseUseCase;
import velrato.android.common.structure.domain.clubfeature.ClubFeatureRepository;

public final class CleanCacheMembersInjector implements MembersInjector<CleanCache> {
  private final MembersInjector<BaseUseCase> baseInjector;

  /**
   * Queried on every injectMembers call, so each injected instance gets whatever the provider
   * returns then.
   */
  private final Provider<ClubFeatureRepository> repositoryProvider;

  public CleanCacheMembersInjector(MembersInjector<BaseUseCase> baseInjector, Provider<ClubFeatureRepository> repositoryProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(CleanCache instance) {
    if (instance == null) {
      // A null target fails fast with a NullPointerException before any field is touched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are set before repository, so the object is complete once this returns.
    baseInjector.injectMembers(instance);
    instance.repository = repositoryProvider.get();
  }

  public static MembersInjector<CleanCache> create(MembersInjector<BaseUseCase> baseInjector, Provider<ClubFeatureRepository> repositoryProvider) {
    return new CleanCacheMembersInjector(baseInjector, repositoryProvider);
  }
}
