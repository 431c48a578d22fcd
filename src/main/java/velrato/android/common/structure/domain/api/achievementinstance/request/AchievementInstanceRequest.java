/*
 * Builds the relative URL for fetching achievement progress from the stored sync time.
 */
package velrato.android.common.structure.domain.api.achievementinstance.request;

import android.net.Uri;

import velrato.android.common.structure.data.api.request.BodyRequest;
import velrato.android.common.structure.domain.sync.SyncTimestamps;

/**
 * Fetches the user's progress on the achievements changed since the last instance sync.
 */
public class AchievementInstanceRequest extends BodyRequest {
    @Override
    protected String getUrl() {
        // The stored achievement-instance sync time, in milliseconds, becomes sync_from. For a
        // stored time of 1000 ms the result is achievement?sync_from=1000&include_progress=1.
        String syncTimestamp = String.valueOf(SyncTimestamps.readTimestamp(SyncTimestamps.SyncType.ACHIEVEMENT_INSTANCE).getMillis());
        return Uri.parse("achievement").buildUpon()
                .appendQueryParameter("sync_from", syncTimestamp)
                .appendQueryParameter("include_progress", "1")
                .build()
                .toString();
    }
}
