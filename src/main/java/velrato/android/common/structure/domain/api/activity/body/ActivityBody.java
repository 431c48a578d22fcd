/*
 * Builds the JSON payload for creating or updating one activity instance by copying the
 * constructor arguments into this SafeJsonObject under snake_case keys. act_id, done, reps and
 * weights are always put. Every other key goes through the SafeJsonObject conditional helpers, so
 * whether it appears depends on those helpers and the value. The instance id is also kept in a
 * field so ActivityUpdateRequest can put it in the request path.
 */
package velrato.android.common.structure.domain.api.activity.body;

import android.support.annotation.NonNull;

import velrato.android.common.structure.data.measure.DistanceValue;
import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.data.measure.SpeedValue;
import velrato.android.common.structure.domain.api.SafeJsonObject;
import velrato.android.common.structure.domain.model.activity.ExerciseSet;
import velrato.android.common.structure.domain.conversion.Duration;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ActivityBody extends SafeJsonObject {

    /**
     * Kept apart from the JSON so callers can read it back without parsing; it may be null.
     */
    private final Long instanceId;

    public ActivityBody(
            long actId,
            Long instanceId,
            long planId,
            long planInstanceId,
            int order,
            Moment timestamp,
            Moment timestampEdit,
            boolean done,
            int kcal,
            Duration duration,
            DistanceValue distance,
            SpeedValue speed,
            List<ExerciseSet> exerciseSets,
            long steps,
            int restPeriod,
            int restAfterExercise,
            String externalActivityId,
            String externalOrigin,
            String clientId
    ) {
        this.instanceId = instanceId;

        // duration, distance, speed and exerciseSets are dereferenced without checks, so passing
        // null for any of them throws NullPointerException, which this catch does not handle. If a
        // put throws JSONException, the trace is printed and the object keeps only the keys
        // written before it.
        try {
            put("act_id", actId);
            putIfPositiveLong("act_inst_id", instanceId);
            putIfPositiveLong("plan_id", planId);
            putIfPositiveLong("plan_inst_id", planInstanceId);
            putIfPositiveInt("order", order);
            // The boolean is sent as a number: true gives 1 and false gives 0.
            put("done", done ? 1 : 0);
            putIfPositiveValue("timestamp", timestamp);
            putIfPositiveValue("timestamp_edit", timestampEdit);
            putIfPositiveInt("kcal", kcal);
            putIfPositiveInt("duration", duration.getSeconds());
            putIfPositiveFloat("distance", distance.getValue());
            putIfPositiveFloat("speed", speed.getValue());
            // reps and weights are built from the same list in the same order, so index i in both
            // arrays describes set i. An empty list still writes two empty arrays. Example: sets
            // (10 reps, 20.0) and (8 reps, 22.5) give reps [10,8] and weights [20.0,22.5].
            put("reps", buildReps(exerciseSets));
            put("weights", buildWeights(exerciseSets));
            putIfPositiveLong("steps", steps);
            putIfPositiveInt("rest_period", restPeriod);
            putIfPositiveInt("rest_after_exercise", restAfterExercise);
            putIfNotEmpty("external_activity_id", externalActivityId);
            putIfNotEmpty("external_origin", externalOrigin);
            putIfNotEmpty("client_id", clientId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @NonNull
    private JSONArray buildReps(List<ExerciseSet> exerciseSets) {
        JSONArray reps = new JSONArray();
        for (ExerciseSet exerciseSet : exerciseSets) {
            reps.put(exerciseSet.getReps());
        }
        return reps;
    }

    @NonNull
    private JSONArray buildWeights(List<ExerciseSet> exerciseSets) {
        JSONArray weights = new JSONArray();
        for (ExerciseSet exerciseSet : exerciseSets) {
            weights.put(Float.valueOf(exerciseSet.getWeight().getValue()));
        }
        return weights;
    }

    public Long getInstanceId() {
        return instanceId;
    }
}
