/*
 * Reads and writes the club details response, an object whose single "result" value is one
 * ClubV1JsonModel handled by that model's mapper. parse walks the keys, and parseField keeps only
 * result. serialize writes result as a nested object when it is set and leaves the key out when it
 * is null.
 */
package velrato.android.common.structure.domain.api.club.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.structure.domain.api.club.jsonmodel.ClubV1JsonModel;

import java.io.IOException;

/**
 * Reads and writes ClubSearchApiResponse field by field; unknown keys are skipped.
 */
public final class ClubSearchApiResponse$$JsonObjectMapper extends JsonMapper<ClubSearchApiResponse> {
  private static final JsonMapper<ClubV1JsonModel> CLUB_V1_JSON_MODEL_MAPPER = LoganSquare.mapperFor(ClubV1JsonModel.class);

  @Override
  public ClubSearchApiResponse parse(JsonParser jsonParser) throws IOException {
    ClubSearchApiResponse instance = new ClubSearchApiResponse();
    // The parser is moved onto its first token only when nothing has been read yet.
    if (jsonParser.getCurrentToken() == null) {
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
      // An unknown key with an object or array value is skipped whole here, so its inner keys
      // never reach parseField.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ClubSearchApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      // The nested parse returns null for anything but an object. For an array it first skips to
      // the closing bracket, so the outer skipChildren then has nothing left to skip.
      instance.result = CLUB_V1_JSON_MODEL_MAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(ClubSearchApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.result != null) {
      jsonGenerator.writeFieldName("result");
      // true makes the nested mapper write the club's own braces after the key.
      CLUB_V1_JSON_MODEL_MAPPER.serialize(object.result, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
