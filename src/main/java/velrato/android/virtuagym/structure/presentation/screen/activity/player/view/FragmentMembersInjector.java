/*
 * Fills an ActivityPlayerFragment. The BaseFragment injector runs first for the inherited fields,
 * then the presenter and the image loader are taken from their providers and assigned directly.
 */
package velrato.android.virtuagym.structure.presentation.screen.activity.player.view;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.common.ui.BaseFragment;
import velrato.android.virtuagym.structure.presentation.screen.activity.player.presenter.ActivityPlayerPresenter;

public final class FragmentMembersInjector implements MembersInjector<ActivityPlayerFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<ActivityPlayerPresenter> presenterProvider;
  private final Provider<GlideImageLoader> imageLoaderProvider;

  /**
   * Null arguments are caught only by these asserts, which run only when assertions are enabled.
   */
  public FragmentMembersInjector(MembersInjector<BaseFragment> baseInjector, Provider<ActivityPlayerPresenter> presenterProvider, Provider<GlideImageLoader> imageLoaderProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(ActivityPlayerFragment instance) {
    // A null fragment fails here with a message before any injection, including the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields go first, so the subclass fields are written after the inherited setup. Each
    // call asks presenterProvider for a value, whatever that provider returns.
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }

  public static MembersInjector<ActivityPlayerFragment> create(MembersInjector<BaseFragment> baseInjector, Provider<ActivityPlayerPresenter> presenterProvider, Provider<GlideImageLoader> imageLoaderProvider) {
    return new FragmentMembersInjector(baseInjector, presenterProvider, imageLoaderProvider);
  }

}
