package velrato.android.common.structure.domain.api.bodymetric.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes BodyMetricJsonModel field by field.
 */
public final class BodyMetricJsonModel$$JsonObjectMapper extends JsonMapper<BodyMetricJsonModel> {
  @Override
  public BodyMetricJsonModel parse(JsonParser jsonParser) throws IOException {
    BodyMetricJsonModel instance = new BodyMetricJsonModel();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // A value that is not an object yields null rather than an empty instance.
    if (jsonParser.c() != JsonToken.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    // Runs until the object's END_OBJECT. Each field is handed to parseField.
    while (jsonParser.a() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(BodyMetricJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("deleted".equals(fieldName)) {
      instance.deleted = jsonParser.m();
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.n();
    } else if ("timestamp".equals(fieldName)) {
      instance.timestamp = jsonParser.m();
    } else if ("timestamp_edit".equals(fieldName)) {
      instance.timestampEdit = jsonParser.m();
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.a((String) null);
    } else if ("unit".equals(fieldName)) {
      instance.unit = jsonParser.a((String) null);
    } else if ("value".equals(fieldName)) {
      // The value is read as a double and narrowed to float, so digits beyond float precision are
      // dropped.
      instance.value = (float) jsonParser.o();
    }
  }

  @Override
  public void serialize(BodyMetricJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When this is false, the fields are written into an object the caller has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    jsonGenerator.a("deleted", object.deleted);
    jsonGenerator.a("id", object.id);
    jsonGenerator.a("timestamp", object.timestamp);
    jsonGenerator.a("timestamp_edit", object.timestampEdit);
    // type and unit are left out when null. The numeric and boolean fields are always written.
    if (object.type != null) {
      jsonGenerator.a("type", object.type);
    }
    if (object.unit != null) {
      jsonGenerator.a("unit", object.unit);
    }
    jsonGenerator.a("value", object.value);
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
