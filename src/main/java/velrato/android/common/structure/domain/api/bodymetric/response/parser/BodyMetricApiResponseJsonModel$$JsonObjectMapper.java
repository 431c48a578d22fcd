/*
 * Reads and writes the body-metric list response for LoganSquare. The "result" array is parsed
 * here, and each element is handed to BodyMetricJsonModel's mapper. Every other field goes to the
 * mapper of the BaseApiResponse parent, which fills the same instance. serialize writes the array
 * and then the parent's fields into one JSON object.
 */
package velrato.android.common.structure.domain.api.bodymetric.response.parser;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.bodymetric.jsonmodel.BodyMetricJsonModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class BodyMetricApiResponseJsonModel$$JsonObjectMapper extends JsonMapper<BodyMetricApiResponseJsonModel> {
  /**
   * Element mapper, looked up from LoganSquare once for the class and shared by parse and
   * serialize.
   */
  private static final JsonMapper<BodyMetricJsonModel> VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_BODYMETRIC_JSONMODEL_BODYMETRICJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(BodyMetricJsonModel.class);

  /**
   * Mapper for the parent type, built from a ParameterizedType so the generic
   * BaseApiResponse<BodyMetricJsonModel> resolves to its own mapper.
   */
  private JsonMapper<BaseApiResponse<BodyMetricJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<BodyMetricJsonModel>>() {});

  @Override
  public BodyMetricApiResponseJsonModel parse(JsonParser jsonParser) throws IOException {
    BodyMetricApiResponseJsonModel instance = new BodyMetricApiResponseJsonModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A response that is not an object is skipped and yields null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each field value is read by parseField, and any nested part it left unread is skipped before
    // the next name.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(BodyMetricApiResponseJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      // A "result" that is not an array, such as JSON null, leaves results null; an empty array
      // gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
          ArrayList<BodyMetricJsonModel> collection1 = new ArrayList<BodyMetricJsonModel>();
          while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
              BodyMetricJsonModel item;


              // The element mapper returns null for a non-object element and that null is still
              // added, so [ {...}, null ] yields two entries with the second null.
              item = VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_BODYMETRIC_JSONMODEL_BODYMETRICJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser);


              collection1.add(item);
          }
          instance.results = collection1;
      } else {
          instance.results = null;
      }
    } else {
      // Fields this class does not declare are filled by the parent's mapper on the same instance.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(BodyMetricApiResponseJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<BodyMetricJsonModel> lslocalresults = object.getResults();
    if (lslocalresults != null) {
      // Written under "result", the name parse expects; when the list is null the key is left out
      // entirely.
      jsonGenerator.writeFieldName("result");

      jsonGenerator.writeStartArray();
      for (BodyMetricJsonModel lslocalresultsentry : lslocalresults) {
        // Null entries are skipped, so a list parsed with nulls serializes shorter.
        if (lslocalresultsentry != null) {
          VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_BODYMETRIC_JSONMODEL_BODYMETRICJSONMODEL__JSONOBJECTMAPPER.serialize(lslocalresultsentry, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // false because this method has already opened the object, so the parent's fields land in it
    // after the array.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
