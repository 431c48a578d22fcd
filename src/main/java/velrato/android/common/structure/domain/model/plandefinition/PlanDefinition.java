/*
 * Holds one plan definition read from the local database or the API, with its activities grouped
 * into sections. The Difficulty and Goal enums turn stored integers into constants through
 * fromValue, which throws a checked exception for an unknown integer. PlanDefinitionMapper catches
 * that exception and wraps it. All fields are final except localId and sections. The constructor
 * and setSections both keep sections from ever being null. The package-private getters are read by
 * PlanDefinitionMapper when it writes database values.
 */
package velrato.android.common.structure.domain.model.plandefinition;

import android.support.annotation.Nullable;

import velrato.android.common.structure.domain.model.activity.ActivityInstance;

import java.util.ArrayList;
import java.util.List;

public class PlanDefinition {
    /**
     * The integer of each constant is what is stored and sent, running from 0 to 4, so
     * fromValue(3) gives ADVANCED.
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
         * Each constant's value is checked in turn, and any integer outside 0 to 4 throws, so
         * fromValue(5) ends in UnknownPlanDefinitionDifficulty.
         */
        public static Difficulty fromValue(int type) throws UnknownPlanDefinitionDifficulty {
            if (type == NOVICE.getValue()) {
                return NOVICE;
            } else if (type == BEGINNER.getValue()) {
                return BEGINNER;
            } else if (type == INTERMEDIATE.getValue()) {
                return INTERMEDIATE;
            } else if (type == ADVANCED.getValue()) {
                return ADVANCED;
            } else if (type == EXPERT.getValue()) {
                return EXPERT;
            } else {
                throw new UnknownPlanDefinitionDifficulty(type);
            }
        }

        public static class UnknownPlanDefinitionDifficulty extends Exception {
            public UnknownPlanDefinitionDifficulty(int nr) {
                super("PlanDefinition unknown difficulty : " + nr);
            }
        }
    }

    /**
     * Values start at 1, not 0, so fromValue(0) throws UnknownPlanDefinitionGoal, while
     * fromValue(2) gives POWER.
     */
    public enum Goal {
        SHAPE(1),
        POWER(2),
        VITALITY(3),
        PERFORMANCE(4),
        REHAB(5);

        private int value;

        Goal(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static Goal fromValue(int type) throws UnknownPlanDefinitionGoal {
            if (type == SHAPE.getValue()) {
                return SHAPE;
            } else if (type == POWER.getValue()) {
                return POWER;
            } else if (type == VITALITY.getValue()) {
                return VITALITY;
            } else if (type == PERFORMANCE.getValue()) {
                return PERFORMANCE;
            } else if (type == REHAB.getValue()) {
                return REHAB;
            } else {
                throw new UnknownPlanDefinitionGoal(type);
            }
        }

        public static class UnknownPlanDefinitionGoal extends Exception {
            public UnknownPlanDefinitionGoal(int type) {
                super("PlanDefinition unknown goal : " + type);
            }
        }
    }

    /**
     * The mapper sets this from the cursor's "_id" column, or to -1 for a plan built from JSON.
     */
    private long localId;
    private final long planId;
    private final String name;
    private final String thumbnail;
    private final long duration;
    private final Goal goal;
    private final Difficulty difficulty;
    private final String description;
    private final long repeat;
    private final boolean isPro;
    private final long perWeek;
    private final boolean isCustom;
    private final boolean isPublic;
    private final String equipment;
    private final long order;
    private final long modified;
    private final Long clubId;
    private final boolean deleted;
    /**
     * The outer list has one entry per section and the inner list holds that section's activities
     * in order.
     */
    private List<List<ActivityInstance>> sections;

    /**
     * POWER, whose stored value is 2.
     */
    public static final Goal DEFAULT_GOAL = Goal.POWER;

    public PlanDefinition(long localId,
                          long planId,
                          String name,
                          long modified,
                          long order,
                          String thumbnail,
                          String description,
                          Difficulty difficulty,
                          long duration,
                          Goal goal,
                          String equipment,
                          long repeat,
                          boolean isPro,
                          long perWeek,
                          boolean isCustom,
                          boolean isPublic,
                          Long clubId,
                          boolean deleted,
                          List<List<ActivityInstance>> sections) {

        this.localId = localId;
        this.planId = planId;
        this.name = name;
        this.modified = modified;
        this.order = order;
        this.thumbnail = thumbnail;
        this.description = description;
        this.difficulty = difficulty;
        this.duration = duration;
        this.goal = goal;
        this.equipment = equipment;
        this.repeat = repeat;
        this.isPro = isPro;
        this.perWeek = perWeek;
        this.isCustom = isCustom;
        this.isPublic = isPublic;
        this.clubId = clubId;
        this.deleted = deleted;
        // A null argument becomes an empty list, so getSections never returns null. A non-null
        // list is kept as the same reference, so later changes the caller makes to it show here.
        this.sections = null == sections ? new ArrayList<>() : sections;
    }

    public long getPlanId() {
        return planId;
    }

    public String getName() {
        return name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public long getDuration() {
        return duration;
    }

    public long getPerWeek() {
        return perWeek;
    }

    public String getEquipment() {
        return equipment;
    }

    public Goal getGoal() {
        return goal;
    }

    /**
     * Package-private getters like this one are read by PlanDefinitionMapper in toContentValues.
     */
    long getModified() {
        return modified;
    }

    long getOrder() {
        return order;
    }

    String getDescription() {
        return description;
    }

    Difficulty getDifficulty() {
        return difficulty;
    }

    public boolean isPro() {
        return isPro;
    }

    long getRepeat() {
        return repeat;
    }

    boolean isCustom() {
        return isCustom;
    }

    boolean isPublic() {
        return isPublic;
    }

    @Nullable
    Long getClubId() {
        return clubId;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public List<List<ActivityInstance>> getSections() {
        return sections;
    }

    /**
     * A null argument is ignored and the current list is kept, so the non-null rule from the
     * constructor still holds.
     */
    public void setSections(List<List<ActivityInstance>> sections) {
        if (sections != null) {
            this.sections = sections;
        }
    }
}
