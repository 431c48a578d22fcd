/*
 * Sends the sign-up params as the JSON body to the relative path user.
 */
package velrato.android.common.structure.domain.api.user.request;

import android.net.Uri;

import velrato.android.common.structure.data.api.request.JsonRequest;
import velrato.android.common.structure.domain.api.user.params.UserSignUpParams;

import org.json.JSONObject;

public class UserSignUpRequest extends JsonRequest {
    public UserSignUpRequest(UserSignUpParams params) {
        this.params = params;
    }

    private UserSignUpParams params;

    /**
     * The request body is the sign-up params object, which goes through getBody.
     */
    @Override
    protected JSONObject getJsonBody() {
        return getBody();
    }

    protected UserSignUpParams getBody() {
        return params;
    }

    @Override
    protected String getUrl() {
        // Parsing and printing gives back the plain string user, with no path or query added.
        return Uri.parse("user").toString();
    }
}
