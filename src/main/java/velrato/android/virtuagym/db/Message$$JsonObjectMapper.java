/*
 * Reads a Message from a JSON object and writes one back, field by field. parse walks the object
 * key by key and hands each value to parseField, which sets the matching field and ignores keys it
 * does not know. serialize writes the fields in alphabetical key order. parse can start either
 * before the first token, as at the top of a document, or already on an object's opening brace.
 */
package velrato.android.virtuagym.db;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps Message to and from JSON with snake_case keys, such as user_avatar for userAvatar.
 */
public final class Message$$JsonObjectMapper extends JsonMapper<Message> {

  @Override
  public Message parse(JsonParser jsonParser) throws IOException {
    Message instance = new Message();
    // A fresh parser has no current token yet, and one step puts it on the opening brace. When the
    // caller has already advanced onto the brace, this step is skipped.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object yields null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // If an array is here, skipChildren moves past all of it so the caller's stream stays
      // aligned. For a scalar such as null it does nothing.
      jsonParser.skipChildren();
      return null;
    }
    // Unknown keys are passed over; missing ones keep their defaults.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Steps from the key to its value, which is the token parseField reads.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // parseField does not read nested object or array values. For those, this jumps to the
      // closing token so the next nextToken lands on the following key. After a scalar it does
      // nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Message instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("comment_count".equals(fieldName)) {
      // getValueAsInt yields 0 for a JSON null or for text that is not a number, so a bad value
      // reads the same as a missing one.
      instance.commentCount = jsonParser.getValueAsInt();
    } else if ("commenter_id".equals(fieldName)) {
      instance.commenterId = jsonParser.getValueAsInt();
    } else if ("commenter_name".equals(fieldName)) {
      instance.commenterName = jsonParser.getValueAsString((String) null);
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.getValueAsInt();
    } else if ("image".equals(fieldName)) {
      instance.image = jsonParser.getValueAsString((String) null);
    } else if ("last_comment".equals(fieldName)) {
      instance.lastComment = jsonParser.getValueAsString((String) null);
    } else if ("like_count".equals(fieldName)) {
      instance.likeCount = jsonParser.getValueAsInt();
    } else if ("liked".equals(fieldName)) {
      // liked is an int here, not a boolean, so a JSON true reads as 1 and false as 0.
      instance.liked = jsonParser.getValueAsInt();
    } else if ("message".equals(fieldName)) {
      instance.message = jsonParser.getValueAsString((String) null);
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
  public void serialize(Message object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller that has already opened an object write these fields into it.
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }
    // Null values are left out.
    generator.writeNumberField("comment_count", object.commentCount);
    generator.writeNumberField("commenter_id", object.commenterId);
    if (object.commenterName != null) {
      generator.writeStringField("commenter_name", object.commenterName);
    }
    generator.writeNumberField("id", object.id);
    if (object.image != null) {
      generator.writeStringField("image", object.image);
    }
    if (object.lastComment != null) {
      generator.writeStringField("last_comment", object.lastComment);
    }
    generator.writeNumberField("like_count", object.likeCount);
    generator.writeNumberField("liked", object.liked);
    if (object.message != null) {
      generator.writeStringField("message", object.message);
    }
    generator.writeNumberField("timestamp", object.timestamp);
    if (object.userAvatar != null) {
      generator.writeStringField("user_avatar", object.userAvatar);
    }
    generator.writeNumberField("user_id", object.userId);
    if (object.username != null) {
      generator.writeStringField("username", object.username);
    }
    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }
}
