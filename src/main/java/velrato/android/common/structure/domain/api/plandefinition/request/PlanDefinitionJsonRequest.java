/*
 * Sends a plan definition as a JSON body to the fixed "plan/definition" path, with no query
 * parameters.
 */
package velrato.android.common.structure.domain.api.plandefinition.request;

import velrato.android.common.structure.data.api.request.JsonRequest;
import velrato.android.common.structure.domain.api.plandefinition.body.PlanDefinitionJsonBody;

import org.json.JSONObject;

public class PlanDefinitionJsonRequest extends JsonRequest {
    private PlanDefinitionJsonBody body;

    public PlanDefinitionJsonRequest(PlanDefinitionJsonBody body) {
        this.body = body;
    }

    @Override
    protected JSONObject getJsonBody() {
        // PlanDefinitionJsonBody is a JSONObject, so the body the caller built is returned as it
        // is.
        return this.body;
    }

    @Override
    protected String buildUrl() {
        return "plan/definition";
    }
}
