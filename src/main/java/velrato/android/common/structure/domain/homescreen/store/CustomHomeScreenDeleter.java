/*
 * Deletes every row of custom_home_screen_settings and reports the number of rows removed as its
 * count.
 */
package velrato.android.common.structure.domain.homescreen.store;

import velrato.android.common.structure.data.db.async.CountQuery;

public class CustomHomeScreenDeleter extends CountQuery {

    @Override
    protected int count() {
        return deleteAll();
    }

    private int deleteAll() {
        // A null where clause matches all rows.
        return getDatabase().delete("custom_home_screen_settings", null, null);
    }
}
