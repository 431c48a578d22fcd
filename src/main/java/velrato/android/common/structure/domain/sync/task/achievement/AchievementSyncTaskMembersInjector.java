package velrato.android.common.structure.domain.sync.task.achievement;

import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.domain.sync.task.SyncTask;

/**
 * Fills the package-private fields of AchievementSyncTask, running the SyncTask injector before
 * the subclass fields.
 */
public final class AchievementSyncTaskMembersInjector implements b.a_2<AchievementSyncTask> {

  private final b.a_2<SyncTask> supertypeInjector;
  private final c.a.a_2<AchievementDefinitionSync> achievementDefinitionSyncProvider;
  private final c.a.a_2<AchievementInstanceSync> achievementInstanceSyncProvider;
  private final c.a.a_2<SyncEventBus> syncHelperProvider;

  /**
   * Every argument must be non-null. The asserts check this only when Java assertions are enabled.
   */
  public AchievementSyncTaskMembersInjector(b.a_2<SyncTask> supertypeInjector,
               c.a.a_2<AchievementDefinitionSync> achievementDefinitionSyncProvider,
               c.a.a_2<AchievementInstanceSync> achievementInstanceSyncProvider,
               c.a.a_2<SyncEventBus> syncHelperProvider) {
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
  public void a(AchievementSyncTask instance) {
    // A null instance throws NullPointerException and nothing is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // SyncTask members go in first, then the two sync sources and the event bus.
    supertypeInjector.a(instance);
    // Each field is read from its own provider at injection time. The three assignments do not
    // depend on each other.
    instance.achievementDefinitionSync = achievementDefinitionSyncProvider.a();
    instance.achievementInstanceSync = achievementInstanceSyncProvider.a();
    instance.syncHelper = syncHelperProvider.a();
  }

  public static b.a_2<AchievementSyncTask> create(b.a_2<SyncTask> supertypeInjector,
                                                  c.a.a_2<AchievementDefinitionSync> achievementDefinitionSyncProvider,
                                                  c.a.a_2<AchievementInstanceSync> achievementInstanceSyncProvider,
                                                  c.a.a_2<SyncEventBus> syncHelperProvider) {
    return new AchievementSyncTaskMembersInjector(supertypeInjector, achievementDefinitionSyncProvider, achievementInstanceSyncProvider, syncHelperProvider);
  }

}
