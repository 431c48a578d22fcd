package velrato.android.virtuagym.structure.presentation.widget.achievement.view;

import android.support.v7.widget.RecyclerView;

import velrato.android.common.structure.domain.branding.PrimaryColor;
import velrato.android.virtuagym.structure.presentation.widget.achievement.AchievementWidgetClickHandler;

/**
 * Fills the colorProvider and presenter fields of the trailing tile holder.
 */
public final class AchievementWidgetAllViewHolderMembersInjector implements b.a_2<AchievementWidgetAllViewHolder> {
  private final b.a_2<RecyclerView.ViewHolder> parentInjector;

  private final c.a.a_2<PrimaryColor> colorProvider;

  private final c.a.a_2<AchievementWidgetClickHandler> presenterProvider;

  public AchievementWidgetAllViewHolderMembersInjector(b.a_2<RecyclerView.ViewHolder> parentInjector,
      c.a.a_2<PrimaryColor> colorProvider, c.a.a_2<AchievementWidgetClickHandler> presenterProvider) {
    // These assert checks run only when assertions are enabled. Otherwise a null is stored and
    // fails later, in a().
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert colorProvider != null;
    this.colorProvider = colorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void a(AchievementWidgetAllViewHolder instance) {
    // A null holder fails here with a clear message, before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // parentInjector runs first, then this class's own fields.
    parentInjector.a(instance);
    instance.colorProvider = colorProvider.a();
    instance.presenter = presenterProvider.a();
  }

  public static b.a_2<AchievementWidgetAllViewHolder> create(
      b.a_2<RecyclerView.ViewHolder> parentInjector, c.a.a_2<PrimaryColor> colorProvider,
      c.a.a_2<AchievementWidgetClickHandler> presenterProvider) {
    return new AchievementWidgetAllViewHolderMembersInjector(parentInjector, colorProvider, presenterProvider);
  }
}
