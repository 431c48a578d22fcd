package velrato.android.common.structure.domain.model.workout;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.domain.ProfilePreferences;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceQuery;
import velrato.android.common.structure.domain.db.activitydefinition.ActivityDefinitionQuery;
import velrato.android.common.structure.domain.model.activity.ActivityInstance;
import velrato.android.common.structure.domain.model.activity.ExerciseSet;
import velrato.android.common.structure.domain.model.activitydefinition.ActivityDefinition;

import java.util.List;

/**
 * Calculate the number of calories and duration of a workout ({@link ActivityInstance}).
 */
public class WorkoutEstimator {
    /**
     * Package-private so the generated WorkoutEstimatorMembersInjector in this package can assign
     * these after construction. They stay null until it runs.
     */
    ActivityInstanceQuery workoutRepository;
    ActivityDefinitionQuery activityDefinitionRepository;
    ProfilePreferences userProfile;

    /**
     * Empty because dependencies are field-injected. calculateSessionCalories needs userProfile,
     * so get instances from WorkoutEstimatorProvider rather than calling this directly.
     */
    public WorkoutEstimator() {
    }

    /**
     * Calculate the number of calories burned while performing an activity for `seconds` seconds, given the user's
     * body weight.
     * @param kilograms The user's body weight in kilograms.
     * @param seconds The number of seconds for which the activity has been performed.
     * @param met The Metabolic Equivalent of Task (MET) value as reported by ActivityDefinition.
     * @return The number of calories burned.
     */
    public static int calculateCalories(float kilograms, long seconds, float met) {
        // Float division keeps partial hours. For example, 1800 s at 70 kg and MET 8 gives 0.5 *
        // 70 * 8 = 280.
        return Math.round((1.0f * seconds / 3600.0f) * kilograms * met);
    }
    /**
     * Calculate the number of calories burned while performing an activity for `estimatedDurationInSeconds` seconds,
     * given the user's body weight.
     * @param kilograms The user's body weight in kilograms.
     * @param estimatedDurationInSeconds Estimated duration of the activity in seconds, for which the number of
     *                                   calories should be calculated.
     * @param met The Metabolic Equivalent of Task (MET) value as reported by ActivityDefinition.
     * @return The number of calories burned.
     */
    public static int estimateCalories(float kilograms, long estimatedDurationInSeconds, float met) {
        // Same formula as calculateCalories, applied to an estimated rather than a recorded
        // duration.
        return Math.round((1.0f * estimatedDurationInSeconds / 3600.0f) * kilograms * met);
    }

    /**
     * Estimate the duration in seconds for an activity with `sets` as exercises.
     * @param restSecondsBetweenSets Number of seconds the duration of rest periods between each set should be.
     * @param sets List of exercise sets for which a duration is to be estimates.
     * @return Estimated number of seconds the activity will take to perform.
     */
    public static int estimateWorkoutDuration(int restSecondsBetweenSets, List<ExerciseSet> sets) {
        int numSets;
        int totalReps;
        // Null means there is no set data. An empty list instead gives 0 sets, 0 reps and a
        // duration of 0.
        if (sets == null) {
            // Without sets, assume 3 sets with 30 reps in total
            numSets = 3;
            totalReps = 30;
        } else {
            numSets = sets.size();
            totalReps = 0;
            for (ExerciseSet exerciseSet : sets) {
                totalReps += exerciseSet.getReps();
            }

        }
        final int SECONDS_PER_REP = 4;
        // Rest is counted only between sets, so n sets get n - 1 rests. For example, 3 sets of 10
        // reps with 60 s rest gives 30 * 4 + 2 * 60 = 240 s.
        return totalReps * SECONDS_PER_REP + (numSets > 0 ? numSets - 1 : 0) * restSecondsBetweenSets;
    }

    public int calculateSessionCalories(WorkoutState workoutState) {
        ActivityInstance activityInstance = workoutState.getWorkout();
        ActivityDefinition activityDefinition = workoutState.getActivityDefinition();
        final float userWeightInKg = userProfile.getWeightInKg();

        // Cardio uses the recorded duration. Anything else estimates its duration from its sets.
        if (activityDefinition.isCardio()) {
            return calculateCalories(userWeightInKg,
                    activityInstance.getDuration().getSeconds(),
                    workoutState.getMetValue());
        } else {
            int estimatedDurationInSeconds = estimateWorkoutDuration(getRestBetweenSets(workoutState), activityInstance.getSets());
            return estimateCalories(userWeightInKg,
                    estimatedDurationInSeconds,
                    workoutState.getMetValue());
        }
    }

    public int getSessionDuration(WorkoutState workoutState) {
        ActivityInstance activityInstance = workoutState.getWorkout();
        ActivityDefinition activityDefinition = workoutState.getActivityDefinition();

        if (activityDefinition.isCardio()) {
            return activityInstance.getDuration().getSeconds();
        } else {
            return estimateWorkoutDuration(getRestBetweenSets(workoutState), activityInstance.getSets());
        }
    }

    private int getRestBetweenSets(WorkoutState workoutState) {
        // When the preference is absent (default -1), the workout's own rest period is used. Any
        // stored preference value overrides it.
        return isRestPeriodUnset() ? workoutState.getRestSeconds() : getConfiguredRestPeriod();
    }

    private boolean isRestPeriodUnset() {
        return getConfiguredRestPeriod() == -1;
    }

    private int getConfiguredRestPeriod() {
        return BaseApplication.prefs.getInt("restperiod.betweensets", -1);
    }
}
