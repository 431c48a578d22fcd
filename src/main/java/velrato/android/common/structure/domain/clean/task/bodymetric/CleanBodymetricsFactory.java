/*
 * Builds CleanBodymetrics instances: each get call creates a fresh object with the no-argument
 * constructor and then fills its fields through the supplied members injector.
 */
package velrato.android.common.structure.domain.clean.task.bodymetric;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CleanBodymetricsFactory implements Factory<CleanBodymetrics> {
  private final MembersInjector<CleanBodymetrics> membersInjector;

  @Override
  public CleanBodymetrics get() {
    return newInstance();
  }

  public CleanBodymetricsFactory(MembersInjector<CleanBodymetrics> membersInjector) {
    // The assert only runs when Java assertions are enabled; otherwise a null injector fails later
    // in newInstance.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public CleanBodymetrics newInstance() {
    CleanBodymetrics instance = new CleanBodymetrics();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CleanBodymetrics> create(MembersInjector<CleanBodymetrics> membersInjector) {
    return new CleanBodymetricsFactory(membersInjector);
  }
}
