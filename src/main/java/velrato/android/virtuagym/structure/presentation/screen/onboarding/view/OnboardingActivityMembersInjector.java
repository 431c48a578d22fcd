/*
 * Fills OnboardingActivity's injected fields. It first fills everything BaseActivity declares,
 * through the parent injector, then the pager adapter, density converter and image loader, each
 * taken from its provider on every call. The four collaborators are fixed at construction, and
 * create simply forwards to the constructor.
 */
package velrato.android.virtuagym.structure.presentation.screen.onboarding.view;

import dagger.MembersInjector;

import velrato.android.common.structure.domain.conversion.DensityConverter;
import velrato.android.common.structure.presentation.activity.BaseActivity;
import velrato.android.common.structure.presentation.image.GlideImageLoader;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class OnboardingActivityMembersInjector implements MembersInjector<OnboardingActivity> {
  private final MembersInjector<BaseActivity> mActivityInjector;
  private final Provider<OnboardingPagerAdapter> mPagerAdapterProvider;
  private final Provider<DensityConverter> mDensityProvider;
  private final Provider<GlideImageLoader> mImageLoaderProvider;

  public OnboardingActivityMembersInjector(MembersInjector<BaseActivity> activityInjector, Provider<OnboardingPagerAdapter> pagerAdapterProvider, Provider<DensityConverter> densityProvider, Provider<GlideImageLoader> imageLoaderProvider) {
    // These asserts check arguments only when Java assertions are enabled; otherwise a null
    // provider surfaces later as a NullPointerException in injectMembers.
    assert activityInjector != null;
    mActivityInjector = activityInjector;
    assert pagerAdapterProvider != null;
    mPagerAdapterProvider = pagerAdapterProvider;
    assert densityProvider != null;
    mDensityProvider = densityProvider;
    assert imageLoaderProvider != null;
    mImageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {
    if (instance == null) {
      throw new NullPointerException(
          "Cannot inject members into a null reference");
    }
    // Parent members are injected first, so BaseActivity's fields are set before the subclass
    // ones.
    mActivityInjector.injectMembers(instance);
    instance.pagerAdapter = mPagerAdapterProvider.get();
    instance.mDensityConverter = mDensityProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
  }

  public static MembersInjector<OnboardingActivity> create(MembersInjector<BaseActivity> activityInjector, Provider<OnboardingPagerAdapter> pagerAdapterProvider, Provider<DensityConverter> densityProvider, Provider<GlideImageLoader> imageLoaderProvider) {
    return new OnboardingActivityMembersInjector(activityInjector, pagerAdapterProvider, densityProvider, imageLoaderProvider);
  }
}
