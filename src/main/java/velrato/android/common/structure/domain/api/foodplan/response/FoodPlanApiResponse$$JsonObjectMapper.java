/*
 * Reads and writes a food plan API response. The "result" key holds an array of food plans, each
 * handled by the food plan model's mapper, and every other key goes to the mapper for the generic
 * BaseApiResponse parent. Parsing and writing split the work the same way, so the parent's fields
 * and the result list share one JSON object.
 */
package velrato.android.common.structure.domain.api.foodplan.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.foodplan.jsonmodel.FoodPlanJsonModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class FoodPlanApiResponse$$JsonObjectMapper extends JsonMapper<FoodPlanApiResponse> {
    /**
     * A single element mapper is shared by all instances. The parent mapper is looked up per
     * instance through a ParameterizedType, because the parent class is generic over
     * FoodPlanJsonModel.
     */
    private static final JsonMapper<FoodPlanJsonModel> VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_FOODPLAN_JSONMODEL_FOODPLANJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(FoodPlanJsonModel.class);
    private JsonMapper<BaseApiResponse<FoodPlanJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<FoodPlanJsonModel>>() {});

    @Override
    public FoodPlanApiResponse parse(JsonParser jsonParser) throws IOException {
        FoodPlanApiResponse foodPlanApiResponse = new FoodPlanApiResponse();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.getCurrentName();
                jsonParser.nextToken();
                parseField(foodPlanApiResponse, fieldName, jsonParser);
                jsonParser.skipChildren();
            }
            return foodPlanApiResponse;
        }
        jsonParser.skipChildren();
        return null;
    }

    @Override
    public void parseField(FoodPlanApiResponse foodPlanApiResponse, String fieldName, JsonParser jsonParser) throws IOException {
        if ("result".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<FoodPlanJsonModel> arrayList = new ArrayList<>();
                // Each element is parsed where it stands. An element that is not an object, such
                // as null, comes back from parse as null and is added to the list as null.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    arrayList.add(VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_FOODPLAN_JSONMODEL_FOODPLANJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser));
                }
                foodPlanApiResponse.results = arrayList;
                return;
            }
            // Any value that is not an array, including null, sets the list to null.
            foodPlanApiResponse.results = null;
            return;
        }
        // Every key other than "result" is handed to the parent mapper.
        this.parentObjectMapper.parseField(foodPlanApiResponse, fieldName, jsonParser);
    }

    @Override
    public void serialize(FoodPlanApiResponse foodPlanApiResponse, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        List<FoodPlanJsonModel> results = foodPlanApiResponse.getResults();
        if (results != null) {
            jsonGenerator.writeFieldName("result");
            jsonGenerator.writeStartArray();
            for (FoodPlanJsonModel foodPlanJsonModel : results) {
                // Null elements are dropped, so a list parsed with nulls in it is written back
                // shorter.
                if (foodPlanJsonModel != null) {
                    VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_FOODPLAN_JSONMODEL_FOODPLANJSONMODEL__JSONOBJECTMAPPER.serialize(foodPlanJsonModel, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        // Passing false makes the parent write its fields into the object already opened here
        // instead of opening a nested one.
        this.parentObjectMapper.serialize(foodPlanApiResponse, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
