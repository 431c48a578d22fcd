package velrato.android.common.structure.domain.api.foodplan.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps a food plan to and from JSON, one snake_case key per field, e.g. "sleeptime" fills
 * sleepTime and "timestamp_edit" fills timestampEdit.
 */
public final class FoodPlanJsonModel$$JsonObjectMapper extends JsonMapper<FoodPlanJsonModel> {
    @Override
    public FoodPlanJsonModel parse(JsonParser jsonParser) throws IOException {
        // Keys missing from the input leave this model's fields at their initial values.
        FoodPlanJsonModel foodPlanJsonModel = new FoodPlanJsonModel();
        if (jsonParser.c() == null) {
            jsonParser.a();
        }
        // Anything other than START_OBJECT here yields null, not an empty model, so callers must
        // handle a null result.
        if (jsonParser.c() == JsonToken.START_OBJECT) {
            while (jsonParser.a() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.d();
                jsonParser.a();
                // Each key goes through parseField before the loop moves on.
                parseField(foodPlanJsonModel, fieldName, jsonParser);
                jsonParser.b();
            }
            return foodPlanJsonModel;
        }
        jsonParser.b();
        return null;
    }

    @Override
    public void parseField(FoodPlanJsonModel foodPlanJsonModel, String fieldName, JsonParser jsonParser) throws IOException {
        // Keys match exactly and case-sensitively; a key not listed here is ignored without error.
        if ("active_type".equals(fieldName)) {
            foodPlanJsonModel.activeType = jsonParser.m();
        } else if ("calories".equals(fieldName)) {
            foodPlanJsonModel.calories = jsonParser.m();
        } else if ("carbs".equals(fieldName)) {
            // Only carbs, fats and protein turn a JSON null into null; every other number is read
            // straight into its field.
            foodPlanJsonModel.carbs = jsonParser.c() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null;
        } else if ("daily_need".equals(fieldName)) {
            foodPlanJsonModel.dailyNeed = jsonParser.m();
        } else if ("diet_id".equals(fieldName)) {
            foodPlanJsonModel.dietId = jsonParser.a((String) null);
        } else if ("end_date".equals(fieldName)) {
            foodPlanJsonModel.endDate = jsonParser.m();
        } else if ("fats".equals(fieldName)) {
            foodPlanJsonModel.fats = jsonParser.c() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null;
        } else if ("id".equals(fieldName)) {
            foodPlanJsonModel.id = jsonParser.m();
        } else if ("pref_weight".equals(fieldName)) {
            foodPlanJsonModel.prefWeight = jsonParser.m();
        } else if ("protein".equals(fieldName)) {
            foodPlanJsonModel.protein = jsonParser.c() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null;
        } else if ("sleeptime".equals(fieldName)) {
            foodPlanJsonModel.sleepTime = jsonParser.m();
        } else if ("start_date".equals(fieldName)) {
            foodPlanJsonModel.startDate = jsonParser.m();
        } else if ("timestamp_created".equals(fieldName)) {
            foodPlanJsonModel.timestampCreated = jsonParser.m();
        } else if ("timestamp_edit".equals(fieldName)) {
            foodPlanJsonModel.timestampEdit = jsonParser.m();
        } else if ("work_type".equals(fieldName)) {
            foodPlanJsonModel.workType = jsonParser.m();
        } else if ("workdays".equals(fieldName)) {
            foodPlanJsonModel.workdays = jsonParser.m();
        } else if ("workhours".equals(fieldName)) {
            foodPlanJsonModel.workhours = jsonParser.m();
        }
    }

    @Override
    public void serialize(FoodPlanJsonModel foodPlanJsonModel, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // With writeStartAndEnd false, the caller must open and close the enclosing object itself.
        if (writeStartAndEnd) {
            jsonGenerator.c();
        }
        // The non-nullable numbers are always written, even when zero.
        jsonGenerator.a("active_type", foodPlanJsonModel.activeType);
        jsonGenerator.a("calories", foodPlanJsonModel.calories);
        // carbs, fats, protein and diet_id are left out when null, so this output never holds a
        // JSON null for them.
        if (foodPlanJsonModel.carbs != null) {
            jsonGenerator.a("carbs", foodPlanJsonModel.carbs.intValue());
        }
        jsonGenerator.a("daily_need", foodPlanJsonModel.dailyNeed);
        if (foodPlanJsonModel.dietId != null) {
            jsonGenerator.a("diet_id", foodPlanJsonModel.dietId);
        }
        jsonGenerator.a("end_date", foodPlanJsonModel.endDate);
        if (foodPlanJsonModel.fats != null) {
            jsonGenerator.a("fats", foodPlanJsonModel.fats.intValue());
        }
        jsonGenerator.a("id", foodPlanJsonModel.id);
        jsonGenerator.a("pref_weight", foodPlanJsonModel.prefWeight);
        if (foodPlanJsonModel.protein != null) {
            jsonGenerator.a("protein", foodPlanJsonModel.protein.intValue());
        }
        jsonGenerator.a("sleeptime", foodPlanJsonModel.sleepTime);
        jsonGenerator.a("start_date", foodPlanJsonModel.startDate);
        jsonGenerator.a("timestamp_created", foodPlanJsonModel.timestampCreated);
        jsonGenerator.a("timestamp_edit", foodPlanJsonModel.timestampEdit);
        jsonGenerator.a("work_type", foodPlanJsonModel.workType);
        jsonGenerator.a("workdays", foodPlanJsonModel.workdays);
        jsonGenerator.a("workhours", foodPlanJsonModel.workhours);
        if (writeStartAndEnd) {
            jsonGenerator.d();
        }
    }
}
