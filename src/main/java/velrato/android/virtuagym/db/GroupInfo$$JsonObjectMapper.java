/*
 * Reads and writes GroupInfo as one JSON object for LoganSquare, on top of a Jackson streaming
 * parser and generator. parse walks the object's key/value pairs and hands each value to
 * parseField. parseField matches the key against eleven known names and converts the token with
 * the getValueAs methods. serialize writes the same eleven keys in alphabetical order. The local
 * type field has no key, so it is neither read nor written.
 */
package velrato.android.virtuagym.db;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps GroupInfo to and from JSON with snake_case keys, such as member_count for memberCount.
 */
public final class GroupInfo$$JsonObjectMapper extends JsonMapper<GroupInfo> {

  @Override
  public GroupInfo parse(JsonParser jsonParser) throws IOException {
    GroupInfo instance = new GroupInfo();
    // A fresh parser has no current token yet, so it steps onto the first one; a parser already on
    // the object is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object yields null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // skipChildren jumps past a stray array or object, so the parser ends up after it; on a
      // scalar it does nothing.
      jsonParser.skipChildren();
      return null;
    }
    // Unknown keys are passed over; missing ones keep their defaults.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the key onto its value before parseField reads it.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If the value is an object or array that parseField did not consume, such as under an
      // unknown key, this skips to its end. The next nextToken then lands on the following key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GroupInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("access_type".equals(fieldName)) {
      // getValueAsInt gives 0 for a value it can't convert, such as null or a non-numeric string.
      // For example, "access_type": null gives 0, which isLocked reads as invitation-only.
      instance.accessType = jsonParser.getValueAsInt();
    } else if ("always_show_info".equals(fieldName)) {
      // getValueAsBoolean gives false for null or unconvertible values, and true for a nonzero
      // integer.
      instance.alwaysShowInfo = jsonParser.getValueAsBoolean();
    } else if ("can_post".equals(fieldName)) {
      instance.canPost = jsonParser.getValueAsBoolean();
    } else if ("description".equals(fieldName)) {
      // A JSON null or a non-scalar value gives null rather than a string.
      instance.description = jsonParser.getValueAsString((String) null);
    } else if ("has_more_posts".equals(fieldName)) {
      instance.hasMorePosts = jsonParser.getValueAsBoolean();
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.getValueAsInt();
    } else if ("invite_requested".equals(fieldName)) {
      instance.inviteRequested = jsonParser.getValueAsBoolean();
    } else if ("joined".equals(fieldName)) {
      instance.joined = jsonParser.getValueAsBoolean();
    } else if ("member_count".equals(fieldName)) {
      instance.memberCount = jsonParser.getValueAsInt();
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString((String) null);
    } else if ("picture".equals(fieldName)) {
      instance.picture = jsonParser.getValueAsString((String) null);
    }
  }

  @Override
  public void serialize(GroupInfo object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false, only the fields are written, so the caller must open and close
    // the enclosing object.
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }
    // Null values are left out.
    generator.writeNumberField("access_type", object.accessType);
    // Primitive fields like this one are written even at their defaults, so false and 0 always
    // appear in the output.
    generator.writeBooleanField("always_show_info", object.alwaysShowInfo);
    generator.writeBooleanField("can_post", object.canPost);
    if (object.description != null) {
      generator.writeStringField("description", object.description);
    }
    generator.writeBooleanField("has_more_posts", object.hasMorePosts);
    generator.writeNumberField("id", object.id);
    generator.writeBooleanField("invite_requested", object.inviteRequested);
    generator.writeBooleanField("joined", object.joined);
    generator.writeNumberField("member_count", object.memberCount);
    if (object.name != null) {
      generator.writeStringField("name", object.name);
    }
    if (object.picture != null) {
      generator.writeStringField("picture", object.picture);
    }
    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }
}
