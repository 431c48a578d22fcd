/*
 * Models a challenge that is read from JSON and cached in the SQLite table challenge, with helpers
 * that turn its fields into display text. createTable defines the table, and toContentValues and
 * saveToDatabase write a row keyed on challenge_id. loadFromCursor or fromCursor fill this
 * instance back from a row using the same column names. A goalValue of 0 means the challenge has
 * no target, which changes how the progress text, percent and label are produced, and remaining
 * time is computed from endTimestamp as seconds since the epoch.
 */
package velrato.android.virtuagym.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import mobidapt.android.common.db.TableBuilder;

@JsonObject(fieldNamingPolicy= JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class ChallengeInfo implements CursorModel {

    @JsonField public int challengeId;
    @JsonField public int clubId;
    @JsonField public int combinedProgress;
    @JsonField public String description;
    /**
     * Seconds since the epoch; getTimeRemaining scales it to milliseconds.
     */
    @JsonField public int endTimestamp;
    /**
     * 0 marks a challenge without a target; the progress helpers below branch on it.
     */
    @JsonField public double goalValue;
    @JsonField public int isPrivate;
    @JsonField public boolean joined;     // 0 => not joined; 1 => joined
    @JsonField public String name;
    /**
     * Raw value as parsed or loaded; getProgressPercent substitutes 100 when there is no goal.
     */
    @JsonField public int progressPercent;
    @JsonField public double progressValue;
    @JsonField public int recurringTime;
    @JsonField public String rewardImage;
    @JsonField public String rewardName;
    @JsonField public int startTimestamp;
    @JsonField public String summary;
    @JsonField public String unit;
    @JsonField public String type;
    @JsonField public String avatar;

    public ChallengeInfo() {

    }

    @Override
    public CursorModel fromCursor(Cursor cursor) {
        return loadFromCursor(cursor);
    }

    /**
     * Copies every field into values under the table's column names and returns this for chaining.
     * joined becomes 1 or 0 to fit the INTEGER column, and avatar uses the column name avatar
     * rather than the JSON key thumb.
     */
    public ChallengeInfo toContentValues(ContentValues values) {
        values.put("challenge_id", challengeId);
        values.put("name", name);
        values.put("goal_value", goalValue);
        values.put("descr", description);
        values.put("summary", summary);
        values.put("unit", unit);
        values.put("reward_image", rewardImage);
        values.put("reward_name", rewardName);
        values.put("avatar", avatar);
        values.put("is_private", isPrivate);
        values.put("type", type);
        values.put("start_timestamp", startTimestamp);
        values.put("combined_progress", combinedProgress);
        values.put("progress_value", progressValue);
        values.put("progress_perc", progressPercent);
        values.put("joined", joined ? 1 : 0);
        values.put("end_timestamp", endTimestamp);
        values.put("recurring_time", recurringTime);
        values.put("club_id", clubId);

        return this;
    }

    /**
     * Overwrites each field from the cursor's current row, looking columns up by name, so the
     * cursor must be positioned on a row that includes all these columns; returns this.
     */
    public ChallengeInfo loadFromCursor(Cursor cursor) {
        challengeId = cursor.getInt(cursor.getColumnIndex("challenge_id"));
        name = cursor.getString(cursor.getColumnIndex("name"));
        goalValue = cursor.getDouble(cursor.getColumnIndex("goal_value"));
        description = cursor.getString(cursor.getColumnIndex("descr"));
        summary = cursor.getString(cursor.getColumnIndex("summary"));
        unit = cursor.getString(cursor.getColumnIndex("unit"));
        rewardImage = cursor.getString(cursor.getColumnIndex("reward_image"));
        rewardName = cursor.getString(cursor.getColumnIndex("reward_name"));
        avatar = cursor.getString(cursor.getColumnIndex("avatar"));
        isPrivate = cursor.getInt(cursor.getColumnIndex("is_private"));
        type = cursor.getString(cursor.getColumnIndex("type"));
        startTimestamp = cursor.getInt(cursor.getColumnIndex("start_timestamp"));
        combinedProgress = cursor.getInt(cursor.getColumnIndex("combined_progress"));
        progressValue = cursor.getDouble(cursor.getColumnIndex("progress_value"));
        progressPercent = cursor.getInt(cursor.getColumnIndex("progress_perc"));
        // Only a stored 1 counts as joined, matching the 1 or 0 that toContentValues writes.
        joined = cursor.getInt(cursor.getColumnIndex("joined")) == 1 ? true : false;
        endTimestamp = cursor.getInt(cursor.getColumnIndex("end_timestamp"));
        recurringTime = cursor.getInt(cursor.getColumnIndex("recurring_time"));
        clubId = cursor.getInt(cursor.getColumnIndex("club_id"));

        return this;
    }

    public void saveToDatabase(SQLiteDatabase db) {
        ContentValues values = new ContentValues();
        toContentValues(values);
        // replace inserts the row or, when a row with the same unique challenge_id exists,
        // replaces it, so saving the same challenge again updates it instead of duplicating it.
        db.replace("challenge", null, values);
    }

    /**
     * challenge_id is the unique primary key. Every other column except the last three is NOT
     * NULL, so the string fields need values before saving.
     */
    public static void createTable(SQLiteDatabase db) {
        TableBuilder.table(db, "challenge")
                .addColumn("challenge_id", TableBuilder.ColumnType.INTEGER, TableBuilder.Constraint.UNIQUE).primaryKey()
                .addColumn("name", TableBuilder.ColumnType.TEXT, TableBuilder.Constraint.NOTNULL)
                .addColumn("goal_value", TableBuilder.ColumnType.TEXT, TableBuilder.Constraint.NOTNULL)
                .addColumn("descr", TableBuilder.ColumnType.TEXT, TableBuilder.Constraint.NOTNULL)
                .addColumn("summary", TableBuilder.ColumnType.TEXT, TableBuilder.Constraint.NOTNULL)
                .addColumn("unit", TableBuilder.ColumnType.TEXT, TableBuilder.Constraint.NOTNULL)
                .addColumn("reward_image", TableBuilder.ColumnType.TEXT, TableBuilder.Constraint.NOTNULL)
                .addColumn("reward_name", TableBuilder.ColumnType.TEXT, TableBuilder.Constraint.NOTNULL)
                .addColumn("avatar", TableBuilder.ColumnType.TEXT, TableBuilder.Constraint.NOTNULL)
                .addColumn("is_private", TableBuilder.ColumnType.INTEGER, TableBuilder.Constraint.NOTNULL)
                .addColumn("type", TableBuilder.ColumnType.TEXT, TableBuilder.Constraint.NOTNULL)
                .addColumn("start_timestamp", TableBuilder.ColumnType.INTEGER, TableBuilder.Constraint.NOTNULL)
                .addColumn("combined_progress", TableBuilder.ColumnType.INTEGER, TableBuilder.Constraint.NOTNULL)
                .addColumn("progress_value", TableBuilder.ColumnType.TEXT, TableBuilder.Constraint.NOTNULL)
                .addColumn("progress_perc", TableBuilder.ColumnType.INTEGER, TableBuilder.Constraint.NOTNULL)
                .addColumn("joined", TableBuilder.ColumnType.INTEGER, TableBuilder.Constraint.NOTNULL)
                .addColumn("end_timestamp", TableBuilder.ColumnType.INTEGER)
                .addColumn("recurring_time", TableBuilder.ColumnType.INTEGER)
                .addColumn("club_id", TableBuilder.ColumnType.INTEGER)
                .create();
    }

    public String getProgressText() {
        DecimalFormat format = new DecimalFormat();
        format.setDecimalSeparatorAlwaysShown(false);

        // For example, progress 12.5, goal 100 and unit km give 12.5 / 100 km; with goal 0 only
        // 12.5 is shown and the unit is dropped. DecimalFormat uses the default locale, so
        // separators follow the device settings.
        return goalValue == 0 ? format.format(progressValue)
                : format.format(progressValue) + " / " + format.format(goalValue) + " " + unit;
    }

    public String getTimeRemaining() {
        // Multiplying by the long 1000L keeps the int timestamp from overflowing; the millisecond
        // difference from now is turned back into seconds for formatTime.
        return formatTime((endTimestamp * 1000L - System.currentTimeMillis()) / 1000L);
    }

    /* Returns the progress percentage, or 100 when there is no goal */
    public int getProgressPercent() {
        return goalValue == 0 ? 100 : progressPercent;
    }

    /* Returns the progress percentage as text, or an empty string when there is no goal */
    public String getProgressLabel() {
        return goalValue == 0 ? "" : getProgressPercent() + "%";
    }

    /**
     * Formats seconds as DD:HH:mm:ss and pads days below 10 to two digits; for example, 90061
     * gives 1 day with 3661 seconds left, so the result is 01:01:01:01.
     */
    private String formatTime(long timeLeft) {
        long days = timeLeft / (60 * 60 * 24);
        String result = days < 10 ? "0" + days : "" + days;
        long timeLeftExcludingDays = timeLeft - (days * 60 * 60 * 24);
        // A negative remainder returns an empty string instead of a time; for example, -5 gives 0
        // days with -5 seconds left.
        if(timeLeftExcludingDays < 0) {
            result = "";
        } else {
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
            // The remainder is under one day here, so formatting it as a UTC date-time from the
            // epoch yields hours, minutes and seconds without any local offset.
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            result += ":" + dateFormat.format(new Date(timeLeftExcludingDays * 1000));
        }
        return result;
    }
}
