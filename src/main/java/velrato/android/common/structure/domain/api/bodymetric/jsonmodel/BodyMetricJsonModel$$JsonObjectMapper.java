/*
 * Reads and writes one body-metric JSON object with Jackson's streaming API for LoganSquare. parse
 * walks the object's fields and passes each value to parseField, which fills the model field whose
 * JSON name matches. serialize writes the same names back, so a serialized model parses into equal
 * field values.
 */
package velrato.android.common.structure.domain.api.bodymetric.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class BodyMetricJsonModel$$JsonObjectMapper extends JsonMapper<BodyMetricJsonModel> {
  @Override
  public BodyMetricJsonModel parse(JsonParser jsonParser) throws IOException {
    BodyMetricJsonModel instance = new BodyMetricJsonModel();
    // A fresh parser has no current token yet, so it is advanced once; when parsing an array
    // element the parser already sits on START_OBJECT.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as a JSON null or a number, is skipped and gives null
    // instead of a model.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Steps from the field name onto its value before parseField reads it.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Passes over any nested object or array that parseField left unread, so the next token is
      // the next field name; for a scalar value it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(BodyMetricJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Unknown field names match no branch and are ignored.
    if ("deleted".equals(fieldName)) {
      instance.deleted = jsonParser.getValueAsInt();
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.getValueAsLong();
    } else if ("timestamp".equals(fieldName)) {
      instance.timestamp = jsonParser.getValueAsInt();
    } else if ("timestamp_edit".equals(fieldName)) {
      instance.timestampEdit = jsonParser.getValueAsInt();
    } else if ("type".equals(fieldName)) {
      // A JSON null gives a null type.
      instance.type = jsonParser.getValueAsString((String) null);
    } else if ("unit".equals(fieldName)) {
      instance.unit = jsonParser.getValueAsString((String) null);
    } else if ("value".equals(fieldName)) {
      // Read as a double and narrowed to float, so extra precision is lost.
      instance.value = (float) jsonParser.getValueAsDouble();
    }
  }

  @Override
  public void serialize(BodyMetricJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("deleted", object.deleted);
    jsonGenerator.writeNumberField("id", object.id);
    jsonGenerator.writeNumberField("timestamp", object.timestamp);
    jsonGenerator.writeNumberField("timestamp_edit", object.timestampEdit);
    // The four numeric fields and value are always written; type and unit are left out when null.
    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }
    if (object.unit != null) {
      jsonGenerator.writeStringField("unit", object.unit);
    }
    jsonGenerator.writeNumberField("value", object.value);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
