/*
 * Converts activity entries between database form (a Cursor row in, ContentValues out), a list of
 * JSON models, and an ActivityBody. Stored and JSON values for speed, distance and weight are bare
 * numbers, so the reading paths attach the injected unit fields, which stay null until
 * ActivityMapperMembersInjector fills them. Exercise sets are kept as two parallel arrays, reps
 * and weights, where index i of each belongs to set i; toContentValues writes them that way and
 * readActivity pairs them back. Database times are milliseconds, while the JSON model uses
 * seconds.
 */
package velrato.android.common.structure.domain.model.activity;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import velrato.android.common.ArrayByteConverter;
import velrato.android.common.structure.data.BaseTable;
import velrato.android.common.structure.data.db.CursorHelper;
import velrato.android.common.structure.data.measure.DistanceUnit;
import velrato.android.common.structure.data.measure.DistanceValue;
import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.data.measure.SpeedUnit;
import velrato.android.common.structure.data.measure.SpeedValue;
import velrato.android.common.structure.data.measure.WeightUnit;
import velrato.android.common.structure.data.measure.WeightValue;
import velrato.android.common.structure.domain.api.activity.body.ActivityBody;
import velrato.android.common.structure.domain.api.activity.jsonmodel.ActivityJsonModel;
import velrato.android.common.structure.domain.conversion.Duration;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Maps ActivityInstance model to different potential representations
 */
public class ActivityMapper extends BaseTable implements BaseTable.CursorMapper, BaseTable.JsonMapper2<ActivityJsonModel, ActivityInstance> {

    /**
     * Units for every speed, distance and weight value this mapper builds from raw numbers.
     */
    SpeedUnit speedUnit;
    DistanceUnit distanceUnit;
    WeightUnit weightUnit;

    @Override
    public ActivityInstance fromCursor(Cursor cursor) {
        return readActivity(cursor);
    }

    public ActivityInstance readActivity(Cursor cursor) {
        // The duration column holds whole seconds, matching getSeconds in toContentValues.
        Duration duration = new Duration(CursorHelper.getLong(cursor, "duration"), TimeUnit.SECONDS);
        SpeedValue speed = new SpeedValue(CursorHelper.getFloat(cursor, "speed"), speedUnit);
        DistanceValue distance = new DistanceValue(CursorHelper.getFloat(cursor, "distance"), distanceUnit);

        // Both blobs decode to parallel arrays: reps[i] and weights[i] describe set i.
        int[] reps = ArrayByteConverter.bytesToInts(CursorHelper.getBlob(cursor, "reps"));
        float[] weights = ArrayByteConverter.bytesToFloats(CursorHelper.getBlob(cursor, "weights"));

        List<ExerciseSet> exerciseSets = new ArrayList<>();
        // No reps blob means no sets. With weights present, sets pair by index: reps [10, 8] with
        // weights [20.0, 22.5] give sets (10, 20.0) and (8, 22.5). With a null or empty weights
        // array, each rep gets weight 0.
        if (reps != null) {
            if (weights != null && weights.length > 0) {
                for (int i = 0; i < reps.length; i++) {
                    int rep = reps[i];
                    float weight = weights[i];
                    WeightValue weightValue = new WeightValue(weight, weightUnit);
                    exerciseSets.add(new ExerciseSet(rep, weightValue));
                }
            } else {
                for (int rep : reps) {
                    WeightValue weightValue = new WeightValue(0, weightUnit);
                    exerciseSets.add(new ExerciseSet(rep, weightValue));
                }
            }
        }

        long timestampAsMillis = CursorHelper.getLong(cursor, "timestamp");
        // A stored timestamp of 0 or less means none, so it becomes null; modified has no such
        // check and is always converted.
        Moment timestamp = timestampAsMillis > 0 ? Moment.fromMillis(timestampAsMillis) : null;
        Moment modified = Moment.fromMillis(CursorHelper.getLong(cursor, "modified"));

        // The argument order must follow the ActivityInstance constructor. Several neighbouring
        // arguments share a type, such as the Long ids and the two rest Integers, so swapping them
        // would still compile.
        return new ActivityInstance(CursorHelper.getLong(cursor, "_id"), CursorHelper.getLong(cursor, "actinstid"), CursorHelper.getLong(cursor, "actdefid"),
                CursorHelper.getInt(cursor, "inst_rest_period"), CursorHelper.getInt(cursor, "inst_rest_after_exercise"), CursorHelper.getLong(cursor, "steps"), duration, CursorHelper.getBoolean(cursor, "done"),
                CursorHelper.getInt(cursor, "kcal"), speed, distance, CursorHelper.getLong(cursor,
                "planinstid"), CursorHelper.getLong(cursor, "planid"), CursorHelper.getInt(cursor, "dayid"), CursorHelper.getInt(cursor, "ord"),
                timestamp, modified, exerciseSets, CursorHelper.getString(cursor, "coach_note"), CursorHelper.getString(cursor, "external_activity_id"), CursorHelper.getString(cursor, "external_origin"), CursorHelper.getString(cursor, "client_id"), CursorHelper.getBoolean(cursor,
                "dirty"), CursorHelper.getBoolean(cursor, "deleted"));
    }

