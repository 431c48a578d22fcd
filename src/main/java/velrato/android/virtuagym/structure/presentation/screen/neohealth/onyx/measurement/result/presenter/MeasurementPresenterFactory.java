package velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.result.presenter;

/**
 * Every get() call builds a new MeasurementPresenter and fills its fields through the members
 * injector, so instances are never shared.
 */
public final class MeasurementPresenterFactory implements dagger.internal.Factory<MeasurementPresenter> {
  private final dagger.MembersInjector<MeasurementPresenter> membersInjector;

  public MeasurementPresenterFactory(dagger.MembersInjector<MeasurementPresenter> membersInjector) {
    // This null check only runs when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public MeasurementPresenter get() {
    return createPresenter();
  }

  public MeasurementPresenter createPresenter() {
    MeasurementPresenter instance = new MeasurementPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static dagger.internal.Factory<MeasurementPresenter> create(dagger.MembersInjector<MeasurementPresenter> membersInjector) {
    return new MeasurementPresenterFactory(membersInjector);
  }
}
