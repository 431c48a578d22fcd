/*
 * Adds one field on top of an injector written for the parent type, so a FoodDefinitionTable gets
 * the same setup as any BaseTable plus its own portion mapper. Both dependencies are fixed at
 * construction, and create() only wraps the constructor.
 */
package velrato.android.common.structure.domain.model.fooddefinition;

import dagger.MembersInjector;
import velrato.android.common.structure.data.BaseTable;
import velrato.android.common.structure.domain.model.foodportion.FoodPortionMapper;

import javax.inject.Provider;

/**
 * Injects BaseTable's members first, then sets portionMapper, which convertJson depends on.
 */
public final class FoodDefinitionTableMembersInjector implements MembersInjector<FoodDefinitionTable> {
  private final MembersInjector<BaseTable> baseMembersInjector;

  private final Provider<FoodPortionMapper> portionMapperProvider;

  public FoodDefinitionTableMembersInjector(
      MembersInjector<BaseTable> baseMembersInjector, Provider<FoodPortionMapper> portionMapperProvider) {
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert portionMapperProvider != null;
    this.portionMapperProvider = portionMapperProvider;
  }

  @Override
  public void injectMembers(FoodDefinitionTable instance) {
    // A null table fails with a NullPointerException before either injection runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers(instance);
    // The provider is called again on each injection, so whether tables share one mapper depends
    // on how the provider is scoped.
    instance.portionMapper = portionMapperProvider.get();
  }

  public static MembersInjector<FoodDefinitionTable> create(
      MembersInjector<BaseTable> baseMembersInjector, Provider<FoodPortionMapper> portionMapperProvider) {
    return new FoodDefinitionTableMembersInjector(baseMembersInjector, portionMapperProvider);
  }
}
