// Part of the stand-in for the app's web API server (see ApiServer).
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Activities, activity definitions and plan definitions.
 */
class TrainingApi {

    /** Activity fields stored as the app sends them. */
    private static final String[] ACTIVITY_KEYS = {"act_id", "order", "done", "timestamp", "kcal", "duration",
            "distance", "speed", "reps", "weights", "steps", "rest_period", "rest_after_exercise",
            "external_activity_id", "external_origin", "note", "strength_duration"};

    static void register(Router r) {
        r.add("GET", "activity", TrainingApi::activities);
        r.add("POST PUT", "activity", TrainingApi::createActivity);
        r.add("PUT POST", "activity/#", TrainingApi::updateActivity);
        r.add("DELETE", "activity/#", TrainingApi::deleteActivity);
        r.add("GET", "activity/definition", c -> activityDefinitions(c, "platform"));
        r.add("GET", "activity/definition/mine", c -> activityDefinitions(c, "mine"));
        r.add("GET", "activity/definition/club", c -> activityDefinitions(c, "club"));
        r.add("GET", "plan/definition", c -> planDefinitions(c, "mine".equals(c.param("club_id")) ? "club" : "platform"));
        r.add("GET", "plan/definition/mine", c -> planDefinitions(c, "mine"));
        r.add("POST PUT", "plan/definition", TrainingApi::createPlan);
        r.add("DELETE", "plan/definition/#", TrainingApi::deletePlan);
    }

