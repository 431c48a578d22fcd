/*
 * Writes plan definitions and their activity instances to the database. Saving and deleting are
 * handed to PlanDefinitionSaver and PlanDefinitionDeleter, whose observe streams are returned as
 * they are, while plan id changes run in two OnSubscribe classes that use the injected database
 * and activityMapper directly. updatePlanId gives the plan row a new id; updateActivityPlanIds
 * renumbers a plan's activity instances day by day and points them at a new plan id. Both updaters
 * find rows by the id still held in the PlanDefinition passed to them.
 */
package velrato.android.common.structure.domain.plan;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import velrato.android.common.structure.data.db.QueryBuilder;
import velrato.android.common.structure.data.db.SelectionHelper;
import velrato.android.common.structure.domain.plan.write.PlanDefinitionDeleter;
import velrato.android.common.structure.domain.plan.write.PlanDefinitionSaver;
import velrato.android.common.structure.domain.model.activity.ActivityInstance;
import velrato.android.common.structure.domain.model.activity.ActivityMapper;
import velrato.android.common.structure.domain.model.plandefinition.PlanDefinition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class PlanDefinitionDbWriter extends SelectionHelper {

    /**
     * Both fields are set by PlanDefinitionDbWriterMembersInjector and must be present before an
     * updater is subscribed.
     */
    SQLiteDatabase database;
    ActivityMapper activityMapper;

    public Observable<Integer> savePlanDefinitions(List<PlanDefinition> planDefinitions) {
        return new PlanDefinitionSaver(planDefinitions).observe();
    }

    public Observable<Integer> deletePlanDefinition(PlanDefinition planDefinition) {
        // A single plan is wrapped in a list and goes through the delete path, not the plain save
        // path.
        return deletePlanDefinitions(Arrays.asList(planDefinition));
    }

    public Observable<Integer> deletePlanDefinitions(List<PlanDefinition> planDefinitions) {
        return new PlanDefinitionDeleter(planDefinitions).observe();
    }

    public Observable<Integer> updatePlanId(PlanDefinition planDefinition, final long newPlanId) {
        // Nothing is written when this is called; the update runs each time the returned
        // Observable is subscribed.
        return Observable.create(new PlanIdUpdater(planDefinition, newPlanId));
    }

    /**
     * activityInstanceIds holds one list per day, indexed by day id from 0, and each inner list
     * gives the new actinstid values in the rows' ord order.
     */
    public Observable<Integer> updateActivityPlanIds(PlanDefinition planDefinition, final long newPlanId, final List<List<Long>> activityInstanceIds) {
        return Observable.create(new ActivityPlanUpdater(planDefinition, newPlanId, activityInstanceIds));
    }

    /**
     * Changes the id of one plan row to planId and stamps its modified time.
     */
    class PlanIdUpdater implements Observable.OnSubscribe<Integer> {
        private final PlanDefinition planDefinition;
        private final long planId;

        public PlanIdUpdater(PlanDefinition planDefinition, long planId) {
            this.planDefinition = planDefinition;
            this.planId = planId;
        }

        @Override
        public void call(Subscriber<? super Integer> subscriber) {
            ContentValues planCv = new ContentValues();
            planCv.put("planid", planId);
            // modified holds the current time in milliseconds when the id changed.
            planCv.put("modified", System.currentTimeMillis());

            // The where clause uses the id still held by planDefinition, so the row is found by
            // its old id and then given planId.
            long planDefinitionId = planDefinition.getPlanId();
            database.update("plan",
                    planCv,
                    buildSelection("planid", planDefinitionId),
                    buildSelectionArgs(planDefinitionId));

            // Emits one value, 0, whatever number of rows was changed; the return of update is not
            // used.
            subscriber.onNext(0);
        }
    }

    /**
     * For each day of the plan, reads its activity instances in ord order and gives them new
     * actinstid values and the new plan id.
     */
    class ActivityPlanUpdater implements Observable.OnSubscribe<Integer> {
        private final PlanDefinition planDefinition;
        private final long planId;
        private final List<List<Long>> activityInstanceIds;

        public ActivityPlanUpdater(PlanDefinition planDefinition, long planId, List<List<Long>> activityInstanceIds) {
            this.planDefinition = planDefinition;
            this.planId = planId;
            this.activityInstanceIds = activityInstanceIds;
        }

        @Override
        public void call(Subscriber<? super Integer> subscriber) {
            int numberOfDays = activityInstanceIds.size();
            // Day ids run from 0 to one below the number of lists, matching the dayid column; days
            // beyond the last list are not touched.
            for (int dayId = 0; dayId < numberOfDays; dayId++) {
                //Retrieve all activity instances for this day in the plan definition
                QueryBuilder.Query query = new QueryBuilder()
                        .selectAll()
                        .from(new String[]{"actinst"})
                        .where("planid")
                        .equalTo(planDefinition.getPlanId())
                        .and("dayid")
                        .equalTo(dayId)
                        .orderBy(new String[]{"ord"})
                        .build();

                //Update all ids
                List<Long> instanceIds = activityInstanceIds.get(dayId);
                // All rows are read into a list and the cursor closed before any update, so no
                // update runs while the cursor is open on the same table.
                Cursor cursor = database.rawQuery(query.getSql(), null);

                List<ActivityInstance> activityInstances = new ArrayList<ActivityInstance>();
                while(cursor.moveToNext()) {
                    ActivityInstance activityInstance = activityMapper.fromCursor(cursor);
                    activityInstances.add(activityInstance);
                }
                cursor.close();

                // Each day gets its own transaction: setTransactionSuccessful is reached only when
                // every row of the day updates without throwing, otherwise endTransaction rolls
                // that day back while days already finished stay committed.
                database.beginTransaction();
                try {
                for(int i=0; i<activityInstances.size(); i++) {
                    ActivityInstance activityInstance = activityInstances.get(i);

                    ContentValues cv = new ContentValues();
                    // The i-th row in ord order gets the i-th id, so a day's list must hold at
                    // least as many ids as that day has rows; rows with ord 1, 2, 3 and ids [40,
                    // 41, 42] get 40, 41 and 42.
                    cv.put("actinstid", instanceIds.get(i));
                    cv.put("planid", planId);

                    // Rows are matched by their local _id, which stays unchanged while actinstid
                    // and planid are rewritten.
                    Long id = activityInstance.getId();
                    database.update("actinst", cv,
                            buildSelection("_id", id),
                            buildSelectionArgs(id));
                }
                database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            }
            subscriber.onNext(0);
        }
    }
}