    public ContentValues toContentValues(ActivityInstance activityInstance) {
        ContentValues contentValues = new ContentValues();
        // A null timestamp stays null, so the column gets no time value.
        Long timestampAsMillis = activityInstance.getTimestamp() == null ? null : activityInstance.getTimestamp().getMillis();
        Integer kcal = activityInstance.getEnergy() == null ? null : activityInstance.getEnergy().getValue();

        List<Integer> reps = new ArrayList<>();
        List<Float> weights = new ArrayList<>();

        // Sets are split into parallel lists in list order, the layout readActivity expects when
        // it pairs reps[i] with weights[i].
        for (ExerciseSet exerciseSet : activityInstance.getSets()) {
            reps.add(exerciseSet.getReps());
            weights.add(exerciseSet.getWeight().getValue());
        }

        contentValues.put("actinstid", activityInstance.getInstanceId());
        contentValues.put("actdefid", activityInstance.getDefinitionId());
        contentValues.put("planid", activityInstance.getPlanId());
        contentValues.put("planinstid", activityInstance.getPlanInstanceId());
        contentValues.put("ord", activityInstance.getOrder());
        // Booleans are stored as 1 or 0.
        contentValues.put("done", activityInstance.isDone() ? 1 : 0);
        contentValues.put("dirty", activityInstance.isDirty() ? 1 : 0);
        contentValues.put("modified", activityInstance.getModified().getMillis());
        contentValues.put("timestamp", timestampAsMillis);
        contentValues.put("steps", activityInstance.getSteps());
        contentValues.put("duration", activityInstance.getDuration().getSeconds());
        contentValues.put("distance", activityInstance.getDistance().getValue());
        contentValues.put("speed", activityInstance.getSpeed().getValue());
        contentValues.put("kcal", kcal);
        contentValues.put("coach_note", activityInstance.getCoachNote());
        contentValues.put("inst_rest_after_exercise", activityInstance.getRestAfterExercise());
        contentValues.put("inst_rest_period", activityInstance.getRestPeriod());
        contentValues.put("external_activity_id", activityInstance.getExternalActivityId());
        contentValues.put("external_origin", activityInstance.getExternalOrigin());
        // A null or empty client id gets a fresh random UUID in the row on each call. The instance
        // itself keeps its empty value, so two calls for the same entry write different ids.
        contentValues.put("client_id", TextUtils.isEmpty(activityInstance.getClientId()) ? UUID.randomUUID().toString() : activityInstance.getClientId());
        contentValues.put("dirty", activityInstance.isDirty() ? 1 : 0);
        contentValues.put("deleted", activityInstance.isDeleted() ? 1 : 0);
        // Both lists are packed by ArrayByteConverter; an entry with no sets still writes both
        // columns, from empty lists.
        contentValues.put("reps", ArrayByteConverter.intListToBytes(reps));
        contentValues.put("weights", ArrayByteConverter.floatListToBytes(weights));

        return contentValues;
    }

