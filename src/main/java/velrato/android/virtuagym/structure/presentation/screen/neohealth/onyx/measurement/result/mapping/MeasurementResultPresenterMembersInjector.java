/*
 * Holds one provider for each of the five dependencies of MeasurementResultPresenter. Each
 * injectMembers call assigns a value from every provider into the presenter's package-private
 * fields. MeasurementResultPresenterFactory runs it on every presenter it builds, and the static
 * create() takes the same five providers in the constructor's order.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.result.mapping;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.bodymetric.BodyMetricRepository;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.onyx.device.OnyxDevice;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.scale.parser.MeasurementParser;

/**
 * Sets all five fields of MeasurementResultPresenter. readArguments() uses parser and
 * bodyMetricsMapper, getMetrics() uses resultMapper, saveMeasurement() uses bodyMetricRepository, and
 * getDetailIconResId() uses settings.
 */
public final class MeasurementResultPresenterMembersInjector implements MembersInjector<MeasurementResultPresenter> {
  /**
   * Provider fields are final and set once in the constructor, so one injector always fills
   * presenters from the same five sources.
   */
  private final Provider<MeasurementParser> parserProvider;
  private final Provider<BodyMetricsMapper> bodyMetricsMapperProvider;
  private final Provider<MetricResultMapper> resultMapperProvider;
  private final Provider<OnyxDevice> settingsProvider;
  private final Provider<BodyMetricRepository> bodyMetricRepositoryProvider;

  public MeasurementResultPresenterMembersInjector(Provider<MeasurementParser> parserProvider,
      Provider<BodyMetricsMapper> bodyMetricsMapperProvider,
      Provider<MetricResultMapper> resultMapperProvider,
      Provider<OnyxDevice> settingsProvider,
      Provider<BodyMetricRepository> bodyMetricRepositoryProvider) {
    assert parserProvider != null;
    this.parserProvider = parserProvider;
    assert bodyMetricsMapperProvider != null;
    this.bodyMetricsMapperProvider = bodyMetricsMapperProvider;
    assert resultMapperProvider != null;
    this.resultMapperProvider = resultMapperProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert bodyMetricRepositoryProvider != null;
    this.bodyMetricRepositoryProvider = bodyMetricRepositoryProvider;
  }

  @Override
  public void injectMembers(MeasurementResultPresenter instance) {
    // A null presenter is refused with NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each assignment asks its provider anew, so whether presenters share a parser, mapper, device
    // settings or repository follows the providers' scoping, not this class.
    instance.parser = parserProvider.get();
    instance.bodyMetricsMapper = bodyMetricsMapperProvider.get();
    instance.resultMapper = resultMapperProvider.get();
    instance.settings = settingsProvider.get();
    instance.bodyMetricRepository = bodyMetricRepositoryProvider.get();
  }

  public static MembersInjector<MeasurementResultPresenter> create(
      Provider<MeasurementParser> parserProvider,
      Provider<BodyMetricsMapper> bodyMetricsMapperProvider,
      Provider<MetricResultMapper> resultMapperProvider,
      Provider<OnyxDevice> settingsProvider,
      Provider<BodyMetricRepository> bodyMetricRepositoryProvider) {
    return new MeasurementResultPresenterMembersInjector(parserProvider, bodyMetricsMapperProvider, resultMapperProvider, settingsProvider, bodyMetricRepositoryProvider);
  }
}
