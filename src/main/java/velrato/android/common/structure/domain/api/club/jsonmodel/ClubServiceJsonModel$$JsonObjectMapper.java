/*
 * Converts ClubServiceJsonModel to and from JSON using Jackson's streaming API. parse checks that
 * the input is an object, then passes each key and its value to parseField, which sets one of five
 * string fields. serialize writes the non-null fields back under the same keys.
 * ClubV0JsonModel$$JsonObjectMapper uses it for each element of the services array.
 */
package velrato.android.common.structure.domain.api.club.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes ClubServiceJsonModel field by field; unknown keys are skipped.
 */
public final class ClubServiceJsonModel$$JsonObjectMapper extends JsonMapper<ClubServiceJsonModel> {
  /**
   * Returns null for anything but an object, for example a string element inside services.
   */
  @Override
  public ClubServiceJsonModel parse(JsonParser jsonParser) throws IOException {
    ClubServiceJsonModel instance = new ClubServiceJsonModel();
    // Advances only a parser that has no current token yet.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Loops over key/value pairs until the object's own END_OBJECT.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // parseField does not read an object or array under any key, so it is skipped here to keep
      // the parser aligned on the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ClubServiceJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    // All five keys are read with getValueAsString: a number such as 7 becomes "7", while a JSON
    // null, object or array gives null.
    if ("service_id".equals(fieldName)) {
      instance.serviceId = jsonParser.getValueAsString((String) null);
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString((String) null);
    } else if ("image".equals(fieldName)) {
      instance.image = jsonParser.getValueAsString((String) null);
    } else if ("image_path".equals(fieldName)) {
      instance.imagePath = jsonParser.getValueAsString((String) null);
    } else if ("description".equals(fieldName)) {
      instance.description = jsonParser.getValueAsString((String) null);
    }
  }

  @Override
  public void serialize(ClubServiceJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are omitted, so a model with every field null serializes as {} when
    // writeStartAndEnd is true.
    if (object.serviceId != null) {
      jsonGenerator.writeStringField("service_id", object.serviceId);
    }
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (object.image != null) {
      jsonGenerator.writeStringField("image", object.image);
    }
    if (object.imagePath != null) {
      jsonGenerator.writeStringField("image_path", object.imagePath);
    }
    if (object.description != null) {
      jsonGenerator.writeStringField("description", object.description);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
