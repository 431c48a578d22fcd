package velrato.android.common.structure.domain.sync.task.achievement;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AchievementSyncTaskFactory implements Factory<AchievementSyncTask> {

  private final MembersInjector<AchievementSyncTask> membersInjector;

  public AchievementSyncTaskFactory(MembersInjector<AchievementSyncTask> membersInjector) {
    //noinspection ConstantConditions
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  /**
   * Every call returns a new task whose fields are passed through membersInjector.injectMembers(instance) first.
   * Until then the sync fields are null.
   */
  public AchievementSyncTask createSyncTask() {
    AchievementSyncTask instance = new AchievementSyncTask();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AchievementSyncTask> create(MembersInjector<AchievementSyncTask> membersInjector) {
    return new AchievementSyncTaskFactory(membersInjector);
  }

  @Override
  public AchievementSyncTask get() {
    return createSyncTask();
  }
}
