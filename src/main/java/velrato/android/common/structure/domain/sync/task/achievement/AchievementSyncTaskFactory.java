package velrato.android.common.structure.domain.sync.task.achievement;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AchievementSyncTaskFactory implements Factory<AchievementSyncTask> {

  private final MembersInjector<AchievementSyncTask> taskProvider;

  public AchievementSyncTaskFactory(MembersInjector<AchievementSyncTask> taskProvider) {
    //noinspection ConstantConditions
    assert taskProvider != null;
    this.taskProvider = taskProvider;
  }

  /**
   * Every call returns a new task whose fields are passed through taskProvider.injectMembers(instance) first.
   * Until then the sync fields are null.
   */
  public AchievementSyncTask createSyncTask() {
    AchievementSyncTask instance = new AchievementSyncTask();
    taskProvider.injectMembers(instance);
    return instance;
  }

  public static Factory<AchievementSyncTask> create(MembersInjector<AchievementSyncTask> taskProvider) {
    return new AchievementSyncTaskFactory(taskProvider);
  }

  @Override
  public AchievementSyncTask get() {
    return createSyncTask();
  }
}
