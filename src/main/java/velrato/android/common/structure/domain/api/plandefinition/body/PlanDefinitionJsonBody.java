/*
 * Builds the JSON request body for creating a plan definition. The constructor writes name, the
 * goal's value, duration and an "act_days" array; buildActDays makes one inner array per day
 * through buildActivities, which calls buildActivity for each instance and drops any null result.
 * The result is an array of arrays of activity objects, each with its id, edit time in seconds,
 * optional rest and duration values and a "reps" array. A JSONException in the constructor skips
 * the remaining puts, while one in buildActivity drops only that activity.
 */
package velrato.android.common.structure.domain.api.plandefinition.body;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import velrato.android.common.structure.domain.api.SafeJsonObject;
import velrato.android.common.structure.domain.model.activity.ActivityInstance;
import velrato.android.common.structure.domain.model.activity.ExerciseSet;
import velrato.android.common.structure.domain.model.plandefinition.PlanDefinition;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Represents the JSON body of a plan definition API request.
 */
public class PlanDefinitionJsonBody extends SafeJsonObject {
    public PlanDefinitionJsonBody(String name, PlanDefinition.Goal goal, long duration, List<List<ActivityInstance>> actDayActivityList) {
        try {
            put("name", name);
            put("goal", goal.getValue());
            put("duration", duration);
            // The whole nested array is built before it is stored, so a failing activity never
            // leaves a half-written "act_days".
            put("act_days", buildActDays(actDayActivityList));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @NonNull
    private JSONArray buildActDays(List<List<ActivityInstance>> actDayActivityList) {
        final JSONArray actDays = new JSONArray();
        JSONArray activities;

        // Day order is kept, and an empty day still yields an empty inner array: days with 3 and 0
        // activities give [[a,b,c],[]].
        for (int i = 0, size = actDayActivityList.size(); i < size; i++) {
            activities = buildActivities(actDayActivityList.get(i));
            actDays.put(activities);
        }
        return actDays;
    }

    @NonNull
    private JSONArray buildActivities(List<ActivityInstance> activityInstances) {
        JSONArray activities = new JSONArray();
        SafeJsonObject activityJson;
        for (int j = 0; j < activityInstances.size(); j++) {
            activityJson = buildActivity(activityInstances.get(j));
            // A null result is skipped, so an inner array can be shorter than that day's list.
            if (activityJson != null) {
                activities.put(activityJson);
            }
        }
        return activities;
    }

    @Nullable
    private SafeJsonObject buildActivity(ActivityInstance activityInstance) {
        SafeJsonObject activityJson = null;
        try {
            activityJson = new SafeJsonObject();
            activityJson.put("act_id", activityInstance.getDefinitionId());
            // The edit time is sent in seconds.
            activityJson.put("timestamp_edit", activityInstance.getModified().getSeconds());
            activityJson.putIfPositiveInt("rest_period", activityInstance.getRestPeriod());
            activityJson.putIfPositiveInt("rest_after_exercise", activityInstance.getRestAfterExercise());
            activityJson.putIfPositiveLong("duration", activityInstance.getDuration().toSeconds());
            JSONArray repsPerSet = new JSONArray();
            List<ExerciseSet> sets = activityInstance.getSets();
            // Index i of "reps" matches set i: sets with 10, 8 and 6 reps give "reps": [10,8,6].
            for (int i = 0; i < sets.size(); i++) {
                repsPerSet.put(sets.get(i).getReps());
            }
            activityJson.put("reps", repsPerSet);

        } catch (JSONException e) {
            e.printStackTrace();
            // Resetting to null stops a partly filled object from being returned; buildActivities
            // then leaves it out.
            activityJson = null;
        }
        return activityJson;
    }
}
