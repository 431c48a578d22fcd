/*
 * Dagger factory for UserResponseMapper. Each get builds a new mapper with the no-argument
 * constructor and lets the supplied MembersInjector fill its injected members before returning it,
 * so no instance is shared between calls.
 */
package velrato.android.common.structure.domain.api.user.response;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class UserResponseFactory implements Factory<UserResponseMapper> {
  private final MembersInjector<UserResponseMapper> membersInjector;

  public UserResponseFactory(MembersInjector<UserResponseMapper> membersInjector) {
    // This check runs only when assertions are enabled; otherwise a null injector surfaces as a
    // NullPointerException in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  /**
   * Each call returns a new UserResponseMapper after passing it to membersInjector.
   */
  @Override
  public UserResponseMapper get() {
    UserResponseMapper instance = new UserResponseMapper();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UserResponseMapper> create(MembersInjector<UserResponseMapper> membersInjector) {
    return new UserResponseFactory(membersInjector);
  }
}
