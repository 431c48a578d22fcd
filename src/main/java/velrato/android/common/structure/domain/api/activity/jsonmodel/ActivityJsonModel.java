/*
 * Holds one activity record as read from or written to JSON. Its public fields are filled and read
 * directly by ActivityJsonModel$$JsonObjectMapper, which maps each field to the snake_case key of
 * its name, for example actInstId to act_inst_id.
 */
package velrato.android.common.structure.domain.api.activity.jsonmodel;

import android.support.annotation.Nullable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class ActivityJsonModel {

    @JsonField
    public int deleted;

    @JsonField
    public int actId;

    @JsonField
    public long actInstId;

    @JsonField
    public int order;

    /**
     * Nullable boxed fields stay null when the key is absent or its value is JSON null. Primitive
     * fields fall back to 0 when the key is absent.
     */
    @Nullable
    @JsonField
    public Long planId;

    @Nullable
    @JsonField
    public Long planInstanceId;

    @JsonField
    public int done;

    @Nullable
    @JsonField
    public Integer kcal;

    @Nullable
    @JsonField
    public String note;

    @JsonField
    public long duration;

    @Nullable
    @JsonField
    public Long timestamp;

    @JsonField
    public long timestampEdit;

    @JsonField
    public float distance;

    @JsonField
    public float speed;

    @JsonField
    public List<Float> weights;

    @JsonField
    public List<Integer> reps;

    @JsonField
    public int strengthDuration;

    @Nullable
    @JsonField
    public Long steps;

    @Nullable
    @JsonField
    public Integer restPeriod;

    @Nullable
    @JsonField
    public Integer restAfterExercise;

    @Nullable
    @JsonField
    public String externalActivityId;

    @Nullable
    @JsonField
    public String externalOrigin;
}
