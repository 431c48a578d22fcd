package velrato.android.virtuagym.db;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * One place of a challenge ranking. The difference is shown followed by its unit.
 */
@JsonObject
public class RankedUser {

    @JsonField(name = "user_id") public int userId;
    @JsonField(name = "user_displayname") public String username;
    @JsonField(name = "user_avatar") public String avatar;
    @JsonField(name = "ranking") public int rank;
    @JsonField(name = "dif_since_start") public String difference;
    @JsonField(name = "unit") public String differenceLabel;

    public RankedUser() {
    }
}
