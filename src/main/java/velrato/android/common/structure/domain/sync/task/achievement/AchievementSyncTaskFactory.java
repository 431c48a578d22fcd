package velrato.android.common.structure.domain.sync.task.achievement;

public final class AchievementSyncTaskFactory implements b.a.a_2<AchievementSyncTask> {

  private final b.a_2<AchievementSyncTask> taskProvider;

  public AchievementSyncTaskFactory(b.a_2<AchievementSyncTask> taskProvider) {
    //noinspection ConstantConditions
    assert taskProvider != null;
    this.taskProvider = taskProvider;
  }

  /**
   * Every call returns a new task whose fields are passed through taskProvider.a(instance) first.
   * Until then the sync fields are null.
   */
  public AchievementSyncTask createSyncTask() {
    AchievementSyncTask instance = new AchievementSyncTask();
    taskProvider.a(instance);
    return instance;
  }

  public static b.a.a_2<AchievementSyncTask> create(b.a_2<AchievementSyncTask> taskProvider) {
    return new AchievementSyncTaskFactory(taskProvider);
  }

  @Override
  public AchievementSyncTask a() {
    return createSyncTask();
  }
}
