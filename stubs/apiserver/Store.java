// Part of the stand-in for the app's web API server (see ApiServer).
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * In-memory store of the stand-in API server. Rows are JSON objects in the wire form the app
 * reads; keys starting with "_" are kept on the server only and are never sent.
 * All access happens under the store's lock (the server synchronizes on it per request).
 */
public class Store {

    final Map<Long, JsonObject> accounts = new LinkedHashMap<>();
    final Map<Long, JsonObject> clubs = new LinkedHashMap<>();
    final Map<Long, JsonObject> activityDefinitions = new LinkedHashMap<>();
    final Map<Long, JsonObject> planDefinitions = new LinkedHashMap<>();
    final Map<Long, JsonObject> activities = new LinkedHashMap<>();
    final Map<Long, JsonObject> bodyMetrics = new LinkedHashMap<>();
    final Map<Long, JsonObject> bodyMetricDefinitions = new LinkedHashMap<>();
    final Map<Long, JsonObject> banners = new LinkedHashMap<>();
    final Map<Long, JsonObject> achievements = new LinkedHashMap<>();
    final Map<Long, JsonObject> groups = new LinkedHashMap<>();
    final Map<Long, JsonObject> challenges = new LinkedHashMap<>();
    /** Social updates and group messages ("_kind" = "update" or "message"). */
    final Map<Long, JsonObject> updates = new LinkedHashMap<>();
    final Map<Long, JsonObject> comments = new LinkedHashMap<>();
    final List<JsonObject> mappings = new ArrayList<>();
    final List<JsonObject> payments = new ArrayList<>();
    final Map<String, byte[]> images = new HashMap<>();

    /** user id -> ids of the users he follows */
    final Map<Long, Set<Long>> following = new HashMap<>();
    /** user id -> ids of the users who liked his profile */
    final Map<Long, Set<Long>> profileLikes = new HashMap<>();
    /** update/message id -> ids of the users who liked it */
    final Map<Long, Set<Long>> updateLikes = new HashMap<>();
    final Map<Long, Set<Long>> groupMembers = new HashMap<>();
    /** group id -> users who asked to join it (groups that are not open) */
    final Map<Long, Set<Long>> groupRequests = new HashMap<>();
    /** group id -> users who left it; group/joined answers these with joined=false */
    final Map<Long, Set<Long>> groupLeavers = new HashMap<>();
    final Map<Long, Set<Long>> challengeMembers = new HashMap<>();
    /** user id -> update ids already sent to him (for is_new) */
    final Map<Long, Set<Long>> seenUpdates = new HashMap<>();
    /** user id -> time of his last authenticated request (s) */
    final Map<Long, Long> lastSeen = new HashMap<>();

    private long nextId = 100000;
    private int nextImage = 1;

    /**
     * Loads the seed: a JSON object of named row lists (see seed.json).
     */
    void load(InputStream in) {
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        long now = now();
        putAll(seed, "accounts", "id", accounts);
        putAll(seed, "clubs", "id", clubs);
        putAll(seed, "activity_definitions", "id", activityDefinitions);
        putAll(seed, "plan_definitions", "id", planDefinitions);
        putAll(seed, "bodymetric_definitions", "_id", bodyMetricDefinitions);
        putAll(seed, "banners", "id", banners);
        putAll(seed, "achievements", "_id", achievements);
        putAll(seed, "groups", "id", groups);
        putAll(seed, "challenges", "challenge_id", challenges);
        putAll(seed, "activities", "act_inst_id", activities);
        putAll(seed, "bodymetrics", "id", bodyMetrics);
        putAll(seed, "updates", "id", updates);
        if (seed.has("mappings")) {
            for (JsonElement e : seed.getAsJsonArray("mappings")) {
                mappings.add(e.getAsJsonObject());
            }
        }
        for (JsonObject account : accounts.values()) {
            long id = num(account, "id", 0);
            for (long other : longs(account.getAsJsonArray("_following"))) {
                set(following, id).add(other);
            }
        }
        for (JsonObject group : groups.values()) {
            set(groupMembers, num(group, "id", 0)).addAll(longs(group.getAsJsonArray("_members")));
        }
        for (JsonObject challenge : challenges.values()) {
            long id = num(challenge, "challenge_id", 0);
            set(challengeMembers, id).addAll(longs(challenge.getAsJsonArray("_members")));
            // Seeded periods are given in days relative to the start of the server.
            challenge.addProperty("start_timestamp", now + 86400 * num(challenge, "_start_days", 0));
            challenge.addProperty("end_timestamp", now + 86400 * num(challenge, "_end_days", 30));
        }
        for (JsonObject activity : activities.values()) {
            activity.addProperty("timestamp", now - 86400 * num(activity, "_days_ago", 0));
        }
        for (JsonObject update : updates.values()) {
            update.addProperty("timestamp", now - 86400 * num(update, "_days_ago", 0));
        }
        for (JsonObject plan : planDefinitions.values()) {
            for (JsonElement day : plan.getAsJsonArray("act_days")) {
                for (JsonElement act : day.getAsJsonArray()) {
                    act.getAsJsonObject().addProperty("act_inst_id", newId());
                    act.getAsJsonObject().addProperty("plan_id", num(plan, "id", 0));
                    act.getAsJsonObject().addProperty("timestamp_edit", now);
                    if (!act.getAsJsonObject().has("kcal")) {
                        act.getAsJsonObject().addProperty("kcal", 0);
                    }
                }
            }
        }
        for (JsonObject banner : banners.values()) {
            banner.addProperty("created", now);
            banner.addProperty("modified", now);
        }
        for (Map<Long, JsonObject> table : java.util.Arrays.asList(accounts, clubs, activityDefinitions,
                planDefinitions, bodyMetricDefinitions, banners, achievements, groups, challenges,
                activities, bodyMetrics)) {
            for (JsonObject row : table.values()) {
                if (!row.has("timestamp_edit")) {
                    row.addProperty("timestamp_edit", now);
                }
            }
        }
    }

