/*
 * Converts a food plan between JSON and FoodPlanJsonModel with the Jackson streaming API. parse
 * walks one object key by key and hands each value to parseField, which copies known keys into the
 * model, and serialize writes the fields back under the same snake_case keys. carbs, fats and
 * protein are boxed Integers: they keep a JSON null as null and are left out of the output when
 * null. Every other number is a plain int. The mapper keeps no state between calls.
 */
package velrato.android.common.structure.domain.api.foodplan.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class FoodPlanJsonModel$$JsonObjectMapper extends JsonMapper<FoodPlanJsonModel> {
    @Override
    public FoodPlanJsonModel parse(JsonParser jsonParser) throws IOException {
        FoodPlanJsonModel foodPlanJsonModel = new FoodPlanJsonModel();
        // A parser that has not been advanced has no current token, so it is moved onto the first
        // one. A parser already on an object, as when this is called for each element of an array,
        // is used where it stands.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
            // Each pass reads a key, steps onto its value and lets parseField store it.
            // skipChildren then jumps past a nested object or array that parseField did not
            // consume, so an unknown key holding {"a":1} does not derail the loop. For scalar
            // values it does nothing.
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.getCurrentName();
                jsonParser.nextToken();
                parseField(foodPlanJsonModel, fieldName, jsonParser);
                jsonParser.skipChildren();
            }
            return foodPlanJsonModel;
        }
        // Input that is not an object, such as null or an array, yields null rather than a model.
        // An array is skipped whole so the parser ends up past it.
        jsonParser.skipChildren();
        return null;
    }

    @Override
    public void parseField(FoodPlanJsonModel foodPlanJsonModel, String fieldName, JsonParser jsonParser) throws IOException {
        if ("active_type".equals(fieldName)) {
            // getValueAsInt turns a JSON null or a non-numeric value into 0, so these int fields
            // cannot tell a null from a zero. Keys that match no branch are ignored.
            foodPlanJsonModel.activeType = jsonParser.getValueAsInt();
        } else if ("calories".equals(fieldName)) {
            foodPlanJsonModel.calories = jsonParser.getValueAsInt();
        } else if ("carbs".equals(fieldName)) {
            // The VALUE_NULL check keeps a JSON null as a null Integer instead of the 0 that
            // getValueAsInt would give: "carbs": 40 gives 40, while "carbs": null gives null.
            foodPlanJsonModel.carbs = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null;
        } else if ("daily_need".equals(fieldName)) {
            foodPlanJsonModel.dailyNeed = jsonParser.getValueAsInt();
        } else if ("diet_id".equals(fieldName)) {
            foodPlanJsonModel.dietId = jsonParser.getValueAsString((String) null);
        } else if ("end_date".equals(fieldName)) {
            foodPlanJsonModel.endDate = jsonParser.getValueAsInt();
        } else if ("fats".equals(fieldName)) {
            foodPlanJsonModel.fats = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null;
        } else if ("id".equals(fieldName)) {
            foodPlanJsonModel.id = jsonParser.getValueAsInt();
        } else if ("pref_weight".equals(fieldName)) {
            foodPlanJsonModel.prefWeight = jsonParser.getValueAsInt();
        } else if ("protein".equals(fieldName)) {
            foodPlanJsonModel.protein = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null;
        } else if ("sleeptime".equals(fieldName)) {
            foodPlanJsonModel.sleepTime = jsonParser.getValueAsInt();
        } else if ("start_date".equals(fieldName)) {
            foodPlanJsonModel.startDate = jsonParser.getValueAsInt();
        } else if ("timestamp_created".equals(fieldName)) {
            foodPlanJsonModel.timestampCreated = jsonParser.getValueAsInt();
        } else if ("timestamp_edit".equals(fieldName)) {
            foodPlanJsonModel.timestampEdit = jsonParser.getValueAsInt();
        } else if ("work_type".equals(fieldName)) {
            foodPlanJsonModel.workType = jsonParser.getValueAsInt();
        } else if ("workdays".equals(fieldName)) {
            foodPlanJsonModel.workdays = jsonParser.getValueAsInt();
        } else if ("workhours".equals(fieldName)) {
            foodPlanJsonModel.workhours = jsonParser.getValueAsInt();
        }
    }

    @Override
    public void serialize(FoodPlanJsonModel foodPlanJsonModel, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        jsonGenerator.writeNumberField("active_type", foodPlanJsonModel.activeType);
        jsonGenerator.writeNumberField("calories", foodPlanJsonModel.calories);
        // Null macros and a null diet_id are left out rather than written as JSON null, so parsing
        // the output again leaves those fields untouched.
        if (foodPlanJsonModel.carbs != null) {
            jsonGenerator.writeNumberField("carbs", foodPlanJsonModel.carbs.intValue());
        }
        jsonGenerator.writeNumberField("daily_need", foodPlanJsonModel.dailyNeed);
        if (foodPlanJsonModel.dietId != null) {
            jsonGenerator.writeStringField("diet_id", foodPlanJsonModel.dietId);
        }
        jsonGenerator.writeNumberField("end_date", foodPlanJsonModel.endDate);
        if (foodPlanJsonModel.fats != null) {
            jsonGenerator.writeNumberField("fats", foodPlanJsonModel.fats.intValue());
        }
        jsonGenerator.writeNumberField("id", foodPlanJsonModel.id);
        jsonGenerator.writeNumberField("pref_weight", foodPlanJsonModel.prefWeight);
        if (foodPlanJsonModel.protein != null) {
            jsonGenerator.writeNumberField("protein", foodPlanJsonModel.protein.intValue());
        }
        jsonGenerator.writeNumberField("sleeptime", foodPlanJsonModel.sleepTime);
        jsonGenerator.writeNumberField("start_date", foodPlanJsonModel.startDate);
        jsonGenerator.writeNumberField("timestamp_created", foodPlanJsonModel.timestampCreated);
        jsonGenerator.writeNumberField("timestamp_edit", foodPlanJsonModel.timestampEdit);
        jsonGenerator.writeNumberField("work_type", foodPlanJsonModel.workType);
        jsonGenerator.writeNumberField("workdays", foodPlanJsonModel.workdays);
        jsonGenerator.writeNumberField("workhours", foodPlanJsonModel.workhours);
        // Callers that write these fields into an object they already opened pass false, so no
        // braces are written here.
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
