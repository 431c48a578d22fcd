/*
 * Response body for the food plan API, carrying the list of food plans read from the response.
 */
package velrato.android.common.structure.domain.api.foodplan.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.foodplan.jsonmodel.FoodPlanJsonModel;

import java.util.List;

@JsonObject
public class FoodPlanApiResponse extends BaseApiResponse<FoodPlanJsonModel> {
    @JsonField
    public List<FoodPlanJsonModel> results;

    /**
     * Returns the field itself, so the serializer's getResults call and the parser's direct writes
     * use the same list.
     */
    @Override
    public List<FoodPlanJsonModel> getResults() {
        return this.results;
    }
}
