/*
 * Addresses one activity instance by id for ActivityLoader.deleteActivity. The path is activity/
 * followed by the instance's id, so an instance with id 42 gives activity/42, and appendPath
 * encodes the id as a single path segment.
 */
package velrato.android.common.structure.domain.api.activity.request;

import android.net.Uri;

import velrato.android.common.structure.data.api.request.ErrorRequest;
import velrato.android.common.structure.domain.model.activity.ActivityInstance;

public class ActivityByIdRequest extends ErrorRequest {

    private ActivityInstance activity;

    public ActivityByIdRequest(ActivityInstance activity) {
        this.activity = activity;
    }

    @Override
    protected String getPath() {
        return Uri.parse("activity")
                .buildUpon()
                .appendPath(String.valueOf(activity.getInstanceId()))
                .build()
                .toString();
    }
}
