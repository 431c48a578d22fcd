/*
 * Builds the relative URL for fetching the current user, in the form
 * user/current?sync_from=MILLIS&app_id=ID. The sync timestamp is read again on each getUrl call.
 */
package velrato.android.common.structure.domain.api.user.request;

import android.net.Uri;

import velrato.android.common.structure.data.StringWrapper;
import velrato.android.common.structure.data.api.request.BodyRequest;
import velrato.android.common.structure.domain.sync.SyncTimestamps;

public class CurrentUserRequest extends BodyRequest {

    public CurrentUserRequest(StringWrapper appId) {
        this.appId = appId;
    }

    private StringWrapper appId;

    @Override
    protected String getUrl() {
        // The stored USER sync time is turned into epoch milliseconds, so 1500 ms gives
        // sync_from=1500. appendQueryParameter encodes both values.
        String timestamp = String.valueOf(SyncTimestamps.readTimestamp(SyncTimestamps.SyncType.USER).getMillis());

        return Uri.parse("user").buildUpon()
                .appendPath("current")
                .appendQueryParameter("sync_from", timestamp)
                .appendQueryParameter("app_id", appId.getValue())
                .build().toString();
    }
}
