/*
 * Response model for the body-metric list endpoint: the JSON "result" array binds to results,
 * which getResults exposes through the BaseApiResponse contract.
 */
package velrato.android.common.structure.domain.api.bodymetric.response.parser;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.bodymetric.jsonmodel.BodyMetricJsonModel;

import java.util.List;

@JsonObject
public class BodyMetricApiResponseJsonModel extends BaseApiResponse<BodyMetricJsonModel> {

    @JsonField(name = "result")
    public List<BodyMetricJsonModel> results;

    @Override
    public List<BodyMetricJsonModel> getResults() {
        // Returns the live list; it is null when "result" was absent or not an array.
        return results;
    }
}
