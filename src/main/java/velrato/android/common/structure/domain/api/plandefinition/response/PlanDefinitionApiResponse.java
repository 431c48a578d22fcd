/*
 * Response wrapper whose result array is stored in results. getResults and getDefinitions both
 * return that same list object, so a change made through one is seen through the other, and both
 * return null when results was never set.
 */
package velrato.android.common.structure.domain.api.plandefinition.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.plandefinition.jsonmodel.PlanDefinitionJsonModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The plan definition answer: its "result" holds the definitions.
 */
@JsonObject
public class PlanDefinitionApiResponse extends BaseApiResponse<PlanDefinitionJsonModel> {

    @JsonField(name = "result")
    public ArrayList<PlanDefinitionJsonModel> results;

    @Override
    public List<PlanDefinitionJsonModel> getResults() {
        return results;
    }

    @Override
    public List<PlanDefinitionJsonModel> getDefinitions() {
        return results;
    }
}
