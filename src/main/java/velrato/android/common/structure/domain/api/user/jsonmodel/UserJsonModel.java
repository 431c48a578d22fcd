/*
 * Holds the current user's record as LoganSquare binds it from JSON: each public field is filled
 * from the key named in its @JsonField annotation, and a key missing from the input leaves the
 * field at its Java default (0, false or null). UserApiResponse carries these models in its result
 * list, and UserApiResponse$$JsonObjectMapper parses each element of that list with LoganSquare's
 * mapper for this class.
 */
package velrato.android.common.structure.domain.api.user.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * The user as the API sends it (user/current).
 */
@JsonObject
public class UserJsonModel {

    @JsonField(name = "user_id")
    public long userId;

    @JsonField(name = "username")
    public String username;

    @JsonField(name = "username_url")
    public String usernameUrl;

    @JsonField(name = "firstname")
    public String firstname;

    @JsonField(name = "lastname")
    public String lastname;

    @JsonField(name = "gender")
    public String gender;

    @JsonField(name = "avatar")
    public String avatar;

    @JsonField(name = "cover_image")
    public String coverImage;

    @JsonField(name = "birthdate")
    public String birthdate;

    /**
     * pro_user and activated are bound as int, so these keys are expected as JSON numbers, while
     * flagged further down is bound as a boolean.
     */
    @JsonField(name = "pro_user")
    public int proUser;

    @JsonField(name = "activated")
    public int activated;

    @JsonField(name = "language")
    public String language;

    @JsonField(name = "content_language")
    public String contentLanguage;

    /**
     * length and weight are plain floats whose unit comes separately in length_unit and
     * weight_unit; the number alone does not say which unit applies.
     */
    @JsonField(name = "length")
    public float length;

    @JsonField(name = "weight")
    public float weight;

    @JsonField(name = "length_unit")
    public String lengthUnit;

    @JsonField(name = "weight_unit")
    public String weightUnit;

    /**
     * This and the other list fields stay null when their key is absent or not an array, so
     * readers must check for null before iterating.
     */
    @JsonField(name = "clubs")
    public List<Integer> clubs;

    @JsonField(name = "last_modified")
    public long lastModified;

    @JsonField(name = "total_kcal")
    public long totalKcal;

    @JsonField(name = "total_minutes")
    public long totalMinutes;

    @JsonField(name = "total_km")
    public long totalKm;

    @JsonField(name = "fitness_points")
    public long fitnessPoints;

    @JsonField(name = "country")
    public String country;

    @JsonField(name = "city")
    public String city;

    @JsonField(name = "timezone")
    public String timezone;

    @JsonField(name = "coach_clubs")
    public List<Integer> coachClubs;

    @JsonField(name = "admin_clubs")
    public List<Integer> adminClubs;

    @JsonField(name = "employee_clubs")
    public List<Integer> employeeClubs;

    @JsonField(name = "selected_metrics")
    public List<String> selectedMetrics;

    @JsonField(name = "flagged")
    public boolean flagged;

    @JsonField(name = "nr_likes")
    public long nrLikes;

    @JsonField(name = "nr_followers")
    public long nrFollowers;

    @JsonField(name = "nr_following")
    public long nrFollowing;
}
