/*
 * Reads clubs from the local club table as RxJava Observables. Each public method builds a
 * QueryBuilder query for all clubs, for clubs with the custom home screen feature enabled, or for
 * one club by id. That query goes to queryClubs, which runs it through CursorQuery and maps the
 * cursor to a List of Club. The single-club lookups then narrow the list to its first element, or
 * to null.
 */
package velrato.android.common.structure.domain.club.query;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.data.db.CursorListMapper;
import velrato.android.common.structure.data.db.QueryBuilder;
import velrato.android.common.structure.data.db.async.CursorQuery;
import velrato.android.common.structure.domain.model.club.Club;
import velrato.android.common.structure.domain.model.club.ClubMapper;
import velrato.android.common.structure.domain.model.club.feature.ClubFeature;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class ClubQuery {

    /**
     * Package-private so the Dagger injector can assign it. It stays null until injection has run.
     */
    ClubMapper clubMapper;

    @NonNull
    public Observable<List<Club>> getAllClubs() {
        QueryBuilder.Query query = new QueryBuilder()
            .selectAll()
            .from("club")
            .build();
        return queryClubs(query);
    }

    @NonNull
    public Observable<List<Club>> getClubsWithCustomHomeScreen() {
        // Produces "club.id = club_feature.club_id", which keeps only clubs that have a matching
        // feature row. The where and and clauses then require both the CUSTOM_HOME_SCREEN name and
        // enabled = 1.
        String joinCondition = String.format("%s.%s = %s.%s", "club", "id", "club_feature", "club_id");
        QueryBuilder.Query query = new QueryBuilder()
                .select("club.*")
                .from("club")
                .innerJoin("club_feature")
                .on(joinCondition)
                .where("club_feature.name").equalTo(ClubFeature.CUSTOM_HOME_SCREEN)
                .and("club_feature.enabled").equalTo(1)
                .build();
        return queryClubs(query);
    }

    @Nullable
    public Observable<Club> getCurrentClub() {
        // The primary club id is read from preferences when this method is called, not when the
        // Observable is subscribed.
        return getClub(BaseApplication.prefs.getPrimaryClubId());
    }

    @Nullable
    public Observable<Club> getClub(long clubId) {
        QueryBuilder.Query query = new QueryBuilder()
            .selectAll()
            .from("club")
            .where("id").equalTo(clubId)
            .build();

        return queryFirstClub(query);
    }

    @Nullable
    private Observable<Club> queryFirstClub(QueryBuilder.Query query) {
        Func1<List<Club>, Club> firstOrNull = new Func1<List<Club>, Club>() {
            @Override
            public Club call(List<Club> clubs) {
                // RxJava 1 allows null items, so a club id with no matching row emits a null Club
                // instead of an error or an empty stream.
                return clubs.isEmpty() ? null : clubs.get(0);
            }
        };

        return queryClubs(query).map(firstOrNull);
    }

    /**
     * Cursor rows are mapped to Club objects by clubMapper, so it must be injected before any query
     * runs.
     */
    private Observable<List<Club>> queryClubs(QueryBuilder.Query query) {
        return
            new CursorQuery(query)
            .observe()
            .map(new CursorListMapper(clubMapper));
    }
}
