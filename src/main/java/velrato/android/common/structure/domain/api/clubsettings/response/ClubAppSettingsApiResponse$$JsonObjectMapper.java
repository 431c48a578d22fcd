/*
 * Converts the club app settings response between JSON and ClubAppSettingsApiResponse. Only the
 * result key is handled here: its array elements go one by one through the
 * ClubAppSettingsJsonModel mapper. Every other key on input, and every other field on output, is
 * handed to the mapper for BaseApiResponse<ClubAppSettingsJsonModel>, so fields declared on the
 * base class are handled without being listed here.
 */
package velrato.android.common.structure.domain.api.clubsettings.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.clubsettings.jsonmodel.ClubAppSettingsJsonModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes ClubAppSettingsApiResponse field by field; unknown keys are skipped.
 */
public final class ClubAppSettingsApiResponse$$JsonObjectMapper extends JsonMapper<ClubAppSettingsApiResponse> {
  /**
   * The element mapper is looked up once and shared by every instance of this class, while each
   * instance looks up its own parent mapper.
   */
  private static final JsonMapper<ClubAppSettingsJsonModel> CLUB_APP_SETTINGS_JSON_MODEL_MAPPER = LoganSquare.mapperFor(ClubAppSettingsJsonModel.class);
  private JsonMapper<BaseApiResponse<ClubAppSettingsJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<ClubAppSettingsJsonModel>>() {});

  @Override
  public ClubAppSettingsApiResponse parse(JsonParser jsonParser) throws IOException {
    ClubAppSettingsApiResponse instance = new ClubAppSettingsApiResponse();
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
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ClubAppSettingsApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      // A JSON null or any other non-array value sets result to null rather than an empty list; []
      // gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<ClubAppSettingsJsonModel> list = new ArrayList<ClubAppSettingsJsonModel>();
        // Each nextToken moves onto an element's first token, which the element mapper then reads
        // up to its end. An element that is not an object comes back from parse as null and is
        // added as a null entry.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(CLUB_APP_SETTINGS_JSON_MODEL_MAPPER.parse(jsonParser));
        }
        instance.result = list;
      } else {
        instance.result = null;
      }
    } else {
      // Passing the same instance lets the parent mapper set the inherited fields on it.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ClubAppSettingsApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.result != null) {
      jsonGenerator.writeFieldName("result");
      jsonGenerator.writeStartArray();
      for (ClubAppSettingsJsonModel item : object.result) {
        // Null entries are dropped from the output, so a list [a, null, b] is written as two
        // objects.
        if (item != null) {
          CLUB_APP_SETTINGS_JSON_MODEL_MAPPER.serialize(item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // false tells the parent mapper not to open or close an object, so its fields go into the
    // object already opened here.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
