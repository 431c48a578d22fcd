/*
 * Injects AchievementActivity by first running the BaseActivity injector for inherited fields,
 * then setting the presenter and adapter from their providers.
 */
package velrato.android.common.structure.presentation.screen.achievement.view;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.presentation.activity.BaseActivity;
import velrato.android.common.structure.presentation.screen.achievement.presenter.AchievementPresenter;

public final class AchievementActivityInjector implements MembersInjector<AchievementActivity> {
  private final MembersInjector<BaseActivity> baseActivityInjector;

  private final Provider<AchievementPresenter> presenterProvider;

  private final Provider<AchievementAdapter> adapterProvider;

  public AchievementActivityInjector(MembersInjector<BaseActivity> baseActivityInjector, Provider<AchievementPresenter> presenterProvider, Provider<AchievementAdapter> adapterProvider) {
    assert baseActivityInjector != null;
    this.baseActivityInjector = baseActivityInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(AchievementActivity instance) {
    // A null activity is rejected before any injector or provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are injected first, so whatever BaseActivity injects is set alongside
    // presenter and adapter once this returns.
    baseActivityInjector.injectMembers(instance);
    // Providers are asked again on each call; a recreated activity gets whatever new or shared
    // presenter the provider's scope yields.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  /**
   * Static entry point taking the same three dependencies as the constructor.
   */
  public static MembersInjector<AchievementActivity> create(MembersInjector<BaseActivity> baseActivityInjector, Provider<AchievementPresenter> presenterProvider, Provider<AchievementAdapter> adapterProvider) {
    return new AchievementActivityInjector(baseActivityInjector, presenterProvider, adapterProvider);
  }
}
