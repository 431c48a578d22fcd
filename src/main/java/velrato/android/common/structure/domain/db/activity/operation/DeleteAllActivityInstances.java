/*
 * Deletes every actinst row whose timestamp is greater than zero and returns the delete call's
 * result. Rows with a zero, negative or NULL timestamp stay, because NULL > 0 does not match in
 * SQL.
 */
package velrato.android.common.structure.domain.db.activity.operation;

import velrato.android.common.structure.data.db.async.CountQuery;

/**
 * Delete all the activity activityInstances from the database.
 */
public class DeleteAllActivityInstances extends CountQuery {
    @Override
    protected int count() {
        return deleteWithTimestamp();
    }

    private int deleteWithTimestamp() {
        return getDatabase().delete("actinst",
                "timestamp > 0", null);
    }
}
