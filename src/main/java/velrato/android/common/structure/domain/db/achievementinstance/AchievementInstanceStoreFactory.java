/*
 * Dagger factory for AchievementInstanceStore. get() delegates to createStore(), which constructs
 * a new store and runs the injector supplied at construction on it before returning it.
 */
package velrato.android.common.structure.domain.db.achievementinstance;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AchievementInstanceStoreFactory implements Factory<AchievementInstanceStore> {
  private final MembersInjector<AchievementInstanceStore> membersInjector;

  public AchievementInstanceStoreFactory(MembersInjector<AchievementInstanceStore> membersInjector) {  
    // This check runs only when assertions are enabled; otherwise a null injector fails with a
    // NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public AchievementInstanceStore get() {  
    return createStore();
  }

  public AchievementInstanceStore createStore() {
    // Builds a new store on every call, and membersInjector.a runs on it before it is returned.
    final AchievementInstanceStore instance = new AchievementInstanceStore();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AchievementInstanceStore> create(MembersInjector<AchievementInstanceStore> membersInjector) {
      return new AchievementInstanceStoreFactory(membersInjector);
  }
}
