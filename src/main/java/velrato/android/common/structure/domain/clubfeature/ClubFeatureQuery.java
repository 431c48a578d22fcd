/*
 * Loads the feature settings stored for one club as an Observable list. getClubFeatures builds a
 * SELECT * on club_feature filtered by club_id. runQuery runs that query through CursorQuery and
 * maps the resulting cursor to a list with a CursorListMapper built around the injected
 * ClubFeatureMapper. The mapper field must be injected before either method runs.
 */
package velrato.android.common.structure.domain.clubfeature;

import velrato.android.common.structure.data.db.CursorListMapper;
import velrato.android.common.structure.data.db.QueryBuilder;
import velrato.android.common.structure.data.db.async.CursorQuery;
import velrato.android.common.structure.domain.model.club.feature.ClubFeatureMapper;
import velrato.android.common.structure.domain.model.club.feature.ClubFeatureSetting;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class ClubFeatureQuery {

    @Inject ClubFeatureMapper mapper;

    public Observable<List<ClubFeatureSetting>> getClubFeatures(long clubId) {
        return runQuery(new QueryBuilder().selectAll()
                .from("club_feature")
                .where("club_id").equalTo(clubId)
                .build());
    }

    private Observable<List<ClubFeatureSetting>> runQuery(QueryBuilder.Query query) {
        return new CursorQuery(query).observe()
                .map(new CursorListMapper<>(mapper));
    }

}
