/*
 * Creates OnboardingPagerAdapter instances. provide builds the adapter with a FragmentManager from
 * its provider and then runs the members injector on it; get returns that same result.
 */
package velrato.android.virtuagym.structure.presentation.screen.onboarding.view;

import android.support.v4.app.FragmentManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class OnboardingPagerAdapter_Factory implements Factory {
  private final MembersInjector<OnboardingPagerAdapter> mInjector;
  private final Provider<FragmentManager> mFragmentManagerProvider;

  @Override
  public Object get() {
    return provide();
  }

  public OnboardingPagerAdapter_Factory(MembersInjector<OnboardingPagerAdapter> injector, Provider<FragmentManager> fragmentManagerProvider) {
    assert injector != null;
    this.mInjector = injector;
    assert fragmentManagerProvider != null;
    this.mFragmentManagerProvider = fragmentManagerProvider;
  }

  public OnboardingPagerAdapter provide() {
    // Constructor arguments come first; members injection can only run on the finished instance.
    OnboardingPagerAdapter instance = new OnboardingPagerAdapter(mFragmentManagerProvider.get());
    mInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OnboardingPagerAdapter> create(MembersInjector<OnboardingPagerAdapter> injector, Provider<FragmentManager> fragmentManagerProvider) {
    return new OnboardingPagerAdapter_Factory(injector, fragmentManagerProvider);
  }
}
