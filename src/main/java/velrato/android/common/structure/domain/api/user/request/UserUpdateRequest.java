/*
 * Sends the profile update params as the JSON body to user/current, the path the current-user
 * fetch uses, but without query parameters.
 */
package velrato.android.common.structure.domain.api.user.request;

import android.net.Uri;

import velrato.android.common.structure.data.api.request.JsonRequest;
import velrato.android.common.structure.domain.api.user.params.UserUpdateParams;

import org.json.JSONObject;

public class UserUpdateRequest extends JsonRequest {

    public UserUpdateRequest(UserUpdateParams params) {
        this.params = params;
    }

    private UserUpdateParams params;

    @Override
    protected JSONObject getJsonBody() {
        return getBody();
    }

    /**
     * getJsonBody returns this same params object, so changes made to it after construction reach
     * the body.
     */
    protected UserUpdateParams getBody() {
        return params;
    }

    @Override
    protected String getUrl() {
        return Uri.parse("user").buildUpon()
                .appendPath("current")
                .build().toString();
    }

}
