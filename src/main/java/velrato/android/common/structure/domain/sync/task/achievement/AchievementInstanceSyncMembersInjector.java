/*
 * Sets instanceApi and instanceStore on an AchievementInstanceSync from their two providers,
 * without running any supertype injector; the constructor and create take the same two providers.
 */
package velrato.android.common.structure.domain.sync.task.achievement;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.api.achievementinstance.list.AchievementInstanceListLoader;
import velrato.android.common.structure.domain.db.achievementinstance.AchievementInstanceStore;

public final class AchievementInstanceSyncMembersInjector implements MembersInjector<AchievementInstanceSync> {

  private final Provider<AchievementInstanceListLoader> instanceApiProvider;
  private final Provider<AchievementInstanceStore> instanceStoreProvider;

  /**
   * Both providers are asserted non-null, checked only when Java assertions are enabled.
   */
  public AchievementInstanceSyncMembersInjector(Provider<AchievementInstanceListLoader> instanceApiProvider,
               Provider<AchievementInstanceStore> instanceStoreProvider) {
    //noinspection ConstantConditions
    assert instanceApiProvider != null;
    this.instanceApiProvider = instanceApiProvider;
    //noinspection ConstantConditions
    assert instanceStoreProvider != null;
    this.instanceStoreProvider = instanceStoreProvider;
  }

  @Override
  public void injectMembers(AchievementInstanceSync instance) {
    // A null target throws NullPointerException before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() once on both providers.
    instance.instanceApi = instanceApiProvider.get();
    instance.instanceStore = instanceStoreProvider.get();
  }

  public static MembersInjector<AchievementInstanceSync> create(Provider<AchievementInstanceListLoader> instanceApiProvider,
                                                      Provider<AchievementInstanceStore> instanceStoreProvider) {
    return new AchievementInstanceSyncMembersInjector(instanceApiProvider, instanceStoreProvider);
  }

}
