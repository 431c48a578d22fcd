/*
 * Deletes every row of club_feature, for all clubs at once, and returns the number of rows removed
 * as its CountQuery count.
 */
package velrato.android.common.structure.domain.clubfeature.write;

import velrato.android.common.structure.data.db.async.CountQuery;

public class ClubFeatureTableClear extends CountQuery {

    @Override
    protected int count() {
        return deleteAllClubFeatures();
    }

    private int deleteAllClubFeatures() {
        return getDatabase().delete("club_feature", null, null);
    }

}
