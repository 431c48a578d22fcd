/*
 * Saves achievement instances into achievement_instance with one upsert per item, keyed on ach_id.
 * Each item counts 1 when the write succeeds. The mapper field is injected in the constructor,
 * before any item is processed.
 */
package velrato.android.common.structure.domain.db.achievementinstance.operation;

import java.util.List;

import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.injection.component.ApiProvider;
import velrato.android.common.structure.data.db.async.SummingTask;
import velrato.android.common.structure.domain.model.achievementinstance.AchievementInstance;
import velrato.android.common.structure.domain.model.achievementinstance.AchievementInstanceMapper;

public class SaveAchievementInstance extends SummingTask<AchievementInstance> {
    /**
     * This field holds the mapper despite its name. Inside upsert, the parameter also called
     * instance shadows it, hence the this.instance qualifier.
     */
    AchievementInstanceMapper instance;

    public SaveAchievementInstance(List<AchievementInstance> instances) {
        super(instances);
        ApiProvider.builder().appComponent(AppComponentProvider.get()).build().inject(this);
    }

    @Override
    protected int countItem(AchievementInstance achievementInstance) {
        return upsert(achievementInstance) > 0 ? 1 : 0;
    }

    // Updates the row for this achievement, inserting a new one when none was updated.
    private long upsert(AchievementInstance instance) {
        // The key is the achievement id, not a local row id, matching the UNIQUE ach_id column.
        long definitionId = instance.getAchievementId();
        int rowsAffected = getDatabase().update("achievement_instance",
                this.instance.toContentValues(instance),
                buildSelection("ach_id", definitionId),
                buildSelectionArgs(definitionId));
        // Example: a known ach_id makes update return 1, which is returned as is. An unknown one
        // returns 0, so the insert runs and returns the new row id, or -1 on failure, which
        // countItem maps to 0.
        if (rowsAffected > 0) {
            return rowsAffected;
        } else {
            return getDatabase().insert("achievement_instance",
                    null,
                    this.instance.toContentValues(instance));
        }
    }
}
