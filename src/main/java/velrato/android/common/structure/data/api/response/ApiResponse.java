package velrato.android.common.structure.data.api.response;

import velrato.android.common.structure.data.measure.Moment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One HTTP answer of the web API: its status, the body read as text, and the request it answers.
 * The status message and timestamp come from the JSON envelope of the body when it has one.
 */
public class ApiResponse {

    private final int code;
    private final String message;
    private final String body;
    private final String requestMethod;
    private final String requestUrl;

    public ApiResponse(int code, String message, String body, String requestMethod, String requestUrl) {
        this.code = code;
        this.message = message;
        this.body = body;
        this.requestMethod = requestMethod;
        this.requestUrl = requestUrl;
    }

    public int getCode() {
        return code;
    }

    public String getBody() {
        return body;
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public boolean isUnauthorized() {
        return code == 401;
    }

    public boolean isNotFound() {
        return code == 404;
    }

    public boolean isAlreadyInUse() {
        return code == 409;
    }

    public boolean isUpgradeRequired() {
        return code == 426;
    }

    public boolean isServerError() {
        return code >= 500;
    }

    /**
     * The "statusmessage" of the body, or the HTTP message when the body has none.
     */
    public String getStatusMessage() {
        JSONObject envelope = getEnvelope();
        if (envelope != null && envelope.has("statusmessage")) {
            return envelope.optString("statusmessage");
        }
        return message;
    }

    /**
     * The server time of the answer: the body's "timestamp" in seconds, or now when it has none.
     */
    public Moment getTimestamp() {
        JSONObject envelope = getEnvelope();
        if (envelope != null && envelope.has("timestamp")) {
            return Moment.fromSeconds(envelope.optLong("timestamp"));
        }
        return Moment.now();
    }

    private JSONObject getEnvelope() {
        if (body == null || body.isEmpty()) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(body);
            // The v1 layout nests the status fields.
            JSONObject status = json.optJSONObject("status");
            return status != null ? status : json;
        } catch (JSONException e) {
            return null;
        }
    }
}
