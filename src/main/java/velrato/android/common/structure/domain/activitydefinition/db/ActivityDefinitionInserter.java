/*
 * Saves a batch of activity definitions into "activitydef" and rebuilds each one's instruction
 * rows from its tags. The constructor obtains the content-values mapper through the application's
 * injection component. Each item then follows the same order: upsert the definition, and only if
 * that succeeds, clear and re-insert its instructions.
 */
package velrato.android.common.structure.domain.activitydefinition.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import velrato.android.common.structure.data.db.async.SummingTask;
import velrato.android.common.structure.domain.model.activitydefinition.ActivityDefinition;
import velrato.android.common.structure.domain.model.activitydefinition.ActivityDefinitionMapper;
import velrato.android.common.structure.domain.model.tag.Tag;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.injection.component.ApiProvider;

import java.util.List;

public class ActivityDefinitionInserter extends SummingTask<ActivityDefinition> {
    /**
     * Filled in by the inject call in the constructor. countItem depends on it through
     * insertActivityDefinition and would fail if it were still null.
     */
    ActivityDefinitionMapper contentValuesMapper;

    /**
     * Injection runs after super(items), so the mapper is set before any item can be counted
     * through this object.
     */
    public ActivityDefinitionInserter(List<ActivityDefinition> items) {
        super(items);
        ApiProvider.builder()
                .appComponent(AppComponentProvider.getAppComponent())
                .build()
                .inject(this);
    }

    /**
     * insertWithOnConflict returns the new row id, or -1 on failure, so only a positive id counts
     * as saved. Instructions are deleted before they are inserted so that re-saving a definition
     * with three tags leaves exactly three instruction rows, not six. The result is 1 or 0 per
     * item.
     */
    @Override
    protected int countItem(ActivityDefinition newActivityDefinition) {
        long id = insertActivityDefinition(newActivityDefinition);
        if (id > 0) {
            deleteInstructions(newActivityDefinition);
            insertInstructions(newActivityDefinition);
        }
        return id > 0 ? 1 : 0;
    }


    /**
     * With CONFLICT_REPLACE, a row that clashes with a uniqueness constraint is removed and the
     * new row takes its place, so saving an existing definition overwrites it rather than failing.
     */
    private long insertActivityDefinition(ActivityDefinition activityDefinition) {
        return getDatabase().insertWithOnConflict("activitydef",
                null,
                contentValuesMapper.toContentValues(activityDefinition),
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    private void deleteInstructions(ActivityDefinition activityDefinition) {
        long activityDefinitionId = activityDefinition.getActivityId();
        getDatabase().delete("instructions",
                buildSelection("actdefid", activityDefinitionId),
                buildSelectionArgs(activityDefinitionId));
    }

    /**
     * Each tag name becomes one "instructions" row keyed by the definition's activity id, not by
     * the row id from the upsert. The result of each insert is not checked.
     */
    private void insertInstructions(ActivityDefinition activityDefinition) {
        List<Tag> instructionTags = activityDefinition.getTags();
        for (int i = 0; i < instructionTags.size(); i++) {
            Tag tag = instructionTags.get(i);

            ContentValues cv = new ContentValues();
            cv.put("actdefid", activityDefinition.getActivityId());
            cv.put("description", tag.getName());

            getDatabase().insert("instructions", null, cv);
        }
    }
}
