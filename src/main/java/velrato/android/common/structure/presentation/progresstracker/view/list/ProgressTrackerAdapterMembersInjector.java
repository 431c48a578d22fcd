/*
 * Dagger members injector that runs the injector for the RecyclerView.Adapter base type and then
 * fills a ProgressTrackerAdapter's two formatter fields from providers. Whoever creates an adapter
 * must call injectMembers before the adapter binds any rows, since binding uses both fields.
 */
package velrato.android.common.structure.presentation.progresstracker.view.list;

import android.support.v7.widget.RecyclerView;

import dagger.MembersInjector;
import javax.inject.Provider;

import velrato.android.common.structure.presentation.progresstracker.presenter.DateFormatter;
import velrato.android.common.structure.presentation.progresstracker.presenter.MetricValueFormatter;

public final class ProgressTrackerAdapterMembersInjector implements MembersInjector<ProgressTrackerAdapter> {
  private final MembersInjector<RecyclerView.Adapter<RecyclerView.ViewHolder>> baseInjector;
  private final Provider<MetricValueFormatter> valueFormatterProvider;
  private final Provider<DateFormatter> formatterProvider;

  public ProgressTrackerAdapterMembersInjector(MembersInjector<RecyclerView.Adapter<RecyclerView.ViewHolder>> baseInjector, Provider<MetricValueFormatter> valueFormatterProvider, Provider<DateFormatter> formatterProvider) {
    // These asserts check only when assertions are enabled; otherwise a null argument fails later,
    // on first use.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert valueFormatterProvider != null;
    this.valueFormatterProvider = valueFormatterProvider;
    assert formatterProvider != null;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public void injectMembers(ProgressTrackerAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-type injection runs first, then the subclass fields are set.
    baseInjector.injectMembers(instance);
    // Each injection asks the providers again, so whether adapters share formatter instances
    // depends on how the providers are scoped.
    instance.valueFormatter = valueFormatterProvider.get();
    instance.formatter = formatterProvider.get();
  }

  public static MembersInjector<ProgressTrackerAdapter> create(MembersInjector<RecyclerView.Adapter<RecyclerView.ViewHolder>> baseInjector, Provider<MetricValueFormatter> valueFormatterProvider, Provider<DateFormatter> formatterProvider) {
    return new ProgressTrackerAdapterMembersInjector(baseInjector, valueFormatterProvider, formatterProvider);
  }
}
