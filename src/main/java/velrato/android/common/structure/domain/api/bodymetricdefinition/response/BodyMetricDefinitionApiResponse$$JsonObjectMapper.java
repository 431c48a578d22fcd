/*
 * Reads and writes BodyMetricDefinitionApiResponse with LoganSquare's streaming Jackson API. parse
 * walks the fields of one JSON object and hands each to parseField. parseField fills definitions
 * from the "result" array and delegates every other key to the mapper of the generic
 * BaseApiResponse parent. serialize writes "result" first and then lets the parent mapper add its
 * fields into the same object.
 */
package velrato.android.common.structure.domain.api.bodymetricdefinition.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.bodymetricdefinition.jsonmodel.BodyMetricDefinitionJsonModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class BodyMetricDefinitionApiResponse$$JsonObjectMapper extends JsonMapper<BodyMetricDefinitionApiResponse> {
  /**
   * A single static mapper for the item type, reused for every element of the result array.
   */
  private static final JsonMapper<BodyMetricDefinitionJsonModel> VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_BODYMETRICDEFINITION_JSONMODEL_BODYMETRICDEFINITIONJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(BodyMetricDefinitionJsonModel.class);

  /**
   * Parent mapper built from a ParameterizedType so that the inherited BaseApiResponse fields are
   * handled with the correct generic argument.
   */
  private JsonMapper<BaseApiResponse<BodyMetricDefinitionJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<BodyMetricDefinitionJsonModel>>() {
  });

  @Override
  public BodyMetricDefinitionApiResponse parse(JsonParser jsonParser) throws IOException {
    BodyMetricDefinitionApiResponse instance = new BodyMetricDefinitionApiResponse();
    // When the parser has not yet been advanced, this moves it onto the first token, so parse
    // works both on a fresh parser and on one positioned by a caller.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as an array or null, is skipped as a whole and null is
    // returned in place of an instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a field name, steps to its value and parses it. skipChildren then jumps past
    // any nested structure that parseField did not consume, so unknown object or array values
    // cannot derail the loop.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(BodyMetricDefinitionApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      // Only a JSON array fills the list. Each nested parse starts on the element's START_OBJECT
      // token; a null or non-object element is added as null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<BodyMetricDefinitionJsonModel> collection1 = new ArrayList<BodyMetricDefinitionJsonModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_BODYMETRICDEFINITION_JSONMODEL_BODYMETRICDEFINITIONJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.definitions = collection1;
      } else {
        // A "result" value that is not an array, such as JSON null, leaves definitions null rather
        // than an empty list.
        instance.definitions = null;
      }
    } else {
      // Keys other than "result" are offered to the parent mapper; keys it does not handle are
      // skipped by the loop in parse.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(BodyMetricDefinitionApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    List<BodyMetricDefinitionJsonModel> lslist = object.getDefinitions();
    // When the list is null, the "result" key is left out entirely instead of being written as
    // null.
    if (lslist != null) {
      jsonGenerator.writeFieldName("result");
      jsonGenerator.writeStartArray();
      for (BodyMetricDefinitionJsonModel lslistItem : lslist) {
        // Null elements are dropped on output, so a list [a, null, b] is written as a two-element
        // array.
        if (lslistItem != null) VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_BODYMETRICDEFINITION_JSONMODEL_BODYMETRICDEFINITIONJSONMODEL__JSONOBJECTMAPPER.serialize(lslistItem, jsonGenerator, true);
      }
      jsonGenerator.writeEndArray();
    }

    // Passing false makes the parent write its fields inside this object without opening a second
    // one.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
