package velrato.android.common.structure.domain.clubfeature;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Each get returns a separate ClubFeatureQuery with its mapper already injected.
 */
public final class ClubFeatureQueryFactory implements Factory<ClubFeatureQuery> {
  private final MembersInjector<ClubFeatureQuery> databaseProvider;

  public ClubFeatureQueryFactory(
      MembersInjector<ClubFeatureQuery> databaseProvider) {
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ClubFeatureQuery get() {
    ClubFeatureQuery instance = new ClubFeatureQuery();
    // Without this step the mapper stays null.
    databaseProvider.injectMembers(instance);
    return instance;
  }

  public static Factory<ClubFeatureQuery> create(
      MembersInjector<ClubFeatureQuery> databaseProvider) {
    return new ClubFeatureQueryFactory(databaseProvider);
  }
}
