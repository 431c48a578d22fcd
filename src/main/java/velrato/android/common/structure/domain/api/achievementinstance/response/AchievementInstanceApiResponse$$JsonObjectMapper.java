/*
 * Converts between JSON and AchievementInstanceApiResponse token by token. parse loops over the
 * object's keys and calls parseField for each. parseField builds the "result" list from the shared
 * AchievementInstanceJsonModel mapper and sends all other keys to the BaseApiResponse mapper.
 * serialize writes "result" and then has the parent mapper append its fields to the same object.
 */
package velrato.android.common.structure.domain.api.achievementinstance.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.achievementinstance.jsonmodel.AchievementInstanceJsonModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes AchievementInstanceApiResponse field by field; unknown keys are skipped.
 */
public final class AchievementInstanceApiResponse$$JsonObjectMapper extends JsonMapper<AchievementInstanceApiResponse> {
  /**
   * Static, so one instance is looked up once and used by all mappers of this type.
   */
  private static final JsonMapper<AchievementInstanceJsonModel> ACHIEVEMENT_INSTANCE_JSON_MODEL_MAPPER = LoganSquare.mapperFor(AchievementInstanceJsonModel.class);
  /**
   * Deals with the keys declared in BaseApiResponse, leaving only "result" to this class.
   */
  private JsonMapper<BaseApiResponse<AchievementInstanceJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<AchievementInstanceJsonModel>>() {});

  @Override
  public AchievementInstanceApiResponse parse(JsonParser jsonParser) throws IOException {
    AchievementInstanceApiResponse instance = new AchievementInstanceApiResponse();
    // A parser that has not started yet has no current token, so it is advanced once first.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A top-level value that is not an object is skipped whole and yields null, not an empty
    // response.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Positions the parser on the value so parseField reads it as the current token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips to the end of any object or array that parseField left unread, so the next loop step
      // lands on a key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AchievementInstanceApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      // JSON null or any non-array value sets result to null, not to an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<AchievementInstanceJsonModel> list = new ArrayList<AchievementInstanceJsonModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(ACHIEVEMENT_INSTANCE_JSON_MODEL_MAPPER.parse(jsonParser));
        }
        instance.result = list;
      } else {
        instance.result = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AchievementInstanceApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null result writes no key. Null items are left out of the array, so it may hold fewer
    // entries than the list.
    if (object.result != null) {
      jsonGenerator.writeFieldName("result");
      jsonGenerator.writeStartArray();
      for (AchievementInstanceJsonModel item : object.result) {
        if (item != null) {
          ACHIEVEMENT_INSTANCE_JSON_MODEL_MAPPER.serialize(item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // false stops the parent from writing its own braces, so its fields join this object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
