/*
 * Replaces the stored feature settings of each given club. countItem deletes every club_feature
 * row with the club's id, then inserts one row per entry of club.getFeatures() through the
 * injected ClubFeatureMapper. For example, a club with three features that all insert yields 3,
 * and a club with no features yields 0 after its old rows are still cleared.
 */
package velrato.android.common.structure.domain.clubfeature.write;

import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.injection.component.ApiProvider;
import velrato.android.common.structure.data.db.async.SummingTask;
import velrato.android.common.structure.domain.model.club.Club;
import velrato.android.common.structure.domain.model.club.feature.ClubFeatureMapper;
import velrato.android.common.structure.domain.model.club.feature.ClubFeatureSetting;

import java.util.List;

import javax.inject.Inject;

public class ClubFeatureSave extends SummingTask<Club> {

    @Inject ClubFeatureMapper mapper;

    public ClubFeatureSave(List<Club> clubs) {
        super(clubs);

        ApiProvider.builder().appComponent(AppComponentProvider.get()).build().inject(this);
    }

    @Override
    protected int countItem(Club item) {
        // Deleting first keeps repeated saves of the same club from adding duplicate rows.
        deleteClubFeatures(item);
        return saveClubFeatures(item);
    }

    private void deleteClubFeatures(Club club) {
        final long clubId = club.getId();
        getDatabase().delete("club_feature",
                buildSelection("club_id", clubId),
                buildSelectionArgs(clubId));
    }

    private int saveClubFeatures(Club club) {
        int rowsInserted = 0;

        for (ClubFeatureSetting feature : club.getFeatures()) {
            // insert returns -1 on failure, so only a positive row id raises the count. A failed
            // feature is skipped, not retried, and the loop goes on with the next one.
            rowsInserted = insertFeature(feature) > 0 ? rowsInserted + 1 : rowsInserted;
        }

        return rowsInserted;
    }

    private long insertFeature(ClubFeatureSetting feature) {
        return getDatabase().insert("club_feature", null, mapper.toContentValues(feature));
    }

}
