/*
 * Returns a new ForceInsertSync on each get(), after passing it to membersInjector.injectMembers
 * so its fields are filled before use.
 */
package velrato.android.common.structure.domain.sync.activities.injection;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ForceInsertSyncFactory implements Factory<ForceInsertSync> {

  private final MembersInjector<ForceInsertSync> membersInjector;

  public ForceInsertSyncFactory(MembersInjector<ForceInsertSync> membersInjector) {
    //noinspection ConstantConditions
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  /**
   * No instance is cached; each call creates and injects a separate object.
   */
  public ForceInsertSync createForceInsertSync() {
    ForceInsertSync instance = new ForceInsertSync();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ForceInsertSync> create(MembersInjector<ForceInsertSync> membersInjector) {
    return new ForceInsertSyncFactory(membersInjector);
  }

  @Override
  public ForceInsertSync get() {
    return createForceInsertSync();
  }
}
