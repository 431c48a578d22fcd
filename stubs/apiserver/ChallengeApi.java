// Part of the stand-in for the app's web API server (see ApiServer).
package apiserver;

import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Challenges: joined and search lists, details, updates, rankings and joining.
 * Progress is counted from the participants' done activities inside the challenge period.
 */
class ChallengeApi {

    static void register(Router r) {
        r.add("GET", "challenge/joined", ChallengeApi::joined);
        r.add("GET", "challenge/search", ChallengeApi::search);
        r.add("GET", "challenge/#", c -> Reply.of(challengeJson(c.store, challenge(c), c.me())));
        r.add("GET", "challenge/#/updates", ChallengeApi::updates);
        r.add("GET", "challenge/#/ranking", ChallengeApi::ranking);
        r.add("PUT POST", "challenge/#/join", ChallengeApi::join);
    }

    private static JsonObject challenge(Call c) {
        JsonObject challenge = c.store.challenges.get(c.id(1));
        if (challenge == null || (Store.num(challenge, "is_private", 0) == 1 && !members(c.store, challenge).contains(c.me()))) {
            throw new Call.ApiError(404, "Challenge not found");
        }
        return challenge;
    }

    static Set<Long> members(Store store, JsonObject challenge) {
        return Store.set(store.challengeMembers, Store.num(challenge, "challenge_id", 0));
    }

    /**
     * A user's value in a challenge: the sum of "_metric" (kcal, minutes, km) or the number of
     * workouts, over his done activities inside the period.
     */
    static double value(Store store, JsonObject challenge, long userId) {
        long start = Store.num(challenge, "start_timestamp", 0);
        long end = Store.num(challenge, "end_timestamp", 0);
        String metric = Store.str(challenge, "_metric");
        double value = 0;
        for (JsonObject activity : store.doneActivities(userId)) {
            long time = Store.num(activity, "timestamp", 0);
            if (time < start || time > end) {
                continue;
            }
            if ("kcal".equals(metric)) {
                value += Store.dbl(activity, "kcal", 0);
            } else if ("minutes".equals(metric)) {
                value += Store.dbl(activity, "duration", 0) / 60;
            } else if ("km".equals(metric)) {
                value += Store.dbl(activity, "distance", 0);
            } else {
                value += 1;
            }
        }
        return Math.round(value * 10) / 10.0;
    }

    static JsonObject challengeJson(Store store, JsonObject challenge, long viewer) {
        double goal = Store.dbl(challenge, "goal_value", 0);
        double total = 0;
        for (long member : members(store, challenge)) {
            total += value(store, challenge, member);
        }
        boolean combined = "combined".equals(Store.str(challenge, "type"));
        double own = combined ? total : value(store, challenge, viewer);
        JsonObject row = Store.out(challenge);
        row.remove("timestamp_edit");
        row.addProperty("progress_value", own);
        row.addProperty("progress_perc", goal > 0 ? (int) Math.min(100, own * 100 / goal) : 100);
        row.addProperty("combined_progress", goal > 0 ? (int) Math.min(100, total * 100 / goal) : 100);
        row.addProperty("joined", members(store, challenge).contains(viewer));
        return row;
    }

