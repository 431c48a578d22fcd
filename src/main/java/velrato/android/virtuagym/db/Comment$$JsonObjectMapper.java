/*
 * Converts Comment objects to and from JSON for LoganSquare. parse accepts only an object. For
 * each key it advances to the value, lets parseField assign the matching field, and then skips any
 * nested object or array so the loop stays on key tokens. The user_avatar and user_displayname
 * keys fill avatar and displayName, and serialize mirrors these keys, always writing the int
 * fields and omitting null strings.
 */
package velrato.android.virtuagym.db;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Comment$$JsonObjectMapper extends JsonMapper<Comment> {
  @Override
  public Comment parse(JsonParser jsonParser) throws IOException {
    Comment instance = new Comment();
    // Advance onto the first token when the parser has not been started yet.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, including JSON null, returns null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Comment instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("comment".equals(fieldName)) {
      instance.comment = jsonParser.getValueAsString((String) null);
    } else if ("comment_id".equals(fieldName)) {
      instance.commentId = jsonParser.getValueAsInt();
    } else if ("timestamp".equals(fieldName)) {
      // timestamp is read as an int; null or non-numeric input becomes 0.
      instance.timestamp = jsonParser.getValueAsInt();
    } else if ("user_avatar".equals(fieldName)) {
      instance.avatar = jsonParser.getValueAsString((String) null);
    } else if ("user_displayname".equals(fieldName)) {
      instance.displayName = jsonParser.getValueAsString((String) null);
    } else if ("user_id".equals(fieldName)) {
      instance.userId = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(Comment object, com.fasterxml.jackson.core.JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false, the fields are written into an object the caller has opened.
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }
    if (object.comment != null) {
      generator.writeStringField("comment", object.comment);
    }
    generator.writeNumberField("comment_id", object.commentId);
    generator.writeNumberField("timestamp", object.timestamp);
    if (object.avatar != null) {
      generator.writeStringField("user_avatar", object.avatar);
    }
    if (object.displayName != null) {
      generator.writeStringField("user_displayname", object.displayName);
    }
    generator.writeNumberField("user_id", object.userId);
    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }
}
