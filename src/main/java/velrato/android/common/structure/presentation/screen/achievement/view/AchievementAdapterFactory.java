/*
 * Dagger factory that constructs a new AchievementAdapter, whose constructor already enables
 * stable ids, and passes it to the members injector before returning it.
 */
package velrato.android.common.structure.presentation.screen.achievement.view;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AchievementAdapterFactory implements Factory<AchievementAdapter> {
  private final MembersInjector<AchievementAdapter> injector;

  @Override
  public AchievementAdapter get() {
    // get delegates to newInstance, so both paths yield a separate adapter.
    return newInstance();
  }

  public AchievementAdapterFactory(MembersInjector<AchievementAdapter> injector) {
    assert injector != null;
    this.injector = injector;
  }

  public AchievementAdapter newInstance() {
    AchievementAdapter instance = new AchievementAdapter();
    injector.injectMembers(instance);
    return instance;
  }

  public static Factory<AchievementAdapter> create(MembersInjector<AchievementAdapter> injector) {
    return new AchievementAdapterFactory(injector);
  }
}
