/*
 * Puts the item row holder's collaborators in place. The constructor keeps an injector for the
 * RecyclerView.ViewHolder part and one provider per field, and injectMembers() runs that parent
 * injector before reading each provider once. create() is a static shortcut for the constructor
 * with the same arguments.
 */
package velrato.android.virtuagym.structure.presentation.widget.achievement.model;

import android.support.v7.widget.RecyclerView;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.branding.PrimaryColor;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.virtuagym.structure.presentation.widget.achievement.AchievementWidgetClickHandler;

/**
 * Fills the presenter, imageLoader and primaryColor fields of an item row holder.
 */
public final class AchievementWidgetItemViewHolderMembersInjector implements MembersInjector<AchievementWidgetItemViewHolder> {
  /**
   * Runs before the holder's own fields are set, so the superclass part is handled first.
   */
  private final MembersInjector<RecyclerView.ViewHolder> parentInjector;

  private final Provider<AchievementWidgetClickHandler> presenterProvider;

  private final Provider<GlideImageLoader> imageLoaderProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public AchievementWidgetItemViewHolderMembersInjector(MembersInjector<RecyclerView.ViewHolder> parentInjector,
      Provider<AchievementWidgetClickHandler> presenterProvider,
      Provider<GlideImageLoader> imageLoaderProvider, Provider<PrimaryColor> primaryColorProvider) {
    // These assert checks run only when assertions are enabled. Otherwise a null is stored and
    // only fails when injectMembers() uses it.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert primaryColorProvider != null;
    this.primaryColorProvider = primaryColorProvider;
  }

  /**
   * Each call asks every provider for a value, so whether holders share one presenter, loader or
   * color depends on how those providers are bound.
   */
  @Override
  public void injectMembers(AchievementWidgetItemViewHolder instance) {
    // Rejects null up front with a described NullPointerException instead of failing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
    instance.primaryColor = primaryColorProvider.get();
  }

  /**
   * Returns the interface type, so callers hold only a
   * MembersInjector<AchievementWidgetItemViewHolder>.
   */
  public static MembersInjector<AchievementWidgetItemViewHolder> create(MembersInjector<RecyclerView.ViewHolder> parentInjector,
      Provider<AchievementWidgetClickHandler> presenterProvider,
      Provider<GlideImageLoader> imageLoaderProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new AchievementWidgetItemViewHolderMembersInjector(parentInjector, presenterProvider, imageLoaderProvider, primaryColorProvider);
  }
}
