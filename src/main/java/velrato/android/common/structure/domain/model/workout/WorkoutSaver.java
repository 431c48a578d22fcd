package velrato.android.common.structure.domain.model.workout;

import velrato.android.common.structure.domain.ProfilePreferences;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceQuery;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceStore;
import velrato.android.common.structure.domain.db.activitydefinition.ActivityDefinitionQuery;
import velrato.android.common.structure.domain.model.activity.ActivityInstance;
import velrato.android.common.structure.domain.model.activitydefinition.ActivityDefinition;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Provides an interface for storing workout details ({@link WorkoutState}).
 */
public class WorkoutSaver {
    ActivityInstanceQuery workoutRepository;
    ActivityDefinitionQuery activityDefinitionRepository;
    ProfilePreferences userProfile;
    ActivityInstanceStore workoutSaveRepository;
    /**
     * Package-private for the generated WorkoutSaverMembersInjector. All of these are null until
     * injection.
     */
    WorkoutEstimator workoutEstimator;

    public WorkoutSaver() {
    }

    public Observable<Integer> saveWorkout(WorkoutState workoutState) {
        // Energy is computed and written into the instance before updateById, so the stored row
        // carries it. markAsDone also runs before the store for the same reason.
        final int workoutEnergy = workoutEstimator.calculateSessionCalories(workoutState);
        workoutState.setEnergy(workoutEnergy);
        workoutState.markAsDone();

        // Storing runs on the io scheduler, and the result arrives on the Android main thread.
        return workoutSaveRepository.updateById(workoutState.getWorkout())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Loads the instance first, because its definition id decides which definition to fetch. It
     * then calls markAsNotDone and stores the instance without recalculating energy.
     */
    public Observable<Integer> saveWorkoutAsNotDone(long sessionId) {
        return workoutRepository.loadByRowId(sessionId).flatMap(new Func1<ActivityInstance, Observable<Integer>>() {
            @Override
            public Observable<Integer> call(final ActivityInstance instance) {
                return activityDefinitionRepository.getById(instance.getDefinitionId()).flatMap(new Func1<ActivityDefinition, Observable<Integer>>() {
                    @Override
                    public Observable<Integer> call(ActivityDefinition activityDefinition) {
                        final WorkoutState workoutState = new WorkoutState(instance, activityDefinition);
                        workoutState.markAsNotDone();
                        return workoutSaveRepository.updateById(workoutState.getWorkout());
                    }
                });
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    }
}
