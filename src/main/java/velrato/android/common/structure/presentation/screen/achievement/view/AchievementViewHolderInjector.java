/*
 * Fills AchievementViewHolder's publisher and imageLoader fields after first running the injector
 * for RecyclerView.ViewHolder fields; the holder reaches this through its component at the end of
 * its own constructor.
 */
package velrato.android.common.structure.presentation.screen.achievement.view;

import android.support.v7.widget.RecyclerView;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.common.structure.presentation.screen.achievement.AchievementPublisher;

public final class AchievementViewHolderInjector implements MembersInjector<AchievementViewHolder> {
  private final MembersInjector<RecyclerView.ViewHolder> viewHolderInjector;

  private final Provider<AchievementPublisher> publisherProvider;

  private final Provider<GlideImageLoader> imageLoaderProvider;

  public AchievementViewHolderInjector(MembersInjector<RecyclerView.ViewHolder> viewHolderInjector, Provider<AchievementPublisher> publisherProvider, Provider<GlideImageLoader> imageLoaderProvider) {
    assert viewHolderInjector != null;
    this.viewHolderInjector = viewHolderInjector;
    assert publisherProvider != null;
    this.publisherProvider = publisherProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(AchievementViewHolder instance) {
    // A null holder is rejected before any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base injection comes first, matching the activity injector's order: superclass fields, then
    // this class's own.
    viewHolderInjector.injectMembers(instance);
    // Every holder asks the provider; since the publisher's subject is static, clicks from any
    // holder reach the presenter's subscription even if each holder gets its own publisher.
    instance.publisher = publisherProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }

  public static MembersInjector<AchievementViewHolder> create(MembersInjector<RecyclerView.ViewHolder> viewHolderInjector, Provider<AchievementPublisher> publisherProvider, Provider<GlideImageLoader> imageLoaderProvider) {
    return new AchievementViewHolderInjector(viewHolderInjector, publisherProvider, imageLoaderProvider);
  }
}
