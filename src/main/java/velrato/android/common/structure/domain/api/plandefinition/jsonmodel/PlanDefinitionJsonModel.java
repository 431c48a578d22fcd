/*
 * Holds one plan definition as the API sends it; the mapper reads and writes these public fields
 * directly under snake_case keys, such as repeatNr under "repeat_nr". Int fields stay 0 when their
 * key is missing or can't be converted.
 */
package velrato.android.common.structure.domain.api.plandefinition.jsonmodel;

import android.support.annotation.Nullable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.structure.domain.api.activity.jsonmodel.ActivityJsonModel;

import java.util.List;

@JsonObject
public class PlanDefinitionJsonModel {

    @JsonField public int id;
    @JsonField public String name;
    @JsonField public String thumb;
    @JsonField public int goal;
    @JsonField public int difficulty;
    @JsonField public String description;
    @JsonField public int repeatNr;
    @JsonField public int pro;
    @JsonField public int daysPerWeek;
    @Nullable @JsonField public String equipment;
    @Nullable @JsonField public List<String> equipmentKeys;
    @JsonField public int order;
    @JsonField public int duration;
    /**
     * One inner list per day; after parsing, an inner list or any activity in it may be null.
     */
    @Nullable @JsonField public List<List<ActivityJsonModel>> actDays;
    /**
     * Boxed so that a missing or null club id stays distinct from 0.
     */
    @Nullable @JsonField public Long clubId;
    @JsonField public int isCustom;
    @JsonField public int isPublic;
    @JsonField public int timestampEdit;
    @JsonField public int deleted;
    @JsonField public int regOnly;
}
