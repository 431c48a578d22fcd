package velrato.android.virtuagym.db;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * One activity shown inside a social update. COLUMNS names the cursor columns the preview rows
 * are shown with, in the order their values are added.
 */
@JsonObject
public class ActivityPreview {

    public static final String[] COLUMNS = {"_id", "actinstid", "actdefid", "name", "thumbnail", "activitytype",
            "heartrate", "weights", "duration", "distance", "kcal", "reps", "steps", "done"};

    @JsonField(name = "act_id") public int activityId;
    @JsonField public String name;
    @JsonField public String thumb;
    @JsonField public String type;
    @JsonField public int duration;
    @JsonField public Double distance;
    @JsonField public Double kcal;
    @JsonField public Double speed;
    @JsonField public int steps;
    @JsonField public String reps;
    @JsonField public String weights;
    /**
     * Comma separated heart rates; the JSON carries none, so it stays null.
     */
    public String heartRate;
}
