/*
 * Holds one workout instance together with its activity definition and tracks a running session
 * over them. Most getters pass straight through to the instance or the definition, and the rest
 * values use the instance's own setting when present and the definition's otherwise. Cardio
 * definitions keep a single interval countdown; other activities keep a per-set countdown seeded
 * from each set's reps and moved on by advanceToNextSet. initialize must run before the countdown
 * and warning methods, because it seeds the counters and the first warning mark.
 */
package velrato.android.common.structure.domain.model.workout;

import android.support.annotation.Nullable;

import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.common.structure.data.measure.DistanceValue;
import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.data.measure.SpeedValue;
import velrato.android.common.structure.data.measure.WeightUnit;
import velrato.android.common.structure.data.measure.WeightValue;
import velrato.android.common.structure.domain.conversion.Duration;
import velrato.android.common.structure.domain.model.activity.ActivityInstance;
import velrato.android.common.structure.domain.model.activity.ExerciseSet;
import velrato.android.common.structure.domain.model.activitydefinition.ActivityDefinition;
import velrato.android.common.structure.domain.model.tag.Tag;

import java.util.ArrayList;
import java.util.List;

public class WorkoutState {
    /**
     * Second marks for set countdowns, listed in descending order, which findNextWarningMoment
     * relies on.
     */
    private static final int[] defaultWarningMoments = new int[]{40, 30, 20, 15, 10};
    /**
     * The same kind of descending marks, used for cardio intervals.
     */
    private static final int[] intervalWarningMoments = new int[]{120, 90, 60, 45, 30, 10};

    private ActivityInstance workout;
    private ActivityDefinition activityDefinition;

    /**
     * Countdown state lives only in this object, not in the instance, and stays zero until
     * initialize, addSet or setDuration sets it.
     */
    private int currentSetIndex;
    private int remainingSeconds;
    private int intervalRemainingSeconds;
    /**
     * Holds the pending warning mark, or -1 once no lower mark remains.
     */
    private long nextWarningMoment;

    public WorkoutState(ActivityInstance workout, ActivityDefinition activityDefinition) {
        this.workout = workout;
        this.activityDefinition = activityDefinition;
    }

    public ActivityInstance getWorkout() {
        return workout;
    }

    public ActivityDefinition getActivityDefinition() {
        return activityDefinition;
    }

    /**
     * The set's rep count serves as its length in seconds, in the same way initialize and
     * advanceToNextSet seed remainingSeconds.
     */
    public int getSetSeconds(int index) {
        ExerciseSet currentSet = this.workout.getSets().get(index);
        return currentSet.getReps();
    }

    @Nullable
    public ExerciseSet getCurrentSet() {
        return hasSets() ? getSets().get(getSetCount() - 1) : null;
    }

    /**
     * The instance's value wins when it is non-null; otherwise the definition's value is returned.
     */
    public int getRestAfterExercise() {
        Integer restAfterExercise = workout.getRestAfterExercise();
        if (restAfterExercise != null) {
            return restAfterExercise;
        }
        return activityDefinition.getRestAfterExercise();
    }

    /**
     * Uses the same fallback for the pause between sets; WorkoutEstimator reads this when no rest
     * period is stored in the preferences.
     */
    public int getRestSeconds() {
        Integer restPeriod = workout.getRestPeriod();
        if (restPeriod != null) {
            return restPeriod;
        }
        return activityDefinition.getRestPeriod();
    }

    public float getSetWeight(int index) {
        ExerciseSet currentSet = this.workout.getSets().get(index);
        return currentSet.getWeight().getValue();
    }

    public boolean hasVideo() {
        return activityDefinition.hasVideo();
    }

    public boolean hasYoutubeId() {
        return activityDefinition.hasYoutubeId();
    }

