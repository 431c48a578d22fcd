/*
 * Builds the relative URL that asks for club plan definitions changed since the last recorded club
 * sync.
 */
package velrato.android.common.structure.domain.api.plandefinition.club;

import android.net.Uri;

import velrato.android.common.structure.data.api.request.BodyRequest;
import velrato.android.common.structure.domain.sync.SyncTimestamps;

public class PlanDefinitionClubRequest extends BodyRequest {
    @Override
    protected String buildUrl() {
        // The club sync keeps its own timestamp, PLAN_DEFINITION_CLUB, separate from the
        // PLAN_DEFINITION timestamp of the plain definition sync, so the two advance
        // independently.
        String lastSync = String.valueOf(SyncTimestamps.readTimestamp(SyncTimestamps.SyncType.PLAN_DEFINITION_CLUB).getSeconds());
        // The server takes seconds, as for PlanDefinitionMineRequest: a last sync at 1500 seconds
        // gives "plan/definition?sync_from=1500&fill_days=1&club_id=mine".
        return Uri.parse("plan/definition").buildUpon().appendQueryParameter("sync_from", lastSync).appendQueryParameter("fill_days", "1").appendQueryParameter("club_id", "mine").build().toString();
    }
}
