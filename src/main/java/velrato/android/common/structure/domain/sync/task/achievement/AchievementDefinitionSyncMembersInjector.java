/*
 * Sets the two fields AchievementDefinitionSync reads in call(): the definition list loader and
 * the definition store, each taken from its own Provider at injection time. No supertype injector
 * is involved, and create takes the same two providers as the constructor.
 */
package velrato.android.common.structure.domain.sync.task.achievement;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.api.achievementdefinition.list.AchievementDefinitionListLoader;
import velrato.android.common.structure.domain.db.achievementdefinition.AchievementDefinitionStore;

public final class AchievementDefinitionSyncMembersInjector implements MembersInjector<AchievementDefinitionSync> {

  private final Provider<AchievementDefinitionListLoader> definitionApiProvider;
  private final Provider<AchievementDefinitionStore> definitionStoreProvider;

  /**
   * Both providers are asserted non-null, a check that only runs when Java assertions are enabled.
   */
  public AchievementDefinitionSyncMembersInjector(Provider<AchievementDefinitionListLoader> definitionApiProvider,
               Provider<AchievementDefinitionStore> definitionStoreProvider) {
    //noinspection ConstantConditions
    assert definitionApiProvider != null;
    this.definitionApiProvider = definitionApiProvider;
    //noinspection ConstantConditions
    assert definitionStoreProvider != null;
    this.definitionStoreProvider = definitionStoreProvider;
  }

  @Override
  public void injectMembers(AchievementDefinitionSync instance) {
    // A null target is rejected with NullPointerException before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called once on each provider for every injected instance.
    instance.definitionApi = definitionApiProvider.get();
    instance.definitionStore = definitionStoreProvider.get();
  }

  public static MembersInjector<AchievementDefinitionSync> create(Provider<AchievementDefinitionListLoader> definitionApiProvider,
                                                        Provider<AchievementDefinitionStore> definitionStoreProvider) {
    return new AchievementDefinitionSyncMembersInjector(definitionApiProvider, definitionStoreProvider);
  }

}
