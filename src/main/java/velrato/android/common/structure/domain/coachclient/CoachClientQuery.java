/*
 * Loads every row of coach_client, with no filter, as an Observable list of CoachClient objects.
 * The query runs through CursorQuery, and the cursor is turned into the list by a CursorListMapper
 * built around the injected mapper.
 */
package velrato.android.common.structure.domain.coachclient;

import velrato.android.common.structure.data.db.CursorListMapper;
import velrato.android.common.structure.data.db.DatabaseListQuery;
import velrato.android.common.structure.data.db.QueryBuilder;
import velrato.android.common.structure.data.db.async.CursorQuery;
import velrato.android.common.structure.domain.model.coach.client.CoachClient;
import velrato.android.common.structure.domain.model.coach.client.CoachClientTable;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class CoachClientQuery extends DatabaseListQuery {

    /**
     * This is the CoachClientTable imported from the model package; the single-type import takes
     * precedence over the class of the same name in this package.
     */
    @Inject CoachClientTable mapper;

    public Observable<List<CoachClient>> getCoachClients() {
        return runQuery(new QueryBuilder().selectAll()
                .from("coach_client")
                .build());
    }

    private Observable<List<CoachClient>> runQuery(QueryBuilder.Query query) {
        return new CursorQuery(query).observe()
                .map(new CursorListMapper<>(mapper));
    }

}
