/*
 * Supplies the widget's presenter and adapter. injectMembers() null-checks the widget, runs the
 * RelativeLayout injector, then reads one presenter and one adapter from the providers. The
 * widget's setupList() reads adapter, so these fields must be set before it runs.
 */
package velrato.android.virtuagym.structure.presentation.widget.achievement.view;

import android.widget.RelativeLayout;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.virtuagym.structure.presentation.widget.achievement.presenter.AchievementOverviewPresenter;

public final class AchievementWidgetMembersInjector implements MembersInjector<AchievementWidget> {
  private final MembersInjector<RelativeLayout> parentInjector;

  private final Provider<AchievementOverviewPresenter> presenterProvider;

  /**
   * Each injection makes its own get() call, so with a provider such as
   * AchievementWidgetAdapterFactory every widget gets a new adapter.
   */
  private final Provider<AchievementWidgetAdapter> adapterProvider;

  public AchievementWidgetMembersInjector(MembersInjector<RelativeLayout> parentInjector,
      Provider<AchievementOverviewPresenter> presenterProvider,
      Provider<AchievementWidgetAdapter> adapterProvider) {
    // These assert checks run only when assertions are enabled. Otherwise a null is stored and
    // fails later, in injectMembers().
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(AchievementWidget instance) {
    // Throws a described NullPointerException for a null widget before touching any field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    instance.mPresenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  /**
   * Static shortcut for the constructor, typed as MembersInjector<AchievementWidget>.
   */
  public static MembersInjector<AchievementWidget> create(MembersInjector<RelativeLayout> parentInjector,
      Provider<AchievementOverviewPresenter> presenterProvider,
      Provider<AchievementWidgetAdapter> adapterProvider) {
    return new AchievementWidgetMembersInjector(parentInjector, presenterProvider, adapterProvider);
  }
}
