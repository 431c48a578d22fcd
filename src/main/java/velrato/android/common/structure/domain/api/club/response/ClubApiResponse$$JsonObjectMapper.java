/*
 * Parses and writes the club list response: a JSON object whose "result" array holds
 * ClubV0JsonModel entries. Every other key is passed to the mapper of
 * BaseApiResponse<ClubV0JsonModel>. parse walks the keys and sends each through parseField.
 * serialize writes result and then lets the parent mapper add its own fields inside the same
 * object.
 */
package velrato.android.common.structure.domain.api.club.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.club.jsonmodel.ClubV0JsonModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes ClubApiResponse field by field; unknown keys are skipped.
 */
public final class ClubApiResponse$$JsonObjectMapper extends JsonMapper<ClubApiResponse> {
  private static final JsonMapper<ClubV0JsonModel> CLUB_V0_JSON_MODEL_MAPPER = LoganSquare.mapperFor(ClubV0JsonModel.class);
  /**
   * The anonymous ParameterizedType subclass keeps the generic argument at runtime, so LoganSquare
   * can find the mapper for BaseApiResponse<ClubV0JsonModel>. Unlike the static field above, this
   * one is created with each mapper instance.
   */
  private JsonMapper<BaseApiResponse<ClubV0JsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<ClubV0JsonModel>>() {});

  @Override
  public ClubApiResponse parse(JsonParser jsonParser) throws IOException {
    ClubApiResponse instance = new ClubApiResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object root, such as a bare array, is skipped and gives a null response.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ClubApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      // A null or non-array result leaves result null. [] gives an empty list, and a null element
      // is stored as null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<ClubV0JsonModel> list = new ArrayList<ClubV0JsonModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(CLUB_V0_JSON_MODEL_MAPPER.parse(jsonParser));
        }
        instance.result = list;
      } else {
        instance.result = null;
      }
    } else {
      // Any other key, known or not, goes to the parent mapper. parse's skipChildren afterwards
      // skips a nested value in case the parent left it unread.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ClubApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.result != null) {
      jsonGenerator.writeFieldName("result");
      jsonGenerator.writeStartArray();
      // Null entries are dropped, so a result read from [null] is written back as [].
      for (ClubV0JsonModel item : object.result) {
        if (item != null) {
          CLUB_V0_JSON_MODEL_MAPPER.serialize(item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Passing false keeps the parent from opening or closing an object, so its fields go into the
    // object this call opened when writeStartAndEnd is true.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
