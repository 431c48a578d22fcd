/*
 * Builds CleanCache instances: each get call creates a fresh object with the no-argument
 * constructor and then fills its fields through the supplied members injector.
 */
package velrato.android.common.structure.domain.clean.task.generic;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CleanCacheFactory implements Factory<CleanCache> {
  private final MembersInjector<CleanCache> membersInjector;

  @Override
  public CleanCache get() {
    return newInstance();
  }

  public CleanCacheFactory(MembersInjector<CleanCache> membersInjector) {
    // The assert only runs when Java assertions are enabled; otherwise a null injector fails later
    // in newInstance.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public CleanCache newInstance() {
    CleanCache instance = new CleanCache();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CleanCache> create(MembersInjector<CleanCache> membersInjector) {
    return new CleanCacheFactory(membersInjector);
  }
}
