package velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter.model;

import velrato.android.common.structure.domain.bodymetric.BodyMetricQuery;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStore;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricUnitConverter;

/**
 * Until this has run, repository, dataSource and calculator stay null and every load or conversion
 * in ProgressTrackerLoader throws NullPointerException.
 */
public final class ProgressTrackerLoaderMembersInjector implements b.a_2<ProgressTrackerLoader> {
  private final c.a.a_2<BodyMetricQuery> repositoryProvider;
  private final c.a.a_2<BodyMetricDefinitionStore> dataSourceProvider;
  private final c.a.a_2<BodyMetricUnitConverter> calculatorProvider;

  public ProgressTrackerLoaderMembersInjector(c.a.a_2<BodyMetricQuery> repositoryProvider, c.a.a_2<BodyMetricDefinitionStore> dataSourceProvider, c.a.a_2<BodyMetricUnitConverter> calculatorProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert calculatorProvider != null;
    this.calculatorProvider = calculatorProvider;
  }

  @Override
  public void a(ProgressTrackerLoader instance) {
    // A null instance is rejected up front instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.a();
    instance.dataSource = dataSourceProvider.a();
    instance.calculator = calculatorProvider.a();
  }

  public static b.a_2<ProgressTrackerLoader> create(c.a.a_2<BodyMetricQuery> repositoryProvider, c.a.a_2<BodyMetricDefinitionStore> dataSourceProvider, c.a.a_2<BodyMetricUnitConverter> calculatorProvider) {
    return new ProgressTrackerLoaderMembersInjector(repositoryProvider, dataSourceProvider, calculatorProvider);  }
}
