/*
 * Fills a BodyMetricMapper's dependencies in two stages: first the BaseTable injector handles the
 * members it inherits, then the definition store and unit converter are taken from their providers
 * and written to the mapper's fields. toChartPointSet reads both fields, so a mapper used for
 * charts must pass through injectMembers first.
 */
package velrato.android.common.structure.domain.model.bodymetric;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.data.BaseTable;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStore;

public final class BodyMetricMapper_MembersInjector
    implements MembersInjector<BodyMetricMapper> {
  private final MembersInjector<BaseTable> baseTableMembersInjector;
  
  private final Provider<BodyMetricDefinitionStore> 
      definitionRepositoryProvider;
  private final Provider<BodyMetricUnitConverter> 
      converterProvider;
  
  public BodyMetricMapper_MembersInjector(
      MembersInjector<BaseTable> baseTableMembersInjector, Provider<BodyMetricDefinitionStore> definitionRepositoryProvider, Provider<BodyMetricUnitConverter> converterProvider) {  
    // These asserts catch null arguments only when Java assertions are enabled.
    assert baseTableMembersInjector != null;
    this.baseTableMembersInjector = baseTableMembersInjector;
    assert definitionRepositoryProvider != null;
    this.definitionRepositoryProvider = definitionRepositoryProvider;
    assert converterProvider != null;
    this.converterProvider = converterProvider;
  }

  @Override
  public void injectMembers(BodyMetricMapper instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are injected before the subclass's own fields.
    baseTableMembersInjector.injectMembers(instance);
    // Each provider is asked once per injection.
    instance.definitionRepository = definitionRepositoryProvider.get();
    instance.converter = converterProvider.get();
  }

  public static MembersInjector<BodyMetricMapper> create(
      MembersInjector<BaseTable> baseTableMembersInjector, Provider<BodyMetricDefinitionStore> definitionRepositoryProvider, Provider<BodyMetricUnitConverter> converterProvider) {    return new BodyMetricMapper_MembersInjector(baseTableMembersInjector, definitionRepositoryProvider, converterProvider);
  }
}
