/*
 * Builds BodymetricSyncTask instances for Dagger. Both get and createInstance construct the task
 * and then run the MembersInjector on it, so callers never see a task with unset fields.
 */
package velrato.android.common.structure.domain.sync.bodymetric;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class BodymetricSyncTask_Factory implements Factory<BodymetricSyncTask> {
  private final MembersInjector<BodymetricSyncTask> injector;

  @Override
  public BodymetricSyncTask get() {
    return createInstance();
  }

  public BodymetricSyncTask_Factory(MembersInjector<BodymetricSyncTask> injector) {
    assert injector != null;
    this.injector = injector;
  }

  public BodymetricSyncTask createInstance() {
    BodymetricSyncTask instance = new BodymetricSyncTask();
    injector.injectMembers(instance);
    return instance;
  }

  public static Factory<BodymetricSyncTask> create(MembersInjector<BodymetricSyncTask> injector) {
    return new BodymetricSyncTask_Factory(injector);
  }
}
