/*
 * Produces a fresh, fully injected ActivityDownloadSync on each get(); the static create wraps a
 * MembersInjector, and get delegates to createDownloadSync.
 */
package velrato.android.common.structure.domain.sync.activities.injection;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ActivityDownloadSyncFactory implements Factory<ActivityDownloadSync> {

  private final MembersInjector<ActivityDownloadSync> membersInjector;

  /**
   * The assert runs only when Java assertions are enabled; a null membersInjector would instead
   * throw NullPointerException on the first createDownloadSync.
   */
  public ActivityDownloadSyncFactory(MembersInjector<ActivityDownloadSync> membersInjector) {
    //noinspection ConstantConditions
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  /**
   * Each call returns a new instance after membersInjector has set activityApi, activityStore and
   * activityQuery. call() reads activityApi immediately.
   */
  public ActivityDownloadSync createDownloadSync() {
    ActivityDownloadSync instance = new ActivityDownloadSync();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ActivityDownloadSync> create(MembersInjector<ActivityDownloadSync> membersInjector) {
    return new ActivityDownloadSyncFactory(membersInjector);
  }

  @Override
  public ActivityDownloadSync get() {
    return createDownloadSync();
  }
}
