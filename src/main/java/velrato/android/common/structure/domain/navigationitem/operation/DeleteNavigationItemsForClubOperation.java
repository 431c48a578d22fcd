/*
 * Deletes the navigation items of a single club and reports how many rows went.
 */
package velrato.android.common.structure.domain.navigationitem.operation;

import velrato.android.common.structure.data.db.async.CountQuery;

public class DeleteNavigationItemsForClubOperation extends CountQuery {
    private long clubId;

    public DeleteNavigationItemsForClubOperation(long clubId) {
        this.clubId = clubId;
    }

    @Override
    protected int count() {
        return deleteForClub();
    }

    private int deleteForClub() {
        // Selection and argument are both built from clubId, so only rows whose club_id equals it
        // match.
        return getDatabase().delete("navigation_item", buildSelection("club_id", clubId), buildSelectionArgs(clubId));
    }
}
