/*
 * Holds one recorded activity entry: ids linking it to a definition, a plan and a plan instance,
 * measured values such as duration, steps, energy, speed and distance, and its list of exercise
 * sets. The constructor stores state as given, apart from three changes: it turns ids of zero or
 * below into null, wraps the kilocalorie count in an EnergyValue, and replaces a null set list
 * with an empty one. It takes dirty and modified as passed. Every setter and set-list method then
 * calls markModified, which stamps the modification time and raises the dirty flag, while building
 * an instance flags nothing.
 */
package velrato.android.common.structure.domain.model.activity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import velrato.android.common.structure.data.measure.DistanceValue;
import velrato.android.common.structure.data.measure.EnergyUnit;
import velrato.android.common.structure.data.measure.EnergyValue;
import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.data.measure.SpeedValue;
import velrato.android.common.structure.domain.conversion.Duration;

import java.util.ArrayList;
import java.util.List;

/**
 * An instance of an Activity on a particular date.
 */
public class ActivityInstance {
    /**
     * Both this and instanceId hold null rather than zero or a negative number, because setId and
     * setInstanceId enforce that on construction.
     */
    private Long id;
    private Long instanceId;
    private long definitionId;
    private Long planInstanceId;
    private Long planId;

    private Integer restPeriod;
    private Integer restAfterExercise;

    private int dayId;
    private int ord;

    private boolean done;

    private Duration duration;
    private Long steps;
    /**
     * Always set, since both the constructor and setEnergy build it from a whole kilocalorie
     * count.
     */
    private EnergyValue energy;
    private SpeedValue speed;
    private DistanceValue distance;

    private Moment timestamp;
    private Moment modified;

    /**
     * Never null after construction, because assignSets swaps a null for an empty list.
     */
    private List<ExerciseSet> sets;

    private String coachNote;

    private String externalActivityId;
    private String externalOrigin;
    private String clientId;
    /**
     * Raised by markModified on any change made through this class; the constructor takes the
     * value as given, so a loaded entry keeps its stored flag.
     */
    private boolean dirty;
    private boolean deleted;

    public ActivityInstance(@Nullable Long id, @Nullable Long instanceId, long definitionId, Integer restPeriod, Integer restAfterExercise, Long steps,
                            Duration duration, boolean done, int energy,
                            SpeedValue speed, DistanceValue distanceValue, Long planInstanceId,
                            Long planId, int dayId, int ord, @Nullable Moment timestamp, Moment modified,
                            @Nullable List<ExerciseSet> sets, @Nullable String coachNote,
                            @Nullable String externalActivityId, @Nullable String externalOrigin, @Nullable String clientId, boolean dirty, boolean deleted) {

        setId(id);
        setInstanceId(instanceId);
        this.definitionId = definitionId;
        this.restPeriod = restPeriod;
        this.restAfterExercise = restAfterExercise;
        this.duration = duration;
        this.done = done;
        this.steps = steps;

        createEnergy(energy);
        this.speed = speed;
        this.distance = distanceValue;
        this.planInstanceId = planInstanceId;
        this.planId = planId;
        this.dayId = dayId;
        this.ord = ord;
        this.timestamp = timestamp;
        this.modified = modified;
        assignSets(sets);
        this.coachNote = coachNote;
        this.externalActivityId = externalActivityId;
        this.externalOrigin = externalOrigin;

        this.clientId = clientId;
        this.dirty = dirty;
        this.deleted = deleted;
    }

    private void setId(@Nullable Long id) {
        // Example: an id of 0 or -3 becomes null, while 42 stays 42.
        this.id = (id == null || id <= 0) ? null : id;
    }

    private void setInstanceId(@Nullable Long instanceId) {
        this.instanceId = (instanceId == null || instanceId <= 0) ? null : instanceId;
    }

    private void createEnergy(int kcal) {
        energy = new EnergyValue(kcal, EnergyUnit.KCAL);
    }

    private void assignSets(@Nullable List<ExerciseSet> sets) {
        // The given list is kept by reference, not copied, so later edits through the caller's
        // list, or through the list returned by getSets, change this entry without calling
        // markModified.
        this.sets = (sets == null) ? new ArrayList<>() : sets;
    }

    @Nullable
    public Long getId() {
        return id;
    }

    @Nullable
    public Long getInstanceId() {
        return instanceId;
    }

    public long getDefinitionId() {
        return definitionId;
    }

    @Nullable
    public Integer getRestPeriod() {
        return restPeriod;
    }

    @Nullable
    public Integer getRestAfterExercise() {
        return restAfterExercise;
    }

    @Nullable
    public Duration getDuration() {
        return duration;
    }

    public boolean isDone() {
        return done;
    }

    @Nullable
    public Long getSteps() {
        return steps;
    }

    @Nullable
    public EnergyValue getEnergy() {
        return energy;
    }

    @Nullable
    public SpeedValue getSpeed() {
        return speed;
    }

    @Nullable
    public DistanceValue getDistance() {
        return distance;
    }

    @Nullable
    public Long getPlanInstanceId() {
        return planInstanceId;
    }

    @Nullable
    public Long getPlanId() {
        return planId;
    }

    public int getDayId() {
        return dayId;
    }

    public int getOrder() {
        return ord;
    }

    @Nullable
    public Moment getTimestamp() {
        return timestamp;
    }

    public Moment getModified() {
        return modified;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public String getExternalActivityId() {
        return externalActivityId;
    }

    public String getExternalOrigin() {
        return externalOrigin;
    }

    @Nullable
    public String getCoachNote() {
        return coachNote;
    }

    public boolean isDirty() {
        return dirty;
    }

    @NonNull
    public List<ExerciseSet> getSets() {
        return sets;
    }

    public String getClientId() {
        return clientId;
    }

    public void setSpeed(SpeedValue speed) {
        this.speed = speed;
        markModified();
    }

    public void setDuration(Duration duration) {
        this.duration = duration;
        markModified();
    }

    public void setDistance(DistanceValue distance) {
        this.distance = distance;
        markModified();
    }

    /**
     * Replaces the EnergyValue with a new KCAL value rather than changing the old one.
     */
    public void setEnergy(int energy) {
        createEnergy(energy);
        markModified();
    }

    public void setSteps(long steps) {
        this.steps = steps;
        markModified();
    }

    public boolean hasCoachNote() {
        // TextUtils.isEmpty treats both null and the empty string as empty, so either gives false.
        return !TextUtils.isEmpty(getCoachNote());
    }

    public boolean hasExternalOrigin() {
        return !TextUtils.isEmpty(externalOrigin);
    }

    public boolean hasWeights() {
        // Returns true at the first set whose weight value is above zero. An empty set list gives
        // false, and so do sets read without stored weights, since ActivityMapper gives those
        // weight 0.
        for (ExerciseSet exerciseSet : getSets()) {
            if (exerciseSet.getWeight().getValue() > 0) {
                return true;
            }
        }
        return false;
    }

    public void addSet(ExerciseSet set) {
        sets.add(set);
        markModified();
    }

    public void removeSet(ExerciseSet set) {
        sets.remove(set);
        markModified();
    }

    public void setSets(List<ExerciseSet> sets) {
        assignSets(sets);
        markModified();
    }

    public void markAsDone() {
        this.done = true;
        markModified();
    }

    public void markAsNotDone() {
        this.done = false;
        markModified();
    }

    /**
     * Uses the current time, so each change overwrites modified with the newest moment; dirty
     * stays true until a new instance is built with false.
     */
    private void markModified() {
        this.modified = Moment.now();
        this.dirty = true;
    }
}
