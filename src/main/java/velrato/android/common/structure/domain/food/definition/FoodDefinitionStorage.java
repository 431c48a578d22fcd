/*
 * Writes food definitions to the database one item at a time, along with their portions and
 * barcodes. For each item, countItem stamps the edit time and writes the definition row with
 * replace-on-conflict. Only when that write returns a positive row id does it write the child
 * rows, each keyed to that id. Portion rows also use replace-on-conflict, while barcode rows use a
 * plain insert. The mapper fields must be set by the injector before any item is counted.
 */
package velrato.android.common.structure.domain.food.definition;

import android.database.sqlite.SQLiteDatabase;

import velrato.android.common.structure.data.db.async.SummingTask;
import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.domain.foodbarcode.FoodBarcodeStore;
import velrato.android.common.structure.domain.food.meal.FoodMealHolder;
import velrato.android.common.structure.domain.model.foodbarcode.LocalFoodBarcode;
import velrato.android.common.structure.domain.model.foodbarcode.LocalFoodBarcodeTable;
import velrato.android.common.structure.domain.model.fooddefinition.FoodDefinition;
import velrato.android.common.structure.domain.model.fooddefinition.FoodDefinitionTable;
import velrato.android.common.structure.domain.model.foodportion.FoodPortion;
import velrato.android.common.structure.domain.model.foodportion.FoodPortionMapper;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class FoodDefinitionStorage extends SummingTask<FoodDefinition> {

    FoodDefinitionTable definitionMapper;
    FoodPortionMapper portionMapper;
    LocalFoodBarcodeTable barcodeMapper;
    FoodMealHolder mealHolder;
    FoodBarcodeStore nutritionStorage;

    /**
     * When non-null, this id overrides the id of every definition written, so each write targets
     * that same id.
     */
    private Long definitionId;

    /**
     * Reports 1 when the definition row was written and 0 otherwise; failures in the portion or
     * barcode writes do not change this result.
     */
    @Override
    protected int countItem(FoodDefinition foodDefinition) {
        return insertDefinitionRow(foodDefinition) > 0 ? 1 : 0;
    }

    private long insertDefinitionRow(FoodDefinition foodDefinition) {
        // The caller's object gets the new timestamp even if the write below fails.
        foodDefinition.setTimestampEdit(Moment.now());
        long rowId;

        if (definitionId != null) {
            foodDefinition.setId(definitionId);
        }

        rowId = getDatabase().insertWithOnConflict("food_definition", null, definitionMapper.toContentValues(foodDefinition), SQLiteDatabase.CONFLICT_REPLACE);
        // SQLite returns -1 on failure, so child rows are written only when the parent row exists.
        if (rowId > 0) {
            // Save portions.
            List<FoodPortion> portions = foodDefinition.getPortions();
            if (portions != null && !portions.isEmpty()) {
                insertPortions(foodDefinition.getPortions(), rowId);
            }

            // Save barcodes.
            if (foodDefinition.getBarcodes() != null) {
                try {
                    // Each parsed barcode is bound to rowId. A malformed array is logged and
                    // skipped, which leaves the definition and its portions stored and rowId still
                    // returned.
                    List<LocalFoodBarcode> barcodes = barcodeMapper.fromJsonArray(new JSONArray(foodDefinition.getBarcodes()), rowId, false);
                    insertBarcodes(barcodes);
                } catch (JSONException e) {
                    AppLogger.logException(e);
                }
            }
        }
        return rowId;
    }

    private int insertBarcodes(List<LocalFoodBarcode> barcodes) {
        int added = 0;
        // A null list yields 0 without entering the loop.
        for (int i = 0; barcodes != null && i < barcodes.size(); i++) {
            LocalFoodBarcode barcode = barcodes.get(i);
            added = insertBarcode(barcode) > 0 ? added + 1 : added;
        }
        return added;
    }

    private long insertBarcode(LocalFoodBarcode barcode) {
        return getDatabase().insert("food_barcode", null, barcodeMapper.toContentValues(barcode));
    }

    /**
     * Example: with foodDefinitionId 12 and portions whose ids are 5 and 99, only the first
     * portion is given local food id 12 and written.
     */
    private void insertPortions(List<FoodPortion> saveInstance, long foodDefinitionId) {
        for (FoodPortion foodPortion : saveInstance) {
            // Portions with id 99 are not stored.
            if (foodPortion.getPortionId() != 99) {
                foodPortion.setLocalFoodId(foodDefinitionId);
                insertPortion(foodPortion);
            }
        }
    }

    private long insertPortion(FoodPortion foodPortion) {
        return getDatabase().insertWithOnConflict("food_portion", null, portionMapper.toContentValues(foodPortion), SQLiteDatabase.CONFLICT_REPLACE);
    }

    protected FoodDefinitionStorage() {
        super(null);
    }
}
