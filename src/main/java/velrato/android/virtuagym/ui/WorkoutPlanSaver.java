/*
 * Writes a workout plan's name, description and a rounded duration into the plan table, creating a
 * new custom plan row when the plan id is 0. save() builds a cold Observable: RestPeriodLoader
 * reads the plan's activity rows and asks the plan repository for totals, then PlanSaveFunction
 * turns the second total into a duration and writes the row inside one transaction. The work runs
 * on the io scheduler, and the resulting plan id is delivered on the Android main thread. The
 * injected fields must be set by the component call in the constructor before save() is
 * subscribed.
 */
package velrato.android.virtuagym.ui;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import velrato.android.common.BaseApplication;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceStore;
import velrato.android.common.structure.domain.model.workout.WorkoutEstimator;
import velrato.android.common.structure.domain.model.workout.WorkoutLoader;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.injection.VirtuagymComponent;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class WorkoutPlanSaver {

    /**
     * Not final, because PlanSaveFunction replaces 0 with a newly allocated id, so later save()
     * calls update that plan instead of creating another one.
     */
    private long planId;
    private final String planName;
    private final String planDescription;

    SQLiteDatabase database;
    WorkoutLoader planRepository;
    WorkoutEstimator workoutEstimator;
    ActivityInstanceStore statsRepository;

    public WorkoutPlanSaver(long planId, String planName, String planDescription) {
        this.planId = planId;
        this.planName = planName;
        this.planDescription = planDescription;
        // Fills the four package-private fields below through the component; save() relies on
        // database and planRepository being set.
        VirtuagymComponent.builder().appComponent(AppComponentProvider.getAppComponent()).build().inject(this);
    }

    public Observable<Long> save() {
        // Nothing runs until subscription, and each subscriber repeats both the load and the
        // write.
        return Observable.create(new RestPeriodLoader()).map(new PlanSaveFunction()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private class PlanSaveFunction implements Func1<Integer, Long> {
        @Override
        public Long call(Integer restPeriod) {
            boolean success = false;
            // A plan id of 0 marks a plan that has not been saved yet.
            boolean newPlan = planId == 0;
            database.beginTransaction();
            try {
            ContentValues updateInfo = new ContentValues();

            if (newPlan) {
                // a new plan gets a fresh id; activity instances stored under plan id 0 move to it
                planId = Virtuagym.dbHelper.nextCustomPlanId();
                updateInfo.put("planid", planId);
                // Runs inside the transaction, so if the later insert fails, the moved rows go
                // back to plan id 0 as well.
                int changedRows = database.update("actinst", updateInfo, "planid=?", new String[]{String.valueOf(0)});
                if (changedRows > 0) {
                }
            }

            // Removes the planid put above so the plan row values start empty; for a new plan,
            // planid is put back further down.
            updateInfo.clear();

            // name, modification time, description and rounded duration
            updateInfo.put("name", planName);
            long currentTime = System.currentTimeMillis();
            updateInfo.put("modified", currentTime);
            updateInfo.put("descr", planDescription != null ? planDescription : "");
            // Rounds the total up to the next multiple of 300: 1234 gives 1234/300 ≈ 4.11, ceiling
            // 5, duration 1500, while an exact multiple such as 900 stays 900.
            updateInfo.put("duration", (int) (Math.ceil((double) (restPeriod / 300f)) * 300));

            if (newPlan) {
                updateInfo.put("planid", planId);
                updateInfo.put("timestamp", currentTime);
                updateInfo.put("is_custom", 1);
                updateInfo.put("perweek", 1);
                updateInfo.put("pro", 0);
                updateInfo.put("difficulty", 0);
                updateInfo.put("repeat", 1);
                updateInfo.put("goal", 2);
                updateInfo.put("registered", 1);
                updateInfo.put("is_public", 1);
                // insert returns -1 on failure, which leaves the transaction unmarked, so
                // endTransaction rolls everything back.
                success = database.insert("plan", null, updateInfo) != -1;
            } else {
                // Only exactly one updated row counts as success; zero or several rows roll the
                // transaction back.
                success = database.update("plan", updateInfo,
                        "planid=?", new String[]{String.valueOf(planId)}) == 1;
            }

            if (success) {
                database.setTransactionSuccessful();
            }
            } finally {
                database.endTransaction();
            }
            // planId is returned whether or not the write was committed.
            return planId;
        }
    }

    private class RestPeriodLoader implements Observable.OnSubscribe<Integer> {
        @Override
        public void call(Subscriber<? super Integer> subscriber) {
	        int defaultRestPeriod = BaseApplication.prefs.getInt("restperiod.betweensets", -1);
            // planId is read at subscription time, so for a new plan the totals come from the rows
            // still filed under id 0, before PlanSaveFunction moves them to the new id.
            loadRestPeriods(planId, defaultRestPeriod).subscribe(subscriber);
        }

        public Observable<Integer> loadRestPeriods(long planId, int defaultRestPeriod) {
            // The 5 is only the initial capacity; the list grows to however many rows the cursor
            // returns.
            ArrayList<Integer> actinsts = new ArrayList<Integer>(5);
            Cursor c = Virtuagym.dbHelper.listActivitiesForPlan(planId);
            while (c.moveToNext()) {
                // Collects column 0 of each row as the input list for loadTotals.
                actinsts.add(c.getInt(0));
            }
            c.close();
            return planRepository.loadTotals(actinsts).map(new Func1<List<Integer>, Integer>() {
                @Override
                public Integer call(List<Integer> totals) {
                    // Only the entry at index 1 is passed on, and it becomes the restPeriod
                    // argument of PlanSaveFunction; a totals list with fewer than two entries
                    // throws here.
                    return totals.get(1);
                }
            });
        }
    }
}
