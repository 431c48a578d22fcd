/*
 * Converts between JSON and BodyMetricDefinitionJsonModel using Jackson's streaming parser and
 * generator. parse positions the parser, walks the object's keys and hands each value to
 * parseField, which assigns the matching field. serialize writes the fields back under the same
 * keys in a fixed order. Strings are written only when non-null, but the number fields are always
 * written, so a number missing from the input comes back out as 0.
 */
package velrato.android.common.structure.domain.api.bodymetricdefinition.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes BodyMetricDefinitionJsonModel field by field; unknown keys are skipped.
 */
public final class BodyMetricDefinitionJsonModel$$JsonObjectMapper extends JsonMapper<BodyMetricDefinitionJsonModel> {
  /**
   * Returns null, not an empty model, when the input at the current position is not a JSON object.
   * Otherwise it returns a model in which any key not seen keeps its Java default.
   */
  @Override
  public BodyMetricDefinitionJsonModel parse(JsonParser jsonParser) throws IOException {
    BodyMetricDefinitionJsonModel instance = new BodyMetricDefinitionJsonModel();
    // A fresh parser has no current token yet, so it is advanced once. A parser already placed on
    // a token by a caller is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // For an array, skipChildren consumes the whole array; for a scalar it does nothing. Either
    // way the parser ends past the rejected value before null is returned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a FIELD_NAME token, and the next call then moves onto its value. The loop
    // stops at the END_OBJECT that matches the opening brace.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField did not consume a nested object or array (an unknown key, or a field read as
      // a scalar), this skips to its end so the next nextToken lands on the following key. For
      // scalars it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(BodyMetricDefinitionJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys are matched exactly and case-sensitively; an unmatched key falls through with no
    // effect. For a JSON null, object or array, the getValueAs conversions give null for strings
    // and 0 for numbers, and a numeric string such as "12" is coerced to 12.
    if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString((String) null);
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString((String) null);
    } else if ("unit_type".equals(fieldName)) {
      instance.unitType = jsonParser.getValueAsInt();
    } else if ("unit_metric".equals(fieldName)) {
      instance.unitMetric = jsonParser.getValueAsString((String) null);
    } else if ("unit_imperial".equals(fieldName)) {
      instance.unitImperial = jsonParser.getValueAsString((String) null);
    } else if ("order".equals(fieldName)) {
      instance.order = jsonParser.getValueAsInt();
    } else if ("max".equals(fieldName)) {
      instance.max = jsonParser.getValueAsInt();
    } else if ("increment".equals(fieldName)) {
      // The value is read as a double and then narrowed, so for example 0.1 is stored as the
      // nearest float, about 0.100000001.
      instance.increment = (float) jsonParser.getValueAsDouble();
    } else if ("pro_only".equals(fieldName)) {
      instance.proOnly = jsonParser.getValueAsInt();
    } else if ("read_only".equals(fieldName)) {
      instance.readOnly = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(BodyMetricDefinitionJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When false, only the key/value pairs are written, into whatever object the caller already
    // has open.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null string field is omitted rather than written as JSON null, so parsing the output
    // leaves it null again.
    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    // Primitive fields have no absent state and are always emitted, for example 0 for an int that
    // was never set.
    jsonGenerator.writeNumberField("unit_type", object.unitType);
    if (object.unitMetric != null) {
      jsonGenerator.writeStringField("unit_metric", object.unitMetric);
    }
    if (object.unitImperial != null) {
      jsonGenerator.writeStringField("unit_imperial", object.unitImperial);
    }
    jsonGenerator.writeNumberField("order", object.order);
    jsonGenerator.writeNumberField("max", object.max);
    jsonGenerator.writeNumberField("increment", object.increment);
    jsonGenerator.writeNumberField("pro_only", object.proOnly);
    jsonGenerator.writeNumberField("read_only", object.readOnly);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