    @Override
    public @NonNull List<ActivityInstance> fromJsonList(List<ActivityJsonModel> jsonList) {
        List<ActivityInstance> activityInstances = new ArrayList<>();
        for (int i = 0; i < jsonList.size(); i++) {
            activityInstances.add(fromJson(jsonList.get(i)));
        }
        return activityInstances;
    }

    public ActivityInstance fromJson(ActivityJsonModel activityJsonModel) {
        // The JSON duration is in seconds, like the database column.
        Duration duration = new Duration(activityJsonModel.duration, TimeUnit.SECONDS);
        // JSON times are seconds, unlike the millisecond columns; a null timestamp stays null,
        // while timestampEdit is always converted.
        Moment timestamp = activityJsonModel.timestamp == null ? null : Moment.fromSeconds(activityJsonModel.timestamp);
        Moment modified = Moment.fromSeconds(activityJsonModel.timestampEdit);

        SpeedValue speed = new SpeedValue(activityJsonModel.speed, speedUnit);
        DistanceValue distance = new DistanceValue(activityJsonModel.distance, distanceUnit);

        List<ExerciseSet> exerciseSets = new ArrayList<>();
        if (activityJsonModel.reps != null) {
            // With weights present, sets pair by index as in readActivity; with weights null,
            // every rep gets weight 0.
            if (activityJsonModel.weights != null) {
                for (int i = 0; i < activityJsonModel.reps.size(); i++) {
                    int reps = activityJsonModel.reps.get(i);
                    float weight = activityJsonModel.weights.get(i);
                    WeightValue weightValue = new WeightValue(weight, weightUnit);
                    exerciseSets.add(new ExerciseSet(reps, weightValue));
                }
            } else {
                for (int reps : activityJsonModel.reps) {
                    WeightValue weightValue = new WeightValue(0, weightUnit);
                    exerciseSets.add(new ExerciseSet(reps, weightValue));
                }
            }
        }

        // There is no local row id or client id yet, and dayId is 0. Dirty is false, so the entry
        // is not marked as changed locally. The integer flags done and deleted count as true only
        // when equal to 1.
        return new ActivityInstance(null, activityJsonModel.actInstId, activityJsonModel.actId, activityJsonModel.restPeriod, activityJsonModel.restAfterExercise, activityJsonModel.steps, duration, activityJsonModel.done == 1, activityJsonModel.kcal, speed, distance, activityJsonModel.planInstanceId, activityJsonModel.planId, 0, activityJsonModel.order, timestamp, modified, exerciseSets, activityJsonModel.note, activityJsonModel.externalActivityId, activityJsonModel.externalOrigin, null, false, activityJsonModel.deleted == 1);
    }

    public ActivityBody toActivityData(ActivityInstance activityInstance) {
        // Energy is passed as its kilocalorie value; getEnergy is always set because
        // ActivityInstance builds it in its constructor.
        return new ActivityBody(activityInstance.getDefinitionId(), activityInstance.getInstanceId(), activityInstance.getPlanId(),
                activityInstance.getPlanInstanceId(), activityInstance.getOrder(), activityInstance.getTimestamp(), activityInstance.getModified(), activityInstance.isDone(), activityInstance.getEnergy().getValue(), activityInstance.getDuration(), activityInstance.getDistance(), activityInstance.getSpeed(), activityInstance.getSets(), activityInstance.getSteps(), activityInstance.getRestPeriod(), activityInstance.getRestAfterExercise(), activityInstance.getExternalActivityId(), activityInstance.getExternalOrigin(), activityInstance.getClientId());

    }
}
