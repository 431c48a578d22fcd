/*
 * Wipes both activity-definition tables, clearing the "instructions" rows before the "activitydef"
 * rows, and reports only how many definition rows were removed.
 */
package velrato.android.common.structure.domain.activitydefinition.db;

import velrato.android.common.structure.data.db.async.CountQuery;

public class ActivityDefinitionDeleteAll extends CountQuery {
    /**
     * Passing a null where-clause to SQLiteDatabase.delete removes every row. The instruction
     * count is discarded, so a result of 4 means four definitions were removed, however many
     * instructions went with them.
     */
    @Override protected int count() {
        deleteInstructions();
        return deleteActivityDefinitions();
    }

    private int deleteActivityDefinitions() {
        return getDatabase().delete("activitydef", null, null);
    }

    private void deleteInstructions() {
        getDatabase().delete("instructions", null, null);
    }
}