    /** The user's activities edited since sync_from, oldest first, paged. */
    static Reply activities(Call c) {
        long since = c.syncFrom();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject activity : c.store.activities.values()) {
            if (Store.num(activity, "_user", 0) == c.me() && Store.changedSince(activity, since)) {
                rows.add(Store.out(activity));
            }
        }
        return Reply.page(c, rows);
    }

    /** Stores a new activity and answers its act_inst_id. A retried client_id gets the same row. */
    static Reply createActivity(Call c) {
        JsonObject body = c.json();
        if (!body.has("act_id")) {
            throw new Call.ApiError(400, "act_id is required");
        }
        String clientId = Store.str(body, "client_id");
        for (JsonObject activity : c.store.activities.values()) {
            if (clientId != null && Store.num(activity, "_user", 0) == c.me() && clientId.equals(Store.str(activity, "_client_id"))) {
                return Reply.with("act_inst_id", Store.num(activity, "act_inst_id", 0));
            }
        }
        long id = c.store.newId();
        JsonObject activity = new JsonObject();
        activity.addProperty("act_inst_id", id);
        activity.addProperty("_user", c.me());
        activity.addProperty("_client_id", clientId);
        activity.addProperty("deleted", 0);
        activity.addProperty("done", 0);
        activity.addProperty("timestamp", Store.now());
        activity.addProperty("kcal", 0);
        activity.add("reps", new JsonArray());
        activity.add("weights", new JsonArray());
        copyActivity(body, activity);
        c.store.activities.put(id, activity);
        if (Store.num(activity, "done", 0) == 1) {
            SocialApi.addWorkout(c.store, c.me(), activity);
        }
        return Reply.with("act_inst_id", id);
    }

    /**
     * Updates one of the user's activities. An activity deleted on the device is still dirty
     * there, so its update may come after its delete: it stays deleted.
     */
    static Reply updateActivity(Call c) {
        JsonObject deleted = c.store.activities.get(c.id(1));
        if (deleted != null && Store.num(deleted, "_user", 0) == c.me() && Store.num(deleted, "deleted", 0) == 1) {
            return Reply.with("act_inst_id", Store.num(deleted, "act_inst_id", 0));
        }
        JsonObject activity = ownActivity(c);
        boolean wasDone = Store.num(activity, "done", 0) == 1;
        copyActivity(c.json(), activity);
        if (!wasDone && Store.num(activity, "done", 0) == 1) {
            SocialApi.addWorkout(c.store, c.me(), activity);
        }
        return Reply.with("act_inst_id", Store.num(activity, "act_inst_id", 0));
    }

    /** Marks one of the user's activities deleted. */
    static Reply deleteActivity(Call c) {
        JsonObject activity = ownActivity(c);
        activity.addProperty("deleted", 1);
        activity.addProperty("timestamp_edit", Store.now());
        return Reply.empty();
    }

    private static JsonObject ownActivity(Call c) {
        JsonObject activity = c.store.activities.get(c.id(1));
        if (activity == null) {
            activity = planActivity(c, c.id(1));
        } else if (Store.num(activity, "_user", 0) != c.me()) {
            activity = null;
        }
        if (activity == null || Store.num(activity, "deleted", 0) == 1) {
            throw new Call.ApiError(404, "Activity not found");
        }
        return activity;
    }

    /**
     * A day activity of one of the user's own plans: the app keeps these as activities with the
     * ids the plan upload gave them, and sends their changes and deletes as for any activity.
     */
    private static JsonObject planActivity(Call c, long id) {
        for (JsonObject plan : c.store.planDefinitions.values()) {
            if (Store.num(plan, "_owner", 0) == c.me() && plan.has("act_days")) {
                for (JsonElement day : plan.getAsJsonArray("act_days")) {
                    for (JsonElement activity : day.getAsJsonArray()) {
                        if (Store.num(activity.getAsJsonObject(), "act_inst_id", 0) == id) {
                            return activity.getAsJsonObject();
                        }
                    }
                }
            }
        }
        return null;
    }

    private static void copyActivity(JsonObject body, JsonObject activity) {
        for (String key : ACTIVITY_KEYS) {
            if (body.has(key)) {
                activity.add(key, body.get(key));
            }
        }
        if (body.has("plan_id")) {
            activity.addProperty("plan_id", Store.num(body, "plan_id", 0));
        }
        if (body.has("plan_inst_id")) {
            activity.addProperty("plan_instance_id", Store.num(body, "plan_inst_id", 0));
        }
        activity.addProperty("timestamp_edit", Store.now());
    }

    /** Platform definitions, the user's own, or those of his clubs. */
    static Reply activityDefinitions(Call c, String scope) {
        long since = c.syncFrom();
        List<Long> clubs = c.store.clubsOf(c.account);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject definition : c.store.activityDefinitions.values()) {
            if (inScope(definition, scope, c.me(), clubs) && Store.changedSince(definition, since)) {
                rows.add(Store.out(definition));
            }
        }
        return Reply.page(c, rows);
    }

    private static boolean inScope(JsonObject definition, String scope, long me, List<Long> clubs) {
        long owner = Store.num(definition, "_owner", 0);
        long club = Store.num(definition, "club_id", 0);
        if ("mine".equals(scope)) {
            return owner == me;
        } else if ("club".equals(scope)) {
            return owner == 0 && club != 0 && clubs.contains(club);
        }
        return owner == 0 && club == 0;
    }

    /** Plan definitions with their days (fill_days=1). */
    static Reply planDefinitions(Call c, String scope) {
        long since = c.syncFrom();
        List<Long> clubs = c.store.clubsOf(c.account);
        boolean fillDays = c.longParam("fill_days", 0) == 1;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject plan : c.store.planDefinitions.values()) {
            if (inScope(plan, scope, c.me(), clubs) && Store.changedSince(plan, since)) {
                JsonObject row = Store.out(plan);
                if (!fillDays) {
                    row.remove("act_days");
                }
                rows.add(row);
            }
        }
        return Reply.page(c, rows);
    }

    /** Stores the user's own plan; answers plan_id and the ids given to its day activities. */
    static Reply createPlan(Call c) {
        JsonObject body = c.json();
        if (Store.str(body, "name") == null || !body.has("act_days") || !body.get("act_days").isJsonArray()) {
            throw new Call.ApiError(400, "name and act_days are required");
        }
        long planId = c.store.newId();
        JsonArray days = new JsonArray();
        JsonArray actIds = new JsonArray();
        for (JsonElement day : body.getAsJsonArray("act_days")) {
            JsonArray activities = new JsonArray();
            JsonArray dayIds = new JsonArray();
            int order = 0;
            for (JsonElement element : day.getAsJsonArray()) {
                JsonObject activity = element.getAsJsonObject().deepCopy();
                long id = c.store.newId();
                activity.addProperty("act_inst_id", id);
                activity.addProperty("plan_id", planId);
                activity.addProperty("order", order++);
                activity.addProperty("done", 0);
                activity.addProperty("deleted", 0);
                if (!activity.has("kcal")) {
                    activity.addProperty("kcal", 0);
                }
                activities.add(activity);
                dayIds.add(id);
            }
            days.add(activities);
            actIds.add(dayIds);
        }
        JsonObject plan = new JsonObject();
        plan.addProperty("id", planId);
        plan.addProperty("_owner", c.me());
        plan.addProperty("name", Store.str(body, "name"));
        plan.addProperty("goal", Store.num(body, "goal", 1));
        plan.addProperty("duration", Store.num(body, "duration", 0));
        plan.addProperty("days_per_week", Math.min(7, days.size()));
        plan.addProperty("repeat_nr", Math.max(1, Store.num(body, "duration", 0) / (7 * 86400)));
        plan.addProperty("difficulty", 0);
        plan.addProperty("pro", 0);
        plan.addProperty("order", 0);
        plan.addProperty("is_custom", 1);
        plan.addProperty("is_public", 0);
        plan.addProperty("reg_only", 0);
        plan.addProperty("deleted", 0);
        plan.add("equipment_keys", new JsonArray());
        plan.add("act_days", days);
        plan.addProperty("timestamp_edit", Store.now());
        c.store.planDefinitions.put(planId, plan);
        JsonObject result = new JsonObject();
        result.addProperty("plan_id", planId);
        result.add("act_ids", actIds);
        return Reply.of(result);
    }

    /** Marks one of the user's own plans deleted. */
    static Reply deletePlan(Call c) {
        JsonObject plan = c.store.planDefinitions.get(c.id(2));
        if (plan == null || Store.num(plan, "_owner", 0) != c.me() || Store.num(plan, "deleted", 0) == 1) {
            throw new Call.ApiError(404, "Plan not found");
        }
        plan.addProperty("deleted", 1);
        plan.addProperty("timestamp_edit", Store.now());
        return Reply.empty();
    }
}
