/*
 * Write side for activity instances. Each method builds ContentValues with a selection, or a list,
 * and hands it to a dedicated async operation, returning that operation's observe() stream of
 * Integer. Single-item methods delegate to their list forms, and every targeted update goes
 * through the private update(). Rows are addressed either by local _id or by remote actinstid. The
 * injected converter, definitionStore and workoutEstimator must be set before the methods that use
 * them are called.
 */
package velrato.android.common.structure.domain.db.activity;

import android.content.ContentValues;

import java.util.Arrays;
import java.util.List;

import velrato.android.common.structure.data.db.SelectionHelper;
import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.domain.db.activity.operation.DeleteActivityInstance;
import velrato.android.common.structure.domain.db.activity.operation.DeleteActivityInstanceByActivityId;
import velrato.android.common.structure.domain.db.activity.operation.DeleteAllActivityInstances;
import velrato.android.common.structure.domain.db.activity.operation.InsertActivityInstance;
import velrato.android.common.structure.domain.db.activity.operation.MarkGoogleFitActivityInstancesDeleted;
import velrato.android.common.structure.domain.db.activity.operation.UpdateActivityInstances;
import velrato.android.common.structure.domain.db.activitydefinition.ActivityDefinitionQuery;
import velrato.android.common.structure.domain.model.activity.ActivityInstance;
import velrato.android.common.structure.domain.model.activity.ActivityMapper;
import velrato.android.common.structure.domain.model.activitydefinition.ActivityDefinition;
import velrato.android.common.structure.domain.model.workout.WorkoutEstimator;
import velrato.android.common.structure.domain.model.workout.WorkoutState;
import rx.Observable;
import rx.functions.Func1;

public class ActivityInstanceStore extends SelectionHelper {
    /**
     * Produces the full column set written by updateById and updateByInstanceId.
     */
    ActivityMapper converter;
    /**
     * Used only by updateEnergy to fetch the definition an instance refers to.
     */
    ActivityDefinitionQuery definitionStore;
    /**
     * Used by updateEnergy to turn a WorkoutState into session calories.
     */
    WorkoutEstimator workoutEstimator;

    public Observable<Integer> save(ActivityInstance activity) {
        // Arrays.asList yields a fixed-size one-element list, so a single save goes through the
        // same InsertActivityInstance operation as a batch.
        return saveAll(Arrays.asList(activity));
    }

    public Observable<Integer> saveAll(List<ActivityInstance> activityList) {
        return new InsertActivityInstance(activityList).observe();
    }

    /**
     * Matches the row by local _id, while updateByInstanceId matches by remote actinstid; both
     * write the converter's full column set.
     */
    public Observable<Integer> updateById(ActivityInstance activity) {
        Long id = activity.getId();

        ContentValues updateValues = converter.toContentValues(activity);
        String selection = buildSelection("_id", id);
        String[] selectionArgs = buildSelectionArgs(id);

        return update(updateValues, selection, selectionArgs);
    }

    public Observable<Integer> updateByInstanceId(ActivityInstance activity) {
        Long id = activity.getInstanceId();

        ContentValues updateValues = converter.toContentValues(activity);
        String selection = buildSelection("actinstid", id);
        String[] selectionArgs = buildSelectionArgs(id);

        return update(updateValues, selection, selectionArgs);
    }

    public Observable<Integer> deleteAllByInstanceId(List<ActivityInstance> instanceList) {
        return new DeleteActivityInstanceByActivityId(instanceList).observe();
    }

    public Observable<Integer> markDeleted(ActivityInstance deletedActivity) {
        return markAllDeleted(Arrays.asList(deletedActivity));
    }

    /**
     * markDeleted and markAllDeleted both end in DeleteActivityInstance, whereas
     * deleteAllByInstanceId hands its list to a separate operation.
     */
    public Observable<Integer> markAllDeleted(List<ActivityInstance> deletedActivityList) {
        return new DeleteActivityInstance(deletedActivityList).observe();
    }

    public Observable<Integer> deleteInRange(Moment start, Moment end) {
        // Only the two moments are passed on; which rows in the range are affected is decided by
        // MarkGoogleFitActivityInstancesDeleted.
        return new MarkGoogleFitActivityInstancesDeleted(start, end).observe();
    }

    public Observable<Integer> clearAll() {
        return new DeleteAllActivityInstances().observe();
    }

    public Observable<Integer> markClean(ActivityInstance activityInstance) {
        // Only dirty is written, so every other column of the row keeps its value.
        ContentValues updateValues = new ContentValues();
        updateValues.put("dirty", 0);

        Long id = activityInstance.getId();

        String selection = buildSelection("_id", id);
        String[] selectionArgs = buildSelectionArgs(id);

        return update(updateValues, selection, selectionArgs);
    }

    public Observable<Integer> setRemoteId(ActivityInstance activityInstance, final long remoteId) {
        // Zero and negative ids are rejected before any database work. The returned Observable
        // errors on subscription; for example, remoteId 0 gives a message ending in " : 0".
        if (remoteId <= 0) {
            return Observable.error(new Throwable("Invalid activity remote id : " + remoteId));
        }

        ContentValues updateValues = new ContentValues();
        updateValues.put("actinstid", remoteId);
        // Storing the remote id also clears dirty in the same update, so the row no longer matches
        // ActivityInstanceQuery.loadDirty.
        updateValues.put("dirty", 0);

        Long id = activityInstance.getId();

        String selection = buildSelection("_id", id);
        String[] selectionArgs = buildSelectionArgs(id);

        return update(updateValues, selection, selectionArgs);
    }

    /**
     * This is the single path for targeted updates; the emitted Integer comes from
     * UpdateActivityInstances.
     */
    private Observable<Integer> update(ContentValues values, String selection, String[] selectionArgs) {
        return new UpdateActivityInstances(values, selection, selectionArgs).observe();
    }

    // Recalculates the calories of the activity from its definition and stores the result.
    public Observable<Integer> updateEnergy(final ActivityInstance activityInstance) {
        // flatMap chains the definition lookup and the row update: nothing is written until
        // getById emits, and each emitted definition triggers one updateById.
        return definitionStore.getById(activityInstance.getDefinitionId()).flatMap(new Func1<ActivityDefinition, Observable<Integer>>() {
            @Override
            public Observable<Integer> call(ActivityDefinition definition) {
                WorkoutState state = new WorkoutState(activityInstance, definition);
                int sessionCalories = workoutEstimator.calculateSessionCalories(state);
                // setEnergy changes the caller's own instance before the save, so the caller sees
                // the new calories even if the later update fails.
                activityInstance.setEnergy(sessionCalories);

                return updateById(activityInstance);
            }
        });
    }
}
