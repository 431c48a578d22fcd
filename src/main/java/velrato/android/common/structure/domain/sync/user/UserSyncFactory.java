/*
 * Dagger factory whose get() creates a UserSync with the no-argument constructor and then runs the
 * members injector on it, so each call returns a new, fully injected instance.
 */
package velrato.android.common.structure.domain.sync.user;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class UserSyncFactory implements Factory<UserSync> {
  private final MembersInjector<UserSync> membersInjector;

  public UserSyncFactory(MembersInjector<UserSync> membersInjector)  {
    super();
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public UserSync get() {
    UserSync instance = new UserSync();
    // Injection must come before use, since run() needs the fields set here.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UserSync> create(MembersInjector<UserSync> membersInjector)  {
    return new UserSyncFactory(membersInjector);
  }
}
