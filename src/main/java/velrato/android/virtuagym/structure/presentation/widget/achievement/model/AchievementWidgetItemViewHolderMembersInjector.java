package velrato.android.virtuagym.structure.presentation.widget.achievement.model;

import android.support.v7.widget.RecyclerView;

import velrato.android.common.structure.domain.branding.PrimaryColor;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.virtuagym.structure.presentation.widget.achievement.AchievementWidgetClickHandler;

/**
 * Fills the presenter, imageLoader and colorProvider fields of an item row holder.
 */
public final class AchievementWidgetItemViewHolderMembersInjector implements b.a_2<AchievementWidgetItemViewHolder> {
  private final b.a_2<RecyclerView.ViewHolder> parentInjector;

  private final c.a.a_2<AchievementWidgetClickHandler> presenterProvider;

  private final c.a.a_2<GlideImageLoader> imageLoaderProvider;

  private final c.a.a_2<PrimaryColor> colorProviderProvider;

  public AchievementWidgetItemViewHolderMembersInjector(b.a_2<RecyclerView.ViewHolder> parentInjector,
      c.a.a_2<AchievementWidgetClickHandler> presenterProvider,
      c.a.a_2<GlideImageLoader> imageLoaderProvider, c.a.a_2<PrimaryColor> colorProviderProvider) {
    // These assert checks run only when assertions are enabled. Otherwise a null is stored and
    // only fails when a() uses it.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert colorProviderProvider != null;
    this.colorProviderProvider = colorProviderProvider;
  }

  @Override
  public void a(AchievementWidgetItemViewHolder instance) {
    // A null holder fails here with a clear message, before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // parentInjector runs first, then this class's own three fields.
    parentInjector.a(instance);
    instance.presenter = presenterProvider.a();
    instance.imageLoader = imageLoaderProvider.a();
    instance.colorProvider = colorProviderProvider.a();
  }

  public static b.a_2<AchievementWidgetItemViewHolder> create(b.a_2<RecyclerView.ViewHolder> parentInjector,
      c.a.a_2<AchievementWidgetClickHandler> presenterProvider,
      c.a.a_2<GlideImageLoader> imageLoaderProvider, c.a.a_2<PrimaryColor> colorProviderProvider) {
    return new AchievementWidgetItemViewHolderMembersInjector(parentInjector, presenterProvider, imageLoaderProvider, colorProviderProvider);
  }
}
