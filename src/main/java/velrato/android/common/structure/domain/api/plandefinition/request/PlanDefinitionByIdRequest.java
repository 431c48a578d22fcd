/*
 * Requests a single plan definition, addressed by its plan id as a path segment.
 */
package velrato.android.common.structure.domain.api.plandefinition.request;

import android.net.Uri;

import velrato.android.common.structure.data.api.request.ErrorRequest;
import velrato.android.common.structure.domain.model.plandefinition.PlanDefinition;

public class PlanDefinitionByIdRequest extends ErrorRequest {
    private PlanDefinition planDefinition;

    public PlanDefinitionByIdRequest(PlanDefinition planDefinition) {
        this.planDefinition = planDefinition;
    }

    @Override
    protected String buildUrl() {
        // For a plan whose getPlanId gives 42, the URL is "plan/definition/42". planDefinition
        // must be non-null by the time the URL is built.
        return Uri.parse("plan/definition").buildUpon().appendPath(String.valueOf(this.planDefinition.getPlanId())).build().toString();
    }
}
