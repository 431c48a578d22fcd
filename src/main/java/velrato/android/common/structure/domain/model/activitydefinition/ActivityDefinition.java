/*
 * Holds one activity definition as built by ActivityDefinitionMapper from an API JSON model or a
 * database row. It covers identity and search text, type and difficulty, equipment and muscle
 * descriptions with their key lists, media URLs, flags, and rest and rep defaults. The constructor
 * sets every field except tags, which start as an empty list and are replaced only through
 * setTags. Many getters are package-private so the mapper in the same package can copy each field
 * into ContentValues. Type and Difficulty map to the integer codes used in JSON and in the
 * database, and their fromValue methods throw checked exceptions for unknown codes.
 */
package velrato.android.common.structure.domain.model.activitydefinition;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import velrato.android.common.structure.domain.model.tag.Tag;

import java.util.ArrayList;
import java.util.List;

public class ActivityDefinition {
    private long activityId;
    private String name;
    private String urlId;
    private boolean addable;
    private String search;
    private Type type;
    private Difficulty difficulty;
    private String equipment;
    private List<String> equipmentKeys;
    private String musclePrimary;
    private List<String> musclePrimaryKeys;
    private String muscleSecondary;
    private List<String> muscleSecondaryKeys;
    private long defaultDuration;
    private String videoUrl;
    private String stillUrl;
    private String thumbnailUrl;
    private int order;
    private boolean gps;
    private float met;
    /**
     * Boxed so it can be null; the mapper turns a stored 0 into null when reading a row.
     */
    private Long clubId;
    private boolean pro;
    private boolean usesWeights;
    private boolean readOnly;
    private boolean isClass;
    private boolean hasDistance;
    private List<Integer> defaultReps;
    private int restPeriod;
    private int restAfterExercise;
    private String youtubeId;
    /**
     * The constructor does not touch this field, so a newly built definition has no tags until
     * setTags is called.
     */
    private List<Tag> tags = new ArrayList<>();

    public static int[] DEFAULT_REPS = {12, 10, 8};
    public static int MAX_SLIDER_VALUE = 127;
    public static float DEFAULT_MET = 2.0f;
    public static float WEIGHT_STEP = 5.0f;
    public static float SPEED_STEP = 10.0f;
    public static float DEFAULT_WEIGHT = 80.0f;
    public static float DEFAULT_SPEED = 60.0f;
    public static float MIN_INCREMENT = 0.5f;
    public static float DEFAULT_HEART_RATE = 120.0f;
    public static float MAX_DISTANCE = 800.0f;

    public ActivityDefinition(long activityId, String name, String urlId, boolean addable,
                              String search, Type type, Difficulty difficulty, String equipment, List<String> equipmentKeys,
                              String musclePrimary, List<String> musclePrimaryKeys, String muscleSecondary,
                              List<String> muscleSecondaryKeys, long defaultDuration, String videoUrl,
                              String stillUrl, String thumbnailUrl, int order, boolean gps, float met, Long clubId, boolean pro, boolean usesWeights,
                              boolean readOnly, boolean isClass, boolean hasDistance, List<Integer> defaultReps,
                              int restPeriod, int restAfterExercise, String youtubeId) {
        this.activityId = activityId;
        this.name = name;
        this.urlId = urlId;
        this.addable = addable;
        this.search = search;
        this.type = type;
        this.difficulty = difficulty;
        this.equipment = equipment;
        // A null key list becomes a new empty list, so the getters never return null after
        // construction; the same holds for both muscle key lists and defaultReps. A non-null list
        // is kept as given, not copied.
        this.equipmentKeys = equipmentKeys != null ? equipmentKeys : new ArrayList<String>();
        this.musclePrimary = musclePrimary;
        this.musclePrimaryKeys = musclePrimaryKeys != null ? musclePrimaryKeys : new ArrayList<String>();
        this.muscleSecondary = muscleSecondary;
        this.muscleSecondaryKeys = muscleSecondaryKeys != null ? muscleSecondaryKeys : new ArrayList<String>();
        this.defaultDuration = defaultDuration;
        this.videoUrl = videoUrl;
        this.stillUrl = stillUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.order = order;
        this.gps = gps;
        this.met = met;
        this.clubId = clubId;
        this.pro = pro;
        this.usesWeights = usesWeights;
        this.readOnly = readOnly;
        this.isClass = isClass;
        this.hasDistance = hasDistance;
        this.defaultReps = defaultReps != null ? defaultReps : new ArrayList<Integer>();
        this.restPeriod = restPeriod;
        this.restAfterExercise = restAfterExercise;
        this.youtubeId = youtubeId;
    }

