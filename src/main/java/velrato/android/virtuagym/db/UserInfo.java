/*
 * Holds a user profile read from JSON or from the stored settings of the logged in user.
 * loadFromSettings fills the identity and location fields from preferences. save writes the four
 * columns the user_info table keeps, so the totals, the other flags and the cover image are not
 * stored there.
 */
package velrato.android.virtuagym.db;

import android.app.Activity;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.BaseApplication;

/**
 * A user as read from JSON; the user_info table keeps the id, name, avatar and online flag for
 * the member lists.
 */
@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class UserInfo {

    @JsonField(name = "user_id") public int userId;
    @JsonField(name = "user_displayname") public String displayName;
    @JsonField(name = "user_avatar") public String avatar;
    @JsonField public String coverImage;
    @JsonField public boolean isOnline;
    @JsonField public String city;
    @JsonField public String countryCode;
    @JsonField public long calories;
    @JsonField public long distance;
    @JsonField public long activeTime;
    @JsonField public long awards;
    @JsonField public int likeCount;
    @JsonField public boolean followedByMe;
    @JsonField public boolean likedByMe;
    @JsonField public int socialEnabled;
    @JsonField public int editable;

    public UserInfo() {
    }

    /**
     * Fills this user from the stored profile of the logged in user.
     */
    public void loadFromSettings() {
        // Only these six fields change; calories, isOnline and the rest keep whatever they held
        // before. A key with no stored value gives null, the default passed here.
        userId = BaseApplication.prefs.getUserId();
        displayName = BaseApplication.prefs.getString("profile.fullname", null);
        avatar = BaseApplication.prefs.getString("profile.avatar", null);
        coverImage = BaseApplication.prefs.getString("profile.coverimg", null);
        city = BaseApplication.prefs.getString("profile.city", null);
        countryCode = BaseApplication.prefs.getString("profile.country", null);
    }

    /**
     * The activity is not used. The name is returned as it stands, or null if none was loaded.
     */
    public String getDisplayName(Activity activity) {
        return displayName;
    }

    public void save(SQLiteDatabase db) {
        ContentValues values = new ContentValues();
        values.put("user_id", userId);
        values.put("user_displayname", displayName);
        values.put("user_avatar", avatar);
        // isOnline goes in as 1 or 0. replace overwrites a row only when these values clash with
        // one of the table's unique constraints; otherwise it adds a row.
        values.put("is_online", isOnline ? 1 : 0);
        db.replace("user_info", null, values);
    }
}
