/*
 * Converts ClubOpeningPeriodJsonModel to and from JSON using Jackson's streaming API. parse steps
 * through the keys, parseField fills day, start and end, and serialize writes them back.
 * ClubV0JsonModel$$JsonObjectMapper calls it once for each element of the hours array.
 */
package velrato.android.common.structure.domain.api.club.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes ClubOpeningPeriodJsonModel field by field; unknown keys are skipped.
 */
public final class ClubOpeningPeriodJsonModel$$JsonObjectMapper extends JsonMapper<ClubOpeningPeriodJsonModel> {
  @Override
  public ClubOpeningPeriodJsonModel parse(JsonParser jsonParser) throws IOException {
    ClubOpeningPeriodJsonModel instance = new ClubOpeningPeriodJsonModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input yields null; inside hours, that null is added to the list as an element.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Reads key/value pairs until this object's END_OBJECT.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ClubOpeningPeriodJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("day".equals(fieldName)) {
      // day is coerced to an int: a numeric string like "3" gives 3, and null or a non-number
      // gives 0.
      instance.day = jsonParser.getValueAsInt();
    } else if ("start".equals(fieldName)) {
      // start and end are kept as raw strings; no time format is checked here.
      instance.start = jsonParser.getValueAsString((String) null);
    } else if ("end".equals(fieldName)) {
      instance.end = jsonParser.getValueAsString((String) null);
    }
  }

  @Override
  public void serialize(ClubOpeningPeriodJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // day is always written, while start and end are written only when non-null.
    jsonGenerator.writeNumberField("day", object.day);
    if (object.start != null) {
      jsonGenerator.writeStringField("start", object.start);
    }
    if (object.end != null) {
      jsonGenerator.writeStringField("end", object.end);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
