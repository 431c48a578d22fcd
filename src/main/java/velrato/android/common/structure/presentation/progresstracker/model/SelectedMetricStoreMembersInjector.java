/*
 * Sets the two package-visible repository fields of a SelectedMetricStore from Dagger providers.
 * Each injectMembers call asks both providers for a value, so whether stores share instances
 * depends on the providers.
 */
package velrato.android.common.structure.presentation.progresstracker.model;

import dagger.MembersInjector;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionQuery;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStore;
import javax.inject.Provider;

public final class SelectedMetricStoreMembersInjector implements MembersInjector<SelectedMetricStore> {
  private final Provider<BodyMetricDefinitionQuery> metricRepositoryProvider;

  private final Provider<BodyMetricDefinitionStore> metricDefinitionLookupProvider;

  public SelectedMetricStoreMembersInjector(
      Provider<BodyMetricDefinitionQuery> metricRepositoryProvider, 
      Provider<BodyMetricDefinitionStore> metricDefinitionLookupProvider) {  
    // These asserts check only when assertions are enabled; otherwise a null provider is stored
    // and fails later in injectMembers.
    assert metricRepositoryProvider != null;
    this.metricRepositoryProvider = metricRepositoryProvider;
    assert metricDefinitionLookupProvider != null;
    this.metricDefinitionLookupProvider = metricDefinitionLookupProvider;
  }

  @Override
  public void injectMembers(SelectedMetricStore instance) {
    // A null target is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigning straight to the fields requires them to be non-private and in this package.
    instance.metricRepository = metricRepositoryProvider.get();
    instance.metricDefinitionLookup = metricDefinitionLookupProvider.get();
  }

  public static MembersInjector<SelectedMetricStore> create(
      Provider<BodyMetricDefinitionQuery> metricRepositoryProvider, 
      Provider<BodyMetricDefinitionStore> metricDefinitionLookupProvider) {  
      return new SelectedMetricStoreMembersInjector(metricRepositoryProvider, metricDefinitionLookupProvider);
  }
}
