// Part of the stand-in for the app's web API server (see ApiServer).
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

/**
 * Social updates and group messages with their likes and comments, users,
 * follows and groups.
 */
class SocialApi {

    static void register(Router r) {
        r.add("GET", "user/#/updates", SocialApi::userUpdates);
        r.add("GET", "group/#/messages", SocialApi::groupMessages);
        r.add("PUT POST", "update|message/#/like", SocialApi::likeUpdate);
        r.add("PUT POST", "update|message/#/comment", SocialApi::comment);
        r.add("GET", "update|message/#/comments", SocialApi::comments);
        r.add("GET", "update|message/#/likes", c -> users(c, Store.set(c.store.updateLikes, update(c).get("id").getAsLong())));
        r.add("PUT POST", "user/#/message", SocialApi::postToUser);
        r.add("PUT POST", "group/#/message", SocialApi::postToGroup);
        r.add("GET", "user/#", c -> Reply.of(userInfo(c.store, account(c, c.id(1)), c.me())));
        r.add("GET", "user/#/followers", c -> users(c, UserApi.followers(c.store, account(c, c.id(1)).get("id").getAsLong())));
        r.add("GET", "user/#/following", c -> users(c, Store.set(c.store.following, account(c, c.id(1)).get("id").getAsLong())));
        r.add("GET", "user/#/likes", c -> users(c, Store.set(c.store.profileLikes, account(c, c.id(1)).get("id").getAsLong())));
        r.add("PUT POST", "user/#/follow", SocialApi::follow);
        r.add("PUT POST", "user/#/like", SocialApi::likeUser);
        r.add("GET", "user/search", c -> users(c, c.store.accounts.keySet()));
        r.add("GET", "group/#", c -> Reply.of(groupJson(c.store, group(c), c.me())));
        r.add("GET", "group/#/members", c -> users(c, Store.set(c.store.groupMembers, c.id(1))));
        r.add("PUT POST", "group/#/join", SocialApi::join);
        r.add("GET", "group/joined", SocialApi::joinedGroups);
        r.add("GET", "group/search", SocialApi::searchGroups);
    }

    // ---- updates and messages ----

