/*
 * Reassigns a set of stored activity instances to the day given by timeRange and exposes the saves
 * as one Observable<Integer> built by ListSizeObservable. For each id it loads the workout data
 * and rebuilds the ActivityInstance. The rebuilt instance gets an order after the day's highest
 * stored order, its time set to noon of that day and, for past days, recalculated energy, and is
 * then passed to updateById. The database and helper fields are filled by Dagger inside the
 * constructor, so every method relies on construction having finished.
 */
package velrato.android.virtuagym.ui;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import rx.Observable;
import velrato.android.common.structure.data.ListSizeObservable;
import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.domain.model.activity.ActivityInstance;
import velrato.android.common.structure.domain.model.workout.WorkoutEstimator;
import velrato.android.common.structure.domain.model.workout.WorkoutLoader;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceStore;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.virtuagym.injection.VirtuagymComponent;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ActivityInstanceCounter {

    /**
     * Package-private so the injector in this package can assign them; they are null until the
     * inject call in the constructor returns.
     */
    SQLiteDatabase database;
    WorkoutLoader activityInstanceRepository;
    WorkoutEstimator activityInstanceCalculator;
    ActivityInstanceStore activityInstanceSaver;

    private final Set<Long> activityInstanceIds;
    private final Moment timeRange;

    public ActivityInstanceCounter(Set<Long> activityInstanceIds, Moment timeRange) {
        this.activityInstanceIds = activityInstanceIds;
        this.timeRange = timeRange;

        VirtuagymComponent.builder().applicationComponent(AppComponentProvider.getApplicationComponent()).build().inject(this);
    }

    /**
     * Results arrive on the Android main thread, but buildCountObservable() is called right here,
     * so its order query runs on the calling thread and not on the io scheduler.
     */
    public Observable<Integer> observeCount() {
        return buildCountObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Integer> buildCountObservable() {
        Observable<Integer> countObservable;
        // Read once, before any loads, so every instance in the set is offset from the same base:
        // with a stored maximum ord of 4 this is 5, and an instance with order 2 gets 7.
        int nextOrder = (int) queryNextOrder(database, timeRange);

        List<Observable<Integer>> observableList = new ArrayList<>();
        for (Long activityInstanceId : activityInstanceIds) {
            Observable<Integer> observable =
                    activityInstanceRepository.loadWorkoutData(activityInstanceId)
                        .map(workoutState -> {
                            ActivityInstance activityInstance;
                            // A missing workout state is passed on to updateById as null rather
                            // than filtered out.
                            if (workoutState == null) {
                                activityInstance = null;
                            } else {
                                activityInstance = workoutState.getWorkout();
                                boolean isCalculated = false;
                                int energy = activityInstance.getEnergy().getValue();
                                // Only a day before now gets its energy from
                                // calculateSessionCalories and isCalculated set to true; otherwise
                                // the stored energy is kept and the flag stays false.
                                if (timeRange.isBefore(Moment.now())) {
                                    energy = activityInstanceCalculator.calculateSessionCalories(workoutState);
                                    isCalculated = true;
                                }
                                int order = nextOrder + activityInstance.getOrder();
                                Moment timeOfDay = timeRange.noon();
                                activityInstance = new ActivityInstance(activityInstance.getId(), activityInstance.getInstanceId(), activityInstance.getDefinitionId(), activityInstance.getRestPeriod(),
                                        activityInstance.getRestAfterExercise(), activityInstance.getSteps(), activityInstance.getDuration(), isCalculated, energy, activityInstance.getSpeed(),
                                        activityInstance.getDistance(), activityInstance.getPlanInstanceId(), activityInstance.getPlanId(), activityInstance.getDayId(), order, timeOfDay,
                                        activityInstance.getModified(), activityInstance.getSets(), activityInstance.getCoachNote(), activityInstance.getExternalActivityId(), activityInstance.getExternalOrigin(), activityInstance.getClientId(), true, false);
                            }
                            return activityInstance;
                        })
                        .flatMap(activityInstance -> activityInstanceSaver.updateById(activityInstance));

            observableList.add(observable);
        }
        countObservable = Observable.create(new ListSizeObservable(observableList));
        return countObservable;
    }

    /**
     * Synchronized on this counter only, so it does not hold off other counters or other users of
     * the database.
     */
    private synchronized long queryNextOrder(SQLiteDatabase database, Moment forDate) {
        // Both bounds are inclusive, covering the whole day from startOfDay to endOfDay of the
        // given moment.
        SQLiteStatement maxStatement = database.compileStatement("select max(ord) from actinst where timestamp>=? and timestamp<=?");
        try {
            maxStatement.bindLong(1, forDate.startOfDay().getMillis());
            maxStatement.bindLong(2, forDate.endOfDay().getMillis());
            return maxStatement.simpleQueryForLong() + 1;
        } finally {
            // Closed in finally, so the compiled statement is released even when the query throws.
            maxStatement.close();
        }
    }

}
