/*
 * Inserts food portions into the food_portion table one at a time, stamping each with the stored
 * food id before mapping it to content values, and reports each row through the SummingTask count.
 */
package velrato.android.common.structure.domain.foodportion;

import android.database.sqlite.SQLiteDatabase;

import velrato.android.common.structure.data.db.async.SummingTask;
import velrato.android.common.structure.domain.model.foodportion.FoodPortion;
import velrato.android.common.structure.domain.model.foodportion.FoodPortionMapper;

public class FoodPortionInserter extends SummingTask<FoodPortion> {
    FoodPortionMapper mapper;

    private long foodId;

    protected FoodPortionInserter() {
        super(null);
    }

    @Override
    protected int countItem(FoodPortion foodPortion) {
        // insertWithOnConflict returns the new row id, or -1 on error, so only a positive id
        // counts as one inserted portion.
        return insertPortion(foodPortion) > 0 ? 1 : 0;
    }

    private long insertPortion(FoodPortion foodPortion) {
        // The portion object itself is changed here, so the caller's instance keeps this food id
        // after the insert.
        foodPortion.setLocalFoodId(foodId);
        return getDatabase().insertWithOnConflict("food_portion", null, mapper.toContentValues(foodPortion), SQLiteDatabase.CONFLICT_REPLACE);
    }
}
