/*
 * Supplies the relative endpoint for loading body metric definitions, adding the last stored sync
 * time for this data type as a query parameter.
 */
package velrato.android.common.structure.domain.api.bodymetricdefinition.request;

import android.net.Uri;

import velrato.android.common.structure.data.api.request.BodyRequest;
import velrato.android.common.structure.domain.sync.SyncTimestamps;

public class BodyMetricDefinitionRequest extends BodyRequest {
    @Override
    protected String getUrl() {
        // The timestamp is read on every getUrl call and sent as epoch milliseconds. For example,
        // a stored value of 1000 gives "bodymetric/definition?sync_from=1000".
        String syncFrom = String.valueOf(SyncTimestamps.readTimestamp(SyncTimestamps.SyncType.BODYMETRIC_DEFINITION).getMillis());
        return Uri.parse("bodymetric/definition")
                .buildUpon()
                .appendQueryParameter("sync_from", syncFrom)
                .build()
                .toString();
    }
}
