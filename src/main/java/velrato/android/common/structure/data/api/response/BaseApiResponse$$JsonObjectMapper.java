/*
 * Parses a JSON object into a BaseApiResponse by walking its fields with a streaming parser,
 * keeping only timestamp, and writes timestamp back out. parse accepts a parser that is either
 * before its first token or on the object's start; any other value is skipped and gives null.
 */
package velrato.android.common.structure.data.api.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.bluelinelabs.logansquare.util.SimpleArrayMap;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes the envelope fields of BaseApiResponse; the subclass mappers hand it every
 * field they do not know.
 */
public final class BaseApiResponse$$JsonObjectMapper<E> extends JsonMapper<BaseApiResponse<E>> {

  public BaseApiResponse$$JsonObjectMapper(ParameterizedType type, ParameterizedType typeE, SimpleArrayMap<ParameterizedType, JsonMapper> partialMappers) {
  }

  @Override
  public BaseApiResponse<E> parse(JsonParser jsonParser) throws IOException {
    BaseApiResponse<E> instance = new BaseApiResponse<E>();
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
      // Skips the children of an object or array value, so the loop's next token is the following
      // field name; fields without a handler are passed over this way.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(BaseApiResponse<E> instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("timestamp".equals(fieldName)) {
      // Jackson converts text such as "12" too; a value that cannot be converted gives 0.
      instance.timestamp = jsonParser.getValueAsLong();
    }
  }

  @Override
  public void serialize(BaseApiResponse<E> object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Always written, as 0 when the parsed JSON had no timestamp.
    jsonGenerator.writeNumberField("timestamp", object.timestamp);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
