/*
 * Injects a MeasurementFragment: injectMembers rejects a null target, runs the Fragment supertype
 * injector, then sets the presenter from its provider. Each injection asks the provider once, so
 * each fragment keeps the presenter it received at that moment.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.result.view;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.result.presenter.MeasurementPresenter;

public final class MeasurementFragmentMembersInjector implements MembersInjector<MeasurementFragment> {
  private final MembersInjector<Fragment> supertypeInjector;
  private final Provider<MeasurementPresenter> presenterProvider;

  public MeasurementFragmentMembersInjector(MembersInjector<Fragment> supertypeInjector, Provider<MeasurementPresenter> presenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MeasurementFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields of the Fragment supertype are filled before the fragment's own presenter field.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MeasurementFragment> create(MembersInjector<Fragment> supertypeInjector, Provider<MeasurementPresenter> presenterProvider) {
    return new MeasurementFragmentMembersInjector(supertypeInjector, presenterProvider);
  }
}
