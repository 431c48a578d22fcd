/*
 * Request that creates a body metric by posting a prepared BodyMetricRequestBody to the
 * "bodymetric" path.
 */
package velrato.android.common.structure.domain.api.bodymetric.request;

import velrato.android.common.structure.data.api.request.JsonRequest;
import velrato.android.common.structure.domain.api.bodymetric.body.BodyMetricRequestBody;

import org.json.JSONObject;

public class BodyMetricCreateRequest extends JsonRequest {

    private BodyMetricRequestBody bodyMetric;

    public BodyMetricCreateRequest(BodyMetricRequestBody bodyMetric) {
        this.bodyMetric = bodyMetric;
    }

    @Override
    protected String getUrlPath() {
        return "bodymetric";
    }

    protected BodyMetricRequestBody getBody() {
        return bodyMetric;
    }

    @Override
    protected JSONObject getJsonBody() {
        // The body can be returned as the JSON payload directly because BodyMetricRequestBody is a
        // JSONObject subtype through SafeJsonObject.
        return getBody();
    }

}
