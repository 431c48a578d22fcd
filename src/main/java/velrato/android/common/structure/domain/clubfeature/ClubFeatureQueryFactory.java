/*
 * Supplies ClubFeatureQuery instances. get builds a new one with the no-argument constructor and
 * runs the held MembersInjector on it, so each call returns a separate, already injected object.
 * create is a static wrapper around the constructor.
 */
package velrato.android.common.structure.domain.clubfeature;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ClubFeatureQueryFactory implements Factory<ClubFeatureQuery> {
  private final MembersInjector<ClubFeatureQuery> membersInjector;

  public ClubFeatureQueryFactory(
      MembersInjector<ClubFeatureQuery> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ClubFeatureQuery get() {
    ClubFeatureQuery instance = new ClubFeatureQuery();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ClubFeatureQuery> create(
      MembersInjector<ClubFeatureQuery> membersInjector) {
    return new ClubFeatureQueryFactory(membersInjector);
  }
}
