/*
 * Reads a RankedUser from a JSON object and writes one back. parse steps through the object's keys
 * and passes each value to parseField, which sets the field for a known key and ignores the rest.
 * serialize writes the six keys and leaves out null strings. The keys follow the names in
 * RankedUser's annotations rather than its field names, such as ranking for rank.
 */
package velrato.android.virtuagym.db;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps RankedUser to and from JSON with the ranking keys, such as dif_since_start for difference.
 */
public final class RankedUser$$JsonObjectMapper extends JsonMapper<RankedUser> {

  @Override
  public RankedUser parse(JsonParser jsonParser) throws IOException {
    RankedUser instance = new RankedUser();
    // Moves onto the first token when the parser is fresh. A parser already on an object's brace
    // is left there.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object yields null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // An array value is skipped whole so the caller's stream stays in step. Arrays and scalars
      // alike return null.
      jsonParser.skipChildren();
      return null;
    }
    // Unknown keys are passed over; missing ones keep their defaults.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Jumps past a nested object or array value to its closing token, so the next key is read
      // next. A scalar value needs no skipping.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(RankedUser instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("dif_since_start".equals(fieldName)) {
      // difference is kept as text, and serialize writes it back as a JSON string.
      instance.difference = jsonParser.getValueAsString((String) null);
    } else if ("ranking".equals(fieldName)) {
      // A missing or non-numeric ranking leaves rank at 0.
      instance.rank = jsonParser.getValueAsInt();
    } else if ("unit".equals(fieldName)) {
      instance.differenceLabel = jsonParser.getValueAsString((String) null);
    } else if ("user_avatar".equals(fieldName)) {
      instance.avatar = jsonParser.getValueAsString((String) null);
    } else if ("user_displayname".equals(fieldName)) {
      instance.username = jsonParser.getValueAsString((String) null);
    } else if ("user_id".equals(fieldName)) {
      instance.userId = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(RankedUser object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }
    // Null values are left out.
    if (object.difference != null) {
      generator.writeStringField("dif_since_start", object.difference);
    }
    // rank and userId are always written, as 0 when never set.
    generator.writeNumberField("ranking", object.rank);
    if (object.differenceLabel != null) {
      generator.writeStringField("unit", object.differenceLabel);
    }
    if (object.avatar != null) {
      generator.writeStringField("user_avatar", object.avatar);
    }
    if (object.username != null) {
      generator.writeStringField("user_displayname", object.username);
    }
    generator.writeNumberField("user_id", object.userId);
    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }
}
