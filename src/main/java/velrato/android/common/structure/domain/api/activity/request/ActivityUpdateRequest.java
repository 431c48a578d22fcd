/*
 * Sends an ActivityBody as JSON to a path addressing one activity instance. The id comes from the
 * body's stored instance id rather than from its JSON, so an instance id of 42 gives activity/42.
 * getJsonBody reads the body through getBody, which subclasses may override.
 */
package velrato.android.common.structure.domain.api.activity.request;

import android.net.Uri;

import velrato.android.common.structure.data.api.request.JsonRequest;
import velrato.android.common.structure.domain.api.activity.body.ActivityBody;

import org.json.JSONObject;

public class ActivityUpdateRequest extends JsonRequest {

    private ActivityBody body;

    public ActivityUpdateRequest(ActivityBody body) {
        this.body = body;
    }

    @Override
    protected JSONObject getJsonBody() {
        return getBody();
    }

    protected ActivityBody getBody() {
        return body;
    }

    @Override
    protected String getPath() {
        return Uri.parse("activity")
                .buildUpon()
                .appendPath(String.valueOf(body.getInstanceId()))
                .build()
                .toString();
    }
}
