package velrato.android.common.structure.domain.api.clubsettings.request;

import android.net.Uri;

import velrato.android.common.structure.data.api.request.BodyRequest;
import velrato.android.common.structure.domain.sync.SyncTimestamps;

/**
 * Fetches the app settings of the user's clubs changed since the last club app settings sync.
 */
public class ClubSettingsRequest extends BodyRequest {
    @Override
    protected String getUrl() {
        String timestamp = String.valueOf(SyncTimestamps.readTimestamp(SyncTimestamps.SyncType.CLUB_APP_SETTINGS).getMillis());
        return Uri.parse("club/app_settings").buildUpon()
                .appendQueryParameter("sync_from", timestamp)
                .build().toString();
    }
}
