package velrato.android.common.structure.domain.api.achievementinstance.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The progress of the user on one achievement; timestamp (seconds) is when it was reached, 0 when not yet.
 */
@JsonObject
public class AchievementInstanceJsonModel {

    @JsonField(name = "id")
    public long id;

    @JsonField(name = "progress")
    public int progress;

    @JsonField(name = "deleted")
    public int deleted;

    @JsonField(name = "timestamp")
    public long timestamp;
}
