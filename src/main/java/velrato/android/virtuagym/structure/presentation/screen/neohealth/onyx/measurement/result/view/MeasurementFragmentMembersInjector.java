package velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.result.view;

import android.support.v4.app.Fragment;

import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.result.presenter.MeasurementPresenter;

/**
 * Injects the Fragment supertype's members first, then sets the presenter, taking one from its
 * provider on each call.
 */
public final class MeasurementFragmentMembersInjector implements b.a_2<MeasurementFragment> {
  private final b.a_2<Fragment> supertypeInjector;
  private final c.a.a_2<MeasurementPresenter> presenterProvider;

  public MeasurementFragmentMembersInjector(b.a_2<Fragment> supertypeInjector, c.a.a_2<MeasurementPresenter> presenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void a(MeasurementFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.a(instance);
    // Direct field write, so presenter must stay non-private and this class must stay in the
    // fragment's package.
    instance.presenter = presenterProvider.a();
  }

  public static b.a_2<MeasurementFragment> create(b.a_2<Fragment> supertypeInjector, c.a.a_2<MeasurementPresenter> presenterProvider) {
    return new MeasurementFragmentMembersInjector(supertypeInjector, presenterProvider);
  }
}
