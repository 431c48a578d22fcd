/*
 * Converts between JSON and UserApiResponse for LoganSquare. parse walks the top-level object key
 * by key and hands each value to parseField, which fills the result list itself and passes every
 * other key to the mapper of BaseApiResponse<UserJsonModel>. serialize mirrors this by writing
 * result first and then letting the parent mapper write its own fields into the same object.
 */
package velrato.android.common.structure.domain.api.user.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.user.jsonmodel.UserJsonModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes UserApiResponse field by field; unknown keys are skipped.
 */
public final class UserApiResponse$$JsonObjectMapper extends JsonMapper<UserApiResponse> {
  private static final JsonMapper<UserJsonModel> USER_JSON_MODEL_MAPPER = LoganSquare.mapperFor(UserJsonModel.class);
  /**
   * Handles the fields declared on BaseApiResponse, so inherited keys are read and written without
   * being listed here.
   */
  private JsonMapper<BaseApiResponse<UserJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<UserJsonModel>>() {});

  @Override
  public UserApiResponse parse(JsonParser jsonParser) throws IOException {
    UserApiResponse instance = new UserApiResponse();
    // A fresh parser has no current token yet, so one step is taken to reach the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, for example JSON null or an array, is skipped whole and
    // yields null rather than an empty response.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past any nested object or array the field handler left unread, so the next nextToken
      // lands on a key or on the closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UserApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      // A result that is not an array, such as JSON null, sets the field to null, while an empty
      // array gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<UserJsonModel> list = new ArrayList<UserJsonModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(USER_JSON_MODEL_MAPPER.parse(jsonParser));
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
  public void serialize(UserApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.result != null) {
      jsonGenerator.writeFieldName("result");
      jsonGenerator.writeStartArray();
      for (UserJsonModel item : object.result) {
        // Null elements are dropped on write, so a list [a, null] is written as a one-element
        // array.
        if (item != null) {
          USER_JSON_MODEL_MAPPER.serialize(item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Passing false keeps the parent mapper from opening or closing a second object, so its fields
    // land inside this one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
