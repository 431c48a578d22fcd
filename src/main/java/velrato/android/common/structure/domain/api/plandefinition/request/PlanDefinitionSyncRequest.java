package velrato.android.common.structure.domain.api.plandefinition.request;

import android.net.Uri;

import velrato.android.common.structure.data.api.request.BodyRequest;
import velrato.android.common.structure.domain.sync.SyncTimestamps;

public class PlanDefinitionSyncRequest extends BodyRequest {
    @Override
    protected String buildUrl() {
        String lastSync = String.valueOf(SyncTimestamps.readTimestamp(SyncTimestamps.SyncType.PLAN_DEFINITION).getSeconds());
        // In seconds, as the club and mine requests send it: a last sync at 1500 seconds gives
        // "plan/definition?sync_from=1500&fill_days=1", with no club_id.
        return Uri.parse("plan/definition").buildUpon().appendQueryParameter("sync_from", lastSync).appendQueryParameter("fill_days", "1").build().toString();
    }
}
