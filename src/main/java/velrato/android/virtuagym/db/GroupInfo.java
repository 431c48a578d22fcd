/*
 * Holds one group and moves it between three forms: JSON fields read through LoganSquare, a row of
 * the fitgroup table written by save, and that row read back by fromCursor. The field names differ
 * from the column names; for example, memberCount is nr_members, canPost is allowed_to_post and
 * inviteRequested is pending_invitation. Booleans are stored as integer columns. createTable must
 * have run on the database before save or any query that feeds fromCursor. type must be set before
 * save, since it and id together choose the row.
 */
package velrato.android.virtuagym.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.structure.data.db.CursorHelper;

/**
 * A group as read from JSON and kept in the fitgroup table. type is the list the group was loaded
 * for; it is set locally, not read from JSON.
 */
@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class GroupInfo implements CursorModel {

    @JsonField public int id;
    @JsonField public String name;
    @JsonField public String description;
    @JsonField public String picture;
    @JsonField public int memberCount;
    @JsonField public boolean joined;
    @JsonField public boolean canPost;
    @JsonField public boolean alwaysShowInfo;
    @JsonField public boolean hasMorePosts;
    @JsonField public boolean inviteRequested;
    /**
     * 0 means members join by invitation only.
     */
    @JsonField public int accessType;
    public int type;

    public GroupInfo() {
    }

    /**
     * A plain create table with no if-not-exists, so running it on a database that already has
     * fitgroup throws SQLException.
     */
    public static void createTable(SQLiteDatabase db) {
        // One row per group and list: replace overwrites the stored copy.
        db.execSQL("create table fitgroup ("
                + "_id integer primary key autoincrement,"
                + "group_id integer not null,"
                + "local_group_type integer not null,"
                + "name text,"
                + "description text,"
                + "picture text,"
                + "nr_members integer,"
                + "joined integer,"
                + "allowed_to_post integer,"
                + "always_show_info integer,"
                + "has_more_posts integer,"
                + "pending_invitation integer not null default(0),"
                + "access_type integer,"
                + "unique (group_id, local_group_type)"
                + ");");
    }

    /**
     * A group that needs an invitation shows its posts to members only.
     */
    public boolean isLocked() {
        // With accessType 0 and joined false this gives true; once joined it gives false, and any
        // other accessType is never locked.
        return accessType == 0 && !joined;
    }

    public void save(SQLiteDatabase db) {
        ContentValues values = new ContentValues();
        values.put("group_id", id);
        values.put("local_group_type", type);
        values.put("name", name);
        values.put("description", description);
        values.put("picture", picture);
        values.put("nr_members", memberCount);
        // Booleans go into integer columns as 1 or 0.
        values.put("joined", joined ? 1 : 0);
        values.put("allowed_to_post", canPost ? 1 : 0);
        values.put("always_show_info", alwaysShowInfo ? 1 : 0);
        values.put("has_more_posts", hasMorePosts ? 1 : 0);
        values.put("pending_invitation", inviteRequested ? 1 : 0);
        values.put("access_type", accessType);
        // replace deletes the row that clashes on (group_id, local_group_type) and inserts this
        // one, so the row gets a new _id. The same group saved under another type is a separate
        // row.
        db.replace("fitgroup", null, values);
    }

    @Override
    public CursorModel fromCursor(Cursor cursor) {
        // Reads the row the cursor is currently on, by column name, and never moves the cursor;
        // _id is not read.
        id = CursorHelper.getInt(cursor, "group_id");
        type = CursorHelper.getInt(cursor, "local_group_type");
        name = CursorHelper.getString(cursor, "name");
        description = CursorHelper.getString(cursor, "description");
        picture = CursorHelper.getString(cursor, "picture");
        memberCount = CursorHelper.getInt(cursor, "nr_members");
        joined = CursorHelper.getBoolean(cursor, "joined");
        canPost = CursorHelper.getBoolean(cursor, "allowed_to_post");
        alwaysShowInfo = CursorHelper.getBoolean(cursor, "always_show_info");
        hasMorePosts = CursorHelper.getBoolean(cursor, "has_more_posts");
        inviteRequested = CursorHelper.getBoolean(cursor, "pending_invitation");
        accessType = CursorHelper.getInt(cursor, "access_type");
        // Returns this same object, so CursorModelLoader.load hands back the instance it was
        // given.
        return this;
    }
}
