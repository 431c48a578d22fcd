/*
 * Writes CoachClient rows into the coach_client table with a replace, so an existing row that
 * conflicts on a unique key is swapped for the new one. Each item's column values come from the
 * injected CoachClientTable.
 */
package velrato.android.common.structure.domain.coachclient;

import javax.inject.Inject;

import velrato.android.common.structure.data.db.async.SummingTask;
import velrato.android.common.structure.domain.model.coach.client.CoachClient;
import velrato.android.common.structure.domain.model.coach.client.CoachClientTable;

public class CoachClientUpsert extends SummingTask<CoachClient> {
    @Inject
    CoachClientTable valuesMapper;

    protected CoachClientUpsert() {
        super(null);
    }

    @Override
    protected int countItem(CoachClient item) {
        // Turns the returned row id into a per-item count: a positive id counts 1, and a failed
        // write (a negative id) counts 0.
        return replaceRow(item) > 0 ? 1 : 0;
    }

    private long replaceRow(CoachClient item) {
        return getDatabase().replace("coach_client", null, valuesMapper.toContentValues(item));
    }
}
