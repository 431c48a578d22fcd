/*
 * Builds UnsyncedBodymetricsSync instances for Dagger. Both get and createInstance call the no-arg
 * constructor and then run the MembersInjector, so the query, service and repository fields are
 * set before the instance is returned.
 */
package velrato.android.common.structure.domain.sync.bodymetric;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class UnsyncedBodymetricsSync_Factory implements Factory<UnsyncedBodymetricsSync> {
  private final MembersInjector<UnsyncedBodymetricsSync> injector;

  @Override
  public UnsyncedBodymetricsSync get() {
    return createInstance();
  }

  public UnsyncedBodymetricsSync_Factory(MembersInjector<UnsyncedBodymetricsSync> injector) {
    assert injector != null;
    this.injector = injector;
  }

  public UnsyncedBodymetricsSync createInstance() {
    UnsyncedBodymetricsSync instance = new UnsyncedBodymetricsSync();
    injector.injectMembers(instance);
    return instance;
  }

  public static Factory<UnsyncedBodymetricsSync> create(MembersInjector<UnsyncedBodymetricsSync> injector) {
    return new UnsyncedBodymetricsSync_Factory(injector);
  }
}
