/*
 * Holds one achievement as the API sends it. Each public field is bound by its JsonField
 * annotation to a JSON key, so the key string, not the Java name, decides what is read and
 * written.
 */
package velrato.android.common.structure.domain.api.achievementdefinition.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * An achievement as the API sends it.
 */
@JsonObject
public class AchievementDefinitionJsonModel {

    @JsonField(name = "achieved_message")
    public String achievedMessage;

    @JsonField(name = "hidden")
    public int hidden;

    @JsonField(name = "hint")
    public String hint;

    @JsonField(name = "id")
    public String id;

    @JsonField(name = "name")
    public String name;

    @JsonField(name = "points")
    public int points;

    @JsonField(name = "thumb")
    public String thumb;

    @JsonField(name = "type")
    public String type;

    /**
     * Shows the annotation at work: the key "url_id" fills the field urlId, and renaming the field
     * leaves the key unchanged.
     */
    @JsonField(name = "url_id")
    public String urlId;
}
