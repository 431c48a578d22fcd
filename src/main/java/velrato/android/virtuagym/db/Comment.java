package velrato.android.virtuagym.db;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A comment on a social update or message. timestamp is in seconds.
 */
@JsonObject
public class Comment {

    @JsonField public String comment;
    @JsonField(name = "comment_id") public int commentId;
    @JsonField public int timestamp;
    @JsonField(name = "user_avatar") public String avatar;
    @JsonField(name = "user_displayname") public String displayName;
    @JsonField(name = "user_id") public int userId;

    public Comment() {
    }
}