    private void putAll(JsonObject seed, String name, String idKey, Map<Long, JsonObject> table) {
        if (!seed.has(name)) {
            return;
        }
        for (JsonElement e : seed.getAsJsonArray(name)) {
            JsonObject row = e.getAsJsonObject();
            long id = num(row, idKey, 0);
            if (id == 0) {
                id = newId();
                row.addProperty(idKey, id);
            }
            table.put(id, row);
            nextId = Math.max(nextId, id + 1);
        }
    }

    long newId() {
        return nextId++;
    }

    String newImageName(long userId, String extension) {
        return "u" + userId + "_" + (nextImage++) + "." + extension;
    }

    // ---- accounts ----

    JsonObject accountByLogin(String login, String password) {
        for (JsonObject account : accounts.values()) {
            if ((login.equalsIgnoreCase(str(account, "email")) || login.equalsIgnoreCase(str(account, "username")))
                    && password.equals(str(account, "password"))) {
                return account;
            }
        }
        return null;
    }

    JsonObject accountByFacebookToken(String token) {
        for (JsonObject account : accounts.values()) {
            if (token.equals(str(account, "_facebook_token"))) {
                return account;
            }
        }
        return null;
    }

    JsonObject accountBy(String key, String value) {
        for (JsonObject account : accounts.values()) {
            if (value.equalsIgnoreCase(str(account, key))) {
                return account;
            }
        }
        return null;
    }

    static String displayName(JsonObject account) {
        String first = str(account, "firstname");
        String last = str(account, "lastname");
        if (first != null && !first.isEmpty() && last != null && !last.isEmpty()) {
            return first + " " + last;
        }
        return str(account, "username");
    }

    List<Long> clubsOf(JsonObject account) {
        return longs(account.getAsJsonArray("clubs"));
    }

    void addClub(JsonObject account, long clubId) {
        if (!clubsOf(account).contains(clubId)) {
            if (!account.has("clubs")) {
                account.add("clubs", new JsonArray());
            }
            account.getAsJsonArray("clubs").add(clubId);
            account.addProperty("timestamp_edit", now());
        }
    }

    /** Done, not deleted activities of a user. */
    List<JsonObject> doneActivities(long userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject activity : activities.values()) {
            if (num(activity, "_user", 0) == userId && num(activity, "done", 0) == 1 && num(activity, "deleted", 0) == 0) {
                list.add(activity);
            }
        }
        return list;
    }

    /** Latest not deleted body metric of a type, or null. */
    JsonObject latestMetric(long userId, String type) {
        JsonObject latest = null;
        for (JsonObject metric : bodyMetrics.values()) {
            if (num(metric, "_user", 0) == userId && type.equals(str(metric, "type")) && num(metric, "deleted", 0) == 0
                    && (latest == null || num(metric, "timestamp", 0) >= num(latest, "timestamp", 0))) {
                latest = metric;
            }
        }
        return latest;
    }

    boolean isOnline(long userId) {
        Long seen = lastSeen.get(userId);
        return seen != null && now() - seen < 300;
    }

    // ---- helpers ----

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static Set<Long> set(Map<Long, Set<Long>> map, long key) {
        Set<Long> set = map.get(key);
        if (set == null) {
            set = new LinkedHashSet<>();
            map.put(key, set);
        }
        return set;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long num(JsonObject o, String key, long def) {
        return (long) dbl(o, key, def);
    }

    static double dbl(JsonObject o, String key, double def) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || !e.isJsonPrimitive()) {
            return def;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) {
            return p.getAsBoolean() ? 1 : 0;
        }
        try {
            return Double.parseDouble(p.getAsString().trim());
        } catch (NumberFormatException ex) {
            return def;
        }
    }

    static List<Long> longs(JsonArray array) {
        List<Long> list = new ArrayList<>();
        if (array != null) {
            for (JsonElement e : array) {
                list.add(e.getAsLong());
            }
        }
        return list;
    }

    static JsonArray array(Collection<?> values) {
        JsonArray array = new JsonArray();
        for (Object value : values) {
            if (value instanceof JsonElement) {
                array.add((JsonElement) value);
            } else if (value instanceof Number) {
                array.add((Number) value);
            } else {
                array.add(String.valueOf(value));
            }
        }
        return array;
    }

    /**
     * Copy of a row as sent to the app: without the server-only "_" keys.
     */
    static JsonObject out(JsonObject row) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : row.entrySet()) {
            if (!entry.getKey().startsWith("_")) {
                copy.add(entry.getKey(), entry.getValue().deepCopy());
            }
        }
        return copy;
    }

    /**
     * Sync filter: a row belongs to a sync_from answer when it was edited at or after the stamp.
     * Deleted rows are only sent to a client that synced before (stamp above 0).
     */
    static boolean changedSince(JsonObject row, long since) {
        if (num(row, "deleted", 0) == 1 && since == 0) {
            return false;
        }
        return num(row, "timestamp_edit", 0) >= since;
    }
}
