package velrato.android.common.structure.domain.api.foodportion.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps a food portion to and from JSON; the key "default" fills isDefault, since default is a
 * reserved word in Java.
 */
public final class FoodPortionJsonModel$$JsonObjectMapper extends JsonMapper<FoodPortionJsonModel> {
    @Override
    public FoodPortionJsonModel parse(JsonParser jsonParser) throws IOException {
        FoodPortionJsonModel foodPortionJsonModel = new FoodPortionJsonModel();
        if (jsonParser.c() == null) {
            jsonParser.a();
        }
        // Anything other than START_OBJECT yields null rather than an empty portion.
        if (jsonParser.c() == JsonToken.START_OBJECT) {
            while (jsonParser.a() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.d();
                jsonParser.a();
                parseField(foodPortionJsonModel, fieldName, jsonParser);
                jsonParser.b();
            }
            return foodPortionJsonModel;
        }
        jsonParser.b();
        return null;
    }

    @Override
    public void parseField(FoodPortionJsonModel foodPortionJsonModel, String fieldName, JsonParser jsonParser) throws IOException {
        // Unknown keys are ignored; missing keys keep the model's initial values.
        if ("amount".equals(fieldName)) {
            foodPortionJsonModel.amount = jsonParser.o();
        } else if ("id".equals(fieldName)) {
            foodPortionJsonModel.id = jsonParser.m();
        } else if ("default".equals(fieldName)) {
            foodPortionJsonModel.isDefault = jsonParser.p();
        } else if ("name".equals(fieldName)) {
            foodPortionJsonModel.name = jsonParser.a((String) null);
        } else if ("unit".equals(fieldName)) {
            foodPortionJsonModel.unit = jsonParser.a((String) null);
        } else if ("weight".equals(fieldName)) {
            foodPortionJsonModel.weight = jsonParser.m();
        }
    }

    @Override
    public void serialize(FoodPortionJsonModel foodPortionJsonModel, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.c();
        }
        // amount, id, default and weight are always written; name and unit are left out when null,
        // so output never carries a JSON null for them.
        jsonGenerator.a("amount", foodPortionJsonModel.amount);
        jsonGenerator.a("id", foodPortionJsonModel.id);
        jsonGenerator.a("default", foodPortionJsonModel.isDefault);
        if (foodPortionJsonModel.name != null) {
            jsonGenerator.a("name", foodPortionJsonModel.name);
        }
        if (foodPortionJsonModel.unit != null) {
            jsonGenerator.a("unit", foodPortionJsonModel.unit);
        }
        jsonGenerator.a("weight", foodPortionJsonModel.weight);
        if (writeStartAndEnd) {
            jsonGenerator.d();
        }
    }
}
