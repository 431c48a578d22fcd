/*
 * Assigns the presenter's loader, chart mapper, item creator, formatter and item factory from five
 * providers. The factory calls injectMembers right after the no-argument constructor, so these
 * fields are null until then and nothing in the presenter may use them earlier. Each injection
 * asks every provider once, so whether instances are shared depends on the providers.
 */
package velrato.android.virtuagym.structure.presentation.screen.progressTracker.chartmapper;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.presentation.progresstracker.presenter.MetricValueFormatter;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter.model.MetricItemCreator;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter.model.MetricItemFactory;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter.model.ProgressTrackerLoader;

public final class BodyCompositionPresenterMembersInjector implements MembersInjector<BodyCompositionPresenter> {
  private final Provider<ProgressTrackerLoader> loaderProvider;

  private final Provider<BodyMetricChartMapper> mapperProvider;

  private final Provider<MetricItemCreator> metricMapperProvider;

  private final Provider<MetricValueFormatter> formatterProvider;

  private final Provider<MetricItemFactory> metricItemFactoryProvider;

  public BodyCompositionPresenterMembersInjector(
      Provider<ProgressTrackerLoader> loaderProvider,
      Provider<BodyMetricChartMapper> mapperProvider,
      Provider<MetricItemCreator> metricMapperProvider,
      Provider<MetricValueFormatter> formatterProvider,
      Provider<MetricItemFactory> metricItemFactoryProvider) {
    // These null checks run only when assertions are enabled; otherwise a null provider fails
    // later inside injectMembers.
    assert loaderProvider != null;
    this.loaderProvider = loaderProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert metricMapperProvider != null;
    this.metricMapperProvider = metricMapperProvider;
    assert formatterProvider != null;
    this.formatterProvider = formatterProvider;
    assert metricItemFactoryProvider != null;
    this.metricItemFactoryProvider = metricItemFactoryProvider;
  }

  @Override
  public void injectMembers(BodyCompositionPresenter instance) {
    // A null target fails at once with a message rather than on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Field names line up with the presenter: the item creator goes to metricMapper, while the
    // item factory goes to metricItemFactory.
    instance.loader = loaderProvider.get();
    instance.mapper = mapperProvider.get();
    instance.metricMapper = metricMapperProvider.get();
    instance.formatter = formatterProvider.get();
    instance.metricItemFactory = metricItemFactoryProvider.get();
  }

  /**
   * Static shortcut for the constructor; the argument order must match its parameters.
   */
  public static MembersInjector<BodyCompositionPresenter> create(
      Provider<ProgressTrackerLoader> loaderProvider,
      Provider<BodyMetricChartMapper> mapperProvider,
      Provider<MetricItemCreator> metricMapperProvider,
      Provider<MetricValueFormatter> formatterProvider,
      Provider<MetricItemFactory> metricItemFactoryProvider) {
    return new BodyCompositionPresenterMembersInjector(loaderProvider, mapperProvider, metricMapperProvider, formatterProvider, metricItemFactoryProvider);
  }
}
