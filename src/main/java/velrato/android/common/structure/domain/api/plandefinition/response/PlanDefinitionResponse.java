/*
 * Binds the generic list-response parser to PlanDefinitionApiResponse as the wrapper type and
 * PlanDefinitionJsonModel as the element type, and getResponseClass returns the wrapper's class.
 */
package velrato.android.common.structure.domain.api.plandefinition.response;

import velrato.android.common.structure.data.parse.ResponseListParser;
import velrato.android.common.structure.domain.api.plandefinition.jsonmodel.PlanDefinitionJsonModel;

public class PlanDefinitionResponse extends ResponseListParser<PlanDefinitionApiResponse, PlanDefinitionJsonModel> {
    @Override
    protected Class<PlanDefinitionApiResponse> getResponseClass() {
        return PlanDefinitionApiResponse.class;
    }
}
