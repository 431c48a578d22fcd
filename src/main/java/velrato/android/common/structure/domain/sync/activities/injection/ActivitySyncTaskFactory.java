package velrato.android.common.structure.domain.sync.activities.injection;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ActivitySyncTaskFactory implements Factory<ActivitySyncTask> {

  private final MembersInjector<ActivitySyncTask> taskProvider;

  public ActivitySyncTaskFactory(MembersInjector<ActivitySyncTask> taskProvider) {
    //noinspection ConstantConditions
    assert taskProvider != null;
    this.taskProvider = taskProvider;
  }

  /**
   * Each call returns a new ActivitySyncTask after passing it to taskProvider.injectMembers(instance). The
   * sync path dereferences every field, so a task that skips this step throws
   * NullPointerException.
   */
  public ActivitySyncTask createSyncTask() {
    ActivitySyncTask instance = new ActivitySyncTask();
    taskProvider.injectMembers(instance);
    return instance;
  }

  public static Factory<ActivitySyncTask> create(MembersInjector<ActivitySyncTask> taskProvider) {
    return new ActivitySyncTaskFactory(taskProvider);
  }

  @Override
  public ActivitySyncTask get() {
    return createSyncTask();
  }
}
