package velrato.android.common.structure.domain.banner;

import velrato.android.common.structure.data.db.async.CountQuery;

/**
 * Deletes all banners from the database.
 */
public class DeleteAllBanners extends CountQuery {

    /**
     * @return The number of deleted records.
     */
    @Override
    protected int count() {
        // Returns the number of rows deleted, which is 0 when the table is already empty.
        return deleteAll();
    }

    private int deleteAll() {
        // A null where clause makes SQLite delete every row in the "banner" table.
        return getDatabase().delete("banner", null, null);
    }
}
