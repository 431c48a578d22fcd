/*
 * Converts JSON to and from BannerApiResponse using LoganSquare over Jackson streams. parse reads
 * one object field by field through parseField, which fills items from "result" with the banner
 * item mapper and passes other keys to the BaseApiResponse parent mapper. serialize writes
 * "result" and then the parent's fields inside one object.
 */
package velrato.android.common.structure.domain.api.banner.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.banner.jsonmodel.BannerJsonModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class BannerApiResponse$$JsonObjectMapper extends JsonMapper<BannerApiResponse> {
  /**
   * Static, so one banner item mapper serves all instances for both reading and writing.
   */
  private static final JsonMapper<BannerJsonModel> BANNER_JSON_MODEL_MAPPER = LoganSquare.mapperFor(BannerJsonModel.class);
  /**
   * Handles every key other than "result", and on output writes the inherited fields.
   */
  private JsonMapper<BaseApiResponse<BannerJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<BannerJsonModel>>() {
  });

  @Override
  public BannerApiResponse parse(JsonParser jsonParser) throws IOException {
    BannerApiResponse instance = new BannerApiResponse();
    // An unstarted parser is advanced to its first token so parsing can begin at the start of a
    // stream.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, such as JSON null, yields null. skipChildren moves past an array so the
    // caller continues after it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Advances onto the value so parseField sees the value token, not the field name.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array value that parseField left unread. After "result" the token is
      // END_ARRAY, so this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(BannerApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      // A non-array "result", JSON null included, sets items to null, not to an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<BannerJsonModel> collection1 = new ArrayList<BannerJsonModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element starts at its own token. A JSON null element parses to null and is added
          // as a null entry.
          BannerJsonModel mapped1 = BANNER_JSON_MODEL_MAPPER.parse(jsonParser);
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
  public void serialize(BannerApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // If the list is null the "result" key is not written at all.
    List<BannerJsonModel> lslist = object.getItems();
    if (lslist != null) {
      jsonGenerator.writeFieldName("result");
      jsonGenerator.writeStartArray();
      for (BannerJsonModel lslistItem : lslist) {
        // Null entries are skipped, so a read list containing nulls writes back shorter.
        if (lslistItem != null) {
          BANNER_JSON_MODEL_MAPPER.serialize(lslistItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    // false keeps the parent from writing its own braces, so its fields join this object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
