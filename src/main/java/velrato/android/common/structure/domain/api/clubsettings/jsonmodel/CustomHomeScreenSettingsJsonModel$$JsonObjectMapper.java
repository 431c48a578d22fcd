/*
 * Turns a JSON object into a CustomHomeScreenSettingsJsonModel and back, matching each snake_case
 * key to one public field. parse walks the object's keys and passes each value to parseField,
 * which sets at most one field per key; serialize writes the fields in a fixed order. Reading and
 * writing are not symmetric: a null string field is left out of the output, but the int and
 * boolean fields are always written. So a payload without items_per_row reads as 0 and is written
 * back as "items_per_row":0.
 */
package velrato.android.common.structure.domain.api.clubsettings.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes CustomHomeScreenSettingsJsonModel field by field; unknown keys are skipped.
 */
public final class CustomHomeScreenSettingsJsonModel$$JsonObjectMapper extends JsonMapper<CustomHomeScreenSettingsJsonModel> {
  @Override
  public CustomHomeScreenSettingsJsonModel parse(JsonParser jsonParser) throws IOException {
    CustomHomeScreenSettingsJsonModel instance = new CustomHomeScreenSettingsJsonModel();
    // A parser that has not been advanced has no current token yet, so it is stepped once onto the
    // first token before the START_OBJECT check.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any other value here, such as a JSON null or an array, is skipped whole and yields null
    // rather than an empty model.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each round reads the key, steps onto its value and lets parseField read it. skipChildren
    // then passes over any nested object or array the field did not consume, so the next nextToken
    // lands on a key or on END_OBJECT.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CustomHomeScreenSettingsJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("background_color".equals(fieldName)) {
      // A JSON null gives the null default, leaving the field null; a number gives its text.
      instance.backgroundColor = jsonParser.getValueAsString((String) null);
    } else if ("items_per_row".equals(fieldName)) {
      // getValueAsInt also converts a numeric string, so "3" gives 3; a value it cannot convert
      // gives 0.
      instance.itemsPerRow = jsonParser.getValueAsInt();
    } else if ("horizontal_text_alignment".equals(fieldName)) {
      instance.horizontalTextAlignment = jsonParser.getValueAsString((String) null);
    } else if ("text_shadow_enabled".equals(fieldName)) {
      // True for JSON true, a non-zero integer or the string "true"; anything else, JSON null
      // included, gives false.
      instance.textShadowEnabled = jsonParser.getValueAsBoolean();
    } else if ("shape".equals(fieldName)) {
      instance.shape = jsonParser.getValueAsString((String) null);
    }
  }

  @Override
  public void serialize(CustomHomeScreenSettingsJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.backgroundColor != null) {
      jsonGenerator.writeStringField("background_color", object.backgroundColor);
    }
    // Written even when 0, since the int field has no absent state.
    jsonGenerator.writeNumberField("items_per_row", object.itemsPerRow);
    if (object.horizontalTextAlignment != null) {
      jsonGenerator.writeStringField("horizontal_text_alignment", object.horizontalTextAlignment);
    }
    jsonGenerator.writeBooleanField("text_shadow_enabled", object.textShadowEnabled);
    if (object.shape != null) {
      jsonGenerator.writeStringField("shape", object.shape);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
