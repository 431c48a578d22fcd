/*
 * Response parser for body metric definitions. It only tells the generic ResponseListParser which
 * response class to deserialize, and that class's getDefinitions supplies the list of JSON models.
 */
package velrato.android.common.structure.domain.api.bodymetricdefinition.response;

import velrato.android.common.structure.data.parse.ResponseListParser;
import velrato.android.common.structure.domain.api.bodymetricdefinition.jsonmodel.BodyMetricDefinitionJsonModel;

public class BodyMetricDefinitionResponseRequest extends ResponseListParser<BodyMetricDefinitionApiResponse, BodyMetricDefinitionJsonModel> {
    @Override
    protected Class<BodyMetricDefinitionApiResponse> getResponseClass() {
        return BodyMetricDefinitionApiResponse.class;
    }
}
