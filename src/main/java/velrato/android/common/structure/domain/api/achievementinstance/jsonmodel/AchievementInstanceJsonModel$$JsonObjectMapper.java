/*
 * Converts between JSON and AchievementInstanceJsonModel with a streaming parser. parse walks the
 * keys, and parseField assigns the four numeric fields. serialize always writes all four, zeros
 * included.
 */
package velrato.android.common.structure.domain.api.achievementinstance.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes AchievementInstanceJsonModel field by field; unknown keys are skipped.
 */
public final class AchievementInstanceJsonModel$$JsonObjectMapper extends JsonMapper<AchievementInstanceJsonModel> {
  @Override
  public AchievementInstanceJsonModel parse(JsonParser jsonParser) throws IOException {
    AchievementInstanceJsonModel instance = new AchievementInstanceJsonModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object is skipped and gives null instead of a model with zeros.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the key onto its value before parseField reads it.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips over any object or array under a key this mapper ignores, so such a value cannot
      // throw the key loop off.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AchievementInstanceJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      // getValueAsLong returns 0 for a JSON null or an unconvertible value, so a null id reads as
      // 0.
      instance.id = jsonParser.getValueAsLong();
    } else if ("progress".equals(fieldName)) {
      instance.progress = jsonParser.getValueAsInt();
    } else if ("deleted".equals(fieldName)) {
      instance.deleted = jsonParser.getValueAsInt();
    } else if ("timestamp".equals(fieldName)) {
      instance.timestamp = jsonParser.getValueAsLong();
    }
  }

  @Override
  public void serialize(AchievementInstanceJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The four fields are primitives and cannot be null, so no key is ever left out here.
    jsonGenerator.writeNumberField("id", object.id);
    jsonGenerator.writeNumberField("progress", object.progress);
    jsonGenerator.writeNumberField("deleted", object.deleted);
    jsonGenerator.writeNumberField("timestamp", object.timestamp);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
