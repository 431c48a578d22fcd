/*
 * Binds the generic ResponseListParser to ActivityDefinitionApiResponse as its response type, with
 * ActivityDefinitionJsonModel as the element type.
 */
package velrato.android.common.structure.domain.api.activitydefinition.response;

import velrato.android.common.structure.data.parse.ResponseListParser;
import velrato.android.common.structure.domain.api.activitydefinition.jsonmodel.ActivityDefinitionJsonModel;

public class ActivityDefinitionApiResponseType extends ResponseListParser<ActivityDefinitionApiResponse, ActivityDefinitionJsonModel> {

    /**
     * Returns the same fixed class token on every call. It names the concrete type that
     * ResponseListParser works with.
     */
    @Override
    protected Class<ActivityDefinitionApiResponse> getResponseClass() {
        return ActivityDefinitionApiResponse.class;
    }
}
