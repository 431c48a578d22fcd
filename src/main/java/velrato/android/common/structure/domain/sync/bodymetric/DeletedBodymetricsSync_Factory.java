/*
 * Builds DeletedBodymetricsSync instances for Dagger. Both get and createInstance call the no-arg
 * constructor and then run the MembersInjector, so the query, service and repository fields are
 * set on every returned instance.
 */
package velrato.android.common.structure.domain.sync.bodymetric;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class DeletedBodymetricsSync_Factory implements Factory<DeletedBodymetricsSync> {
  private final MembersInjector<DeletedBodymetricsSync> injector;

  @Override
  public DeletedBodymetricsSync get() {
    return createInstance();
  }

  public DeletedBodymetricsSync_Factory(MembersInjector<DeletedBodymetricsSync> injector) {
    assert injector != null;
    this.injector = injector;
  }

  public DeletedBodymetricsSync createInstance() {
    DeletedBodymetricsSync instance = new DeletedBodymetricsSync();
    injector.injectMembers(instance);
    return instance;
  }

  public static Factory<DeletedBodymetricsSync> create(MembersInjector<DeletedBodymetricsSync> injector) {
    return new DeletedBodymetricsSync_Factory(injector);
  }
}
