/*
 * Holds a group message as read from JSON and turns it into a SocialUpdate, so it can be shown and
 * stored with the other stream entries. toSocialUpdate copies each shared field, maps message to
 * text and marks the result as a message.
 */
package velrato.android.virtuagym.db;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A message posted in a group. Group streams keep their messages as social updates.
 */
@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class Message {

    @JsonField public int id;
    @JsonField public int userId;
    @JsonField public String username;
    @JsonField public String userAvatar;
    @JsonField public int timestamp;
    @JsonField public String message;
    @JsonField public String image;
    @JsonField public int likeCount;
    @JsonField public int commentCount;
    @JsonField public int liked;
    @JsonField public String lastComment;
    @JsonField public String commenterName;
    @JsonField public int commenterId;

    public Message() {
    }

    /**
     * @param expanded whether the entry opens with its comments
     */
    public SocialUpdate toSocialUpdate(boolean expanded) {
        // Fields that Message lacks, such as link, details and activities, stay null. type stays 0
        // until the caller sets the stream.
        SocialUpdate update = new SocialUpdate();
        update.id = id;
        // isMessage is part of the socialupdate table's unique key, so a message and an update
        // with the same id are stored as separate rows.
        update.isMessage = true;
        update.isNew = expanded;
        // Messages carry no commentable flag, so each converted entry accepts comments.
        update.commentable = true;
        update.userId = userId;
        update.username = username;
        update.userAvatar = userAvatar;
        update.timestamp = timestamp;
        update.text = message;
        update.image = image;
        update.likeCount = likeCount;
        update.commentCount = commentCount;
        update.liked = liked;
        update.lastComment = lastComment;
        update.commenterName = commenterName;
        update.commenterId = commenterId;
        return update;
    }
}
