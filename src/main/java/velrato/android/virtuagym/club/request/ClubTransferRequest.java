/*
 * Builds an authenticated POST to user/current/clubs, using page 0, with a JSON body that holds
 * the target club_id and the from_club_id.
 */
package velrato.android.virtuagym.club.request;

import velrato.android.common.BaseApplication;
import velrato.android.virtuagym.network.AuthHeaders;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ClubTransferRequest extends AuthHeaders {

    /**
     * A single shared media type used to label the JSON request body.
     */
    public static final MediaType JSON_TYPE = MediaType.parse("application/json");

    public ClubTransferRequest(long clubId, long fromClubId) {
        String url = BaseApplication.requester.buildUrlWithPage("user/current/clubs", 0);
        try {
            JSONObject json = new JSONObject().put("club_id", clubId).put("from_club_id", fromClubId);
            RequestBody content = RequestBody.create(JSON_TYPE, json.toString());
            // The URL and POST body are set only after the JSON is built. If building throws,
            // neither is set and the error is just printed.
            url(url);
            post(content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
