/*
 * Removes a batch of activity definitions one at a time, together with their instruction rows.
 * Both tables are matched on the "actdefid" column, using each definition's activity id.
 */
package velrato.android.common.structure.domain.activitydefinition.db;

import velrato.android.common.structure.data.db.async.SummingTask;
import velrato.android.common.structure.domain.model.activitydefinition.ActivityDefinition;

import java.util.List;

public class ActivityDefinitionDeleter extends SummingTask<ActivityDefinition> {
    public ActivityDefinitionDeleter(List<ActivityDefinition> items) {
        super(items);
    }

    /**
     * The definition row is deleted before its instructions. The returned count covers only
     * "activitydef" rows, so an id that matched one definition and five instructions yields 1.
     */
    @Override
    protected int countItem(ActivityDefinition activityDefinition) {
        int deletionCount = deleteActivityDefinition(activityDefinition);
        deleteInstructions(activityDefinition);
        return deletionCount;
    }

    /**
     * Returns the number of "activitydef" rows whose "actdefid" equals the activity id. This is 0
     * when no stored definition has that id.
     */
    private int deleteActivityDefinition(ActivityDefinition activityDefinition) {
        long activityDefinitionId = activityDefinition.getActivityId();
        return getDatabase().delete("activitydef",
                buildSelection("actdefid", activityDefinitionId),
                buildSelectionArgs(activityDefinitionId));
    }

    /**
     * The instruction row count is ignored, and nothing is reported when no instruction rows
     * match.
     */
    private void deleteInstructions(ActivityDefinition activityDefinition) {
        long activityDefinitionId = activityDefinition.getActivityId();
        getDatabase().delete("instructions",
                buildSelection("actdefid", activityDefinitionId),
                buildSelectionArgs(activityDefinitionId));
    }
}
