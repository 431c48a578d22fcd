package velrato.android.common.structure.domain.model.bodymetric;

import velrato.android.common.structure.data.BaseTable;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStore;

public final class BodyMetricMapper_MembersInjector
    implements b.a_2<BodyMetricMapper> {
  private final b.a_2<BaseTable> baseTableMembersInjector;
  
  private final c.a.a_2<BodyMetricDefinitionStore> 
      definitionRepositoryProvider;
  private final c.a.a_2<BodyMetricUnitConverter> 
      converterProvider;
  
  /**
   * The null checks are asserts and only run when assertions are enabled.
   */
  public BodyMetricMapper_MembersInjector(
      b.a_2<BaseTable> baseTableMembersInjector, c.a.a_2<BodyMetricDefinitionStore> definitionRepositoryProvider, c.a.a_2<BodyMetricUnitConverter> converterProvider) {  
    assert baseTableMembersInjector != null;
    this.baseTableMembersInjector = baseTableMembersInjector;
    assert definitionRepositoryProvider != null;
    this.definitionRepositoryProvider = definitionRepositoryProvider;
    assert converterProvider != null;
    this.converterProvider = converterProvider;
  }

  @Override
  public void a(BodyMetricMapper instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class members are injected first, then this class's own fields. Each injection asks the
    // providers again.
    baseTableMembersInjector.a(instance);
    instance.definitionRepository = definitionRepositoryProvider.a();
    instance.converter = converterProvider.a();
  }

  public static b.a_2<BodyMetricMapper> create(
      b.a_2<BaseTable> baseTableMembersInjector, c.a.a_2<BodyMetricDefinitionStore> definitionRepositoryProvider, c.a.a_2<BodyMetricUnitConverter> converterProvider) {    return new BodyMetricMapper_MembersInjector(baseTableMembersInjector, definitionRepositoryProvider, converterProvider);
  }
}
