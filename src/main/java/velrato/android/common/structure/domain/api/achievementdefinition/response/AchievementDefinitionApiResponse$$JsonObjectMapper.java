/*
 * Converts between JSON and AchievementDefinitionApiResponse by streaming Jackson tokens. parse
 * walks the object's keys and hands each one to parseField. parseField reads the "result" array
 * itself and passes every other key to the BaseApiResponse mapper. serialize writes "result"
 * first, then lets that same parent mapper add its own fields inside the same object. Every list
 * entry goes through the shared mapper for AchievementDefinitionJsonModel.
 */
package velrato.android.common.structure.domain.api.achievementdefinition.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.achievementdefinition.jsonmodel.AchievementDefinitionJsonModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes AchievementDefinitionApiResponse field by field; unknown keys are skipped.
 */
public final class AchievementDefinitionApiResponse$$JsonObjectMapper extends JsonMapper<AchievementDefinitionApiResponse> {
  /**
   * Being static, it is looked up once and shared by every instance of this mapper.
   */
  private static final JsonMapper<AchievementDefinitionJsonModel> ACHIEVEMENT_DEFINITION_JSON_MODEL_MAPPER = LoganSquare.mapperFor(AchievementDefinitionJsonModel.class);
  /**
   * Covers the keys that BaseApiResponse declares, so this class handles only "result" itself.
   */
  private JsonMapper<BaseApiResponse<AchievementDefinitionJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<AchievementDefinitionJsonModel>>() {});

  @Override
  public AchievementDefinitionApiResponse parse(JsonParser jsonParser) throws IOException {
    AchievementDefinitionApiResponse instance = new AchievementDefinitionApiResponse();
    // A fresh parser has no current token, so it is moved once onto the first token before the
    // object check.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A top-level value that is not an object, such as a JSON null or an array, is skipped whole
    // and yields null rather than an empty response.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Steps from the key onto its value, which parseField expects to be the current token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If the value was an object or array that parseField did not consume, this jumps to its end
      // so the loop resumes at the next key. On scalars and on a consumed array it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AchievementDefinitionApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      // Any value other than an array, including JSON null, leaves result null rather than an
      // empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<AchievementDefinitionJsonModel> list = new ArrayList<AchievementDefinitionJsonModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(ACHIEVEMENT_DEFINITION_JSON_MODEL_MAPPER.parse(jsonParser));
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
  public void serialize(AchievementDefinitionApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null list writes no "result" key at all. Null entries inside a list are dropped, so the
    // written array can be shorter than the list.
    if (object.result != null) {
      jsonGenerator.writeFieldName("result");
      jsonGenerator.writeStartArray();
      for (AchievementDefinitionJsonModel item : object.result) {
        if (item != null) {
          ACHIEVEMENT_DEFINITION_JSON_MODEL_MAPPER.serialize(item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Passing false keeps the parent mapper from opening or closing an object of its own, so its
    // fields land in this one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
