/*
 * Inserts LocalFoodBarcode rows into the food_barcode table, using the injected
 * LocalFoodBarcodeTable to turn each item into column values.
 */
package velrato.android.common.structure.domain.foodbarcode.store;

import javax.inject.Inject;

import velrato.android.common.structure.data.db.async.SummingTask;
import velrato.android.common.structure.domain.model.foodbarcode.LocalFoodBarcode;
import velrato.android.common.structure.domain.model.foodbarcode.LocalFoodBarcodeTable;

public class FoodBarcodeInserter extends SummingTask<LocalFoodBarcode> {
    @Inject
    LocalFoodBarcodeTable valuesMapper;

    protected FoodBarcodeInserter() {
        super(null);
    }

    @Override
    protected int countItem(LocalFoodBarcode item) {
        // An item counts 1 only when its insert returns a positive row id; otherwise it counts 0.
        return insertRow(item) > 0 ? 1 : 0;
    }

    private long insertRow(LocalFoodBarcode item) {
        // A plain insert does not overwrite: a row that breaks a table constraint is rejected and
        // counts as 0.
        return getDatabase().insert("food_barcode", null, valuesMapper.toContentValues(item));
    }
}
