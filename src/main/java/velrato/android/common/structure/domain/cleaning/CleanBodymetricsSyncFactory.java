/*
 * Builds CleanBodymetricsSync objects for Dagger: each get call creates a new instance, runs the
 * members injector on it so its base and repository fields are set, and then returns it.
 */
package velrato.android.common.structure.domain.cleaning;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CleanBodymetricsSyncFactory
    implements Factory<CleanBodymetricsSync> {
  private final MembersInjector<CleanBodymetricsSync> membersInjector;

  public CleanBodymetricsSyncFactory(MembersInjector<CleanBodymetricsSync> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public CleanBodymetricsSync get() {
    CleanBodymetricsSync instance = new CleanBodymetricsSync();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CleanBodymetricsSync> create(
      MembersInjector<CleanBodymetricsSync> membersInjector) {
    return new CleanBodymetricsSyncFactory(membersInjector);
  }
}
