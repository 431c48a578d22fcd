/*
 * Applies caller-supplied column values to the actinst rows matched by a caller-supplied where
 * clause and arguments, returning the update call's result as the count.
 */
package velrato.android.common.structure.domain.db.activity.operation;

import android.content.ContentValues;
import velrato.android.common.structure.data.db.async.CountQuery;

public class UpdateActivityInstances extends CountQuery {

    private final ContentValues values;
    private final String whereClause;
    private final String[] whereArgs;

    /**
     * The same array references are kept, so any changes the caller makes to them before count
     * runs are used.
     */
    public UpdateActivityInstances(ContentValues values, String whereClause, String[] whereArgs) {
        this.values = values;
        this.whereClause = whereClause;
        this.whereArgs = whereArgs;
    }

    @Override
    protected int count() {
        return getDatabase().update("actinst", values, whereClause, whereArgs);
    }

}
