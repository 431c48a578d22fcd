/*
 * Reads and writes the JSON form of a plan-definition API response with LoganSquare and Jackson
 * streaming. The "result" array is handled here, and each of its elements is passed to the shared
 * plan-definition model mapper. Every other field goes to the mapper for the generic base response
 * type, both when reading and when writing. parse runs the token loop and hands each field value
 * to parseField, then calls skipChildren, so parseField may leave a nested value unread without
 * losing its place.
 */
package velrato.android.common.structure.domain.api.plandefinition.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.plandefinition.jsonmodel.PlanDefinitionJsonModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PlanDefinitionApiResponse$$JsonObjectMapper extends JsonMapper<PlanDefinitionApiResponse> {
    /**
     * JsonMapper for the elements of the 'result' field
     */
    private static final JsonMapper<PlanDefinitionJsonModel> PLAN_DEFINITION_JSON_MODEL_MAPPER = LoganSquare.mapperFor(PlanDefinitionJsonModel.class);
    /**
     * JsonMapper for all fields in the parent class
     */
    private JsonMapper<BaseApiResponse<PlanDefinitionJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<PlanDefinitionJsonModel>>() {});

    @Override
    public PlanDefinitionApiResponse parse(JsonParser jsonParser) throws IOException {
        PlanDefinitionApiResponse instance = new PlanDefinitionApiResponse();
        // A fresh parser has no current token yet, so it is moved forward once to reach the
        // opening brace.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any value that is not an object, such as a bare array or null, is skipped and gives null
        // rather than an empty response.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            // Moves from the field name to its value, so parseField starts on the value's first
            // token.
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips any object or array that parseField left unread, for example an unknown nested
            // field, so the next loop step lands on a field name. It does nothing after a scalar
            // or after an array already read to its END_ARRAY.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(PlanDefinitionApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("result".equals(fieldName)) {
            // A JSON null or any other non-array value for "result" sets results to null, while an
            // empty array [] gives an empty list.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<PlanDefinitionJsonModel> collection = new ArrayList<PlanDefinitionJsonModel>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // Each nextToken places the parser on an element's first token, and the
                    // element mapper reads that element.
                    collection.add(PLAN_DEFINITION_JSON_MODEL_MAPPER.parse(jsonParser));
                }
                instance.results = collection;
            } else {
                instance.results = null;
            }
        } else {
            // Fields other than "result" are filled on the same instance by the base response
            // mapper.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(PlanDefinitionApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        List<PlanDefinitionJsonModel> lresults = object.getResults();
        // A null list leaves out the "result" key entirely instead of writing null. Null elements
        // inside the list are dropped, so [a, null, b] is written as two objects.
        if (lresults != null) {
            jsonGenerator.writeFieldName("result");
            jsonGenerator.writeStartArray();
            for (PlanDefinitionJsonModel lresultsElement : lresults) {
                if (lresultsElement != null) {
                    PLAN_DEFINITION_JSON_MODEL_MAPPER.serialize(lresultsElement, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        // Passing false makes the base mapper write its fields into the object already opened here
        // instead of starting a nested one.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
