/*
 * Reads a UserInfo from a JSON object and writes one back. parse walks the object key by key and
 * lets parseField set the field named by each key, ignoring keys it does not know. serialize
 * writes every field and leaves out null strings. Most keys are snake_case forms of the field
 * names, such as cover_image for coverImage.
 */
package velrato.android.virtuagym.db;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps UserInfo to and from JSON, where user_id, user_displayname and user_avatar fill userId, displayName and avatar.
 */
public final class UserInfo$$JsonObjectMapper extends JsonMapper<UserInfo> {

  @Override
  public UserInfo parse(JsonParser jsonParser) throws IOException {
    UserInfo instance = new UserInfo();
    // A fresh parser is moved onto the opening brace. One already there, as when called for a
    // nested value, stays put.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object yields null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Skips an array value whole so the caller keeps its place, then reports null.
      jsonParser.skipChildren();
      return null;
    }
    // Unknown keys are passed over; missing ones keep their defaults.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips past any nested object or array that parseField did not read, such as an unknown key
      // with an object value, so the loop continues at the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UserInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("active_time".equals(fieldName)) {
      // The totals use getValueAsLong, so counts beyond the int range are kept. A null or
      // non-numeric value gives 0.
      instance.activeTime = jsonParser.getValueAsLong();
    } else if ("awards".equals(fieldName)) {
      instance.awards = jsonParser.getValueAsLong();
    } else if ("calories".equals(fieldName)) {
      instance.calories = jsonParser.getValueAsLong();
    } else if ("city".equals(fieldName)) {
      instance.city = jsonParser.getValueAsString((String) null);
    } else if ("country_code".equals(fieldName)) {
      instance.countryCode = jsonParser.getValueAsString((String) null);
    } else if ("cover_image".equals(fieldName)) {
      instance.coverImage = jsonParser.getValueAsString((String) null);
    } else if ("distance".equals(fieldName)) {
      instance.distance = jsonParser.getValueAsLong();
    } else if ("editable".equals(fieldName)) {
      // editable and socialEnabled are ints, so a JSON true reads as 1 and false as 0.
      instance.editable = jsonParser.getValueAsInt();
    } else if ("followed_by_me".equals(fieldName)) {
      // getValueAsBoolean gives true for true, a nonzero integer or the text true. Anything else,
      // including null, gives false.
      instance.followedByMe = jsonParser.getValueAsBoolean();
    } else if ("is_online".equals(fieldName)) {
      instance.isOnline = jsonParser.getValueAsBoolean();
    } else if ("like_count".equals(fieldName)) {
      instance.likeCount = jsonParser.getValueAsInt();
    } else if ("liked_by_me".equals(fieldName)) {
      instance.likedByMe = jsonParser.getValueAsBoolean();
    } else if ("social_enabled".equals(fieldName)) {
      instance.socialEnabled = jsonParser.getValueAsInt();
    } else if ("user_avatar".equals(fieldName)) {
      instance.avatar = jsonParser.getValueAsString((String) null);
    } else if ("user_displayname".equals(fieldName)) {
      instance.displayName = jsonParser.getValueAsString((String) null);
    } else if ("user_id".equals(fieldName)) {
      instance.userId = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(UserInfo object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }
    // Null values are left out.
    generator.writeNumberField("active_time", object.activeTime);
    generator.writeNumberField("awards", object.awards);
    generator.writeNumberField("calories", object.calories);
    if (object.city != null) {
      generator.writeStringField("city", object.city);
    }
    if (object.countryCode != null) {
      generator.writeStringField("country_code", object.countryCode);
    }
    if (object.coverImage != null) {
      generator.writeStringField("cover_image", object.coverImage);
    }
    generator.writeNumberField("distance", object.distance);
    generator.writeNumberField("editable", object.editable);
    generator.writeBooleanField("followed_by_me", object.followedByMe);
    generator.writeBooleanField("is_online", object.isOnline);
    generator.writeNumberField("like_count", object.likeCount);
    generator.writeBooleanField("liked_by_me", object.likedByMe);
    generator.writeNumberField("social_enabled", object.socialEnabled);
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
