/*
 * Builds CleanClubs instances: each get call creates a fresh object with the no-argument
 * constructor and then fills its fields through the supplied members injector.
 */
package velrato.android.common.structure.domain.clean.task.generic;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CleanClubsFactory implements Factory<CleanClubs> {
  private final MembersInjector<CleanClubs> membersInjector;

  @Override
  public CleanClubs get() {
    return newInstance();
  }

  public CleanClubsFactory(MembersInjector<CleanClubs> membersInjector) {
    // The assert only runs when Java assertions are enabled; otherwise a null injector fails later
    // in newInstance.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public CleanClubs newInstance() {
    CleanClubs instance = new CleanClubs();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CleanClubs> create(MembersInjector<CleanClubs> membersInjector) {
    return new CleanClubsFactory(membersInjector);
  }
}
