/*
 * Deletes every row of navigation_item and reports how many were removed.
 */
package velrato.android.common.structure.domain.navigationitem.operation;

import velrato.android.common.structure.data.db.async.CountQuery;

public class ClearNavigationItemsOperation extends CountQuery {
    @Override
    protected int count() {
        return deleteAll();
    }

    private int deleteAll() {
        // A null where clause makes SQLiteDatabase.delete remove all rows and return their number.
        return getDatabase().delete("navigation_item", null, null);
    }
}
