/*
 * Injects a MeasureFragment in two steps: the injector for the Fragment base type runs first, then
 * presenterProvider supplies the presenter field. The static create() builds it from the base
 * injector and the presenter provider.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.measure.view;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.measure.presenter.MeasurePresenter;

public final class MeasureFragmentMembersInjector implements MembersInjector<MeasureFragment> {
  private final MembersInjector<Fragment> fragmentInjector;
  private final Provider<MeasurePresenter> presenterProvider;

  public MeasureFragmentMembersInjector(MembersInjector<Fragment> fragmentInjector,
      Provider<MeasurePresenter> presenterProvider) {
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MeasureFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-type injection runs first so any Fragment-level members are in place before the
    // fragment-specific presenter is set.
    fragmentInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MeasureFragment> create(MembersInjector<Fragment> fragmentInjector,
      Provider<MeasurePresenter> presenterProvider) {
    return new MeasureFragmentMembersInjector(fragmentInjector, presenterProvider);
  }
}
