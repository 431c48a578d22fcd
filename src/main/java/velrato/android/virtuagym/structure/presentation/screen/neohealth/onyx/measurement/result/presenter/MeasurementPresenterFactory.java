package velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.result.presenter;

/**
 * Every a() call builds a new MeasurementPresenter and fills its fields through the members
 * injector, so instances are never shared.
 */
public final class MeasurementPresenterFactory implements b.a.a_2<MeasurementPresenter> {
  private final b.a_2<MeasurementPresenter> membersInjector;

  public MeasurementPresenterFactory(b.a_2<MeasurementPresenter> membersInjector) {
    // This null check only runs when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public MeasurementPresenter a() {
    return createPresenter();
  }

  public MeasurementPresenter createPresenter() {
    MeasurementPresenter instance = new MeasurementPresenter();
    membersInjector.a(instance);
    return instance;
  }

  public static b.a.a_2<MeasurementPresenter> create(b.a_2<MeasurementPresenter> membersInjector) {
    return new MeasurementPresenterFactory(membersInjector);
  }
}
