/*
 * Sends an ActivityBody as the JSON body to the activity path. getJsonBody reads the body through
 * getBody, so a subclass overriding getBody changes what is sent.
 */
package velrato.android.common.structure.domain.api.activity.request;

import velrato.android.common.structure.data.api.request.JsonRequest;
import velrato.android.common.structure.domain.api.activity.body.ActivityBody;

import org.json.JSONObject;

public class ActivityCreateRequest extends JsonRequest {
    private ActivityBody body;

    public ActivityCreateRequest(ActivityBody body) {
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
        return "activity";
    }
}
