/*
 * Builds the relative URL for fetching the user's own plan definitions changed since the last
 * stored sync time for that type.
 */
package velrato.android.common.structure.domain.api.plandefinition.mine;

import android.net.Uri;

import velrato.android.common.structure.data.api.request.BodyRequest;
import velrato.android.common.structure.domain.sync.SyncTimestamps;

public class PlanDefinitionMineRequest extends BodyRequest {
    @Override
    protected String getUrl() {
        // The stored time in seconds is sent as "sync_from": 1500 gives
        // "plan/definition/mine?sync_from=1500&fill_days=1".
        String lastSyncTimestamp = String.valueOf(SyncTimestamps.readTimestamp(SyncTimestamps.SyncType.PLAN_DEFINITION_MINE).getSeconds());
        return Uri.parse("plan/definition/mine").buildUpon()
                .appendQueryParameter("sync_from", lastSyncTimestamp)
                .appendQueryParameter("fill_days", "1")
                .build().toString();
    }
}
