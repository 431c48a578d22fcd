package velrato.android.virtuagym.structure.presentation.widget.achievement.view;

import android.widget.RelativeLayout;

import velrato.android.virtuagym.structure.presentation.widget.achievement.presenter.AchievementOverviewPresenter;

/**
 * Fills the presenter and adapter fields of AchievementWidget, after parentInjector has run.
 */
public final class AchievementWidgetMembersInjector implements b.a_2<AchievementWidget> {
  private final b.a_2<RelativeLayout> parentInjector;

  private final c.a.a_2<AchievementOverviewPresenter> presenterProvider;

  private final c.a.a_2<AchievementWidgetAdapter> adapterProvider;

  public AchievementWidgetMembersInjector(b.a_2<RelativeLayout> parentInjector,
      c.a.a_2<AchievementOverviewPresenter> presenterProvider,
      c.a.a_2<AchievementWidgetAdapter> adapterProvider) {
    // These assert checks run only when assertions are enabled. Otherwise a null is stored and
    // fails later, in a().
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void a(AchievementWidget instance) {
    // A null widget fails here with a clear message, before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.a(instance);
    instance.mPresenter = presenterProvider.a();
    // AchievementWidget.setupList reads this field, so this call must finish before setupList
    // runs.
    instance.adapter = adapterProvider.a();
  }

  public static b.a_2<AchievementWidget> create(b.a_2<RelativeLayout> parentInjector,
      c.a.a_2<AchievementOverviewPresenter> presenterProvider,
      c.a.a_2<AchievementWidgetAdapter> adapterProvider) {
    return new AchievementWidgetMembersInjector(parentInjector, presenterProvider, adapterProvider);
  }
}
