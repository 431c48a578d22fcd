/*
 * Works out where the copies go, builds them, then saves them in one list. The constructor injects
 * the database, workout loader, estimator and store through the component, so these fields are set
 * before any method runs. buildTotalCount first reads the next free order for the target day. It
 * then loads each id's workout state and maps it to a new ActivityInstance that sorts after the
 * day's existing entries and is stamped at noon. All copies are combined into one list by
 * ListZipper and passed to saveAll; loadCount only adds threading on top of that chain.
 */
package velrato.android.virtuagym.ui;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.inject.Inject;

import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceStore;
import velrato.android.common.structure.domain.model.activity.ActivityInstance;
import velrato.android.common.structure.domain.model.workout.WorkoutEstimator;
import velrato.android.common.structure.domain.model.workout.WorkoutLoader;
import velrato.android.common.structure.domain.model.workout.WorkoutState;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.virtuagym.db.zip.ListZipper;
import velrato.android.virtuagym.injection.VirtuagymComponent;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Copies the activity instances of the given ids into the day of targetDate and saves the copies.
 * The emitted count comes from the store's saveAll.
 */
public class ActivityCountLoader {

    @Inject
    SQLiteDatabase database;
    @Inject
    WorkoutLoader activityRepository;
    @Inject
    WorkoutEstimator metricCalculator;
    @Inject
    ActivityInstanceStore activityCountSaver;
    private final Set<Long> ids;
    private final Moment targetDate;

    public ActivityCountLoader(Set<Long> ids, Moment targetDate) {
        this.ids = ids;
        this.targetDate = targetDate;
        // Injection fills the four @Inject fields here; until it returns they are null, and
        // buildTotalCount would fail on the database.
        VirtuagymComponent.builder().appComponent(AppComponentProvider.getAppComponent()).build().inject(this);
    }

    /**
     * Same as {@link #buildTotalCount()}, scheduled on the io scheduler and the main thread.
     *
     * @return Observable emitting the number of saved activity instances
     */
    public Observable<Integer> loadCount() {
        // The order query inside buildTotalCount runs when that method is called, on the calling
        // thread. Only the load and save chain moves to the io scheduler, and results are
        // delivered on the main thread.
        return buildTotalCount().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Copies the activity instances of the given ids into the day of the date range and saves them.
     */
    public Observable<Integer> buildTotalCount() {
        // Each copy's order is shifted by the day's max ord plus one. Example: if the target day's
        // highest ord is 4, total is 5, and source orders 0 and 2 become 5 and 7, so the copies
        // sort after existing entries.
        final int total = (int) queryNextOrder(database, targetDate);

        List<Observable<ActivityInstance>> observables = new ArrayList<>();
        for (long id : ids) {
            observables.add(
                    activityRepository.loadWorkoutData(id).map(new Func1<WorkoutState, ActivityInstance>() {
                        @Override
                        public ActivityInstance call(WorkoutState workoutState) {
                            // A null workout state becomes a null element in the zipped list
                            // rather than an error.
                            if (workoutState == null) {
                                return null;
                            }
                            ActivityInstance instance = workoutState.getWorkout();

                            int energy = instance.getEnergy().getValue();
                            boolean calculatedEnergy = false;
                            // For a target date before now, energy is recomputed from the workout
                            // state and flagged as calculated. Otherwise the source's stored
                            // energy value is kept and the flag stays false.
                            if (targetDate.isBefore(Moment.now())) {
                                energy = metricCalculator.calculateSessionCalories(workoutState);
                                calculatedEnergy = true;
                            }

                            int order = total + instance.getOrder();
                            Moment noon = targetDate.noon();

                            // The copy takes null for its first two arguments and a new random
                            // UUID string, while plan, day, sets and the other fields are carried
                            // over from the source.
                            return new ActivityInstance(null,
                                    null,
                                    instance.getDefinitionId(),
                                    instance.getRestPeriod(),
                                    instance.getRestAfterExercise(),
                                    instance.getSteps(),
                                    instance.getDuration(),
                                    calculatedEnergy,
                                    energy,
                                    instance.getSpeed(),
                                    instance.getDistance(),
                                    instance.getPlanInstanceId(),
                                    instance.getPlanId(),
                                    instance.getDayId(),
                                    order, noon,
                                    instance.getModified(),
                                    instance.getSets(),
                                    instance.getCoachNote(),
                                    instance.getExternalActivityId(),
                                    instance.getExternalOrigin(),
                                    UUID.randomUUID().toString(),
                                    true,
                                    false);
                        }
                    })
            );
        }

        // ListZipper serves as the OnSubscribe of the new observable and emits a List of
        // ActivityInstance, which ActivityCountMapper turns into the store's save observable.
        return Observable.create(new ListZipper(observables)).flatMap(new ActivityCountMapper());
    }

    /**
     * Takes the max ord among rows whose timestamp lies in the day of moment, both bounds
     * inclusive, and adds one. The statement is closed in finally even when the query throws.
     */
    private synchronized long queryNextOrder(SQLiteDatabase database, Moment moment) {
        String query = "select max(ord) from actinst where timestamp>=? and timestamp<=?";
        SQLiteStatement statement = database.compileStatement(query);
        try {
            statement.bindLong(1, moment.startOfDay().getMillis());
            statement.bindLong(2, moment.endOfDay().getMillis());
            return statement.simpleQueryForLong() + 1L;
        } finally {
            statement.close();
        }
    }

    private class ActivityCountMapper implements Func1<List<ActivityInstance>, Observable<Integer>> {
        @Override
        public Observable<Integer> call(List<ActivityInstance> activityInstances) {
            return activityCountSaver.saveAll(activityInstances);
        }
    }
}
