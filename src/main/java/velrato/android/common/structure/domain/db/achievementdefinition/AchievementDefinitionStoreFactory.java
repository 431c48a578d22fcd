/*
 * Dagger factory for AchievementDefinitionStore. get() delegates to createStore(), which builds a
 * fresh store and passes it through the injector supplied at construction before returning it. The
 * static create() is the usual way to obtain the factory.
 */
package velrato.android.common.structure.domain.db.achievementdefinition;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AchievementDefinitionStoreFactory implements Factory<AchievementDefinitionStore> {
  private final MembersInjector<AchievementDefinitionStore> membersInjector;

  public AchievementDefinitionStoreFactory(MembersInjector<AchievementDefinitionStore> membersInjector) {  
    // This check runs only when assertions are enabled; otherwise a null injector fails later,
    // with a NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public AchievementDefinitionStore get() {  
    return createStore();
  }

  /**
   * Builds a new store on every call, and membersInjector.a runs on it before it is returned.
   */
  public AchievementDefinitionStore createStore() {
    final AchievementDefinitionStore instance = new AchievementDefinitionStore();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AchievementDefinitionStore> create(MembersInjector<AchievementDefinitionStore> membersInjector) {
      return new AchievementDefinitionStoreFactory(membersInjector);
  }
}
