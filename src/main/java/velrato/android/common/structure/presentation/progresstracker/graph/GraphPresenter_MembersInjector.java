/*
 * Fills the five injected fields of a GraphPresenter, each from its own provider, in this order:
 * model, label formatter, duration formatter, change formatter, date formatter. Each injectMembers
 * call asks every provider again, so whether presenters share a ChartModel is decided by how the
 * providers are set up.
 */
package velrato.android.common.structure.presentation.progresstracker.graph;

import dagger.MembersInjector;
import velrato.android.common.structure.presentation.progresstracker.model.timeframe.ChartModel;
import velrato.android.common.structure.presentation.progresstracker.presenter.DateFormatter;
import javax.inject.Provider;

public final class GraphPresenter_MembersInjector implements MembersInjector<GraphPresenter> {
  private final Provider<ChartModel> modelProvider;
  /**
   * The fully qualified name keeps the two same-named classes apart. This provider supplies the
   * presenter package's MetricValueFormatter for labelFormatter, while metricFormatterProvider
   * supplies the graph package's class.
   */
  private final Provider<velrato.android.common.structure.presentation.progresstracker.presenter.MetricValueFormatter> labelFormatterProvider;
  private final Provider<DurationValueFormatter> durationFormatterProvider;
  private final Provider<MetricValueFormatter> metricFormatterProvider;
  private final Provider<DateFormatter> dateFormatterProvider;

  public GraphPresenter_MembersInjector(Provider<ChartModel> modelProvider, Provider<velrato.android.common.structure.presentation.progresstracker.presenter.MetricValueFormatter> labelFormatterProvider, Provider<DurationValueFormatter> durationFormatterProvider, Provider<MetricValueFormatter> metricFormatterProvider, Provider<DateFormatter> dateFormatterProvider) {  
    // Each assert runs only when Java assertions are enabled. Otherwise a null provider fails with
    // a NullPointerException on the first injectMembers call.
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert labelFormatterProvider != null;
    this.labelFormatterProvider = labelFormatterProvider;
    assert durationFormatterProvider != null;
    this.durationFormatterProvider = durationFormatterProvider;
    assert metricFormatterProvider != null;
    this.metricFormatterProvider = metricFormatterProvider;
    assert dateFormatterProvider != null;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public void injectMembers(GraphPresenter instance) {  
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.model = modelProvider.get();
    instance.labelFormatter = labelFormatterProvider.get();
    instance.durationFormatter = durationFormatterProvider.get();
    instance.metricFormatter = metricFormatterProvider.get();
    instance.dateFormatter = dateFormatterProvider.get();
  }

  /**
   * Takes the same five providers in the same order as the constructor. Swapping the two
   * MetricValueFormatter providers would not compile, because their types differ.
   */
  public static MembersInjector<GraphPresenter> create(Provider<ChartModel> modelProvider, Provider<velrato.android.common.structure.presentation.progresstracker.presenter.MetricValueFormatter> labelFormatterProvider, Provider<DurationValueFormatter> durationFormatterProvider, Provider<MetricValueFormatter> metricFormatterProvider, Provider<DateFormatter> dateFormatterProvider) {  
    return new GraphPresenter_MembersInjector(modelProvider, labelFormatterProvider, durationFormatterProvider, metricFormatterProvider, dateFormatterProvider);
  }
}
