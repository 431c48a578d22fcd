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

import mobidapt.android.common.b.d_2;

/**
 * A challenge as read from JSON and kept in the challenge table. JSON keys, table columns and
 * field names don't always match.
 */
@JsonObject(fieldNamingPolicy= JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class ChallengeInfo implements CursorModel {

    @JsonField public int challengeId;
    @JsonField public int clubId;
    @JsonField public int combinedProgress;
    @JsonField public String description;
    @JsonField public int endTimestamp;
    @JsonField public double goalValue;
    @JsonField public int isPrivate;
    @JsonField public boolean joined;     // 0 => not joined; 1 => joined
    @JsonField public String name;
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
     * Fills the given values with one entry per column and returns this for chaining. joined is
     * stored as 1 or 0.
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
     * The cursor must carry every column read here. Only a joined value of exactly 1 reads as
     * true.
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
        joined = cursor.getInt(cursor.getColumnIndex("joined")) == 1 ? true : false;
        endTimestamp = cursor.getInt(cursor.getColumnIndex("end_timestamp"));
        recurringTime = cursor.getInt(cursor.getColumnIndex("recurring_time"));
        clubId = cursor.getInt(cursor.getColumnIndex("club_id"));

        return this;
    }

    public void saveToDatabase(SQLiteDatabase db) {
        ContentValues values = new ContentValues();
        toContentValues(values);
        // replace inserts the row, or overwrites a row that clashes on a unique or primary key.
        db.replace("challenge", null, values);
    }

    public static void createTable(SQLiteDatabase db) {
        d_2.d(db, "challenge")
                .a("challenge_id", d_2.b_2.INTEGER, d_2.a_2.UNIQUE).b()
                .a("name", d_2.b_2.TEXT, d_2.a_2.NOTNULL)
                .a("goal_value", d_2.b_2.TEXT, d_2.a_2.NOTNULL)
                .a("descr", d_2.b_2.TEXT, d_2.a_2.NOTNULL)
                .a("summary", d_2.b_2.TEXT, d_2.a_2.NOTNULL)
                .a("unit", d_2.b_2.TEXT, d_2.a_2.NOTNULL)
                .a("reward_image", d_2.b_2.TEXT, d_2.a_2.NOTNULL)
                .a("reward_name", d_2.b_2.TEXT, d_2.a_2.NOTNULL)
                .a("avatar", d_2.b_2.TEXT, d_2.a_2.NOTNULL)
                .a("is_private", d_2.b_2.INTEGER, d_2.a_2.NOTNULL)
                .a("type", d_2.b_2.TEXT, d_2.a_2.NOTNULL)
                .a("start_timestamp", d_2.b_2.INTEGER, d_2.a_2.NOTNULL)
                .a("combined_progress", d_2.b_2.INTEGER, d_2.a_2.NOTNULL)
                .a("progress_value", d_2.b_2.TEXT, d_2.a_2.NOTNULL)
                .a("progress_perc", d_2.b_2.INTEGER, d_2.a_2.NOTNULL)
                .a("joined", d_2.b_2.INTEGER, d_2.a_2.NOTNULL)
                .a("end_timestamp", d_2.b_2.INTEGER)
                .a("recurring_time", d_2.b_2.INTEGER)
                .a("club_id", d_2.b_2.INTEGER)
                .c();
    }

    public String getProgressText() {
        DecimalFormat format = new DecimalFormat();
        format.setDecimalSeparatorAlwaysShown(false);

        // Without a goal, only the progress is shown, with no unit. DecimalFormat follows the
        // default locale, so 1234.5 of 5000 km reads "1,234.5 / 5,000 km" in an English locale.
        return goalValue == 0 ? format.format(progressValue)
                : format.format(progressValue) + " / " + format.format(goalValue) + " " + unit;
    }

    public String getTimeRemaining() {
        // endTimestamp is in seconds. Multiplying by 1000L as a long keeps it from overflowing int
        // before the current millis are subtracted.
        return formatTime((endTimestamp * 1000L - System.currentTimeMillis()) / 1000L);
    }

    /* Returns the progress percentage, or 100 when there is no goal */
    public int getProgressPercent() {
        // The JSON mapper writes this value, not the field, so a challenge without a goal is sent
        // as 100.
        return goalValue == 0 ? 100 : progressPercent;
    }

    /* Returns the progress percentage as text, or an empty string when there is no goal */
    public String getProgressLabel() {
        return goalValue == 0 ? "" : getProgressPercent() + "%";
    }

    private String formatTime(long timeLeft) {
        // Example: 93784 s gives days 1 and a remainder of 7384, so the result is "01:02:03:04".
        long days = timeLeft / (60 * 60 * 24);
        // Days are padded to at least two digits; 100 or more prints as is.
        String result = days < 10 ? "0" + days : "" + days;
        long timeLeftExcludingDays = timeLeft - (days * 60 * 60 * 24);
        // A negative remainder, as after the end time has passed, gives empty text.
        if(timeLeftExcludingDays < 0) {
            result = "";
        } else {
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
            // UTC stops the local offset from shifting the duration. The remainder is under a day,
            // so HH stays at 23 or below.
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            result += ":" + dateFormat.format(new Date(timeLeftExcludingDays * 1000));
        }
        return result;
    }
}
