// Part of the stand-in for the app's web API server (see ApiServer).
package apiserver;

import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Body metrics and achievements with the user's progress.
 */
class BodyApi {

    static void register(Router r) {
        r.add("GET", "bodymetric", BodyApi::bodyMetrics);
        r.add("POST PUT", "bodymetric", BodyApi::createBodyMetric);
        r.add("DELETE", "bodymetric/#", BodyApi::deleteBodyMetric);
        r.add("GET", "bodymetric/definition", BodyApi::definitions);
        r.add("GET", "achievement", BodyApi::achievements);
    }

    /** The user's body metrics edited since sync_from. */
    static Reply bodyMetrics(Call c) {
        long since = c.syncFrom();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject metric : c.store.bodyMetrics.values()) {
            if (Store.num(metric, "_user", 0) == c.me() && Store.changedSince(metric, since)) {
                rows.add(Store.out(metric));
            }
        }
        return Reply.page(c, rows);
    }

    /** Stores a measurement (value arrives as a string) and answers its id. */
    static Reply createBodyMetric(Call c) {
        JsonObject body = c.json();
        String type = Store.str(body, "type");
        double value = Store.dbl(body, "value", Double.NaN);
        if (type == null || Double.isNaN(value)) {
            throw new Call.ApiError(400, "type and value are required");
        }
        JsonObject definition = definition(c.store, type);
        if (definition == null) {
            throw new Call.ApiError(400, "Unknown body metric type " + type);
        }
        long timestamp = Store.num(body, "timestamp", Store.now());
        // One live entry per user, type and day, as the app keeps them: an upload for a day that
        // has one replaces it.
        JsonObject metric = liveEntryOfDay(c.store, c.me(), type, timestamp);
        if (metric == null) {
            metric = new JsonObject();
            metric.addProperty("id", c.store.newId());
            metric.addProperty("_user", c.me());
            metric.addProperty("type", type);
            metric.addProperty("deleted", 0);
            c.store.bodyMetrics.put(Store.num(metric, "id", 0), metric);
        }
        metric.addProperty("_manual", Store.num(body, "manual", 1));
        metric.addProperty("unit", Store.str(body, "unit") != null ? Store.str(body, "unit") : Store.str(definition, "unit_metric"));
        metric.addProperty("value", value);
        metric.addProperty("timestamp", timestamp);
        metric.addProperty("timestamp_edit", Store.now());
        return Reply.with("id", Store.num(metric, "id", 0));
    }

    /** The user's live entry of a type on the day (in this machine's time zone) of a time in s, or null. */
    private static JsonObject liveEntryOfDay(Store store, long userId, String type, long time) {
        LocalDate day = LocalDate.ofInstant(Instant.ofEpochSecond(time), ZoneId.systemDefault());
        for (JsonObject metric : store.bodyMetrics.values()) {
            if (Store.num(metric, "_user", 0) == userId && type.equals(Store.str(metric, "type"))
                    && Store.num(metric, "deleted", 0) == 0
                    && day.equals(LocalDate.ofInstant(Instant.ofEpochSecond(Store.num(metric, "timestamp", 0)), ZoneId.systemDefault()))) {
                return metric;
            }
        }
        return null;
    }

    /** Marks one of the user's measurements deleted. */
    static Reply deleteBodyMetric(Call c) {
        JsonObject metric = c.store.bodyMetrics.get(c.id(1));
        if (metric == null || Store.num(metric, "_user", 0) != c.me() || Store.num(metric, "deleted", 0) == 1) {
            throw new Call.ApiError(404, "Body metric not found");
        }
        metric.addProperty("deleted", 1);
        metric.addProperty("timestamp_edit", Store.now());
        return Reply.empty();
    }

    static JsonObject definition(Store store, String type) {
        for (JsonObject definition : store.bodyMetricDefinitions.values()) {
            if (type.equals(Store.str(definition, "type"))) {
                return definition;
            }
        }
        return null;
    }

    /** Body metric definitions edited since sync_from. */
    static Reply definitions(Call c) {
        long since = c.syncFrom();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject definition : c.store.bodyMetricDefinitions.values()) {
            if (Store.changedSince(definition, since)) {
                rows.add(Store.out(definition));
            }
        }
        return Reply.page(c, rows);
    }

    /**
     * Achievement definitions; with include_progress=1 each also carries the user's
     * progress (percent), the time it was achieved (s, 0 while not) and deleted. A row is sent when
     * its definition or the data its progress counts changed since sync_from.
     */
    static Reply achievements(Call c) {
        long since = c.syncFrom();
        boolean withProgress = c.longParam("include_progress", 0) == 1;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject achievement : c.store.achievements.values()) {
            List<Long> times = countedTimes(c.store, c.me(), Store.str(achievement, "_metric"));
            long edited = Store.num(achievement, "timestamp_edit", 0);
            if (withProgress) {
                edited = Math.max(edited, lastEdit(c.store, c.me(), Store.str(achievement, "_metric")));
            }
            if (edited < since) {
                continue;
            }
            JsonObject row = Store.out(achievement);
            row.remove("timestamp_edit");
            if (withProgress) {
                long goal = Math.max(1, Store.num(achievement, "_goal", 1));
                row.addProperty("progress", Math.min(100, times.size() * 100 / goal));
                row.addProperty("timestamp", times.size() >= goal ? times.get((int) goal - 1) : 0);
                row.addProperty("deleted", 0);
            }
            rows.add(row);
        }
        return Reply.page(c, rows);
    }

    /**
     * Times (s, ascending) of the things an achievement counts: "activities" done, "bodymetrics"
     * tracked or "posts" written.
     */
    static List<Long> countedTimes(Store store, long userId, String metric) {
        List<Long> times = new ArrayList<>();
        if ("activities".equals(metric)) {
            for (JsonObject activity : store.doneActivities(userId)) {
                times.add(Store.num(activity, "timestamp", 0));
            }
        } else if ("bodymetrics".equals(metric)) {
            for (JsonObject m : store.bodyMetrics.values()) {
                if (Store.num(m, "_user", 0) == userId && Store.num(m, "deleted", 0) == 0) {
                    times.add(Store.num(m, "timestamp", 0));
                }
            }
        } else if ("posts".equals(metric)) {
            for (JsonObject update : store.updates.values()) {
                if (Store.num(update, "user_id", 0) == userId && !update.has("_auto")) {
                    times.add(Store.num(update, "timestamp", 0));
                }
            }
        }
        Collections.sort(times);
        return times;
    }

    private static long lastEdit(Store store, long userId, String metric) {
        long last = 0;
        Iterable<JsonObject> rows = "activities".equals(metric) ? store.activities.values()
                : "bodymetrics".equals(metric) ? store.bodyMetrics.values() : store.updates.values();
        for (JsonObject row : rows) {
            long owner = Store.num(row, row.has("_user") ? "_user" : "user_id", 0);
            if (owner == userId) {
                last = Math.max(last, Store.num(row, row.has("timestamp_edit") ? "timestamp_edit" : "timestamp", 0));
            }
        }
        return last;
    }

    /** Points of the achievements a user has reached. */
    static long fitnessPoints(Store store, long userId) {
        long points = 0;
        for (JsonObject achievement : store.achievements.values()) {
            if (countedTimes(store, userId, Store.str(achievement, "_metric")).size() >= Math.max(1, Store.num(achievement, "_goal", 1))) {
                points += Store.num(achievement, "points", 0);
            }
        }
        return points;
    }
}
