/*
 * Creates MeasurementResultPresenter objects: get() and createInstance() each build a new
 * presenter and run its members injector before returning it. That sets parser, bodyMetricsMapper,
 * resultMapper, settings and bodyMetricRepository before readArguments() or any other method is
 * first called. create() is the static way to wrap an injector.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.result.mapping;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MeasurementResultPresenterFactory implements Factory<MeasurementResultPresenter> {
  private final MembersInjector<MeasurementResultPresenter> injector;

  @Override
  public MeasurementResultPresenter get() {
    return createInstance();
  }

  public MeasurementResultPresenterFactory(MembersInjector<MeasurementResultPresenter> injector) {
    assert injector != null;
    this.injector = injector;
  }

  public MeasurementResultPresenter createInstance() {
    MeasurementResultPresenter result = new MeasurementResultPresenter();
    injector.injectMembers(result);
    return result;
  }

  public static Factory<MeasurementResultPresenter> create(
      MembersInjector<MeasurementResultPresenter> injector) {
    return new MeasurementResultPresenterFactory(injector);
  }
}
