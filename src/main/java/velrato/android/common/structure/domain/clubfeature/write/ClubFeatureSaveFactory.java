/*
 * Injects a ClubFeatureSave in two steps: the SummingTask<Club> members through the delegated
 * injector, then the mapper field from its provider. create wraps the constructor. The
 * constructor's asserts reject null arguments only when Java assertions are enabled, while
 * injectMembers always rejects a null instance with NullPointerException.
 */
package velrato.android.common.structure.domain.clubfeature.write;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.data.db.async.SummingTask;
import velrato.android.common.structure.domain.model.club.Club;
import velrato.android.common.structure.domain.model.club.feature.ClubFeatureMapper;

public final class ClubFeatureSaveFactory implements MembersInjector<ClubFeatureSave> {
  private final MembersInjector<SummingTask<Club>> membersInjector;

  private final Provider<ClubFeatureMapper> mapperProvider;

  public ClubFeatureSaveFactory(
      MembersInjector<SummingTask<Club>> membersInjector,
      Provider<ClubFeatureMapper> mapperProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public void injectMembers(ClubFeatureSave instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before the subclass field.
    membersInjector.injectMembers(instance);
    instance.mapper = mapperProvider.get();
  }

  public static MembersInjector<ClubFeatureSave> create(
      MembersInjector<SummingTask<Club>> membersInjector,
      Provider<ClubFeatureMapper> mapperProvider) {
    return new ClubFeatureSaveFactory(membersInjector, mapperProvider);
  }
}