    /** The challenges the user joined. */
    static Reply joined(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject challenge : c.store.challenges.values()) {
            if (members(c.store, challenge).contains(c.me())) {
                rows.add(challengeJson(c.store, challenge, c.me()));
            }
        }
        return Reply.page(c, rows);
    }

    /** Public challenges of a club (and platform ones) whose name or summary holds the query. */
    static Reply search(Call c) {
        long clubId = c.longParam("club_id", 0);
        String query = c.param("query") == null ? "" : c.param("query").trim().toLowerCase(Locale.ENGLISH);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject challenge : c.store.challenges.values()) {
            long club = Store.num(challenge, "club_id", 0);
            String text = (Store.str(challenge, "name") + " " + Store.str(challenge, "summary")).toLowerCase(Locale.ENGLISH);
            if (Store.num(challenge, "is_private", 0) == 0 && (clubId <= 0 || club == 0 || club == clubId)
                    && text.contains(query)) {
                rows.add(challengeJson(c.store, challenge, c.me()));
            }
        }
        return Reply.page(c, rows);
    }

    /** The challenge's updates, newest first. */
    static Reply updates(Call c) {
        long id = Store.num(challenge(c), "challenge_id", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject update : SocialApi.newestFirst(c.store.updates.values())) {
            if (Store.num(update, "_challenge", 0) == id) {
                rows.add(update);
            }
        }
        return SocialApi.updatePage(c, rows);
    }

    /**
     * The ranking by ranking_type: ranking (every participant), in_progress (not at the goal yet),
     * buddies_progress / buddies_finished (the user and those he follows, below / at the goal).
     */
    static Reply ranking(Call c) {
        JsonObject challenge = challenge(c);
        String type = c.param("ranking_type") == null ? "ranking" : c.param("ranking_type");
        double goal = Store.dbl(challenge, "goal_value", 0);
        Set<Long> buddies = Store.set(c.store.following, c.me());
        List<Long> entries = new ArrayList<>();
        List<Double> values = new ArrayList<>();
        for (long member : members(c.store, challenge)) {
            double value = value(c.store, challenge, member);
            boolean finished = goal > 0 && value >= goal;
            boolean buddy = member == c.me() || buddies.contains(member);
            boolean show = "in_progress".equals(type) ? !finished
                    : "buddies_progress".equals(type) ? buddy && !finished
                    : "buddies_finished".equals(type) ? buddy && finished : true;
            if (show) {
                entries.add(member);
                values.add(value);
            }
        }
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < entries.size(); i++) {
            order.add(i);
        }
        order.sort((a, b) -> Double.compare(values.get(b), values.get(a)));
        DecimalFormat format = new DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        String unit = Store.str(challenge, "unit");
        List<JsonObject> rows = new ArrayList<>();
        for (int rank = 0; rank < order.size(); rank++) {
            long userId = entries.get(order.get(rank));
            double value = values.get(order.get(rank));
            JsonObject account = c.store.accounts.get(userId);
            JsonObject row = new JsonObject();
            row.addProperty("user_id", userId);
            row.addProperty("user_displayname", Store.displayName(account));
            row.addProperty("username", Store.displayName(account));
            row.addProperty("user_avatar", Store.str(account, "avatar"));
            row.addProperty("avatar", Store.str(account, "avatar"));
            row.addProperty("ranking", rank + 1);
            row.addProperty("rank", rank + 1);
            row.addProperty("dif_since_start", format.format(value));
            row.addProperty("difference", format.format(value));
            row.addProperty("unit", unit);
            row.addProperty("difference_label", unit);
            row.addProperty("in_progress", !(goal > 0 && value >= goal));
            rows.add(row);
        }
        return Reply.page(c, rows);
    }

    /** {"join":1} joins a running challenge (and tells its stream), {"join":0} leaves. */
    static Reply join(Call c) {
        JsonObject challenge = challenge(c);
        Set<Long> members = members(c.store, challenge);
        if (Store.num(c.json(), "join", 1) == 1) {
            if (Store.num(challenge, "end_timestamp", 0) < Store.now()) {
                throw new Call.ApiError(400, "This challenge has ended");
            }
            if (members.add(c.me())) {
                long id = c.store.newId();
                JsonObject update = new JsonObject();
                update.addProperty("id", id);
                update.addProperty("_kind", "update");
                update.addProperty("_auto", "challenge");
                update.addProperty("_challenge", Store.num(challenge, "challenge_id", 0));
                update.addProperty("user_id", c.me());
                update.addProperty("text", "joined the challenge");
                update.addProperty("detail_title", Store.str(challenge, "name"));
                update.addProperty("detail_text", Store.str(challenge, "summary"));
                update.addProperty("detail_image", Store.str(challenge, "thumb"));
                update.addProperty("deep_link", "/fitness/challenge/" + Store.num(challenge, "challenge_id", 0));
                update.addProperty("timestamp", Store.now());
                c.store.updates.put(id, update);
            }
        } else {
            members.remove(c.me());
        }
        challenge.addProperty("timestamp_edit", Store.now());
        return Reply.of(challengeJson(c.store, challenge, c.me()));
    }
}
