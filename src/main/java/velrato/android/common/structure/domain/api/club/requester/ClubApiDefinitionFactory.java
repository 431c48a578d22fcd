/*
 * Supplies ClubApiDefinition objects for dependency injection. get creates one with the
 * no-argument constructor and runs the stored members injector on it, and create is the static way
 * to build the factory.
 */
package velrato.android.common.structure.domain.api.club.requester;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ClubApiDefinitionFactory implements Factory<ClubApiDefinition> {
  private final MembersInjector<ClubApiDefinition> membersInjector;

  public ClubApiDefinitionFactory(MembersInjector<ClubApiDefinition> membersInjector) {
    // With assertions off, a null injector is stored anyway and fails with a NullPointerException
    // only when get is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  /**
   * Every call builds and injects a new ClubApiDefinition.
   */
  @Override public ClubApiDefinition get() {
    ClubApiDefinition instance = new ClubApiDefinition();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ClubApiDefinition> create(MembersInjector<ClubApiDefinition> membersInjector) {
    return new ClubApiDefinitionFactory(membersInjector);
  }
}
