/*
 * Gives the workout player screen its workout data and settings. The three load methods each ask
 * WorkoutLoader for a WorkoutState and store it in currentWorkout as it passes through. They run
 * the work on the io scheduler and deliver the result on the Android main thread.
 * getCurrentWorkout, isCurrentWorkoutOwned and saveCurrentWorkout read that stored state, so a
 * load has to emit first. Rest periods come from Virtuagym.prefs, and history writes and saves are
 * subscribed here with a LoggingSubscriber instead of being returned to the caller.
 */
package velrato.android.virtuagym.structure.presentation.screen.activity.player.presenter;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.data.transform.LoggingSubscriber;
import velrato.android.common.structure.domain.ProfilePreferences;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceQuery;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceStore;
import velrato.android.common.structure.domain.db.activitydefinition.ActivityDefinitionQuery;
import velrato.android.common.structure.domain.model.workout.ActivityMerger;
import velrato.android.common.structure.domain.model.workout.WorkoutLoader;
import velrato.android.common.structure.domain.model.workout.WorkoutSaver;
import velrato.android.common.structure.domain.model.workout.WorkoutState;
import velrato.android.virtuagym.Virtuagym;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class WorkoutPlayerPresenter {

    /**
     * Filled by WorkoutPlayerPresenterMembersInjector right after the empty constructor runs, so
     * they are null until injection.
     */
    ActivityInstanceQuery workoutRepository;
    ActivityDefinitionQuery sessionRepository;
    ProfilePreferences profileStore;
    ActivityInstanceStore historyRepository;
    WorkoutSaver workoutSaver;
    ActivityMerger activityMerger;
    WorkoutLoader workoutLoader;

    /**
     * The state last emitted by a load method; the ownership check, the getter and
     * saveCurrentWorkout all read it.
     */
    private WorkoutState currentWorkout;

    public WorkoutPlayerPresenter() {

    }

    /**
     * Loads the workout for a class event. If the workout is owned, updateById finishes before
     * anything is emitted. Its count is then discarded and the stored WorkoutState is emitted
     * instead. Work runs on the io scheduler and results arrive on the main thread.
     */
    public Observable<WorkoutState> loadCurrentWorkout(long classEventId) {
        return workoutLoader.loadWorkout(classEventId)
                .flatMap(new Func1<WorkoutState, Observable<Integer>>() {
                    @Override
                    public Observable<Integer> call(WorkoutState WorkoutState) {
                        // Stored before the branch because isCurrentWorkoutOwned reads this field,
                        // not the argument.
                        currentWorkout = WorkoutState;
                        // An unowned workout gets a single 0, so the map below still emits the
                        // state once.
                        return isCurrentWorkoutOwned() ?
                                historyRepository.updateById(WorkoutState.getWorkout()) :
                                Observable.just(0);
                    }
                })
                .map(new Func1<Integer, WorkoutState>() {
                    @Override
                    public WorkoutState call(Integer integer) {
                        return currentWorkout;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<WorkoutState> loadExercise(Integer exerciseId) {
        return workoutLoader.loadWorkoutData(exerciseId)
                .map(new Func1<WorkoutState, WorkoutState>() {
                    @Override
                    public WorkoutState call(WorkoutState WorkoutState) {
                        // Kept so later calls such as saveCurrentWorkout act on this exercise's
                        // state; the assignment runs on the io thread.
                        currentWorkout = WorkoutState;
                        return currentWorkout;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<WorkoutState> loadWorkout(long id) {
        return workoutLoader.loadWorkoutByDefinition(id)
                .map(new Func1<WorkoutState, WorkoutState>() {
                    @Override
                    public WorkoutState call(WorkoutState WorkoutState) {
                        currentWorkout = WorkoutState;
                        return currentWorkout;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public boolean isCurrentWorkoutOwned() {
        // Needs a loaded state, since currentWorkout is dereferenced. A null timestamp gives
        // false. Otherwise the result is true when the timestamp isToday or Moment.now() is after
        // the timestamp's endOfDay(), and false when neither holds.
        Moment status = currentWorkout.getTimestamp();
        return status != null && (status.isToday() || Moment.now().isAfter(status.endOfDay()));
    }

    public WorkoutState getCurrentWorkout() {
        return currentWorkout;
    }

    /**
     * Returns the global rest period after each exercise. Returns -1 if the rest period is disabled.
     */
    public int getRestPeriodAfterExercise() {
        // The -1 default means an unset key reads the same as a stored -1.
        return Virtuagym.prefs.getInt("restperiod.afterexercise", -1);
    }

    /**
     * Returns the global rest period between sets. Returns -1 if the rest period is disabled.
     */
    public int getRestPeriodBetweenSets() {
        return Virtuagym.prefs.getInt("restperiod.betweensets", -1);
    }

    /**
     * Only -1 counts as disabled, so a stored 0 still counts as enabled.
     */
    public boolean isRestPeriodAfterExerciseDisabled() {
        return getRestPeriodAfterExercise() == -1;
    }

    public boolean isRestPeriodBetweenSetsDisabled() {
        return getRestPeriodBetweenSets() == -1;
    }

    public void updateWorkout(WorkoutState workout, boolean isFavorite) {
        // The flag picks the store call: updateEnergy for true, updateById for false. Either way
        // the write is subscribed here with no scheduler added, and its result only goes to the
        // LoggingSubscriber.
        if (isFavorite) {
            historyRepository.updateEnergy(workout.getWorkout())
                    .subscribe(new LoggingSubscriber());
        } else {
            historyRepository.updateById(workout.getWorkout())
                    .subscribe(new LoggingSubscriber());
        }
    }

    public void saveCurrentWorkout() {
        // Saves whatever the last load stored; before any load currentWorkout is null.
        workoutSaver.saveWorkout(currentWorkout)
                .subscribe(new LoggingSubscriber());
    }

    public boolean isProActivity(int templateId) {
        return Virtuagym.dbHelper.isProActivity(templateId);
    }

    /**
     * The time is stored as epoch millis, and the log is always written with the flag true and the
     * user's weight for the calories.
     */
    public void logWorkout(long classEventId, Moment time) {
        Virtuagym.dbHelper.instantiateActivity(classEventId, time.getMillis(), true, BaseApplication.prefs.getWeight());
    }

    /**
     * Unlike the load methods, no schedulers are applied here, so the caller decides which threads
     * the totals use.
     */
    public Observable<List<Integer>> loadTotals(List<Integer> shownIds) {
        return workoutLoader.loadTotals(shownIds);
    }
}
