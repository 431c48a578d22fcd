/*
 * Builds the endpoint for fetching banners. It takes the relative path "content_banners" and adds
 * the last stored BANNER sync time and a fixed club_id.
 */
package velrato.android.common.structure.domain.api.banner.request;

import android.net.Uri;

import velrato.android.common.structure.data.api.request.BodyRequest;
import velrato.android.common.structure.domain.sync.SyncTimestamps;

public class BannerRequest extends BodyRequest {
    @Override
    protected String getEndpoint() {
        // The stored timestamp becomes decimal milliseconds, for example 1500 becomes "1500".
        String lastSyncTimestamp = String.valueOf(SyncTimestamps.readTimestamp(SyncTimestamps.SyncType.BANNER).getMillis());

        // Uri.Builder encodes each query value. With millis 1500 the result is
        // "content_banners?sync_from=1500&club_id=mine".
        return Uri.parse("content_banners").buildUpon()
                .appendQueryParameter("sync_from", lastSyncTimestamp)
                .appendQueryParameter("club_id", "mine")
                .build()
                .toString();
    }
}
