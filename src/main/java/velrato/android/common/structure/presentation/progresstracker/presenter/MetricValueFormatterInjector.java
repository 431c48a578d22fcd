/*
 * Assigns the durationFormatter and valueConverter fields of a MetricValueFormatter from two
 * providers, once per injectMembers call. MetricValueFormatterProvider runs it on every instance
 * it builds.
 */
package velrato.android.common.structure.presentation.progresstracker.presenter;

import javax.inject.Provider;
import dagger.MembersInjector;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricUnitConverter;

public final class MetricValueFormatterInjector implements MembersInjector<MetricValueFormatter> {
  /**
   * Both providers are stored at construction and read only inside injectMembers.
   */
  private final Provider<DurationFormatter> durationFormatterProvider;
  private final Provider<BodyMetricUnitConverter> valueConverterProvider;

  public MetricValueFormatterInjector(Provider<DurationFormatter> durationFormatterProvider,
      Provider<BodyMetricUnitConverter> valueConverterProvider) {
    // These checks run only with assertions enabled; otherwise a null provider surfaces as a
    // NullPointerException at injection time.
    assert durationFormatterProvider != null;
    this.durationFormatterProvider = durationFormatterProvider;
    assert valueConverterProvider != null;
    this.valueConverterProvider = valueConverterProvider;
  }

  @Override
  public void injectMembers(MetricValueFormatter instance) {
    // A null target is rejected before either provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.durationFormatter = durationFormatterProvider.get();
    instance.valueConverter = valueConverterProvider.get();
  }

  public static MembersInjector<MetricValueFormatter> create(
      Provider<DurationFormatter> durationFormatterProvider,
      Provider<BodyMetricUnitConverter> valueConverterProvider) {
    return new MetricValueFormatterInjector(durationFormatterProvider, valueConverterProvider);
  }
}
