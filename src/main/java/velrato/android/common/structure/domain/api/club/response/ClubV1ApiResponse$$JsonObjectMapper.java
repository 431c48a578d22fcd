/*
 * Reads and writes the club search response: an object whose "result" array holds ClubV1JsonModel
 * entries. Each entry goes through ClubV1JsonModel$$JsonObjectMapper, which may return null for a
 * non-object element. Keys other than result are skipped. On output, the array is written only
 * when result is non-null, and null entries are left out.
 */
package velrato.android.common.structure.domain.api.club.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.structure.domain.api.club.jsonmodel.ClubV1JsonModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes ClubV1ApiResponse field by field; unknown keys are skipped.
 */
public final class ClubV1ApiResponse$$JsonObjectMapper extends JsonMapper<ClubV1ApiResponse> {
  private static final JsonMapper<ClubV1JsonModel> CLUB_V1_JSON_MODEL_MAPPER = LoganSquare.mapperFor(ClubV1JsonModel.class);

  @Override
  public ClubV1ApiResponse parse(JsonParser jsonParser) throws IOException {
    ClubV1ApiResponse instance = new ClubV1ApiResponse();
    // A top-level call starts with no current token, so it steps onto the opening brace before the
    // check below.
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
      // This keeps the loop aligned with the keys: an unknown key's object or array value is
      // skipped, and after a fully read result the call has no effect.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ClubV1ApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      // A non-array result, such as null or a single object, sets the field to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<ClubV1JsonModel> list = new ArrayList<ClubV1JsonModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // The nested parse must end on the element's last token so the next nextToken reaches
          // the following element or the closing bracket.
          list.add(CLUB_V1_JSON_MODEL_MAPPER.parse(jsonParser));
        }
        instance.result = list;
      } else {
        instance.result = null;
      }
    }
  }

  @Override
  public void serialize(ClubV1ApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.result != null) {
      jsonGenerator.writeFieldName("result");
      jsonGenerator.writeStartArray();
      // Each non-null club is written with its own braces. Null clubs are dropped, so the written
      // array can be shorter than the list.
      for (ClubV1JsonModel item : object.result) {
        if (item != null) {
          CLUB_V1_JSON_MODEL_MAPPER.serialize(item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
