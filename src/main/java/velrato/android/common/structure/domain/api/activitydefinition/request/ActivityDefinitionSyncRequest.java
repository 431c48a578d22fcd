/*
 * Builds the relative sync URL for all definitions, appending the stored ACTIVITY_DEFINITION
 * timestamp in milliseconds, read on each call, as sync_from.
 */
package velrato.android.common.structure.domain.api.activitydefinition.request;

import android.net.Uri;

import velrato.android.common.structure.data.api.request.BodyRequest;
import velrato.android.common.structure.domain.sync.SyncTimestamps;

public class ActivityDefinitionSyncRequest extends BodyRequest {

    @Override
    protected String getUrl() {
        String timestamp = String.valueOf(SyncTimestamps.readTimestamp(SyncTimestamps.SyncType.ACTIVITY_DEFINITION).getMillis());
        // For a timestamp of 1500 this yields "activity/definition?sync_from=1500".
        return Uri.parse("activity/definition")
                .buildUpon()
                .appendQueryParameter("sync_from", timestamp)
                .build()
                .toString();
    }
}
