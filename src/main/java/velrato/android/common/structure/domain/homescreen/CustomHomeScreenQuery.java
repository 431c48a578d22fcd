/*
 * Loads the custom home screen settings for one club. getClub builds a SELECT of all columns from
 * custom_home_screen_settings filtered by club_id. queryClubs runs that query as a cursor query
 * and maps each row to ClubSettings. queryFirstClub then reduces the mapped list to its first
 * element. settingsMapper is the only shared state, and it has to be injected before any query is
 * built.
 */
package velrato.android.common.structure.domain.homescreen;

import android.support.annotation.Nullable;

import java.util.List;

import javax.inject.Inject;

import velrato.android.common.structure.data.db.CursorListMapper;
import velrato.android.common.structure.data.db.QueryBuilder;
import velrato.android.common.structure.data.db.async.CursorQuery;
import velrato.android.common.structure.domain.model.club.customhomescreen.ClubSettings;
import velrato.android.common.structure.domain.model.club.customhomescreen.CustomHomeScreenSettingsMapper;
import rx.Observable;
import rx.functions.Func1;

public class CustomHomeScreenQuery {

    @Inject
    CustomHomeScreenSettingsMapper settingsMapper;

    /**
     * Since club_id is declared UNIQUE by CustomHomeScreenTable, the filtered query matches at
     * most one row.
     */
    public Observable<ClubSettings> getClub(long clubID){
        return queryFirstClub(new QueryBuilder().selectAll()
                .from(CustomHomeScreenTable.TABLE_NAME)
                .where(CustomHomeScreenTable.CLUB_ID)
                .equalTo(clubID)
                .build());
    }

    @Nullable
    private Observable<ClubSettings> queryFirstClub(QueryBuilder.Query query){
        Func1<List<ClubSettings>, ClubSettings> firstClubFunc = new Func1<List<ClubSettings>, ClubSettings>() {
            @Override
            public ClubSettings call(List<ClubSettings> clubs) {
                // An empty result maps to null rather than to an error, so a club with no saved
                // settings emits null, which subscribers must handle.
                return clubs.isEmpty() ? null : clubs.get(0);
            }
        };
        return queryClubs(query).map(firstClubFunc);
    }

    private Observable<List<ClubSettings>> queryClubs(QueryBuilder.Query query){
        // Each call runs a new cursor query and maps every row through settingsMapper, which must be
        // injected before this runs.
        return new CursorQuery(query)
                .observe()
                .map(new CursorListMapper<ClubSettings>(settingsMapper));
    }
}
