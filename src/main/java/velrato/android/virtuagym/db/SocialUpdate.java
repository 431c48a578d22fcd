/*
 * Holds one entry of an activity stream and moves it between JSON, the socialupdate table and the
 * screens that show it. createTable defines the table and save writes one row per entry and
 * stream. fromCursor fills this object back from a row, with the activities list kept as Gson text
 * in a single column. getLastComment and openLink turn stored fields into a Comment and a deep
 * link. type must be set before save, because it alone places the row in a stream and JSON never
 * fills it.
 */
package velrato.android.virtuagym.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import velrato.android.common.structure.data.db.CursorHelper;
import velrato.android.virtuagym.structure.domain.deeplink.DeepLinkRouter;

import java.util.List;

/**
 * An entry of an activity stream, as read from JSON and kept in the socialupdate table. type is
 * the stream the entry was loaded for; it is set locally, not read from JSON. timestamp is in
 * seconds.
 */
@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class SocialUpdate implements CursorModel {

    @JsonField public int id;
    @JsonField public boolean isMessage;
    @JsonField public boolean isNew;
    @JsonField public int userId;
    @JsonField public String username;
    @JsonField public String userAvatar;
    @JsonField public int timestamp;
    @JsonField public String text;
    @JsonField public String highlightedText;
    @JsonField public String image;
    @JsonField public String link;
    @JsonField public String linkText;
    @JsonField public String details;
    @JsonField public String detailTitle;
    @JsonField public String detailText;
    @JsonField public String detailImage;
    @JsonField public List<ActivityPreview> activities;
    @JsonField public int likeCount;
    @JsonField public int commentCount;
    @JsonField public int liked;
    @JsonField public boolean commentable;
    /**
     * Text of the latest comment; commenterName and commenterId tell who wrote it.
     */
    @JsonField public String lastComment;
    @JsonField public String commenterName;
    @JsonField public int commenterId;
    /**
     * Not a JSON field. save stores it as stream_type and fromCursor reads it back, so entries
     * loaded from JSON carry 0 until it is set.
     */
    public int type;

    public SocialUpdate() {
    }

    /**
     * Flags are stored as integer 0 or 1, as save writes them. replace deletes a clashing row and
     * inserts a new one, so a saved entry gets a new _id each time it is written again.
     */
    public static void createTable(SQLiteDatabase db) {
        // One row per entry and stream: replace overwrites the stored copy, such as after a like.
        db.execSQL("create table socialupdate ("
                + "_id integer primary key autoincrement,"
                + "update_id integer not null,"
                + "stream_type integer not null,"
                + "update_order integer,"
                + "is_message integer,"
                + "is_new integer,"
                + "user_id integer,"
                + "username text,"
                + "user_avatar text,"
                + "timestamp integer,"
                + "text text,"
                + "highlighted_text text,"
                + "image text,"
                + "link text,"
                + "link_text text,"
                + "details text,"
                + "detail_title text,"
                + "detail_text text,"
                + "detail_image text,"
                + "activities text,"
                + "like_count integer,"
                + "comment_count integer,"
                + "liked integer,"
                + "commentable integer,"
                + "last_comment text,"
                + "commenter_name text,"
                + "commenter_id integer,"
                + "unique (update_id, is_message, stream_type)"
                + ");");
    }

    /**
     * Stores this entry under its stream type. The stream lists newest first, by update_order.
     * Activities are kept as JSON text.
     */
    public void save(SQLiteDatabase db) {
        // A new Gson per call, used only to serialize activities.
        Gson gson = new Gson();
        ContentValues values = new ContentValues();
        values.put("update_id", id);
        values.put("stream_type", type);
        // update_order copies timestamp, so sorting on it orders entries by time. fromCursor does
        // not read it back.
        values.put("update_order", timestamp);
        // SQLite has no boolean type, so flags go in as 1 or 0, and fromCursor turns them back
        // into booleans.
        values.put("is_message", isMessage ? 1 : 0);
        values.put("is_new", isNew ? 1 : 0);
        values.put("user_id", userId);
        values.put("username", username);
        values.put("user_avatar", userAvatar);
        values.put("timestamp", timestamp);
        values.put("text", text);
        values.put("highlighted_text", highlightedText);
        values.put("image", image);
        values.put("link", link);
        values.put("link_text", linkText);
        values.put("details", details);
        values.put("detail_title", detailTitle);
        values.put("detail_text", detailText);
        values.put("detail_image", detailImage);
        // A null list is kept as SQL NULL, not as the text null, so fromCursor can restore a null
        // list. An empty list is stored as [] and comes back empty.
        values.put("activities", activities != null ? gson.toJson(activities) : null);
        values.put("like_count", likeCount);
        values.put("comment_count", commentCount);
        values.put("liked", liked);
        values.put("commentable", commentable ? 1 : 0);
        values.put("last_comment", lastComment);
        values.put("commenter_name", commenterName);
        values.put("commenter_id", commenterId);
        // The unique key is update_id, is_message and stream_type. Saving the same entry for the
        // same stream again overwrites its row, while the same id under another stream type adds a
        // second row.
        db.replace("socialupdate", null, values);
    }

    @Override
    public CursorModel fromCursor(Cursor cursor) {
        Gson gson = new Gson();
        id = CursorHelper.getInt(cursor, "update_id");
        type = CursorHelper.getInt(cursor, "stream_type");
        isMessage = CursorHelper.getBoolean(cursor, "is_message");
        isNew = CursorHelper.getBoolean(cursor, "is_new");
        userId = CursorHelper.getInt(cursor, "user_id");
        username = CursorHelper.getString(cursor, "username");
        userAvatar = CursorHelper.getString(cursor, "user_avatar");
        timestamp = CursorHelper.getInt(cursor, "timestamp");
        text = CursorHelper.getString(cursor, "text");
        highlightedText = CursorHelper.getString(cursor, "highlighted_text");
        image = CursorHelper.getString(cursor, "image");
        link = CursorHelper.getString(cursor, "link");
        linkText = CursorHelper.getString(cursor, "link_text");
        details = CursorHelper.getString(cursor, "details");
        detailTitle = CursorHelper.getString(cursor, "detail_title");
        detailText = CursorHelper.getString(cursor, "detail_text");
        detailImage = CursorHelper.getString(cursor, "detail_image");
        String activitiesJson = CursorHelper.getString(cursor, "activities");
        // The TypeToken carries the element type past erasure, so Gson builds ActivityPreview
        // items rather than maps.
        activities = activitiesJson != null
                ? gson.<List<ActivityPreview>>fromJson(activitiesJson, new TypeToken<List<ActivityPreview>>() {}.getType())
                : null;
        likeCount = CursorHelper.getInt(cursor, "like_count");
        commentCount = CursorHelper.getInt(cursor, "comment_count");
        liked = CursorHelper.getInt(cursor, "liked");
        commentable = CursorHelper.getBoolean(cursor, "commentable");
        lastComment = CursorHelper.getString(cursor, "last_comment");
        commenterName = CursorHelper.getString(cursor, "commenter_name");
        commenterId = CursorHelper.getInt(cursor, "commenter_id");
        return this;
    }

    public Comment getLastComment() {
        // When no comment was loaded, the Comment holds null text, a null name and user id 0.
        Comment comment = new Comment();
        comment.comment = lastComment;
        comment.displayName = commenterName;
        comment.userId = commenterId;
        return comment;
    }

    /**
     * Opens the entry's link inside the app.
     */
    public void openLink(AppCompatActivity activity) {
        // Parses the stored link text as it stands and hands it, with the activity, to the router.
        DeepLinkRouter.handleDeepLink(Uri.parse(link), activity, true);
    }
}
