/*
 * Deletes every row of the fitgroup table and returns the number of deleted rows as the CountQuery
 * count.
 */
package velrato.android.virtuagym.structure.domain.fitgroup.db;

import velrato.android.common.structure.data.db.async.CountQuery;

public class FitgroupDeleter extends CountQuery {

    @Override
    protected int count() {
        return deleteAll();
    }

    private int deleteAll() {
        return getDatabase().delete("fitgroup", null, null);
    }
}
