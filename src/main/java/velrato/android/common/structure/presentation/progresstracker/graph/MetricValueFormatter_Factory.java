package velrato.android.common.structure.presentation.progresstracker.graph;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Creates the formatter and injects its DurationFormatter. An instance built with new alone has a
 * null timeFormatter.
 */
public final class MetricValueFormatter_Factory implements Factory<MetricValueFormatter> {
  private final MembersInjector<MetricValueFormatter> provider;

  public MetricValueFormatter_Factory(MembersInjector<MetricValueFormatter> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public MetricValueFormatter get() {  
    MetricValueFormatter instance = new MetricValueFormatter();
    provider.injectMembers(instance);
    return instance;
  }

  public static Factory<MetricValueFormatter> create(MembersInjector<MetricValueFormatter> provider) {  
    return new MetricValueFormatter_Factory(provider);
  }
}
