package velrato.android.virtuagym.db;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps Comment to and from JSON, where user_avatar and user_displayname fill avatar and
 * displayName.
 */
public final class Comment$$JsonObjectMapper extends JsonMapper<Comment> {
  @Override
  public Comment parse(JsonParser jsonParser) throws IOException {
    Comment instance = new Comment();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Any input that isn't an object gives null rather than an instance.
    if (jsonParser.c() != JsonToken.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    // Unknown keys are passed over; missing ones keep their defaults.
    while (jsonParser.a() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(Comment instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("comment".equals(fieldName)) {
      instance.comment = jsonParser.a((String) null);
    } else if ("comment_id".equals(fieldName)) {
      instance.commentId = jsonParser.m();
    } else if ("timestamp".equals(fieldName)) {
      instance.timestamp = jsonParser.m();
    } else if ("user_avatar".equals(fieldName)) {
      instance.avatar = jsonParser.a((String) null);
    } else if ("user_displayname".equals(fieldName)) {
      instance.displayName = jsonParser.a((String) null);
    } else if ("user_id".equals(fieldName)) {
      instance.userId = jsonParser.m();
    }
  }

  @Override
  public void serialize(Comment object, com.fasterxml.jackson.core.JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.c();
    }
    // Null strings are omitted. comment_id, timestamp and user_id are always written, as 0 if
    // never set.
    if (object.comment != null) {
      generator.a("comment", object.comment);
    }
    generator.a("comment_id", object.commentId);
    generator.a("timestamp", object.timestamp);
    if (object.avatar != null) {
      generator.a("user_avatar", object.avatar);
    }
    if (object.displayName != null) {
      generator.a("user_displayname", object.displayName);
    }
    generator.a("user_id", object.userId);
    if (writeStartAndEnd) {
      generator.d();
    }
  }
}
