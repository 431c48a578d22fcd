/*
 * Injects the fields of an existing FoodBarcodeInserter in two steps. First the delegated injector
 * fills whatever its SummingTask<LocalFoodBarcode> superclass declares, and then valuesMapper is
 * taken from its provider. The static create method builds this injector from those two
 * dependencies, and the instance is never constructed here.
 */
package velrato.android.common.structure.domain.foodbarcode.store;

import javax.inject.Provider;

import dagger.MembersInjector;
import velrato.android.common.structure.data.db.async.SummingTask;
import velrato.android.common.structure.domain.model.foodbarcode.LocalFoodBarcode;
import velrato.android.common.structure.domain.model.foodbarcode.LocalFoodBarcodeTable;

public final class FoodBarcodeInserterMembersInjector implements MembersInjector<FoodBarcodeInserter> {
    private final MembersInjector<SummingTask<LocalFoodBarcode>> supertypeInjector;
    private final Provider<LocalFoodBarcodeTable> valuesMapperProvider;

    public FoodBarcodeInserterMembersInjector(
            MembersInjector<SummingTask<LocalFoodBarcode>> supertypeInjector,
            Provider<LocalFoodBarcodeTable> valuesMapperProvider) {
        // These checks are active only with Java assertions enabled; without them a null
        // dependency surfaces later as a NullPointerException during injection.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert valuesMapperProvider != null;
        this.valuesMapperProvider = valuesMapperProvider;
    }

    @Override
    public void injectMembers(FoodBarcodeInserter instance) {
        // Fails fast on a null target instead of partway through injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass fields are filled before the subclass's own field, so the inherited state is
        // complete first.
        supertypeInjector.injectMembers(instance);
        // A fresh get per call: sharing of the mapper across inserters is decided by the provider,
        // not here.
        instance.valuesMapper = valuesMapperProvider.get();
    }

    public static MembersInjector<FoodBarcodeInserter> create(
            MembersInjector<SummingTask<LocalFoodBarcode>> supertypeInjector,
            Provider<LocalFoodBarcodeTable> valuesMapperProvider) {
        return new FoodBarcodeInserterMembersInjector(supertypeInjector, valuesMapperProvider);
    }
}
