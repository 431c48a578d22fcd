/*
 * Holds the parsed activity definition answer. The "result" key fills the items list, and both
 * overridden getters expose it.
 */
package velrato.android.common.structure.domain.api.activitydefinition.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.activitydefinition.jsonmodel.ActivityDefinitionJsonModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity definition answer: its "result" holds the definitions.
 */
@JsonObject
public class ActivityDefinitionApiResponse extends BaseApiResponse<ActivityDefinitionJsonModel> {

    /**
     * Bound to the "result" key despite its name. It is declared as ArrayList, so only that list
     * type can be stored here.
     */
    @JsonField(name = "result")
    public ArrayList<ActivityDefinitionJsonModel> items;

    /**
     * Returns the same object as getDefinitions, so a change made through one getter shows through
     * the other.
     */
    @Override
    public List<ActivityDefinitionJsonModel> getItems() {
        return items;
    }

    @Override
    public List<ActivityDefinitionJsonModel> getDefinitions() {
        return items;
    }
}
