/*
 * Maps a food portion between JSON and FoodPortionJsonModel with the Jackson streaming API. parse
 * walks one object and lets parseField fill the fields for known keys, and serialize writes them
 * back under the same keys. Only name and unit can be missing from the output, because amount, id,
 * default and weight are written unconditionally.
 */
package velrato.android.common.structure.domain.api.foodportion.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class FoodPortionJsonModel$$JsonObjectMapper extends JsonMapper<FoodPortionJsonModel> {
    @Override
    public FoodPortionJsonModel parse(JsonParser jsonParser) throws IOException {
        FoodPortionJsonModel foodPortionJsonModel = new FoodPortionJsonModel();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.getCurrentName();
                jsonParser.nextToken();
                parseField(foodPortionJsonModel, fieldName, jsonParser);
                jsonParser.skipChildren();
            }
            return foodPortionJsonModel;
        }
        // A non-object value such as null yields null. skipChildren consumes an array or object
        // whole so the caller's parser stays in step.
        jsonParser.skipChildren();
        return null;
    }

    @Override
    public void parseField(FoodPortionJsonModel foodPortionJsonModel, String fieldName, JsonParser jsonParser) throws IOException {
        if ("amount".equals(fieldName)) {
            // amount keeps fractions as a double, while weight is read as an int. A null or
            // non-numeric value gives 0 for either.
            foodPortionJsonModel.amount = jsonParser.getValueAsDouble();
        } else if ("id".equals(fieldName)) {
            foodPortionJsonModel.id = jsonParser.getValueAsInt();
        } else if ("default".equals(fieldName)) {
            // The JSON key is "default" while the field is isDefault. getValueAsBoolean gives
            // false for null and treats a nonzero number or the string "true" as true.
            foodPortionJsonModel.isDefault = jsonParser.getValueAsBoolean();
        } else if ("name".equals(fieldName)) {
            foodPortionJsonModel.name = jsonParser.getValueAsString((String) null);
        } else if ("unit".equals(fieldName)) {
            foodPortionJsonModel.unit = jsonParser.getValueAsString((String) null);
        } else if ("weight".equals(fieldName)) {
            foodPortionJsonModel.weight = jsonParser.getValueAsInt();
        }
    }

    @Override
    public void serialize(FoodPortionJsonModel foodPortionJsonModel, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        jsonGenerator.writeNumberField("amount", foodPortionJsonModel.amount);
        jsonGenerator.writeNumberField("id", foodPortionJsonModel.id);
        jsonGenerator.writeBooleanField("default", foodPortionJsonModel.isDefault);
        // Null strings are left out instead of being written as JSON null.
        if (foodPortionJsonModel.name != null) {
            jsonGenerator.writeStringField("name", foodPortionJsonModel.name);
        }
        if (foodPortionJsonModel.unit != null) {
            jsonGenerator.writeStringField("unit", foodPortionJsonModel.unit);
        }
        jsonGenerator.writeNumberField("weight", foodPortionJsonModel.weight);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
