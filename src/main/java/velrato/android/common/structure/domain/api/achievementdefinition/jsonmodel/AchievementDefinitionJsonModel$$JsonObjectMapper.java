/*
 * Reads and writes an AchievementDefinitionJsonModel with Jackson's streaming parser and
 * generator, as the LoganSquare JsonMapper contract expects. parse checks that the input is an
 * object, then walks its fields one at a time and hands each value to parseField, which matches
 * the key against a fixed set of names and fills the matching field. serialize does the reverse.
 * It leaves out string fields that are null and always writes the two numeric fields.
 */
package velrato.android.common.structure.domain.api.achievementdefinition.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AchievementDefinitionJsonModel$$JsonObjectMapper extends JsonMapper<AchievementDefinitionJsonModel> {

  @Override
  public AchievementDefinitionJsonModel parse(JsonParser jp) throws IOException {
    AchievementDefinitionJsonModel instance = new AchievementDefinitionJsonModel();
    // A parser that has not been advanced yet has no current token, so it is moved onto the first
    // token before the object check.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // Any input that is not an object (an array, a scalar or a JSON null) gives null; skipChildren
    // moves past a whole array so the parser does not stop inside it.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    // On each pass the current token is a field name and nextToken moves onto its value.
    // skipChildren then jumps over any object or array value that parseField did not consume, for
    // example under an unknown key. Without it, the next nextToken would read the nested tokens as
    // fields of this object.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AchievementDefinitionJsonModel instance, String fieldName, JsonParser jp) throws IOException {
    // Keys that match none of these names are ignored, and the field keeps its default.
    // getValueAsString(null) gives null for a JSON null or a non-scalar value.
    if ("achieved_message".equals(fieldName)) {
      instance.achievedMessage = jp.getValueAsString((String) null);
    } else if ("hidden".equals(fieldName)) {
      // getValueAsInt converts numeric text such as "3" to 3 and returns 0 when the value cannot
      // be converted.
      instance.hidden = jp.getValueAsInt();
    } else if ("hint".equals(fieldName)) {
      instance.hint = jp.getValueAsString((String) null);
    } else if ("id".equals(fieldName)) {
      instance.id = jp.getValueAsString((String) null);
    } else if ("name".equals(fieldName)) {
      instance.name = jp.getValueAsString((String) null);
    } else if ("points".equals(fieldName)) {
      instance.points = jp.getValueAsInt();
    } else if ("thumb".equals(fieldName)) {
      instance.thumb = jp.getValueAsString((String) null);
    } else if ("type".equals(fieldName)) {
      instance.type = jp.getValueAsString((String) null);
    } else if ("url_id".equals(fieldName)) {
      instance.urlId = jp.getValueAsString((String) null);
    }
  }

  @Override
  public void serialize(AchievementDefinitionJsonModel object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    if (object.achievedMessage != null) {
      jgen.writeStringField("achieved_message", object.achievedMessage);
    }
    // hidden and points are written unconditionally, so a value of 0 still appears in the output,
    // unlike a null string field, which is omitted.
    jgen.writeNumberField("hidden", object.hidden);
    if (object.hint != null) {
      jgen.writeStringField("hint", object.hint);
    }
    if (object.id != null) {
      jgen.writeStringField("id", object.id);
    }
    if (object.name != null) {
      jgen.writeStringField("name", object.name);
    }
    jgen.writeNumberField("points", object.points);
    if (object.thumb != null) {
      jgen.writeStringField("thumb", object.thumb);
    }
    if (object.type != null) {
      jgen.writeStringField("type", object.type);
    }
    if (object.urlId != null) {
      jgen.writeStringField("url_id", object.urlId);
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
