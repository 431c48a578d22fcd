/*
 * Saves food plans with SQLiteDatabase.replace, so a row that clashes on a unique or primary key
 * is deleted and re-inserted instead of failing. countItem reports 1 for a positive row id and 0
 * for -1.
 */
package velrato.android.common.structure.domain.plan.store;

import velrato.android.common.structure.data.db.async.SummingTask;
import velrato.android.common.structure.domain.model.foodplan.FoodPlan;
import velrato.android.common.structure.domain.model.foodplan.FoodPlanMapper;

public class FoodPlanStorage extends SummingTask<FoodPlan> {

    FoodPlanMapper planMapper;

    @Override
    protected int countItem(FoodPlan plan) {
        return replacePlanRow(plan) > 0 ? 1 : 0;
    }

    private long replacePlanRow(FoodPlan plan) {
        return getDatabase().replace("food_plan", null, planMapper.toContentValues(plan));
    }

    protected FoodPlanStorage() {
        super(null);
    }
}
