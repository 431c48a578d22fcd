package velrato.android.common.structure.domain.api.activity.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The answer to storing an activity: the id the server gave the activity instance.
 */
@JsonObject
public class ActivityPutJsonModel {

    @JsonField(name = "act_inst_id")
    public int actInstId;
}
