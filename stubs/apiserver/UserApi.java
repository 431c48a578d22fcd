// Part of the stand-in for the app's web API server (see ApiServer).
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * The current user: fetch, sign-up and profile updates.
 */
class UserApi {

    static void register(Router r) {
        r.add("GET", "user/current", UserApi::current);
        r.addOpen("POST PUT", "user", UserApi::signUp);
        r.add("PUT POST", "user/current", UserApi::update);
    }

    /** The current user, as an array of one; a branded app's club is joined on the way. */
    static Reply current(Call c) {
        joinBrandedClub(c);
        JsonArray result = new JsonArray();
        result.add(userJson(c.store, c.account));
        return Reply.of(result);
    }

    static void joinBrandedClub(Call c) {
        long brandedClubId = c.longParam("branded_app_club_id", 0);
        if (brandedClubId != 0 && c.store.clubs.containsKey(brandedClubId)) {
            c.store.addClub(c.account, brandedClubId);
        }
    }

    /** Creates the account; an address in use is refused with 409. */
    static Reply signUp(Call c) {
        JsonObject body = c.json();
        String email = Store.str(body, "email");
        String password = Store.str(body, "password");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || password == null || password.isEmpty()) {
            throw new Call.ApiError(400, "E-mail address and password are required");
        }
        if (c.store.accountBy("email", email) != null) {
            throw new Call.ApiError(409, "E-mail address already in use");
        }
        String base = email.substring(0, email.indexOf('@')).replaceAll("[^A-Za-z0-9_.]", "");
        String username = base.isEmpty() ? "user" : base;
        for (int i = 2; c.store.accountBy("username", username) != null; i++) {
            username = base + i;
        }
        long id = c.store.newId();
        String lang = Store.str(body, "lang") == null ? "en" : Store.str(body, "lang");
        JsonObject account = new JsonObject();
        account.addProperty("id", id);
        account.addProperty("email", email);
        account.addProperty("password", password);
        account.addProperty("username", username);
        account.addProperty("language", lang);
        account.addProperty("content_language", lang);
        account.addProperty("timezone", Store.str(body, "timezone"));
        account.addProperty("_locale", Store.str(body, "locale"));
        account.addProperty("_origin", Store.str(body, "origin"));
        account.addProperty("_ipaddress", Store.str(body, "ipaddress"));
        account.addProperty("activated", 1);
        account.addProperty("pro_user", 0);
        account.addProperty("length_unit", "cm");
        account.addProperty("weight_unit", "kg");
        account.add("clubs", new JsonArray());
        account.addProperty("timestamp_edit", Store.now());
        c.store.accounts.put(id, account);
        JsonArray result = new JsonArray();
        result.add(userJson(c.store, account));
        return Reply.of(result);
    }

    /** Profile settings, or a new name or username: stores the fields sent, answers the user. */
    static Reply update(Call c) {
        JsonObject body = c.json();
        JsonObject account = c.account;
        String username = Store.str(body, "username");
        if (username != null) {
            JsonObject other = c.store.accountBy("username", username);
            if (username.trim().isEmpty() || (other != null && other != account)) {
                throw new Call.ApiError(409, "Username already in use");
            }
            account.addProperty("username", username.trim());
        }
        for (String key : new String[]{"firstname", "lastname", "gender", "birthday", "length_unit", "weight_unit",
                "language", "content_language"}) {
            if (body.has(key)) {
                account.add(key, body.get(key));
            }
        }
        if (body.has("user_avatar")) {
            account.add("avatar", body.get("user_avatar"));
        }
        if (body.has("selected_bodymetrics")) {
            account.add("selected_bodymetrics", body.get("selected_bodymetrics"));
        }
        account.addProperty("last_modified", body.has("timestamp_edit") ? Store.num(body, "timestamp_edit", 0) : Store.now());
        account.addProperty("timestamp_edit", Store.now());
        return Reply.of(userJson(c.store, account));
    }

    /**
     * The user as fetched; keys are the snake_case names of the app's user model, and the
     * names the app's update body uses where those differ.
     */
    static JsonObject userJson(Store store, JsonObject account) {
        long id = Store.num(account, "id", 0);
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("user_id", id);
        user.addProperty("username", Store.str(account, "username"));
        user.addProperty("username_url", Store.str(account, "username"));
        user.addProperty("email", Store.str(account, "email"));
        user.addProperty("firstname", Store.str(account, "firstname"));
        user.addProperty("lastname", Store.str(account, "lastname"));
        user.addProperty("gender", Store.str(account, "gender") == null ? "m" : Store.str(account, "gender"));
        user.addProperty("avatar", Store.str(account, "avatar"));
        user.addProperty("user_avatar", Store.str(account, "avatar"));
        user.addProperty("cover_image", Store.str(account, "cover_image"));
        user.addProperty("birthdate", Store.str(account, "birthday"));
        user.addProperty("birthday", Store.str(account, "birthday"));
        user.addProperty("pro_user", Store.num(account, "pro_user", 0));
        user.addProperty("activated", Store.num(account, "activated", 1));
        user.addProperty("language", Store.str(account, "language") == null ? "en" : Store.str(account, "language"));
        user.addProperty("content_language", Store.str(account, "content_language"));
        JsonObject height = store.latestMetric(id, "height");
        JsonObject weight = store.latestMetric(id, "weight");
        user.addProperty("length", height == null ? Store.dbl(account, "length", 0) : Store.dbl(height, "value", 0));
        user.addProperty("weight", weight == null ? Store.dbl(account, "weight", 0) : Store.dbl(weight, "value", 0));
        user.addProperty("length_unit", Store.str(account, "length_unit"));
        user.addProperty("weight_unit", Store.str(account, "weight_unit"));
        user.add("clubs", Store.array(store.clubsOf(account)));
        user.add("coach_clubs", Store.array(Store.longs(account.getAsJsonArray("coach_clubs"))));
        user.add("admin_clubs", Store.array(Store.longs(account.getAsJsonArray("admin_clubs"))));
        user.add("employee_clubs", Store.array(Store.longs(account.getAsJsonArray("employee_clubs"))));
        long lastModified = Store.num(account, "last_modified", Store.num(account, "timestamp_edit", 0));
        user.addProperty("last_modified", lastModified);
        user.addProperty("timestamp_edit", lastModified);
        double kcal = 0, seconds = 0, km = 0;
        for (JsonObject activity : store.doneActivities(id)) {
            kcal += Store.dbl(activity, "kcal", 0);
            seconds += Store.dbl(activity, "duration", 0);
            km += Store.dbl(activity, "distance", 0);
        }
        user.addProperty("total_kcal", Math.round(kcal));
        user.addProperty("total_minutes", Math.round(seconds / 60));
        user.addProperty("total_km", Math.round(km));
        user.addProperty("fitness_points", BodyApi.fitnessPoints(store, id));
        user.addProperty("country", Store.str(account, "country"));
        user.addProperty("city", Store.str(account, "city"));
        user.addProperty("timezone", Store.str(account, "timezone"));
        JsonElement metrics = account.get("selected_bodymetrics");
        user.add("selected_metrics", metrics == null ? new JsonArray() : metrics.deepCopy());
        user.add("selected_bodymetrics", metrics == null ? new JsonArray() : metrics.deepCopy());
        user.addProperty("flagged", Store.num(account, "flagged", 0) == 1);
        user.addProperty("nr_likes", Store.set(store.profileLikes, id).size());
        user.addProperty("nr_followers", followers(store, id).size());
        user.addProperty("nr_following", Store.set(store.following, id).size());
        return user;
    }

    static List<Long> followers(Store store, long userId) {
        List<Long> ids = new java.util.ArrayList<>();
        for (long other : store.accounts.keySet()) {
            if (Store.set(store.following, other).contains(userId)) {
                ids.add(other);
            }
        }
        return ids;
    }
}
