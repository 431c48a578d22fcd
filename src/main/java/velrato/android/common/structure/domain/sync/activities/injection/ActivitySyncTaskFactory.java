package velrato.android.common.structure.domain.sync.activities.injection;

public final class ActivitySyncTaskFactory implements b.a.a_2<ActivitySyncTask> {

  private final b.a_2<ActivitySyncTask> taskProvider;

  public ActivitySyncTaskFactory(b.a_2<ActivitySyncTask> taskProvider) {
    //noinspection ConstantConditions
    assert taskProvider != null;
    this.taskProvider = taskProvider;
  }

  /**
   * Each call returns a new ActivitySyncTask after passing it to taskProvider.a(instance). The
   * sync path dereferences every field, so a task that skips this step throws
   * NullPointerException.
   */
  public ActivitySyncTask createSyncTask() {
    ActivitySyncTask instance = new ActivitySyncTask();
    taskProvider.a(instance);
    return instance;
  }

  public static b.a.a_2<ActivitySyncTask> create(b.a_2<ActivitySyncTask> taskProvider) {
    return new ActivitySyncTaskFactory(taskProvider);
  }

  @Override
  public ActivitySyncTask a() {
    return createSyncTask();
  }
}
