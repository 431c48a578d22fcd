package velrato.android.common.structure.domain.api.coach.client.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A client of a coach as the API sends it. gender is "female" or "male".
 */
@JsonObject
public class CoachClientJsonModel {

    @JsonField public int memberId;
    @JsonField public int userId;
    @JsonField public String gender;
    @JsonField public String picture;
    @JsonField public String firstName;
    @JsonField public String lastName;
    @JsonField public boolean isPro;
}
