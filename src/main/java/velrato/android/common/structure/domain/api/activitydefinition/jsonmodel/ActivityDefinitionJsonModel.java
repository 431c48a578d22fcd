/*
 * Holds one activity definition as the API sends it. Each public field is bound by its JsonField
 * annotation to one JSON key. A key absent from the answer leaves a primitive field at 0, false or
 * 0.0 and a reference field at null, since nothing else sets them.
 */
package velrato.android.common.structure.domain.api.activitydefinition.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * An activity definition as the API sends it.
 */
@JsonObject
public class ActivityDefinitionJsonModel {

    @JsonField(name = "addable")
    public int addable;

    /**
     * A boxed Long, unlike the other numeric fields, so an absent club id stays null instead of
     * reading as 0.
     */
    @JsonField(name = "club_id")
    public Long clubId;

    @JsonField(name = "difficulty")
    public int difficulty;

    @JsonField(name = "duration")
    public long duration;

    @JsonField(name = "equipment")
    public String equipment;

    /**
     * A list of strings, held apart from the equipment string. An absent key leaves it null rather
     * than empty.
     */
    @JsonField(name = "equipment_keys")
    public List<String> equipmentKeys;

    @JsonField(name = "gps_trackable")
    public int gpsTrackable;

    @JsonField(name = "has_distance")
    public int hasDistance;

    @JsonField(name = "id")
    public long id;

    @JsonField(name = "img")
    public String img;

    @JsonField(name = "instructions")
    public List<String> instructions;

    @JsonField(name = "is_class")
    public int isClass;

    /**
     * The only float field; all other numbers here are int or long.
     */
    @JsonField(name = "met")
    public float met;

    @JsonField(name = "name")
    public String name;

    @JsonField(name = "order")
    public int order;

    @JsonField(name = "primary_muscle_groups")
    public String primaryMuscleGroups;

    @JsonField(name = "primary_muscle_groups_keys")
    public List<String> primaryMuscleGroupsKeys;

    @JsonField(name = "pro")
    public int pro;

    @JsonField(name = "read_only")
    public int readOnly;

    /**
     * Holds boxed Integer values, since a generic list cannot hold primitives.
     */
    @JsonField(name = "reps")
    public List<Integer> reps;

    @JsonField(name = "rest_after_exercise")
    public int restAfterExercise;

    @JsonField(name = "rest_period")
    public int restPeriod;

    @JsonField(name = "searchfield")
    public String searchfield;

    @JsonField(name = "secondary_muscle_groups")
    public String secondaryMuscleGroups;

    @JsonField(name = "secondary_muscle_groups_keys")
    public List<String> secondaryMuscleGroupsKeys;

    @JsonField(name = "thumb")
    public String thumb;

    @JsonField(name = "type")
    public int type;

    /**
     * The annotation maps the snake-case key to the camel-case field; the field name itself plays
     * no part in reading.
     */
    @JsonField(name = "url_id")
    public String urlId;

    @JsonField(name = "uses_weights")
    public int usesWeights;

    @JsonField(name = "video")
    public String video;

    @JsonField(name = "youtube_id")
    public String youtubeId;
}
