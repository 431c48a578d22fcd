/*
 * Clears the bodymetricdef table by deleting with no where clause, and returns the delete call's
 * result as this query's count.
 */
package velrato.android.common.structure.domain.bodymetric.write;

import velrato.android.common.structure.data.db.async.CountQuery;

public class DeleteAllBodyMetricDefinitionsTask extends CountQuery {

    @Override
    protected int count() {
        return deleteAllRows();
    }

    private int deleteAllRows() {
        return getDatabase().delete("bodymetricdef", null, null);
    }
}