    /**
     * The user's own stream (content buddies_self: his and followed users' updates and those
     * on his wall; buddies: followed users only; group: messages of his groups), or another user's
     * updates and wall.
     */
    static Reply userUpdates(Call c) {
        long owner = account(c, c.id(1)).get("id").getAsLong();
        String content = c.param("content") == null ? "buddies_self" : c.param("content");
        Set<Long> followed = Store.set(c.store.following, c.me());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject update : newestFirst(c.store.updates.values())) {
            long author = Store.num(update, "user_id", 0);
            long wall = Store.num(update, "_wall", 0);
            boolean message = "message".equals(Store.str(update, "_kind"));
            boolean show;
            if (owner != c.me()) {
                show = !message && (author == owner || wall == owner);
            } else if ("group".equals(content)) {
                show = message && Store.set(c.store.groupMembers, Store.num(update, "_group", 0)).contains(owner);
            } else if ("buddies".equals(content)) {
                show = !message && author != owner && followed.contains(author);
            } else {
                show = !message && (author == owner || wall == owner || followed.contains(author));
            }
            if (show && Store.num(update, "_challenge", 0) == 0) {
                rows.add(update);
            }
        }
        return updatePage(c, rows);
    }

    /** A group's messages, newest first. */
    static Reply groupMessages(Call c) {
        long groupId = group(c).get("id").getAsLong();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject update : newestFirst(c.store.updates.values())) {
            if (Store.num(update, "_group", 0) == groupId) {
                rows.add(update);
            }
        }
        return updatePage(c, rows);
    }

    /** One page of updates as the app reads them; marks them seen for is_new. */
    static Reply updatePage(Call c, List<JsonObject> updates) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject update : updates) {
            rows.add(updateJson(c.store, update, c.me()));
        }
        Reply reply = Reply.page(c, rows);
        for (JsonElement row : reply.result.getAsJsonArray()) {
            Store.set(c.store.seenUpdates, c.me()).add(row.getAsJsonObject().get("id").getAsLong());
        }
        return reply;
    }

    static List<JsonObject> newestFirst(Collection<JsonObject> updates) {
        List<JsonObject> list = new ArrayList<>(updates);
        list.sort((a, b) -> Long.compare(Store.num(b, "timestamp", 0) * 1000000 + Store.num(b, "id", 0),
                Store.num(a, "timestamp", 0) * 1000000 + Store.num(a, "id", 0)));
        return list;
    }

    /** An update or message as the app reads it (snake_case names of its fields). */
    static JsonObject updateJson(Store store, JsonObject update, long viewer) {
        long id = Store.num(update, "id", 0);
        JsonObject row = Store.out(update);
        boolean message = "message".equals(Store.str(update, "_kind"));
        JsonObject author = store.accounts.get(Store.num(update, "user_id", 0));
        row.addProperty("remote_id", id);
        row.addProperty("is_message", message);
        row.addProperty("is_new", !Store.set(store.seenUpdates, viewer).contains(id));
        row.addProperty("username", Store.displayName(author));
        row.addProperty("user_displayname", Store.displayName(author));
        row.addProperty("user_avatar", Store.str(author, "avatar"));
        if (message) {
            row.addProperty("message", Store.str(update, "text"));
            row.addProperty("group_id", Store.num(update, "_group", 0));
        }
        Set<Long> likes = Store.set(store.updateLikes, id);
        row.addProperty("like_count", likes.size());
        row.addProperty("liked", likes.contains(viewer) ? 1 : 0);
        List<JsonObject> comments = commentsOf(store, id);
        row.addProperty("comment_count", comments.size());
        row.addProperty("commentable", 1);
        if (!comments.isEmpty()) {
            JsonObject last = comments.get(comments.size() - 1);
            JsonObject commenter = store.accounts.get(Store.num(last, "user_id", 0));
            row.addProperty("last_comment", Store.str(last, "comment"));
            row.addProperty("commenter_name", Store.displayName(commenter));
            row.addProperty("commenter_id", Store.num(last, "user_id", 0));
        }
        return row;
    }

    private static JsonObject update(Call c) {
        JsonObject update = c.store.updates.get(c.id(1));
        String kind = "message".equals(c.parts[0]) ? "message" : "update";
        if (update == null || !kind.equals(Store.str(update, "_kind"))) {
            throw new Call.ApiError(404, "Not found");
        }
        return update;
    }

    /** Likes an update or message, or takes the like back: {"like":0|1} */
    static Reply likeUpdate(Call c) {
        JsonObject update = update(c);
        Set<Long> likes = Store.set(c.store.updateLikes, Store.num(update, "id", 0));
        if (Store.num(c.json(), "like", 1) == 1) {
            likes.add(c.me());
        } else {
            likes.remove(c.me());
        }
        return Reply.with("like_count", likes.size());
    }

    /** Comments on an update or message: {"comment":"text"} */
    static Reply comment(Call c) {
        JsonObject update = update(c);
        String text = Store.str(c.json(), "comment");
        if (text == null || text.trim().isEmpty()) {
            throw new Call.ApiError(400, "comment is required");
        }
        long id = c.store.newId();
        JsonObject comment = new JsonObject();
        comment.addProperty("comment_id", id);
        comment.addProperty("_update", Store.num(update, "id", 0));
        comment.addProperty("user_id", c.me());
        comment.addProperty("comment", text);
        comment.addProperty("timestamp", Store.now());
        c.store.comments.put(id, comment);
        return Reply.with("comment_id", id);
    }

    /** The comments of an update or message, oldest first. */
    static Reply comments(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject comment : commentsOf(c.store, Store.num(update(c), "id", 0))) {
            JsonObject author = c.store.accounts.get(Store.num(comment, "user_id", 0));
            JsonObject row = Store.out(comment);
            row.addProperty("user_displayname", Store.displayName(author));
            row.addProperty("user_avatar", Store.str(author, "avatar"));
            rows.add(row);
        }
        return Reply.page(c, rows);
    }

    static List<JsonObject> commentsOf(Store store, long updateId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject comment : store.comments.values()) {
            if (Store.num(comment, "_update", 0) == updateId) {
                list.add(comment);
            }
        }
        return list;
    }

    /** A post on a user's wall ({"message", "image"?}). */
    static Reply postToUser(Call c) {
        long wall = account(c, c.id(1)).get("id").getAsLong();
        JsonObject update = newPost(c, "update");
        update.addProperty("_wall", wall);
        return Reply.with("id", Store.num(update, "id", 0));
    }

    /** A message in a group; members only. */
    static Reply postToGroup(Call c) {
        long groupId = group(c).get("id").getAsLong();
        if (!Store.set(c.store.groupMembers, groupId).contains(c.me())) {
            throw new Call.ApiError(403, "Only members can post in this group");
        }
        JsonObject message = newPost(c, "message");
        message.addProperty("_group", groupId);
        return Reply.with("id", Store.num(message, "id", 0));
    }

    private static JsonObject newPost(Call c, String kind) {
        JsonObject body = c.json();
        String text = Store.str(body, "message");
        String image = Store.str(body, "image");
        if ((text == null || text.trim().isEmpty()) && image == null) {
            throw new Call.ApiError(400, "message is required");
        }
        if (image != null && !c.store.images.containsKey(image)) {
            throw new Call.ApiError(400, "Unknown image " + image);
        }
        long id = c.store.newId();
        JsonObject post = new JsonObject();
        post.addProperty("id", id);
        post.addProperty("_kind", kind);
        post.addProperty("user_id", c.me());
        post.addProperty("text", text);
        post.addProperty("image", image);
        post.addProperty("timestamp", Store.now());
        c.store.updates.put(id, post);
        return post;
    }

    /**
     * A done activity goes into the user's workout update of that day (one per day), with a
     * preview of each activity.
     */
    static void addWorkout(Store store, long userId, JsonObject activity) {
        long time = Store.num(activity, "timestamp", Store.now());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String day = format.format(new Date(time * 1000));
        JsonObject workout = null;
        for (JsonObject update : store.updates.values()) {
            if (Store.num(update, "user_id", 0) == userId && day.equals(Store.str(update, "_workout_day"))) {
                workout = update;
            }
        }
        if (workout == null) {
            long id = store.newId();
            workout = new JsonObject();
            workout.addProperty("id", id);
            workout.addProperty("_kind", "update");
            workout.addProperty("_auto", "workout");
            workout.addProperty("_workout_day", day);
            workout.addProperty("user_id", userId);
            workout.addProperty("timestamp", time);
            workout.addProperty("deep_link", "/fitness/activity/date/" + day);
            workout.add("activities", new JsonArray());
            store.updates.put(id, workout);
        }
        JsonObject definition = store.activityDefinitions.get(Store.num(activity, "act_id", 0));
        JsonObject preview = new JsonObject();
        preview.addProperty("act_id", Store.num(activity, "act_id", 0));
        preview.addProperty("name", Store.str(definition, "name"));
        preview.addProperty("thumb", Store.str(definition, "thumb"));
        preview.addProperty("type", Store.num(definition, "type", 0) == 1 ? "strength" : "cardio");
        preview.addProperty("duration", Store.num(activity, "duration", 0));
        preview.addProperty("distance", Store.dbl(activity, "distance", 0));
        preview.addProperty("kcal", Store.dbl(activity, "kcal", 0));
        preview.addProperty("speed", Store.dbl(activity, "speed", 0));
        preview.addProperty("steps", Store.num(activity, "steps", 0));
        preview.addProperty("reps", join(activity.get("reps")));
        preview.addProperty("weights", join(activity.get("weights")));
        JsonArray previews = workout.getAsJsonArray("activities");
        previews.add(preview);
        workout.addProperty("text", previews.size() == 1 ? "completed 1 exercise" : "completed " + previews.size() + " exercises");
    }

    private static String join(JsonElement values) {
        StringBuilder text = new StringBuilder();
        if (values != null && values.isJsonArray()) {
            for (JsonElement value : values.getAsJsonArray()) {
                text.append(text.length() == 0 ? "" : ", ").append(value.getAsString());
            }
        }
        return text.toString();
    }

    // ---- users ----

    static JsonObject account(Call c, long id) {
        JsonObject account = c.store.accounts.get(id);
        if (account == null) {
            throw new Call.ApiError(404, "User not found");
        }
        return account;
    }

    /** A user as other users see him (snake_case names of the app's user info fields). */
    static JsonObject userInfo(Store store, JsonObject account, long viewer) {
        long id = Store.num(account, "id", 0);
        JsonObject info = new JsonObject();
        info.addProperty("id", id);
        info.addProperty("user_id", id);
        info.addProperty("username", Store.str(account, "username"));
        info.addProperty("name", Store.displayName(account));
        info.addProperty("display_name", Store.displayName(account));
        info.addProperty("user_displayname", Store.displayName(account));
        // The app keeps listed users in a table whose avatar column is NOT NULL: "" when none.
        String avatar = Store.str(account, "avatar") == null ? "" : Store.str(account, "avatar");
        info.addProperty("avatar", avatar);
        info.addProperty("user_avatar", avatar);
        info.addProperty("cover_image", Store.str(account, "cover_image"));
        info.addProperty("is_online", store.isOnline(id));
        info.addProperty("city", Store.str(account, "city"));
        info.addProperty("country_code", Store.str(account, "country"));
        double kcal = 0, seconds = 0, km = 0;
        for (JsonObject activity : store.doneActivities(id)) {
            kcal += Store.dbl(activity, "kcal", 0);
            seconds += Store.dbl(activity, "duration", 0);
            km += Store.dbl(activity, "distance", 0);
        }
        info.addProperty("calories", Math.round(kcal));
        info.addProperty("distance", Math.round(km));
        info.addProperty("active_time", Math.round(seconds / 60));
        int awards = 0;
        for (JsonObject achievement : store.achievements.values()) {
            if (BodyApi.countedTimes(store, id, Store.str(achievement, "_metric")).size() >= Math.max(1, Store.num(achievement, "_goal", 1))) {
                awards++;
            }
        }
        info.addProperty("awards", awards);
        Set<Long> likes = Store.set(store.profileLikes, id);
        info.addProperty("like_count", likes.size());
        info.addProperty("liked_by_me", likes.contains(viewer));
        info.addProperty("followed_by_me", Store.set(store.following, viewer).contains(id));
        info.addProperty("nr_followers", UserApi.followers(store, id).size());
        info.addProperty("nr_following", Store.set(store.following, id).size());
        info.addProperty("social_enabled", 1);
        info.addProperty("editable", id == viewer ? 1 : 0);
        return info;
    }

    /** A paged list of users, filtered by the query parameter when given. */
    static Reply users(Call c, Collection<Long> ids) {
        String query = c.param("query") == null ? null : c.param("query").trim().toLowerCase(Locale.ENGLISH);
        boolean search = "search".equals(c.parts[1]);
        List<JsonObject> rows = new ArrayList<>();
        for (long id : ids) {
            JsonObject account = c.store.accounts.get(id);
            if (account == null || (search && id == c.me())) {
                continue;
            }
            String names = (Store.str(account, "username") + " " + Store.displayName(account)).toLowerCase(Locale.ENGLISH);
            if (query == null || query.isEmpty() ? !search : names.contains(query)) {
                rows.add(userInfo(c.store, account, c.me()));
            }
        }
        return Reply.page(c, rows);
    }

    /** Follows a user or stops following: {"follow":0|1} */
    static Reply follow(Call c) {
        long other = account(c, c.id(1)).get("id").getAsLong();
        if (other == c.me()) {
            throw new Call.ApiError(400, "You cannot follow yourself");
        }
        Set<Long> followed = Store.set(c.store.following, c.me());
        if (Store.num(c.json(), "follow", 1) == 1) {
            followed.add(other);
        } else {
            followed.remove(other);
        }
        return Reply.with("nr_followers", UserApi.followers(c.store, other).size());
    }

    /** {"like":1} likes a user's profile, {"like":0} takes it back. */
    static Reply likeUser(Call c) {
        Set<Long> likes = Store.set(c.store.profileLikes, account(c, c.id(1)).get("id").getAsLong());
        if (Store.num(c.json(), "like", 1) == 1) {
            likes.add(c.me());
        } else {
            likes.remove(c.me());
        }
        return Reply.with("like_count", likes.size());
    }

    // ---- groups ----

    private static JsonObject group(Call c) {
        JsonObject group = c.store.groups.get(c.id(1));
        if (group == null) {
            throw new Call.ApiError(404, "Group not found");
        }
        return group;
    }

    /** A group as the app reads it (snake_case names of its group info fields). */
    static JsonObject groupJson(Store store, JsonObject group, long viewer) {
        long id = Store.num(group, "id", 0);
        Set<Long> members = Store.set(store.groupMembers, id);
        boolean member = members.contains(viewer);
        int messages = 0;
        for (JsonObject update : store.updates.values()) {
            if (Store.num(update, "_group", 0) == id) {
                messages++;
            }
        }
        JsonObject row = Store.out(group);
        row.remove("timestamp_edit");
        row.addProperty("group_id", id);
        row.addProperty("image", Store.str(group, "picture"));
        row.addProperty("member_count", members.size());
        row.addProperty("joined", member);
        row.addProperty("is_member", member);
        row.addProperty("can_post", member);
        row.addProperty("is_locked", Store.num(group, "access_type", 0) == 0);
        row.addProperty("invite_requested", !member && Store.set(store.groupRequests, id).contains(viewer));
        row.addProperty("has_more_posts", messages > 10);
        row.addProperty("always_show_info", false);
        return row;
    }

    /** {"join":1} joins an open group or asks to join a closed one; {"join":0} leaves. */
    static Reply join(Call c) {
        JsonObject group = group(c);
        long id = Store.num(group, "id", 0);
        Set<Long> members = Store.set(c.store.groupMembers, id);
        if (Store.num(c.json(), "join", 1) == 1) {
            if (Store.num(group, "access_type", 0) != 0) {
                members.add(c.me());
                Store.set(c.store.groupLeavers, id).remove(c.me());
            } else if (!members.contains(c.me())) {
                Store.set(c.store.groupRequests, id).add(c.me());
            }
        } else {
            if (members.remove(c.me())) {
                Store.set(c.store.groupLeavers, id).add(c.me());
            }
            Store.set(c.store.groupRequests, id).remove(c.me());
        }
        group.addProperty("timestamp_edit", Store.now());
        return Reply.of(groupJson(c.store, group, c.me()));
    }

    /** The user's groups (and those he left, joined=false) changed since sync_from. */
    static Reply joinedGroups(Call c) {
        long since = c.syncFrom();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject group : c.store.groups.values()) {
            long id = Store.num(group, "id", 0);
            boolean related = Store.set(c.store.groupMembers, id).contains(c.me())
                    || Store.set(c.store.groupLeavers, id).contains(c.me());
            if (related && Store.num(group, "timestamp_edit", 0) >= since) {
                rows.add(groupJson(c.store, group, c.me()));
            }
        }
        return Reply.page(c, rows);
    }

    /** Groups of a club (and platform groups, club_id 0) whose name or description holds the query. */
    static Reply searchGroups(Call c) {
        long clubId = c.longParam("club_id", 0);
        String query = c.param("query") == null ? "" : c.param("query").trim().toLowerCase(Locale.ENGLISH);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject group : c.store.groups.values()) {
            long groupClub = Store.num(group, "club_id", 0);
            String text = (Store.str(group, "name") + " " + Store.str(group, "description")).toLowerCase(Locale.ENGLISH);
            if ((clubId <= 0 || groupClub == 0 || groupClub == clubId) && text.contains(query)) {
                rows.add(groupJson(c.store, group, c.me()));
            }
        }
        return Reply.page(c, rows);
    }
}
