package velrato.android.common.structure.domain.sync.task.achievement;

import velrato.android.common.structure.domain.api.achievementdefinition.list.AchievementDefinitionListLoader;
import velrato.android.common.structure.domain.db.achievementdefinition.AchievementDefinitionStore;

/**
 * There is no supertype injector here. AchievementDefinitionSync only implements an interface, so
 * only its own two fields are set.
 */
public final class AchievementDefinitionSyncMembersInjector implements b.a_2<AchievementDefinitionSync> {

  private final c.a.a_2<AchievementDefinitionListLoader> definitionApiProvider;
  private final c.a.a_2<AchievementDefinitionStore> definitionStoreProvider;

  /**
   * Both providers must be non-null. The asserts enforce this only when Java assertions are
   * enabled.
   */
  public AchievementDefinitionSyncMembersInjector(c.a.a_2<AchievementDefinitionListLoader> definitionApiProvider,
               c.a.a_2<AchievementDefinitionStore> definitionStoreProvider) {
    //noinspection ConstantConditions
    assert definitionApiProvider != null;
    this.definitionApiProvider = definitionApiProvider;
    //noinspection ConstantConditions
    assert definitionStoreProvider != null;
    this.definitionStoreProvider = definitionStoreProvider;
  }

  @Override
  public void a(AchievementDefinitionSync instance) {
    // A null instance fails with NullPointerException before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.definitionApi = definitionApiProvider.a();
    instance.definitionStore = definitionStoreProvider.a();
  }

  public static b.a_2<AchievementDefinitionSync> create(c.a.a_2<AchievementDefinitionListLoader> definitionApiProvider,
                                                        c.a.a_2<AchievementDefinitionStore> definitionStoreProvider) {
    return new AchievementDefinitionSyncMembersInjector(definitionApiProvider, definitionStoreProvider);
  }

}
