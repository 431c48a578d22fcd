package velrato.android.common.structure.data.api.request;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * A request that sends a JSON object, given by the subclass, to the web API.
 */
public abstract class JsonRequest extends ApiRequest {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    @Override
    protected void initialize() {
        super.initialize();
        post(RequestBody.create(JSON, getJsonBody().toString()));
    }

    /**
     * The JSON body of the request.
     */
    protected abstract JSONObject getJsonBody();
}
