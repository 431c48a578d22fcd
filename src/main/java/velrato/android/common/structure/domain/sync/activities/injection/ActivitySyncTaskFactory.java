package velrato.android.common.structure.domain.sync.activities.injection;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ActivitySyncTaskFactory implements Factory<ActivitySyncTask> {

  private final MembersInjector<ActivitySyncTask> membersInjector;

  public ActivitySyncTaskFactory(MembersInjector<ActivitySyncTask> membersInjector) {
    //noinspection ConstantConditions
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  /**
   * Each call returns a new ActivitySyncTask after passing it to membersInjector.injectMembers(instance). The
   * sync path dereferences every field, so a task that skips this step throws
   * NullPointerException.
   */
  public ActivitySyncTask createSyncTask() {
    ActivitySyncTask instance = new ActivitySyncTask();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ActivitySyncTask> create(MembersInjector<ActivitySyncTask> membersInjector) {
    return new ActivitySyncTaskFactory(membersInjector);
  }

  @Override
  public ActivitySyncTask get() {
    return createSyncTask();
  }
}
