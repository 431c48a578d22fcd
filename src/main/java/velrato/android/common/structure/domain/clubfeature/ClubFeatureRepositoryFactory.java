/*
 * Creates ClubFeatureRepository instances on demand. get builds a new one and passes it to the
 * held MembersInjector before returning it, so callers never receive an uninjected repository. The
 * constructor's assert checks the injector only when Java assertions are enabled, and create
 * simply forwards to the constructor.
 */
package velrato.android.common.structure.domain.clubfeature;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ClubFeatureRepositoryFactory implements Factory<ClubFeatureRepository> {
  private final MembersInjector<ClubFeatureRepository> membersInjector;

  public ClubFeatureRepositoryFactory(
      MembersInjector<ClubFeatureRepository> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ClubFeatureRepository get() {
    ClubFeatureRepository instance = new ClubFeatureRepository();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ClubFeatureRepository> create(
      MembersInjector<ClubFeatureRepository> membersInjector) {
    return new ClubFeatureRepositoryFactory(membersInjector);
  }
}
