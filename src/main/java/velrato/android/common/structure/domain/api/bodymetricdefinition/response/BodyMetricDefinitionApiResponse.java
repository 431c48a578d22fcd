/*
 * Response type for the body metric definitions call, adding the typed list of definitions to the
 * shared BaseApiResponse fields.
 */
package velrato.android.common.structure.domain.api.bodymetricdefinition.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.bodymetricdefinition.jsonmodel.BodyMetricDefinitionJsonModel;

import java.util.List;

@JsonObject
public class BodyMetricDefinitionApiResponse extends BaseApiResponse<BodyMetricDefinitionJsonModel> {
    /**
     * Despite its name, the generated mapper reads and writes this field under the JSON key
     * "result".
     */
    @JsonField public List<BodyMetricDefinitionJsonModel> definitions;

    @Override
    public List<BodyMetricDefinitionJsonModel> getDefinitions() {
        return definitions;
    }
}
