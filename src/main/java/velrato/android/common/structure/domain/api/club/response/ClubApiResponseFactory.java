/*
 * Provides ClubApiResponseType objects for dependency injection. get builds each one with the
 * no-argument constructor and passes it through the members injector given at construction, and
 * create wraps that constructor. An injector that is null and slipped past the assertion fails
 * only in get, with a NullPointerException.
 */
package velrato.android.common.structure.domain.api.club.response;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ClubApiResponseFactory implements Factory<ClubApiResponseType> {
  private final MembersInjector<ClubApiResponseType> membersInjector;

  public ClubApiResponseFactory(MembersInjector<ClubApiResponseType> membersInjector) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  /**
   * Each call returns a new ClubApiResponseType after passing it to membersInjector.
   */
  public ClubApiResponseType get() {
    ClubApiResponseType instance = new ClubApiResponseType();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ClubApiResponseType> create(MembersInjector<ClubApiResponseType> membersInjector) {
    return new ClubApiResponseFactory(membersInjector);
  }
}
