/*
 * Deletes plans one at a time as a SummingTask, removing each plan's row and every actinst row
 * with the same planid.
 */
package velrato.android.common.structure.domain.plan.write;

import velrato.android.common.structure.data.db.async.SummingTask;
import velrato.android.common.structure.domain.model.plandefinition.PlanDefinition;

import java.util.List;

public class PlanDefinitionDeleter extends SummingTask<PlanDefinition> {

    public PlanDefinitionDeleter(List<PlanDefinition> items) {
        super(items);
    }

    /**
     * Only the deleted plan rows are returned. Activity rows are removed even when no plan row
     * matched, and they are not counted.
     */
    @Override
    protected int countItem(PlanDefinition item) {
        int defs = deleteDefinition(item);
        deleteActivities(item);
        return defs;
    }

    private int deleteDefinition(PlanDefinition mWorkoutPlan) {
        long planId = mWorkoutPlan.getPlanId();
        return getDatabase().delete("plan", buildSelection("planid", planId), buildSelectionArgs(planId));
    }

    private void deleteActivities(PlanDefinition mWorkoutPlan) {
        long planId = mWorkoutPlan.getPlanId();
        getDatabase().delete("actinst", buildSelection("planid", planId), buildSelectionArgs(planId));
    }
}
