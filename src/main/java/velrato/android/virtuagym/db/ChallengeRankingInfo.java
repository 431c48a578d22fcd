/*
 * Represents one row of a challenge leaderboard that is parsed from JSON and cached in the SQLite
 * table challenge_ranking. createTable defines the columns. fromCursor delegates to
 * loadFromCursor, which fills the fields from a row using the same snake_case names as the JSON
 * keys.
 */
package velrato.android.virtuagym.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import mobidapt.android.common.db.TableBuilder;

@JsonObject(fieldNamingPolicy= JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class ChallengeRankingInfo implements CursorModel {

    @JsonField public String avatar;
    @JsonField public String differenceSinceStart;
    @JsonField public String displayName;
    @JsonField public boolean inProgress;
    @JsonField public int ranking;
    @JsonField public String unit;
    @JsonField public int userId;

    public ChallengeRankingInfo() {

    }

    @Override
    public CursorModel fromCursor(Cursor cursor) {
        return loadFromCursor(cursor);
    }

    /**
     * Reads the cursor's current row by column name, so every listed column must be present;
     * returns this so the call can be chained.
     */
    public ChallengeRankingInfo loadFromCursor(Cursor cursor) {
        ranking = cursor.getInt(cursor.getColumnIndex("ranking"));
        displayName = cursor.getString(cursor.getColumnIndex("user_displayname"));
        userId = cursor.getInt(cursor.getColumnIndex("user_id"));
        avatar = cursor.getString(cursor.getColumnIndex("user_avatar"));
        unit = cursor.getString(cursor.getColumnIndex("unit"));
        // Only a stored 1 means in progress.
        inProgress = cursor.getInt(cursor.getColumnIndex("in_progress")) == 1;
        differenceSinceStart = cursor.getString(cursor.getColumnIndex("dif_since_start"));

        return this;
    }

    public static void createTable(SQLiteDatabase db) {
        // ranking is the unique primary key, so each rank position holds at most one row and two
        // users at the same rank cannot both be stored.
        TableBuilder.table(db, "challenge_ranking")
                .addColumn("ranking", TableBuilder.ColumnType.INTEGER, TableBuilder.Constraint.UNIQUE).primaryKey()
                .addColumn("user_displayname", TableBuilder.ColumnType.TEXT, TableBuilder.Constraint.NOTNULL)
                .addColumn("user_id", TableBuilder.ColumnType.INTEGER, TableBuilder.Constraint.NOTNULL)
                .addColumn("user_avatar", TableBuilder.ColumnType.TEXT, TableBuilder.Constraint.NOTNULL)
                .addColumn("unit", TableBuilder.ColumnType.TEXT, TableBuilder.Constraint.NOTNULL)
                .addColumn("in_progress", TableBuilder.ColumnType.INTEGER, TableBuilder.Constraint.NOTNULL)
                .addColumn("dif_since_start", TableBuilder.ColumnType.TEXT, TableBuilder.Constraint.NOTNULL)
                .create();
    }
}
