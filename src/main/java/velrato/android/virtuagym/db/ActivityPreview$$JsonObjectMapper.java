package velrato.android.virtuagym.db;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps ActivityPreview to and from JSON whose keys differ from its field names, such as act_id for
 * activityId.
 */
public final class ActivityPreview$$JsonObjectMapper extends JsonMapper<ActivityPreview> {
  @Override
  public ActivityPreview parse(JsonParser jsonParser) throws IOException {
    ActivityPreview instance = new ActivityPreview();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Any input that isn't an object, including JSON null, yields null instead of an instance.
    if (jsonParser.c() != JsonToken.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    // Each key before END_OBJECT goes through parseField. Keys it doesn't match are passed over,
    // and absent keys leave the field defaults in place.
    while (jsonParser.a() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(ActivityPreview instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("act_id".equals(fieldName)) {
      instance.activityId = jsonParser.m();
    } else if ("distance".equals(fieldName)) {
      // A JSON null leaves distance, kcal and speed null rather than 0.
      instance.distance = jsonParser.c() != JsonToken.VALUE_NULL ? jsonParser.o() : null;
    } else if ("duration".equals(fieldName)) {
      instance.duration = jsonParser.m();
    } else if ("kcal".equals(fieldName)) {
      instance.kcal = jsonParser.c() != JsonToken.VALUE_NULL ? jsonParser.o() : null;
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.a((String) null);
    } else if ("reps".equals(fieldName)) {
      instance.reps = jsonParser.a((String) null);
    } else if ("speed".equals(fieldName)) {
      instance.speed = jsonParser.c() != JsonToken.VALUE_NULL ? jsonParser.o() : null;
    } else if ("steps".equals(fieldName)) {
      instance.steps = jsonParser.m();
    } else if ("thumb".equals(fieldName)) {
      instance.thumb = jsonParser.a((String) null);
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.a((String) null);
    } else if ("weights".equals(fieldName)) {
      instance.weights = jsonParser.a((String) null);
    }
  }

  @Override
  public void serialize(ActivityPreview object, com.fasterxml.jackson.core.JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.c();
    }
    // act_id, duration and steps are written every time.
    generator.a("act_id", object.activityId);
    // Null values are left out of the output, so a parsed null comes back as a missing key.
    if (object.distance != null) {
      generator.a("distance", object.distance.doubleValue());
    }
    generator.a("duration", object.duration);
    if (object.kcal != null) {
      generator.a("kcal", object.kcal.doubleValue());
    }
    if (object.name != null) {
      generator.a("name", object.name);
    }
    if (object.reps != null) {
      generator.a("reps", object.reps);
    }
    if (object.speed != null) {
      generator.a("speed", object.speed.doubleValue());
    }
    generator.a("steps", object.steps);
    if (object.thumb != null) {
      generator.a("thumb", object.thumb);
    }
    if (object.type != null) {
      generator.a("type", object.type);
    }
    if (object.weights != null) {
      generator.a("weights", object.weights);
    }
    if (writeStartAndEnd) {
      generator.d();
    }
  }
}
