/*
 * Deletes each given club and its rows in four related tables, all matched by the club's id, as
 * the per-item step of SummingTask. The rows in club_feature, navigation_item, activitydef and
 * plan are removed first, then the club row itself. Only that last deletion decides the number
 * that countItem returns.
 */
package velrato.android.common.structure.domain.club.write;

import velrato.android.common.structure.data.db.async.SummingTask;
import velrato.android.common.structure.domain.model.club.Club;

import java.util.List;

public class ClubDelete extends SummingTask<Club> {

    public ClubDelete(List<Club> clubs) {
        super(clubs);
    }

    /**
     * The result is the number of club rows removed, normally 0 or 1 for an id. Counts from the
     * dependent tables are discarded, so a club that has features but no club row still returns 0.
     */
    @Override
    protected int countItem(Club club) {
        deleteClubFeatures(club);
        deleteNavigationItems(club);
        deleteActivityDefs(club);
        deletePlans(club);
        return deleteClubRecord(club);
    }

    private int deleteClubRecord(Club club) {
        final long clubId = club.getId();
        return getDatabase().delete("club",
                buildSelection("id", clubId),
                buildSelectionArgs(clubId));
    }

    private void deleteClubFeatures(Club club) {
        final long clubId = club.getId();
        getDatabase().delete("club_feature",
                buildSelection("club_id", clubId),
                buildSelectionArgs(clubId));
    }

    private void deleteNavigationItems(Club club) {
        long clubId = club.getId();
        getDatabase().delete("navigation_item",
                buildSelection("club_id", clubId),
                buildSelectionArgs(clubId));
    }

    private void deleteActivityDefs(Club club) {
        long clubId = club.getId();
        getDatabase().delete("activitydef",
                buildSelection("club_id", clubId),
                buildSelectionArgs(clubId));
    }

    private void deletePlans(Club club) {
        long clubId = club.getId();
        // The plan table matches on the column clubid, unlike the club_id used by the other
        // dependent tables.
        getDatabase().delete("plan",
                buildSelection("clubid", clubId),
                buildSelectionArgs(clubId));
    }

}
