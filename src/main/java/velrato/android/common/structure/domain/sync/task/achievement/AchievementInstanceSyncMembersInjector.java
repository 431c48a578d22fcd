package velrato.android.common.structure.domain.sync.task.achievement;

import velrato.android.common.structure.domain.api.achievementinstance.list.AchievementInstanceListLoader;
import velrato.android.common.structure.domain.db.achievementinstance.AchievementInstanceStore;

/**
 * Sets the two fields that AchievementInstanceSync.call() relies on. There is no supertype to
 * inject.
 */
public final class AchievementInstanceSyncMembersInjector implements b.a_2<AchievementInstanceSync> {

  private final c.a.a_2<AchievementInstanceListLoader> instanceApiProvider;
  private final c.a.a_2<AchievementInstanceStore> instanceStoreProvider;

  /**
   * Null providers are caught only when Java assertions are enabled.
   */
  public AchievementInstanceSyncMembersInjector(c.a.a_2<AchievementInstanceListLoader> instanceApiProvider,
               c.a.a_2<AchievementInstanceStore> instanceStoreProvider) {
    //noinspection ConstantConditions
    assert instanceApiProvider != null;
    this.instanceApiProvider = instanceApiProvider;
    //noinspection ConstantConditions
    assert instanceStoreProvider != null;
    this.instanceStoreProvider = instanceStoreProvider;
  }

  @Override
  public void a(AchievementInstanceSync instance) {
    // A null instance is rejected with NullPointerException before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.instanceApi = instanceApiProvider.a();
    instance.instanceStore = instanceStoreProvider.a();
  }

  public static b.a_2<AchievementInstanceSync> create(c.a.a_2<AchievementInstanceListLoader> instanceApiProvider,
                                                      c.a.a_2<AchievementInstanceStore> instanceStoreProvider) {
    return new AchievementInstanceSyncMembersInjector(instanceApiProvider, instanceStoreProvider);
  }

}
