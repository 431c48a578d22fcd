/*
 * Reads a SocialUpdate from a JSON object and writes one back, handing the activities list to the
 * ActivityPreview mapper. parse steps through the keys and calls parseField for each value.
 * parseField fills the flat fields directly and, for activities, builds a list by calling the
 * nested mapper once per array item. serialize mirrors this: flat fields are written in key order,
 * strings and the list only when not null, and each list item through the same nested mapper. type
 * is not mapped, so it neither comes from JSON nor goes into it.
 */
package velrato.android.virtuagym.db;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps SocialUpdate to and from JSON with snake_case keys, such as like_count for likeCount.
 */
public final class SocialUpdate$$JsonObjectMapper extends JsonMapper<SocialUpdate> {
  /**
   * Looked up once when this class loads, then shared by parse and serialize for every nested
   * activity.
   */
  private static final JsonMapper<ActivityPreview> ACTIVITY_PREVIEW_MAPPER = LoganSquare.mapperFor(ActivityPreview.class);

  @Override
  public SocialUpdate parse(JsonParser jsonParser) throws IOException {
    SocialUpdate instance = new SocialUpdate();
    // A fresh parser has no current token, and one step reaches the opening brace. A parser that
    // is already on the brace is not moved.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object yields null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Passes over an array value whole before returning null, so the caller's stream stays
      // aligned.
      jsonParser.skipChildren();
      return null;
    }
    // Unknown keys are passed over; missing ones keep their defaults.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array value that parseField left unread, such as an unknown key
      // holding an object, so the loop resumes at the next key. After activities the current token
      // is already the closing bracket, so nothing is skipped.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SocialUpdate instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("activities".equals(fieldName)) {
      // Anything other than an array, including JSON null, sets activities to null rather than to
      // an empty list. An empty array gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<ActivityPreview> list1 = new ArrayList<ActivityPreview>();
        // Each step lands on the start of the next item. The nested parse consumes that item up to
        // its closing brace, so the next step reaches the following item or the closing bracket.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          ActivityPreview item1 = ACTIVITY_PREVIEW_MAPPER.parse(jsonParser);
          // Items that are not objects parse as null and are dropped. For [{...}, null, {...}] the
          // list holds two entries.
          if (item1 != null) {
            list1.add(item1);
          }
        }
        instance.activities = list1;
      } else {
        instance.activities = null;
      }
    } else if ("comment_count".equals(fieldName)) {
      instance.commentCount = jsonParser.getValueAsInt();
    } else if ("commentable".equals(fieldName)) {
      // A JSON null or a missing key leaves false. A nonzero integer or the text true reads as
      // true.
      instance.commentable = jsonParser.getValueAsBoolean();
    } else if ("commenter_id".equals(fieldName)) {
      instance.commenterId = jsonParser.getValueAsInt();
    } else if ("commenter_name".equals(fieldName)) {
      instance.commenterName = jsonParser.getValueAsString((String) null);
    } else if ("detail_image".equals(fieldName)) {
      instance.detailImage = jsonParser.getValueAsString((String) null);
    } else if ("detail_text".equals(fieldName)) {
      instance.detailText = jsonParser.getValueAsString((String) null);
    } else if ("detail_title".equals(fieldName)) {
      instance.detailTitle = jsonParser.getValueAsString((String) null);
    } else if ("details".equals(fieldName)) {
      instance.details = jsonParser.getValueAsString((String) null);
    } else if ("highlighted_text".equals(fieldName)) {
      instance.highlightedText = jsonParser.getValueAsString((String) null);
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.getValueAsInt();
    } else if ("image".equals(fieldName)) {
      instance.image = jsonParser.getValueAsString((String) null);
    } else if ("is_message".equals(fieldName)) {
      instance.isMessage = jsonParser.getValueAsBoolean();
    } else if ("is_new".equals(fieldName)) {
      instance.isNew = jsonParser.getValueAsBoolean();
    } else if ("last_comment".equals(fieldName)) {
      instance.lastComment = jsonParser.getValueAsString((String) null);
    } else if ("like_count".equals(fieldName)) {
      instance.likeCount = jsonParser.getValueAsInt();
    } else if ("liked".equals(fieldName)) {
      // liked is an int, not a boolean: a JSON true reads as 1, and false or null as 0.
      instance.liked = jsonParser.getValueAsInt();
    } else if ("link".equals(fieldName)) {
      instance.link = jsonParser.getValueAsString((String) null);
    } else if ("link_text".equals(fieldName)) {
      instance.linkText = jsonParser.getValueAsString((String) null);
    } else if ("text".equals(fieldName)) {
      instance.text = jsonParser.getValueAsString((String) null);
    } else if ("timestamp".equals(fieldName)) {
      instance.timestamp = jsonParser.getValueAsInt();
    } else if ("user_avatar".equals(fieldName)) {
      instance.userAvatar = jsonParser.getValueAsString((String) null);
    } else if ("user_id".equals(fieldName)) {
      instance.userId = jsonParser.getValueAsInt();
    } else if ("username".equals(fieldName)) {
      instance.username = jsonParser.getValueAsString((String) null);
    }
  }

  @Override
  public void serialize(SocialUpdate object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }
    // Null values are left out.
    if (object.activities != null) {
      generator.writeFieldName("activities");
      generator.writeStartArray();
      for (ActivityPreview item : object.activities) {
        // Null items are left out, so the written array can be shorter than the list.
        if (item != null) {
          // Passing true makes the nested mapper open and close each item's own object inside the
          // array.
          ACTIVITY_PREVIEW_MAPPER.serialize(item, generator, true);
        }
      }
      generator.writeEndArray();
    }
    // Ints and booleans are always written, so fields never set come out as 0 or false.
    generator.writeNumberField("comment_count", object.commentCount);
    generator.writeBooleanField("commentable", object.commentable);
    generator.writeNumberField("commenter_id", object.commenterId);
    if (object.commenterName != null) {
      generator.writeStringField("commenter_name", object.commenterName);
    }
    if (object.detailImage != null) {
      generator.writeStringField("detail_image", object.detailImage);
    }
    if (object.detailText != null) {
      generator.writeStringField("detail_text", object.detailText);
    }
    if (object.detailTitle != null) {
      generator.writeStringField("detail_title", object.detailTitle);
    }
    if (object.details != null) {
      generator.writeStringField("details", object.details);
    }
    if (object.highlightedText != null) {
      generator.writeStringField("highlighted_text", object.highlightedText);
    }
    generator.writeNumberField("id", object.id);
    if (object.image != null) {
      generator.writeStringField("image", object.image);
    }
    generator.writeBooleanField("is_message", object.isMessage);
    generator.writeBooleanField("is_new", object.isNew);
    if (object.lastComment != null) {
      generator.writeStringField("last_comment", object.lastComment);
    }
    generator.writeNumberField("like_count", object.likeCount);
    generator.writeNumberField("liked", object.liked);
    if (object.link != null) {
      generator.writeStringField("link", object.link);
    }
    if (object.linkText != null) {
      generator.writeStringField("link_text", object.linkText);
    }
    if (object.text != null) {
      generator.writeStringField("text", object.text);
    }
    generator.writeNumberField("timestamp", object.timestamp);
    if (object.userAvatar != null) {
      generator.writeStringField("user_avatar", object.userAvatar);
    }
    generator.writeNumberField("user_id", object.userId);
    if (object.username != null) {
      generator.writeStringField("username", object.username);
    }
    // Closes the object only if this call opened it, which keeps the braces balanced.
    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }
}
