/*
 * Request that fetches the body metrics changed since the last stored sync moment.
 */
package velrato.android.common.structure.domain.api.bodymetric.request;

import android.net.Uri;

import velrato.android.common.structure.data.api.request.BodyRequest;
import velrato.android.common.structure.domain.sync.SyncTimestamps;

public class BodyMetricSyncRequest extends BodyRequest {

    @Override
    protected String getUrlPath() {
        // Read on every getUrlPath call; a stored moment of 1500 seconds gives
        // "bodymetric?sync_from=1500".
        String timestamp = String.valueOf(SyncTimestamps.readTimestamp(SyncTimestamps.SyncType.BODYMETRIC).getSeconds());
        return Uri.parse("bodymetric").buildUpon().appendQueryParameter("sync_from", timestamp).build().toString();
    }
}
