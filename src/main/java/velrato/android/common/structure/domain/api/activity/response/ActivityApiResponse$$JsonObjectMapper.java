/*
 * Reads and writes ActivityApiResponse as JSON with LoganSquare on Jackson's streaming parser and
 * generator. The "result" array is handled here, item by item, through the ActivityJsonModel
 * mapper. Every other field goes to the mapper for BaseApiResponse<ActivityJsonModel>, so the
 * inherited fields are parsed and written inside the same JSON object.
 */
package velrato.android.common.structure.domain.api.activity.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.activity.jsonmodel.ActivityJsonModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ActivityApiResponse$$JsonObjectMapper extends JsonMapper<ActivityApiResponse> {
  private static final JsonMapper<ActivityJsonModel> ACTIVITY_JSON_MODEL_MAPPER = LoganSquare.mapperFor(ActivityJsonModel.class);
  /**
   * The parent type is generic, so its mapper is looked up with a ParameterizedType rather than a
   * plain class.
   */
  private JsonMapper<BaseApiResponse<ActivityJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<ActivityJsonModel>>() {});

  @Override
  public ActivityApiResponse parse(JsonParser jsonParser) throws IOException {
    ActivityApiResponse instance = new ActivityApiResponse();
    // A parser that has not yet been advanced has no current token, so it is moved onto the first
    // one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as JSON null or an array, yields null, and its content is
    // skipped.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the nested content of any field whose handler left the parser on an opening token.
      // After "result" the parser already sits on END_ARRAY, so this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ActivityApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      // A non-array value such as null sets result to null. An empty array [] gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<ActivityJsonModel> list1 = new ArrayList<ActivityJsonModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          ActivityJsonModel item1;
          item1 = ACTIVITY_JSON_MODEL_MAPPER.parse(jsonParser);

          list1.add(item1);
        }
        instance.result = list1;
      } else  {
        instance.result = null;
      }
    } else {
      // Any name other than "result" is passed to the base response mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ActivityApiResponse object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }

    List<ActivityJsonModel> list1 = object.getResult();
    if (list1 != null) {
      generator.writeFieldName("result");
      generator.writeStartArray();
      for (ActivityJsonModel object1 : list1) {
        // Null items are left out, so a list [a, null] is written as [a].
        if (object1 != null) {
          ACTIVITY_JSON_MODEL_MAPPER.serialize(object1, generator, true);
        }
      }
      generator.writeEndArray();
    }
    // The false flag stops the parent from opening its own object, so its fields land in the
    // object opened here.
    parentObjectMapper.serialize(object, generator, false);

    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }
}
