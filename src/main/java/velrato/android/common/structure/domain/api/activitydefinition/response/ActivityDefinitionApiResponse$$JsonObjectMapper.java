/*
 * Converts JSON objects to and from ActivityDefinitionApiResponse with LoganSquare, using a
 * Jackson streaming parser and generator. parse walks the fields of one object and passes each
 * value to parseField. parseField reads the "result" array into items through the per-item model
 * mapper, and hands every other key to the mapper for the BaseApiResponse parent type. serialize
 * writes "result" first. The parent mapper then writes its own fields into the same object,
 * without opening or closing it.
 */
package velrato.android.common.structure.domain.api.activitydefinition.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.activitydefinition.jsonmodel.ActivityDefinitionJsonModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ActivityDefinitionApiResponse$$JsonObjectMapper extends JsonMapper<ActivityDefinitionApiResponse> {
  /**
   * One static item mapper is shared by every instance of this mapper and is used both for reading
   * and for writing "result" elements.
   */
  private static final JsonMapper<ActivityDefinitionJsonModel> ACTIVITY_DEFINITION_JSON_MODEL_MAPPER = LoganSquare.mapperFor(ActivityDefinitionJsonModel.class);
  /**
   * The parent mapper handles every key other than "result" and writes the inherited fields, so
   * both halves of the object go through one mapper pair.
   */
  private JsonMapper<BaseApiResponse<ActivityDefinitionJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<ActivityDefinitionJsonModel>>() {
  });

  @Override
  public ActivityDefinitionApiResponse parse(JsonParser jsonParser) throws IOException {
    ActivityDefinitionApiResponse instance = new ActivityDefinitionApiResponse();
    // A parser that has not been advanced yet has no current token, so it is moved to the first
    // one. This lets parse start either at the beginning of a stream or in the middle of one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as a JSON null or a number, returns null instead of an
    // instance. skipChildren consumes a whole array here, so the parser ends past the rejected
    // value.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name to its value, because parseField expects the value token to be
      // current.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left the parser on the start of an object or array it did not read, this
      // skips to the matching end. After "result" the parser is already on END_ARRAY, so nothing
      // is skipped.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ActivityDefinitionApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      // Any non-array value for "result", including JSON null, leaves items null rather than an
      // empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ActivityDefinitionJsonModel> collection1 = new ArrayList<ActivityDefinitionJsonModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element is parsed from its own START_OBJECT. A JSON null element makes the item
          // mapper return null, so [{...}, null] yields a two-entry list whose second entry is
          // null.
          ActivityDefinitionJsonModel mapped1 = ACTIVITY_DEFINITION_JSON_MODEL_MAPPER.parse(jsonParser);
          collection1.add(mapped1);
        }
        instance.items = collection1;
      } else {
        instance.items = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ActivityDefinitionApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // A null list omits the "result" key entirely. An empty list writes "result":[].
    List<ActivityDefinitionJsonModel> lslist = object.getItems();
    if (lslist != null) {
      jsonGenerator.writeFieldName("result");
      jsonGenerator.writeStartArray();
      for (ActivityDefinitionJsonModel lslistItem : lslist) {
        // Null entries are dropped on output, so a list of three with one null writes an array of
        // two elements.
        if (lslistItem != null) {
          ACTIVITY_DEFINITION_JSON_MODEL_MAPPER.serialize(lslistItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    // false tells the parent mapper not to write braces, so its fields land inside the object
    // opened above.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
