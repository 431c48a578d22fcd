/*
 * Sets the three injectable fields of a ProgressTrackerLoader, each from its own provider. There
 * is no base injector because ProgressTrackerLoader extends no class with injected fields.
 */
package velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter.model;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.bodymetric.BodyMetricQuery;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStore;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricUnitConverter;

/**
 * Until this has run, repository, dataSource and valueConverter stay null and every load or conversion
 * in ProgressTrackerLoader throws NullPointerException.
 */
public final class ProgressTrackerLoaderMembersInjector implements MembersInjector<ProgressTrackerLoader> {
  private final Provider<BodyMetricQuery> repositoryProvider;
  private final Provider<BodyMetricDefinitionStore> dataSourceProvider;
  private final Provider<BodyMetricUnitConverter> valueConverterProvider;

  public ProgressTrackerLoaderMembersInjector(Provider<BodyMetricQuery> repositoryProvider, Provider<BodyMetricDefinitionStore> dataSourceProvider, Provider<BodyMetricUnitConverter> valueConverterProvider) {
    // These asserts are checked only with assertions enabled; otherwise a null provider is stored
    // and fails at injection time.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert valueConverterProvider != null;
    this.valueConverterProvider = valueConverterProvider;
  }

  @Override
  public void injectMembers(ProgressTrackerLoader instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get runs once per injected loader; the order of these three assignments does
    // not matter because the fields are independent.
    instance.repository = repositoryProvider.get();
    instance.dataSource = dataSourceProvider.get();
    instance.valueConverter = valueConverterProvider.get();
  }

  public static MembersInjector<ProgressTrackerLoader> create(Provider<BodyMetricQuery> repositoryProvider, Provider<BodyMetricDefinitionStore> dataSourceProvider, Provider<BodyMetricUnitConverter> valueConverterProvider) {
    return new ProgressTrackerLoaderMembersInjector(repositoryProvider, dataSourceProvider, valueConverterProvider);  }
}
