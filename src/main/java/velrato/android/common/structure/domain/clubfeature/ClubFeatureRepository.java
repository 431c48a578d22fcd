/*
 * Entry point for writing club features. saveClubFeatures replaces the stored features of each
 * given club through ClubFeatureSave, and clearClubFeatures empties club_feature through
 * ClubFeatureTableClear. Each call creates a new task and returns its observe() stream of Integer
 * counts.
 */
package velrato.android.common.structure.domain.clubfeature;

import velrato.android.common.structure.data.db.SelectionHelper;
import velrato.android.common.structure.domain.clubfeature.write.ClubFeatureSave;
import velrato.android.common.structure.domain.clubfeature.write.ClubFeatureTableClear;
import velrato.android.common.structure.domain.model.club.Club;

import java.util.List;

import rx.Observable;

public class ClubFeatureRepository extends SelectionHelper {

    public Observable<Integer> saveClubFeatures(List<Club> clubs) {
        return new ClubFeatureSave(clubs).observe();
    }

    public Observable<Integer> clearClubFeatures() {
        return new ClubFeatureTableClear().observe();
    }

}
