/*
 * Fills an AchievementSyncTask: the SyncTask base injector runs first, then the definition sync,
 * the instance sync and the event bus fields are assigned from their providers. The constructor
 * and the static create accept the same four arguments. Each dependency is asserted non-null when
 * Java assertions are enabled.
 */
package velrato.android.common.structure.domain.sync.task.achievement;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.domain.sync.task.SyncTask;

public final class AchievementSyncTaskMembersInjector implements MembersInjector<AchievementSyncTask> {

  /**
   * Injector for the SyncTask base class, applied before any AchievementSyncTask field.
   */
  private final MembersInjector<SyncTask> supertypeInjector;
  private final Provider<AchievementDefinitionSync> achievementDefinitionSyncProvider;
  private final Provider<AchievementInstanceSync> achievementInstanceSyncProvider;
  private final Provider<SyncEventBus> syncHelperProvider;

  public AchievementSyncTaskMembersInjector(MembersInjector<SyncTask> supertypeInjector,
               Provider<AchievementDefinitionSync> achievementDefinitionSyncProvider,
               Provider<AchievementInstanceSync> achievementInstanceSyncProvider,
               Provider<SyncEventBus> syncHelperProvider) {
    //noinspection ConstantConditions
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    //noinspection ConstantConditions
    assert achievementDefinitionSyncProvider != null;
    this.achievementDefinitionSyncProvider = achievementDefinitionSyncProvider;
    //noinspection ConstantConditions
    assert achievementInstanceSyncProvider != null;
    this.achievementInstanceSyncProvider = achievementInstanceSyncProvider;
    //noinspection ConstantConditions
    assert syncHelperProvider != null;
    this.syncHelperProvider = syncHelperProvider;
  }

  @Override
  public void injectMembers(AchievementSyncTask instance) {
    // A null instance throws NullPointerException before the supertype injector or any provider is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Running the base injector first keeps inherited members set before the subclass fields, the
    // same order as in the activity task injector.
    supertypeInjector.injectMembers(instance);
    // One get() per provider per injection; each task receives what the providers return at that
    // moment.
    instance.achievementDefinitionSync = achievementDefinitionSyncProvider.get();
    instance.achievementInstanceSync = achievementInstanceSyncProvider.get();
    instance.syncHelper = syncHelperProvider.get();
  }

  public static MembersInjector<AchievementSyncTask> create(MembersInjector<SyncTask> supertypeInjector,
                                                  Provider<AchievementDefinitionSync> achievementDefinitionSyncProvider,
                                                  Provider<AchievementInstanceSync> achievementInstanceSyncProvider,
                                                  Provider<SyncEventBus> syncHelperProvider) {
    return new AchievementSyncTaskMembersInjector(supertypeInjector, achievementDefinitionSyncProvider, achievementInstanceSyncProvider, syncHelperProvider);
  }

}
