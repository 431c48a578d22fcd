/*
 * Fills the imageLoader field of a BannerFragment for Dagger. It first runs the injector for the
 * plain support Fragment part, then takes one value from the GlideImageLoader provider.
 */
package velrato.android.virtuagym.ui;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import javax.inject.Provider;

import velrato.android.common.structure.presentation.image.GlideImageLoader;

public final class BannerFragmentInjector implements MembersInjector<BannerFragment> {
  private final MembersInjector<Fragment> baseInjector;
  private final Provider<GlideImageLoader> imageLoaderProvider;

  public BannerFragmentInjector(MembersInjector<Fragment> baseInjector,
      Provider<GlideImageLoader> imageLoaderProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(BannerFragment instance) {
    // A null fragment throws a NullPointerException before the base injector or the provider is
    // used. The constructor's asserts check only when Java assertions are enabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.imageLoader = imageLoaderProvider.get();
  }

  public static MembersInjector<BannerFragment> create(MembersInjector<Fragment> baseInjector, Provider<GlideImageLoader> imageLoaderProvider) {
    return new BannerFragmentInjector(baseInjector, imageLoaderProvider);
  }
}
