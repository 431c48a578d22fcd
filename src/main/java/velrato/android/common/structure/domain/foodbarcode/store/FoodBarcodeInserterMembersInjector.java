package velrato.android.common.structure.domain.foodbarcode.store;

import javax.inject.Provider;

import dagger.MembersInjector;
import velrato.android.common.structure.data.db.async.SummingTask;
import velrato.android.common.structure.domain.model.foodbarcode.LocalFoodBarcode;
import velrato.android.common.structure.domain.model.foodbarcode.LocalFoodBarcodeTable;

public final class FoodBarcodeInserterMembersInjector implements MembersInjector<FoodBarcodeInserter> {
    private final MembersInjector<SummingTask<LocalFoodBarcode>> databaseProvider;
    private final Provider<LocalFoodBarcodeTable> valuesMapperProvider;

    public FoodBarcodeInserterMembersInjector(
            MembersInjector<SummingTask<LocalFoodBarcode>> databaseProvider,
            Provider<LocalFoodBarcodeTable> valuesMapperProvider) {
        // Only checked when assertions are enabled, so without them a null provider fails only
        // once injection starts.
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
        assert valuesMapperProvider != null;
        this.valuesMapperProvider = valuesMapperProvider;
    }

    @Override
    public void injectMembers(FoodBarcodeInserter instance) {
        // A null instance fails here, before any member is set.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited members are injected first through the supertype injector; the own mapper
        // field follows.
        databaseProvider.injectMembers(instance);
        // The mapper is fetched from its provider on every injection.
        instance.valuesMapper = valuesMapperProvider.get();
    }

    public static MembersInjector<FoodBarcodeInserter> create(
            MembersInjector<SummingTask<LocalFoodBarcode>> databaseProvider,
            Provider<LocalFoodBarcodeTable> valuesMapperProvider) {
        return new FoodBarcodeInserterMembersInjector(databaseProvider, valuesMapperProvider);
    }
}
