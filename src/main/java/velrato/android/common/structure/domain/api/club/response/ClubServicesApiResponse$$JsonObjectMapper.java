/*
 * Reads and writes the club services response: an object whose "result" array holds
 * ClubServiceJsonModel entries, each handed to that model's mapper. parse walks the keys and
 * parseField keeps only result, so every other key is skipped by the skipChildren after it.
 * serialize writes result as an array when it is set and omits it when it is null.
 */
package velrato.android.common.structure.domain.api.club.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.structure.domain.api.club.jsonmodel.ClubServiceJsonModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes ClubServicesApiResponse field by field; unknown keys are skipped.
 */
public final class ClubServicesApiResponse$$JsonObjectMapper extends JsonMapper<ClubServicesApiResponse> {
  private static final JsonMapper<ClubServiceJsonModel> CLUB_SERVICE_JSON_MODEL_MAPPER = LoganSquare.mapperFor(ClubServiceJsonModel.class);

  @Override
  public ClubServicesApiResponse parse(JsonParser jsonParser) throws IOException {
    ClubServicesApiResponse instance = new ClubServicesApiResponse();
    if (jsonParser.getCurrentToken() == null) {
      // Only a parser with no current token is advanced, so a call from an outer mapper that
      // already sits on the value starts there.
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After the result array is read the parser sits on its closing bracket and this does
      // nothing. For other keys it skips a nested value entirely.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ClubServicesApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      // A null or scalar result gives a null list rather than an empty one, and [] gives an empty
      // list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<ClubServiceJsonModel> list = new ArrayList<ClubServiceJsonModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A JSON null element comes back from the nested parse as null and is kept in the list.
          list.add(CLUB_SERVICE_JSON_MODEL_MAPPER.parse(jsonParser));
        }
        instance.result = list;
      } else {
        instance.result = null;
      }
    }
  }

  @Override
  public void serialize(ClubServicesApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.result != null) {
      jsonGenerator.writeFieldName("result");
      jsonGenerator.writeStartArray();
      // Null entries are not written, so [null, {...}] read and written again becomes a
      // one-element array.
      for (ClubServiceJsonModel item : object.result) {
        if (item != null) {
          CLUB_SERVICE_JSON_MODEL_MAPPER.serialize(item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
