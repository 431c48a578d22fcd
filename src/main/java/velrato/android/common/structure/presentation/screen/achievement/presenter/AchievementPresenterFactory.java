/*
 * Dagger factory returning a new AchievementPresenter from each get call, with its fields set by
 * the given members injector.
 */
package velrato.android.common.structure.presentation.screen.achievement.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AchievementPresenterFactory implements Factory<AchievementPresenter> {
  private final MembersInjector<AchievementPresenter> injector;

  @Override
  public AchievementPresenter get() {
    return newInstance();
  }

  public AchievementPresenterFactory(MembersInjector<AchievementPresenter> injector) {
    assert injector != null;
    this.injector = injector;
  }

  public AchievementPresenter newInstance() {
    AchievementPresenter instance = new AchievementPresenter();
    // Injection happens here, before attachView or start, since those methods dereference the
    // injected fields.
    injector.injectMembers(instance);
    return instance;
  }

  public static Factory<AchievementPresenter> create(MembersInjector<AchievementPresenter> injector) {
    return new AchievementPresenterFactory(injector);
  }
}
