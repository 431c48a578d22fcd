/*
 * Fills AchievementRepository's package-visible useCase field from a provider;
 * AchievementRepositoryFactory calls injectMembers right after construction.
 */
package velrato.android.common.structure.presentation.screen.achievement.model;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.access.achievement.AchievementListQuery;

public final class AchievementRepositoryInjector implements MembersInjector<AchievementRepository> {
  private final Provider<AchievementListQuery> useCaseProvider;

  public AchievementRepositoryInjector(Provider<AchievementListQuery> useCaseProvider) {
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public void injectMembers(AchievementRepository instance) {
    // A null target is rejected with an explicit NullPointerException instead of failing on the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so whether repositories share one query object
    // depends on the provider's scope.
    instance.useCase = useCaseProvider.get();
  }

  public static MembersInjector<AchievementRepository> create(Provider<AchievementListQuery> useCaseProvider) {
    return new AchievementRepositoryInjector(useCaseProvider);
  }
}
