/*
 * Builds the relative "achievement" URL with the stored achievement-definition sync time in
 * milliseconds as sync_from, and with include_progress=1.
 */
package velrato.android.common.structure.domain.api.achievementdefinition.request;

import android.net.Uri;

import velrato.android.common.structure.data.api.request.BodyRequest;
import velrato.android.common.structure.domain.sync.SyncTimestamps;

public class AchievementDefinitionRequest extends BodyRequest {

  @Override
  protected String buildUrl() {

    // For a stored time of 1500 ms the URL is "achievement?sync_from=1500&include_progress=1".
    String syncTimestamp = String.valueOf(SyncTimestamps.readTimestamp(SyncTimestamps.SyncType.ACHIEVEMENT_DEFINITION).getMillis());

    return Uri.parse("achievement").buildUpon()
            .appendQueryParameter("sync_from", syncTimestamp)
            .appendQueryParameter("include_progress", "1")
            .build()
            .toString();
  }
}
