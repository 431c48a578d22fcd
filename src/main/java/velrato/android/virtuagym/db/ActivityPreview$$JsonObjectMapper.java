/*
 * Converts ActivityPreview objects to and from JSON for LoganSquare using Jackson's streaming API.
 * parse checks that the input is an object, then for each key steps onto its value and hands both
 * to parseField, which assigns the matching field and ignores unknown keys. serialize writes the
 * same keys back. act_id, duration and steps are always written, while the nullable number and
 * string fields are left out when null, so a null field does not come back as an explicit JSON
 * null.
 */
package velrato.android.virtuagym.db;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ActivityPreview$$JsonObjectMapper extends JsonMapper<ActivityPreview> {
  @Override
  public ActivityPreview parse(JsonParser jsonParser) throws IOException {
    ActivityPreview instance = new ActivityPreview();
    // A fresh parser has no current token yet; advancing once puts it on the first token so the
    // object check below sees real input.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null, array or scalar is skipped as a whole and yields null rather than an empty
    // instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Consumes any nested object or array left by a key that parseField did not read, so the
      // loop resumes at the next key; on scalar values it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ActivityPreview instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("act_id".equals(fieldName)) {
      instance.activityId = jsonParser.getValueAsInt();
    } else if ("distance".equals(fieldName)) {
      // distance, kcal and speed are boxed, so a JSON null stays null instead of becoming the 0.0
      // that getValueAsDouble would give.
      instance.distance = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null;
    } else if ("duration".equals(fieldName)) {
      instance.duration = jsonParser.getValueAsInt();
    } else if ("kcal".equals(fieldName)) {
      instance.kcal = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null;
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString((String) null);
    } else if ("reps".equals(fieldName)) {
      instance.reps = jsonParser.getValueAsString((String) null);
    } else if ("speed".equals(fieldName)) {
      instance.speed = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null;
    } else if ("steps".equals(fieldName)) {
      instance.steps = jsonParser.getValueAsInt();
    } else if ("thumb".equals(fieldName)) {
      instance.thumb = jsonParser.getValueAsString((String) null);
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString((String) null);
    } else if ("weights".equals(fieldName)) {
      instance.weights = jsonParser.getValueAsString((String) null);
    }
  }

  @Override
  public void serialize(ActivityPreview object, com.fasterxml.jackson.core.JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }
    generator.writeNumberField("act_id", object.activityId);
    if (object.distance != null) {
      generator.writeNumberField("distance", object.distance.doubleValue());
    }
    generator.writeNumberField("duration", object.duration);
    if (object.kcal != null) {
      generator.writeNumberField("kcal", object.kcal.doubleValue());
    }
    if (object.name != null) {
      generator.writeStringField("name", object.name);
    }
    if (object.reps != null) {
      generator.writeStringField("reps", object.reps);
    }
    if (object.speed != null) {
      generator.writeNumberField("speed", object.speed.doubleValue());
    }
    generator.writeNumberField("steps", object.steps);
    if (object.thumb != null) {
      generator.writeStringField("thumb", object.thumb);
    }
    if (object.type != null) {
      generator.writeStringField("type", object.type);
    }
    if (object.weights != null) {
      generator.writeStringField("weights", object.weights);
    }
    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }
}
