/*
 * Prefills a workout's sets from an earlier finished session of the same activity. merge loads
 * stored instances by the definition's activity id, keeps the first one marked done, and hands it
 * to SetMerger, which replaces the workout's sets with merged ones and returns the same
 * WorkoutState it was given. Each merged set keeps the current rep count and unit but takes a
 * weight scaled from the earlier set's weight and reps; with no finished instance the workout is
 * left unchanged.
 */
package velrato.android.common.structure.domain.model.workout;

import rx.Observable;
import rx.functions.Func1;
import velrato.android.common.structure.data.measure.WeightUnit;
import velrato.android.common.structure.data.measure.WeightValue;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceQuery;
import velrato.android.common.structure.domain.model.activity.ActivityInstance;
import velrato.android.common.structure.domain.model.activity.ExerciseSet;
import velrato.android.common.structure.domain.model.activitydefinition.ActivityDefinition;

import java.util.ArrayList;
import java.util.List;

public class ActivityMerger {
    ActivityInstanceQuery repository;

    public Observable<WorkoutState> merge(final WorkoutState workoutState) {
        return loadSets(workoutState.getActivityDefinition())
                .map(new SetMerger(workoutState));
    }

    private Observable<ActivityInstance> loadSets(ActivityDefinition definition) {
        long activityId = definition.getActivityId();
        return repository.loadForActivityDefinition(activityId).map(new Func1<List<ActivityInstance>, ActivityInstance>() {
            @Override
            public ActivityInstance call(List<ActivityInstance> activityInstances) {
                // Returns the first done instance in list order, or null when none is done;
                // SetMerger treats null as no previous data.
                for (ActivityInstance activityInstance : activityInstances) {
                    if (activityInstance.isDone()) {
                        return activityInstance;
                    }
                }
                return null;
            }
        });
    }

    class SetMerger implements Func1<ActivityInstance, WorkoutState> {
        private WorkoutState workoutState;

        public SetMerger(WorkoutState workoutState) {
            this.workoutState = workoutState;
        }

        @Override
        public WorkoutState call(ActivityInstance activityInstance) {
            boolean hasPreviousData = activityInstance != null;
            if (hasPreviousData) {
                ActivityInstance workout = workoutState.getWorkout();
                // The workout instance is changed in place; the returned WorkoutState is the same
                // object passed to merge.
                workout.setSets(mergeSets(activityInstance, workout));
            }
            return workoutState;
        }

        private List<ExerciseSet> mergeSets(ActivityInstance activityInstance, ActivityInstance workout) {
            List<ExerciseSet> workoutSets = workout.getSets();

            List<ExerciseSet> instanceSets = activityInstance.getSets();
            List<ExerciseSet> sets = new ArrayList<>();
            for (int i = 0; i < workoutSets.size(); i++) {
                ExerciseSet workoutSet = workoutSets.get(i);
                // Sets are paired by position; when the previous session had fewer sets, the extra
                // current sets are kept unchanged, e.g. 4 current and 3 previous sets give 3
                // merged sets plus the 4th as is. Previous sets beyond the current count are
                // ignored.
                try {
                    ExerciseSet instanceSet = instanceSets.get(i);
                    sets.add(mergeSet(workoutSet, instanceSet));
                } catch (IndexOutOfBoundsException e) {
                    sets.add(workoutSet);
                }
            }
            return sets;
        }

        private ExerciseSet mergeSet(ExerciseSet workoutSet, ExerciseSet instanceSet) {
            int reps = workoutSet.getReps();
            WeightUnit unit = workoutSet.getWeight().getUnit();

            float oldReps = instanceSet.getReps();
            float oldWeight = instanceSet.getWeight().getValue();

            // Scales the previous weight from its rep count to the current rep count.
            float ratio = 1 + oldReps / 30;
            // Worked example: previous 10 reps at 60 gives 60 * (1 + 10/30) = 80; for 5 current
            // reps, 80 / (1 + 5/30) ≈ 68.57, which rounds to 68.5.
            float mergedWeight = oldWeight * ratio;

            ratio = 1 + reps / 30f;
            mergedWeight /= ratio;

            // Rounds to the nearest half unit.
            mergedWeight = Math.round(mergedWeight * 2) / 2f;

            WeightValue weight = new WeightValue(mergedWeight, unit);
            // The merged set uses the current reps and the current set's weight unit; the previous
            // set's unit is not read.
            return new ExerciseSet(reps, weight);
        }
    }
}
