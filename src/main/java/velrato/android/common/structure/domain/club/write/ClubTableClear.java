/*
 * Empties the club table and returns the number of rows removed as the CountQuery count.
 */
package velrato.android.common.structure.domain.club.write;

import velrato.android.common.structure.data.db.async.CountQuery;

public class ClubTableClear extends CountQuery {

    @Override
    protected int count() {
        return deleteAllClubs();
    }

    private int deleteAllClubs() {
        return getDatabase().delete("club", null, null);
    }

}
