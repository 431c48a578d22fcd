/*
 * Builds copies of one plan day's unlogged activity instances, dated to a target day and ordered
 * after that day's existing activities. loadCopies first reads the highest order already used on
 * the target day. It then queries the plan day's rows with a null timestamp, sorted by ord. Each
 * row's workout state is loaded through the injected loader and mapped into a new ActivityInstance
 * with a fresh UUID, noon of the target day and a shifted order. The per-row observables are
 * combined by ListZipper into one list, which is emitted on the io scheduler.
 */
package velrato.android.virtuagym.db.actinst;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.data.db.CursorHelper;
import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.domain.model.activity.ActivityInstance;
import velrato.android.common.structure.domain.model.workout.WorkoutEstimator;
import velrato.android.common.structure.domain.model.workout.WorkoutLoader;
import velrato.android.common.structure.domain.model.workout.WorkoutState;
import velrato.android.virtuagym.db.zip.ListZipper;
import velrato.android.virtuagym.injection.VirtuagymComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import rx.Observable;
import rx.functions.Func1;

/**
 * Copies the planned, untimed activity instances of one plan day onto the day of targetDate, placed
 * after the activities already logged that day.
 */
public class ActInstCopier {
    private final Moment targetDate;
    private final long planId;
    private final int dayId;
    private final boolean useCalculator;

    /**
     * Package-private and non-final so the members injector can assign them; both stay null until
     * the inject call in the constructor has run.
     */
    WorkoutLoader repository;
    WorkoutEstimator calculator;

    private final SQLiteDatabase database;

    public ActInstCopier(long planId, int dayId, Moment targetDate, boolean useCalculator) {
        // Must run before load is called, because the mapping in loadCopies reads repository and
        // calculator.
        VirtuagymComponent.builder().appComponent(AppComponentProvider.getAppComponent()).build().inject(this);

        this.database = AppComponentProvider.getAppComponent().database();
        this.planId = planId;
        this.dayId = dayId;
        this.targetDate = targetDate;
        this.useCalculator = useCalculator;
    }

    public Observable<List<ActivityInstance>> load() {
        return loadCopies();
    }

    private Observable<List<ActivityInstance>> loadCopies() {
        // Computed once before the loop, so every copy shares the same base order; the planned
        // order of each instance is added to it.
        final int nextOrder = (int) getNextOrder(database, targetDate);

        Observable<ActivityInstance> activityInstance;
        // Only rows with a null timestamp are returned, in ord order, so the zipped list keeps the
        // plan's sequence.
        List<Long> plannedActInstIds = getActInstIds(planId, dayId);
        List<Observable<ActivityInstance>> activityInstancesAsynchObservables = new ArrayList<>();

        for (final long oldActInstId : plannedActInstIds) {
            // The mapping is lazy: no workout is loaded until ListZipper subscribes to the zipped
            // observables.
            activityInstance = repository.loadWorkoutData(oldActInstId).map(new Func1<WorkoutState, ActivityInstance>() {
                @Override
                public ActivityInstance call(WorkoutState workoutState) {
                    // A missing workout state yields null, which ListZipper drops, so the result
                    // list can be shorter than the number of planned ids.
                    if (workoutState == null) {
                        return null;
                    }
                    final ActivityInstance oldInstance = workoutState.getWorkout();

                    // Calculate the calories for every workout of this plan
                    boolean calculated = false;
                    int calories = 0;
                    // Without the calculator, calories stay 0 and the calculated flag stays false.
                    if (useCalculator) {
                        calories = calculator.calculateSessionCalories(workoutState);
                        calculated = true;
                    }

                    // Example: if the target day's highest ord is 4, nextOrder is 5, and a planned
                    // instance with order 2 becomes order 7.
                    final int order = nextOrder + oldInstance.getOrder();
                    final Moment dateTaken = targetDate.noon();
                    // The copy keeps the definition, sets, rest, speed, distance and plan links of
                    // the original, but gets a new random UUID. The two leading nulls and the two
                    // trailing flags are the same constants for every copy.
                    return new ActivityInstance(
                            null,
                            null,
                            oldInstance.getDefinitionId(),
                            oldInstance.getRestPeriod(),
                            oldInstance.getRestAfterExercise(),
                            oldInstance.getSteps(),
                            oldInstance.getDuration(),
                            calculated,
                            calories,
                            oldInstance.getSpeed(),
                            oldInstance.getDistance(),
                            oldInstance.getPlanInstanceId(),
                            oldInstance.getPlanId(),
                            oldInstance.getDayId(),
                            order,
                            dateTaken,
                            oldInstance.getModified(),
                            oldInstance.getSets(),
                            oldInstance.getCoachNote(),
                            oldInstance.getExternalActivityId(),
                            oldInstance.getExternalOrigin(),
                            UUID.randomUUID().toString(),
                            true,
                            false);
                }
            });
            activityInstancesAsynchObservables.add(activityInstance);
        }
        return Observable.create(new ListZipper(activityInstancesAsynchObservables));
    }

    private List<Long> getActInstIds(long planId, int dayId) {
        ArrayList<Long> actInstIds = new ArrayList<>();

        // Query the planned id's with an empty timestamp
        Cursor cur = queryActInsts(planId, dayId);
        while (cur.moveToNext()) {
            actInstIds.add(CursorHelper.getLong(cur, "_id"));
        }
        cur.close();

        return actInstIds;
    }

    private Cursor queryActInsts(long planId, int dayId) {
        String[] selects = {"_id", "actinstid"};
        // A null timestamp marks the planned rows that have no logged time.
        String whereClause = "timestamp IS NULL AND planid=? AND dayid=?";
        String[] selectArgs = {String.valueOf(planId), String.valueOf(dayId)};
        return database.query("actinst", selects, whereClause, selectArgs, null, null, "ord");
    }

    /**
     * Returns one more than the largest ord among rows whose timestamp lies between the start and
     * end of the given day, in milliseconds.
     */
    private synchronized long getNextOrder(SQLiteDatabase db, Moment date) {
        SQLiteStatement statement = db.compileStatement("select max(ord) from actinst where timestamp>=? and timestamp<=?");
        try {
            statement.bindLong(1, date.startOfDay().getMillis());
            statement.bindLong(2, date.endOfDay().getMillis());
            // The statement is closed in the finally block, so it is released even when the query
            // throws.
            return statement.simpleQueryForLong() + 1;
        } finally {
            statement.close();
        }
    }
}
