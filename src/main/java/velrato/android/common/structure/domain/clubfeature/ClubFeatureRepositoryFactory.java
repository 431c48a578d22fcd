package velrato.android.common.structure.domain.clubfeature;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Builds a new, injected ClubFeatureRepository on every get call; nothing is cached or shared.
 */
public final class ClubFeatureRepositoryFactory implements Factory<ClubFeatureRepository> {
  private final MembersInjector<ClubFeatureRepository> databaseProvider;

  public ClubFeatureRepositoryFactory(
      MembersInjector<ClubFeatureRepository> databaseProvider) {
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ClubFeatureRepository get() {
    ClubFeatureRepository instance = new ClubFeatureRepository();
    // Injection runs before the instance is handed out.
    databaseProvider.injectMembers(instance);
    return instance;
  }

  public static Factory<ClubFeatureRepository> create(
      MembersInjector<ClubFeatureRepository> databaseProvider) {
    return new ClubFeatureRepositoryFactory(databaseProvider);
  }
}
