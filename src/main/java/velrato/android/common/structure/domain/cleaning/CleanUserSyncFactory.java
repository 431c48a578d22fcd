/*
 * Builds CleanUserSync objects for Dagger: each get call creates a new instance, runs the members
 * injector so its fields are set, and then returns it.
 */
package velrato.android.common.structure.domain.cleaning;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CleanUserSyncFactory
    implements Factory<CleanUserSync> {
  private final MembersInjector<CleanUserSync> membersInjector;

  public CleanUserSyncFactory(MembersInjector<CleanUserSync> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public CleanUserSync get() {
    CleanUserSync instance = new CleanUserSync();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CleanUserSync> create(
      MembersInjector<CleanUserSync> membersInjector) {
    return new CleanUserSyncFactory(membersInjector);
  }
}
