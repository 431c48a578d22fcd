/*
 * Writes plans and their activity instances as a SummingTask. For each plan, the plan row is
 * replaced by planid. Only when that succeeds are the plan's activity rows with a NULL timestamp
 * deleted and rebuilt from its day sections, so activity rows that carry a timestamp are kept.
 */
package velrato.android.common.structure.domain.plan.write;

import android.content.ContentValues;

import velrato.android.common.structure.injection.component.ApiProvider;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.data.db.async.SummingTask;
import velrato.android.common.structure.domain.model.activity.ActivityInstance;
import velrato.android.common.structure.domain.model.activity.ActivityMapper;
import velrato.android.common.structure.domain.model.plandefinition.PlanDefinition;
import velrato.android.common.structure.domain.model.plandefinition.PlanDefinitionMapper;

import java.util.List;

public class PlanDefinitionSaver extends SummingTask<PlanDefinition> {

    PlanDefinitionMapper mapper;
    ActivityMapper activityMapper;

    /**
     * Injection happens in the constructor, so mapper and activityMapper are ready before any item
     * is processed.
     */
    public PlanDefinitionSaver(List<PlanDefinition> items) {
        super(items);
        ApiProvider.builder().appComponent(AppComponentProvider.getAppComponent()).build()
                .inject(this);
    }

    @Override
    protected int countItem(PlanDefinition item) {
        long id = insertDefinition(item);
        // SQLiteDatabase.replace returns -1 on failure, so a failed plan write leaves its
        // activities untouched and counts as 0.
        if (id > 0) {
            deleteActivityInstances(item);
            insertActivityInstances(item);
        }
        return id > 0 ? 1 : 0;
    }

    private long insertDefinition(PlanDefinition mWorkoutPlan) {
        return getDatabase().replace("plan", null, mapper.toContentValues(mWorkoutPlan));
    }

    private void deleteActivityInstances(PlanDefinition mWorkoutPlan) {
        getDatabase().delete("actinst", "planid = ? AND timestamp IS NULL", new String[]{
                String.valueOf(mWorkoutPlan.getPlanId())
        });
    }

    private void insertActivityInstances(PlanDefinition mWorkoutPlan) {
        List<List<ActivityInstance>> daySections = mWorkoutPlan.getSections();
        // The section index becomes dayid: sections [[a, b], [c]] store a and b with dayid 0 and c
        // with dayid 1.
        for (int i = 0; i < daySections.size(); i++) {
            for (ActivityInstance activity : daySections.get(i)) {
                insertActivityInstance(mWorkoutPlan, i, activity);
            }
        }
    }

    private void insertActivityInstance(PlanDefinition mWorkoutPlan, int day, ActivityInstance activity) {
        ContentValues values = activityMapper.toContentValues(activity);
        values.put("planid", mWorkoutPlan.getPlanId());
        values.put("dayid", day);
        getDatabase().insert("actinst", null, values);
    }
}