    /**
     * Returns true at the first set weighing more than zero; an empty set list gives false, and
     * loadWorkout then passes the state to the merger.
     */
    public boolean hasWeightedSets() {
        for (ExerciseSet set: workout.getSets()) {
            if (set.getWeight().getValue() > 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Interval mode follows the definition's cardio flag, and every countdown method branches on
     * it.
     */
    public boolean isInterval() {
        return activityDefinition.isCardio();
    }

    public boolean isTimeBased() {
        return activityDefinition.isStrength();
    }

    /**
     * Cardio starts the interval countdown from the instance duration, while other activities
     * start at set 0 with its reps as seconds, or at 0 when there are no sets. Example: a first
     * set of 12 reps gives remainingSeconds 12 and a next warning at 10; a 100-second interval
     * gives a next warning at 90.
     */
    public void initialize() {
        if (isInterval()) {
            intervalRemainingSeconds = workout.getDuration().getSeconds();

            nextWarningMoment = findNextWarningMoment(intervalRemainingSeconds);
        } else {
            currentSetIndex = 0;
            if (hasSets()) {
                ExerciseSet currentSet = workout.getSets().get(0);
                remainingSeconds = currentSet.getReps();
            } else {
                remainingSeconds = 0;
            }

            nextWarningMoment = findNextWarningMoment(remainingSeconds);
        }
    }

    public void decrementRemainingSeconds() {
        remainingSeconds--;
    }

    public int getCurrentSetIndex() {
        return currentSetIndex;
    }

    public int getRemainingSeconds() {
        return remainingSeconds;
    }

    /**
     * A set counts as done at zero or below, and only when isTimeBased holds.
     */
    public boolean isTimedSetDone() {
        return isTimeBased() && remainingSeconds <= 0;
    }

    public boolean hasSets() {
        return !workout.getSets().isEmpty();

    }

    /**
     * Returns true only when it has moved to a later set. On the last set it reloads that set's
     * reps and keeps the index, and with no sets it zeroes the countdown. Example: with three sets
     * and the index at 2, remainingSeconds resets to set 2's reps and the result is false.
     */
    public boolean advanceToNextSet() {
        if (!isTimeBased()) {
            return false;
        }

        if (!hasSets()) {
            remainingSeconds = 0;
            return false;
        }

        List<ExerciseSet> sets = workout.getSets();
        final boolean noMoreSets = currentSetIndex == sets.size() - 1;
        if (noMoreSets) {
            ExerciseSet previousSet = sets.get(currentSetIndex);
            remainingSeconds = previousSet.getReps();
            return false;
        }

        currentSetIndex++;
        ExerciseSet nextSet = sets.get(currentSetIndex);
        remainingSeconds = nextSet.getReps();

        return true;
    }

    /**
     * Near the end means 10 seconds or fewer for intervals but 2 or fewer for sets, whereas
     * isApproachingEnd uses 5 for both.
     */
    public boolean isNearEnd() {
        if (isInterval()) {
            return intervalRemainingSeconds <= 10;
        }

        return remainingSeconds <= 2;
    }

    public boolean isApproachingEnd() {
        if (isInterval()) {
            return intervalRemainingSeconds <= 5;
        }

        return remainingSeconds <= 5;
    }

    /**
     * A warning fires only when the countdown exactly equals the pending mark; the mark then moves
     * below the current value. Example: an interval at 90 with mark 90 returns true and sets the
     * next mark to 60. A countdown that passes the mark without equalling it leaves the mark
     * unchanged.
     */
    public boolean triggerWarningIfDue() {
        int currentSeconds = (isInterval()) ? intervalRemainingSeconds : remainingSeconds;
        boolean dueMoment = nextWarningMoment == currentSeconds;

        if (dueMoment) {
            nextWarningMoment = findNextWarningMoment(currentSeconds);
        }

        return dueMoment;
    }

    public int getNextWarningMoment() {
        return (int) nextWarningMoment;
    }

    public int getSetCount() {
        return workout.getSets().size();
    }

    public SpeedValue getSpeed() {
        return workout.getSpeed();
    }

    public Duration getDuration() {
        return workout.getDuration();
    }

    public DistanceValue getDistance() {
        return workout.getDistance();
    }

    public String getCoachNote() {
        return workout.getCoachNote();
    }

    /**
     * The definition holds only the path part, and a fixed base is put in front of it.
     */
    public String getStillImageUrl() {
        return "https://static.fitness.example/thumb/userpic/o/" + activityDefinition.getStillUrl();
    }

    public boolean isPro() {
        return activityDefinition.isPro();
    }

    public String getActivityName() {
        return activityDefinition.getName();
    }

    public String getVideoUrl() {
        return activityDefinition.getVideoUrl();
    }

    public long getActivityId() {
        return activityDefinition.getActivityId();
    }

    public Moment getTimestamp() {
        return workout.getTimestamp();
    }

    public Long getSessionId() {
        return workout.getId();
    }

    public String getThumbnailUrl() {
        return activityDefinition.getThumbnailUrl();
    }

    /**
     * The definition's id is concatenated as returned, so callers can test hasYoutubeId first.
     */
    public String getYoutubeUrl() {
        return "https://www.youtube.com/watch?v=" + activityDefinition.getYoutubeId();
    }

    public long getIntervalRemaining() {
        return intervalRemainingSeconds;
    }

    public boolean hasDistance() {
        return activityDefinition.hasDistance();
    }

    public boolean usesWeights() {
        return activityDefinition.usesWeights();
    }

    public float getMetValue() {
        return activityDefinition.getMet();
    }

    public boolean hasInstructions() {
        // Instructions are the definition's tags, which WorkoutLoader attaches after loading the
        // definition.
        return activityDefinition.getTags().size() > 0;
    }

    public void markAsDone() {
        workout.markAsDone();
    }

    public void markAsNotDone() {
        workout.markAsNotDone();
    }

    ///
    /// Pass-through methods
    ///
    public float getEnergy() {
        return workout.getEnergy().getValue();
    }

    public List<ExerciseSet> getSets() {
        return workout.getSets();
    }

    public List<Tag> getInstructions() {
        return activityDefinition.getTags();
    }

    public boolean hasExternalOrigin() {
        return workout.hasExternalOrigin();
    }

    public boolean hasCoachNote() {
        return workout.hasCoachNote();
    }

    public void setDistance(DistanceValue distance) {
        workout.setDistance(distance);
    }

    /**
     * If the list was empty before this call, the countdown is pointed at the new first set; later
     * additions leave the current countdown alone.
     */
    public void addSet(ExerciseSet exerciseSet) {
        if (!hasSets()) {
            currentSetIndex = 0;
            remainingSeconds = exerciseSet.getReps();
        }
        workout.addSet(exerciseSet);
    }

    /**
     * The interval countdown is also reset to the new total length.
     */
    public void setDuration(Duration duration) {
        workout.setDuration(duration);
        intervalRemainingSeconds = duration.getSeconds();
    }

    public void setSpeed(SpeedValue speed) {
        workout.setSpeed(speed);
    }

    /**
     * Rebuilds the list. The set at index is replaced, and each later set whose weight value
     * equals the replaced set's old weight takes the new weight and keeps its reps. Weights are
     * compared by number only, not by unit. Example: weights 20, 20, 25, 20 with index 0 replaced
     * by a 30 set become 30, 30, 25, 30.
     */
    public void replaceSet(int index, ExerciseSet exerciseSet) {
        List<ExerciseSet> editedSets = new ArrayList<>();

        WeightValue lastWeight = new WeightValue(0, WeightUnit.KG);
        for (int i = 0; i < getSetCount(); i++) {
            ExerciseSet oldSet = workout.getSets().get(i);
            final boolean isThisSet = i == index;
            final boolean isLaterSetAndSameWeight = i > index && oldSet.getWeight().getValue() == lastWeight.getValue();

            if (isThisSet) {
                lastWeight = oldSet.getWeight();
                editedSets.add(exerciseSet);
            } else if (isLaterSetAndSameWeight) {
                editedSets.add(new ExerciseSet(oldSet.getReps(), exerciseSet.getWeight()));
            } else {
                editedSets.add(oldSet);
            }
        }
        workout.setSets(editedSets);

        // Only the current set's countdown is refreshed; replacing any other set leaves
        // remainingSeconds as it is.
        if (index == currentSetIndex) {
            remainingSeconds = exerciseSet.getReps();
        }
    }

    /**
     * Removing an earlier set shifts currentSetIndex down so it still points at the same set.
     * Removing the current set moves to the set that takes its place, or to the new last set.
     * Example: with five sets at index 4, removing set 4 caps the index to 3 and loads set 3's
     * reps. An out-of-range index throws before anything changes and is ignored.
     */
    public void removeSet(int index) {
        try {
            ExerciseSet set = workout.getSets().get(index);

            workout.removeSet(set);

            if (index < currentSetIndex) {
                currentSetIndex--;
            } else if (index == currentSetIndex) {
                if (!hasSets()) {
                    remainingSeconds = 0;
                    return;
                }
                final int cappedSetIndex = Math.min(currentSetIndex, getSetCount() - 1);
                currentSetIndex = cappedSetIndex;
                ExerciseSet prevSet = workout.getSets().get(cappedSetIndex);

                remainingSeconds = prevSet.getReps();
            }
        } catch (IndexOutOfBoundsException ignored) {
        }
    }

    /**
     * WorkoutSaver writes the estimator's calorie figure here before storing the instance.
     */
    public void setEnergy(int workoutEnergy) {
        workout.setEnergy(workoutEnergy);
    }

    /**
     * Only the interval countdown is affected; set time is decremented by
     * decrementRemainingSeconds.
     */
    public void decrementIntervalRemaining() {
        intervalRemainingSeconds--;
    }

    /**
     * Picks the first mark strictly below currentMoment from the mode's list, or -1 if no mark is
     * lower. Example: a set countdown at 10 finds no mark below it among 40 to 10, so the result
     * is -1 and no further warning fires for that set.
     */
    private int findNextWarningMoment(long currentMoment) {
        int nextMoment = -1;
        int[] moments = isInterval() ? intervalWarningMoments : defaultWarningMoments;

        AppLogger.logDebug("findNextWarningMoment: find next moment - current is " + currentMoment);

        // Moments are sorted in descending order, so just find the first that is
        // lower than where we are now
        for (int moment: moments) {
            if (currentMoment > moment) {
                nextMoment = moment;
                break;
            }
        }

        AppLogger.logDebug("findNextWarningMoment: next moment=" + nextMoment);

        return nextMoment >= currentMoment ? -1 : nextMoment;
    }
}
