/*
 * Dagger members injector for BodyCompositionFragment. injectMembers first runs the Fragment
 * superclass injector on the target and then sets its presenter from the provider. create is a
 * static factory with the same arguments as the constructor.
 */
package velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.bodycomposition;

import android.support.v4.app.Fragment;
import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.chartmapper.BodyCompositionPresenter;

public final class BodyCompositionFragmentMembersInjector implements MembersInjector<BodyCompositionFragment> {
  private final MembersInjector<Fragment> fragmentInjector;
  private final Provider<BodyCompositionPresenter> presenterProvider;

  public BodyCompositionFragmentMembersInjector(MembersInjector<Fragment> fragmentInjector, Provider<BodyCompositionPresenter> presenterProvider) {
    // These asserts only run when assertions are enabled; otherwise a null delegate fails later,
    // in injectMembers().
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BodyCompositionFragment target) {
    // A null target is rejected before either delegate is called.
    if (target == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before the fragment's own field.
    fragmentInjector.injectMembers(target);
    // The provider is queried on each injection. Whether this returns a shared presenter depends
    // on how that provider is scoped.
    target.presenter = presenterProvider.get();
  }

  public static MembersInjector<BodyCompositionFragment> create(MembersInjector<Fragment> fragmentInjector, Provider<BodyCompositionPresenter> presenterProvider) {
    return new BodyCompositionFragmentMembersInjector(fragmentInjector, presenterProvider);
  }
}
