/*
 * Fills the package-visible dependency fields of a FoodDefinitionStorage after it has been
 * constructed. On every injectMembers call, the SummingTask injector first handles the inherited
 * members, then each field takes a value from its own Provider. create simply wraps the
 * constructor. The asserts reject null providers only when assertions are enabled at runtime.
 */
package velrato.android.common.structure.domain.food.definition;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.data.db.async.SummingTask;
import velrato.android.common.structure.domain.foodbarcode.FoodBarcodeStore;
import velrato.android.common.structure.domain.food.meal.FoodMealHolder;
import velrato.android.common.structure.domain.model.foodbarcode.LocalFoodBarcodeTable;
import velrato.android.common.structure.domain.model.fooddefinition.FoodDefinition;
import velrato.android.common.structure.domain.model.fooddefinition.FoodDefinitionTable;
import velrato.android.common.structure.domain.model.foodportion.FoodPortionMapper;

public final class FoodDefinitionStorageInjector implements MembersInjector<FoodDefinitionStorage> {
  /**
   * Handles the members declared on SummingTask; it runs before the subclass fields are assigned.
   */
  private final MembersInjector<SummingTask<FoodDefinition>> supertypeInjector;

  private final Provider<FoodDefinitionTable> definitionMapperProvider;

  private final Provider<FoodPortionMapper> portionMapperProvider;

  private final Provider<LocalFoodBarcodeTable> barcodeMapperProvider;

  private final Provider<FoodMealHolder> mealHolderProvider;

  private final Provider<FoodBarcodeStore> nutritionStorageProvider;

  /**
   * The six collaborators must arrive in this order, since each provider feeds the field named
   * after it.
   */
  public FoodDefinitionStorageInjector(MembersInjector<SummingTask<FoodDefinition>> supertypeInjector, Provider<FoodDefinitionTable> definitionMapperProvider, Provider<FoodPortionMapper> portionMapperProvider, Provider<LocalFoodBarcodeTable> barcodeMapperProvider, Provider<FoodMealHolder> mealHolderProvider, Provider<FoodBarcodeStore> nutritionStorageProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert definitionMapperProvider != null;
    this.definitionMapperProvider = definitionMapperProvider;
    assert portionMapperProvider != null;
    this.portionMapperProvider = portionMapperProvider;
    assert barcodeMapperProvider != null;
    this.barcodeMapperProvider = barcodeMapperProvider;
    assert mealHolderProvider != null;
    this.mealHolderProvider = mealHolderProvider;
    assert nutritionStorageProvider != null;
    this.nutritionStorageProvider = nutritionStorageProvider;
  }

  @Override
  public void injectMembers(FoodDefinitionStorage instance) {
    // A null target fails at once, before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Provider.get is called once per field on every injection, so whether two storages share a
    // mapper depends on how the provider is scoped.
    instance.definitionMapper = definitionMapperProvider.get();
    instance.portionMapper = portionMapperProvider.get();
    instance.barcodeMapper = barcodeMapperProvider.get();
    instance.mealHolder = mealHolderProvider.get();
    instance.nutritionStorage = nutritionStorageProvider.get();
  }

  public static MembersInjector<FoodDefinitionStorage> create(MembersInjector<SummingTask<FoodDefinition>> supertypeInjector, Provider<FoodDefinitionTable> definitionMapperProvider, Provider<FoodPortionMapper> portionMapperProvider, Provider<LocalFoodBarcodeTable> barcodeMapperProvider, Provider<FoodMealHolder> mealHolderProvider, Provider<FoodBarcodeStore> nutritionStorageProvider) {
    return new FoodDefinitionStorageInjector(supertypeInjector, definitionMapperProvider, portionMapperProvider, barcodeMapperProvider, mealHolderProvider, nutritionStorageProvider);
  }
}