    public long getActivityId() {
        return activityId;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the name reduced by normalizeName; the mapper stores this in the "name_safe" column
     * next to the raw name.
     */
    String getNameSafe() {
        return normalizeName(getName());
    }

    String getUrlId() {
        return urlId;
    }

    boolean isAddable() {
        return addable;
    }

    String getSearch() {
        return search;
    }

    Type getType() {
        return type;
    }

    Difficulty getDifficulty() {
        return difficulty;
    }

    String getEquipment() {
        return equipment;
    }

    List<String> getEquipmentKeys() {
        return equipmentKeys;
    }

    String getMusclePrimary() {
        return musclePrimary;
    }

    List<String> getMusclePrimaryKeys() {
        return musclePrimaryKeys;
    }

    String getMuscleSecondary() {
        return muscleSecondary;
    }

    List<String> getMuscleSecondaryKeys() {
        return muscleSecondaryKeys;
    }

    long getDefaultDuration() {
        return defaultDuration;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getStillUrl() {
        // A null still URL is replaced by a default relative path. Because the mapper writes this
        // getter's result, a stored row holds that path and reading it back gives the path, not
        // null.
        return stillUrl == null ? "/images/default-act-image.jpg" : stillUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    int getOrder() {
        return order;
    }

    boolean usesGps() {
        return gps;
    }

    public float getMet() {
        return met;
    }

    /**
     * Null means the definition belongs to no club.
     */
    @Nullable
    Long getClubId() {
        return clubId;
    }

    public boolean isPro() {
        return pro;
    }

    public boolean usesWeights() {
        return usesWeights;
    }

    boolean isReadOnly() {
        return readOnly;
    }

    boolean isClass() {
        return isClass;
    }

    public boolean hasDistance() {
        return hasDistance;
    }

    List<Integer> getDefaultReps() {
        return defaultReps;
    }

    public int getRestPeriod() {
        return restPeriod;
    }

    public int getRestAfterExercise() {
        return restAfterExercise;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public boolean hasYoutubeId() {
        // Null and "" both count as having no YouTube id; hasVideo treats videoUrl the same way.
        return !TextUtils.isEmpty(youtubeId);
    }

    public boolean hasVideo() {
        return !TextUtils.isEmpty(videoUrl);
    }

    @NonNull
    public List<Tag> getTags() {
        return tags;
    }

    /**
     * @return whether this definition represents a cardio definition.
     */
    public boolean isCardio() {
        // Only the Type enum is compared, so a definition built with a null type is neither cardio
        // nor strength.
        return getType() == Type.CARDIO;
    }

    /**
     * @return whether this definition represents a strength definition.
     */
    public boolean isStrength() {
        return getType() == Type.STRENGTH;
    }

    private String normalizeName(String name) {
        // Drops every character that is not an ASCII letter, digit or space, then collapses runs
        // of spaces into one. For example, "Push-up (Wide)  grip" becomes "Pushup Wide grip" and
        // "Côte" becomes "Cte". Leading and trailing spaces are collapsed but not trimmed, and a
        // null name stays null.
        return name != null ? name.replaceAll("[^A-Za-z0-9 ]", "").replaceAll(" +", " ") : null;
    }

    /**
     * Sets the tags for a given activity definition.
     * @param tags The list of (new) tags for this definition.
     */
    public void setTags(List<Tag> tags) {
        // Replaces the list reference outright; the given list is stored as is.
        this.tags = tags;
    }

    /**
     * The type of an activity definition.
     */
    public enum Type {
        CARDIO(0),
        STRENGTH(1);

        private int value;

        Type(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Maps a code back to a constant by comparing it with each constant's value. Any code
         * other than 0 or 1, for example 2, throws UnknownActivityDefinitionType.
         */
        public static Type fromValue(int type) throws UnknownActivityDefinitionType {

            if (type == CARDIO.getValue()) {
                return CARDIO;
            } else if (type == STRENGTH.getValue()) {
                return STRENGTH;
            } else {
                throw new UnknownActivityDefinitionType(type);
            }
        }

        /**
         * A checked exception, so callers must handle it; ActivityDefinitionMapper wraps it in
         * InvalidJsonModelException or InvalidCursorException.
         */
        public static class UnknownActivityDefinitionType extends Exception {
            public UnknownActivityDefinitionType(int value) {
                super("ActivityDefinition unknown type : "+value);
            }
        }
    }

    /**
     * An activity definition's difficulty
     */
    public enum Difficulty {
        NOVICE(0),
        BEGINNER(1),
        INTERMEDIATE(2),
        ADVANCED(3),
        EXPERT(4);

        private int value;

        Difficulty(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Any value outside 0 to 4, such as -1 or 5, throws UnknownActivityDefinitionDifficulty
         * instead of returning a default.
         */
        public static Difficulty fromValue(int value) throws UnknownActivityDefinitionDifficulty {
            Difficulty returnedDifficulty;

            if (value == NOVICE.getValue()) {
                returnedDifficulty = NOVICE;
            } else if (value == BEGINNER.getValue()) {
                returnedDifficulty = BEGINNER;
            } else if (value == INTERMEDIATE.getValue()) {
                returnedDifficulty = INTERMEDIATE;
            } else if (value == ADVANCED.getValue()) {
                returnedDifficulty = ADVANCED;
            } else if (value == EXPERT.getValue()) {
                returnedDifficulty = EXPERT;
            } else {
                throw new UnknownActivityDefinitionDifficulty(value);
            }

            return returnedDifficulty;
        }

        public static class UnknownActivityDefinitionDifficulty extends Exception {
            public UnknownActivityDefinitionDifficulty(int value) {
                super("ActivityDefinition unknown difficulty : "+value);
            }
        }
    }
}
