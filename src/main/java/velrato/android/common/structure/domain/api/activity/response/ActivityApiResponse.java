/*
 * Holds the parsed activity sync answer, with the "result" key filling the list that getResult
 * returns.
 */
package velrato.android.common.structure.domain.api.activity.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.activity.jsonmodel.ActivityJsonModel;

import java.util.List;

/**
 * The activity sync answer: its "result" holds the activities.
 */
@JsonObject
public class ActivityApiResponse extends BaseApiResponse<ActivityJsonModel> {

    @JsonField(name = "result")
    public List<ActivityJsonModel> result;

    /**
     * Returns the field itself, so it is null when the answer had no usable "result" array.
     */
    @Override
    public List<ActivityJsonModel> getResult() {
        return result;
    }
}
