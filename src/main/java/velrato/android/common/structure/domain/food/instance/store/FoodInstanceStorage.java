/*
 * Writes food instances to the food_instance table with one plain insert per item. countItem
 * reports 1 when SQLite returns a positive row id and 0 when the insert fails with -1.
 * instanceMapper must be injected before any item is written.
 */
package velrato.android.common.structure.domain.food.instance.store;

import velrato.android.common.structure.data.db.async.SummingTask;
import velrato.android.common.structure.domain.model.foodinstance.FoodInstance;
import velrato.android.common.structure.domain.model.foodinstance.FoodInstanceMapper;

public class FoodInstanceStorage extends SummingTask<FoodInstance> {


    FoodInstanceMapper instanceMapper;

    @Override
    protected int countItem(FoodInstance instance) {
        return insertInstanceRow(instance) > 0 ? 1 : 0;
    }

    private long insertInstanceRow(FoodInstance instance) {
        return getDatabase().insert("food_instance", null, instanceMapper.toContentValues(instance));
    }

    protected FoodInstanceStorage() {
        super(null);
    }
}
