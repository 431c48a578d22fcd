/*
 * Builds the activity sync path, which always carries the stored activity sync timestamp as
 * sync_from. When the request is built with a page and a size, the path also gets max_results and
 * page.
 */
package velrato.android.common.structure.domain.api.activity.request;

import android.net.Uri;
import android.support.annotation.IntRange;

import velrato.android.common.structure.data.api.request.BodyRequest;
import velrato.android.common.structure.domain.sync.SyncTimestamps;

public class ActivitySyncRequest extends BodyRequest {

    private Integer page;
    private Integer maxResults;

    /**
     * Unpaged form: both values stay null, so the path carries only sync_from.
     */
    public ActivitySyncRequest() {
        this.page = null;
        this.maxResults = null;
    }

    /**
     * Constructs a request for a single page of activities.
     *
     * @param page       the n-th page you are requesting, beginning with 1
     * @param maxResults at least 1
     */
    public ActivitySyncRequest(@IntRange(from = 1) int page, @IntRange(from = 1) int maxResults) {
        // Values below 1 are raised to 1, so (0, 1000) requests page 1 of 1000.
        if (maxResults < 1) {
            maxResults = 1;
        }
        if (page < 1) {
            page = 1;
        }
        this.page = page;
        this.maxResults = maxResults;
    }

    @Override
    protected String getPath() {
        // The timestamp is read each time the path is built, not in the constructor. Example:
        // stored millis T and page 2 of 1000 give activity?sync_from=T&max_results=1000&page=2.
        String timestamp = String.valueOf(SyncTimestamps.readTimestamp(SyncTimestamps.SyncType.ACTIVITY).getMillis());

        Uri uri = Uri.parse("activity")
                .buildUpon()
                .appendQueryParameter("sync_from", timestamp)
                .build();
        if (isPaged()) {
            uri = uri
                    .buildUpon()
                    .appendQueryParameter("max_results", String.valueOf(maxResults))
                    .appendQueryParameter("page", String.valueOf(page))
                    .build();
        }
        return uri.toString();
    }

    private boolean isPaged() {
        return page != null && maxResults != null;
    }
}
