/*
 * Sets the mapper field of a ClubFeatureQuery from a Provider<ClubFeatureMapper>, calling get()
 * once per injection. Unlike the injectors for ClubSave and CoachClientQuery, it runs no supertype
 * injector. A null instance throws NullPointerException before the provider is touched.
 */
package velrato.android.common.structure.domain.clubfeature;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.model.club.feature.ClubFeatureMapper;

public final class ClubFeatureQueryMembersInjector
    implements MembersInjector<ClubFeatureQuery> {
  private final Provider<ClubFeatureMapper> mapperProvider;

  public ClubFeatureQueryMembersInjector(
      Provider<ClubFeatureMapper> mapperProvider) {
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public void injectMembers(ClubFeatureQuery instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mapper = mapperProvider.get();
  }

  public static MembersInjector<ClubFeatureQuery> create(
      Provider<ClubFeatureMapper> mapperProvider) {
    return new ClubFeatureQueryMembersInjector(mapperProvider);
  }
}
