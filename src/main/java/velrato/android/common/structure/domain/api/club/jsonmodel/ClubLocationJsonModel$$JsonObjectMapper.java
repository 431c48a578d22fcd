/*
 * Converts ClubLocationJsonModel to and from JSON using Jackson's streaming API. parse walks the
 * object's keys, parseField sets latitude or longitude, and serialize always writes both numbers.
 * ClubV0JsonModel$$JsonObjectMapper uses it for the location key.
 */
package velrato.android.common.structure.domain.api.club.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes ClubLocationJsonModel field by field; unknown keys are skipped.
 */
public final class ClubLocationJsonModel$$JsonObjectMapper extends JsonMapper<ClubLocationJsonModel> {
  /**
   * For anything but an object this returns null, which leaves ClubV0JsonModel.location null.
   */
  @Override
  public ClubLocationJsonModel parse(JsonParser jsonParser) throws IOException {
    ClubLocationJsonModel instance = new ClubLocationJsonModel();
    if (jsonParser.getCurrentToken() == null) {
      // Advances only a parser that has no current token yet.
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Keeps the parser aligned on the next key when a value is an object or array.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ClubLocationJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    // getValueAsDouble accepts numbers or numeric strings such as "52.37" and yields 0.0 for null
    // or anything unparseable, so a missing value and a real 0 coordinate end up the same.
    if ("latitude".equals(fieldName)) {
      instance.latitude = jsonParser.getValueAsDouble();
    } else if ("longitude".equals(fieldName)) {
      instance.longitude = jsonParser.getValueAsDouble();
    }
  }

  @Override
  public void serialize(ClubLocationJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Both coordinates are written even when never set, as 0.0.
    jsonGenerator.writeNumberField("latitude", object.latitude);
    jsonGenerator.writeNumberField("longitude", object.longitude);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
