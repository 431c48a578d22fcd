/*
 * Converts food definitions between SQLite rows and API JSON models. toContentValues always writes
 * the core columns, and adds ids, codes and meal products only when they are non-null. parseCursor
 * accepts a partial projection by giving absent optional columns defaults. The JSON path flattens
 * nutrition, meal products and barcodes into JSON strings, takes calories from the nutrition entry
 * keyed "208", and attaches portions from portionMapper, which must be injected first. A model
 * that fails to convert yields null, and fromJsonList drops it.
 */
package velrato.android.common.structure.domain.model.fooddefinition;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import velrato.android.common.structure.data.BaseTable;
import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.domain.api.fooddefinition.jsonmodel.FoodDefinitionJsonModel;
import velrato.android.common.structure.domain.api.foodmeal.jsonmodel.FoodMealJsonModel;
import velrato.android.common.structure.domain.model.foodportion.FoodPortion;
import velrato.android.common.structure.domain.model.foodportion.FoodPortionMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FoodDefinitionTable extends BaseTable implements BaseTable.CursorMapper, BaseTable.JsonMapper2<FoodDefinitionJsonModel, FoodDefinition> {

    /**
     * Package-private so FoodDefinitionTableMembersInjector can set it. While it is null, every
     * convertJson call throws inside its try block and returns null.
     */
    FoodPortionMapper portionMapper;

    @Override
    public Object fromCursor(Cursor cursor) {
        return parseCursor(cursor);
    }

    public ContentValues toContentValues(FoodDefinition food) {
        ContentValues values = new ContentValues();

        values.put("name", food.getName());
        values.put("brand", food.getBrand());
        values.put("searchfield", food.getSearchField());
        values.put("image", food.getImage());
        values.put("kcal", food.getKcal());
        values.put("nutrition_values", food.getNutritionValues());
        values.put("is_verified", food.isVerified() ? 1 : 0);
        values.put("allowed_to_add_or_edit", food.isAllowedToAddOrEdit() ? 1 : 0);
        values.put("dirty", food.isDirty() ? 1 : 0);
        values.put("type", food.getType());
        // The edit timestamp must be non-null here. It is stored as whole seconds, which
        // parseCursor turns back into a Moment with fromSeconds.
        values.put("timestamp_edit", food.getTimestampEdit().getSeconds());
        values.put("image_bitmap", food.getImageBitmap());
        values.put("user_id_owner", food.getUserIdOwner());
        values.put("deleted", food.isDeleted() ? 1 : 0);

        // A local id of 0 is handled like null: no _id is written, so the id is left to the
        // database on insert instead of being set to 0.
        if (food.getLocalId() != null && food.getLocalId() != 0) {
            values.put("_id", food.getLocalId());
        }

        // Each optional column is put only when its value is non-null. SQLiteDatabase.update
        // changes only the columns present in the ContentValues, so a null value here leaves the
        // stored value unchanged on update.
        if (food.getOnlineId() != null) {
            values.put("id", food.getOnlineId());
        }

        if (food.getUrlId() != null) {
            values.put("url_id", food.getUrlId());
        }

        if (food.getGroupCode() != null) {
            values.put("group_code", food.getGroupCode());
        }

        if (food.getDbId() != null) {
            values.put("db_id", food.getDbId());
        }

        if (food.getMealProducts() != null) {
            values.put("meal_products", food.getMealProducts());
        }

        return values;
    }

    public FoodDefinition parseCursor(Cursor cursor) {
        int idColumn = cursor.getColumnIndex("_id");
        int onlineIdNameColumn = cursor.getColumnIndex("id");
        int nameColumn = cursor.getColumnIndex("name");
        int brandColumn = cursor.getColumnIndex("brand");
        int searchFieldColumn = cursor.getColumnIndex("searchfield");
        int urlIdColumn = cursor.getColumnIndex("url_id");
        int userIdColumn = cursor.getColumnIndex("user_id_owner");
        int groupCodeColumn = cursor.getColumnIndex("group_code");
        int imageUrlColumn = cursor.getColumnIndex("image");
        int caloriesColumn = cursor.getColumnIndex("kcal");
        int nutritionValuesColumn = cursor.getColumnIndex("nutrition_values");
        int mealProductsColumn = cursor.getColumnIndex("meal_products");
        int barcodeColumn = cursor.getColumnIndex("barcodes");
        int imageBitmapColumn = cursor.getColumnIndex("image_bitmap");
        int dbIdColumn = cursor.getColumnIndex("db_id");
        int isVerifiedColumn = cursor.getColumnIndex("is_verified");
        int allowedToAddOrEditColumn = cursor.getColumnIndex("allowed_to_add_or_edit");
        int dirtyColumn = cursor.getColumnIndex("dirty");
        int typeColumn = cursor.getColumnIndex("type");
        int isDeletedColumn = cursor.getColumnIndex("deleted");
        int timestampEditColumn = cursor.getColumnIndex("timestamp_edit");

        // These seven columns are read without a -1 check, so every projection passed here must
        // include them.
        String name = cursor.getString(nameColumn);
        String imageUrl = cursor.getString(imageUrlColumn);
        int calories = cursor.getInt(caloriesColumn);
        String nutritionValuesString = cursor.getString(nutritionValuesColumn);
        boolean isVerified = cursor.getInt(isVerifiedColumn) == 1;
        boolean allowedToAddOrEdit = cursor.getInt(allowedToAddOrEditColumn) == 1;
        int type = cursor.getInt(typeColumn);

        String onlineId = null;
        if (onlineIdNameColumn != -1) {
            onlineId = cursor.getString(onlineIdNameColumn);
        }
        // Without an _id column the local id stays null rather than 0. By the same absent-column
        // rule, userId, groupCode and dbId default to 0 and the optional string fields to null.
        Long _id = null;
        if (idColumn != -1) {
            _id = cursor.getLong(idColumn);
        }
        int userId = 0;
        if (userIdColumn != -1) {
            userId = cursor.getInt(userIdColumn);
        }
        String brand = null;
        if (brandColumn != -1) {
            brand = cursor.getString(brandColumn);
        }
        String searchField = null;
        if (searchFieldColumn != -1) {
            searchField = cursor.getString(searchFieldColumn);
        }
        String urlId = null;
        if (urlIdColumn != -1) {
            urlId = cursor.getString(urlIdColumn);
        }
        int groupCode = 0;
        if (groupCodeColumn != -1) {
            groupCode = cursor.getInt(groupCodeColumn);
        }
        int dbId = 0;
        if (dbIdColumn != -1) {
            dbId = cursor.getInt(dbIdColumn);
        }
        String mealProductsString = null;
        if (mealProductsColumn != -1) {
            mealProductsString = cursor.getString(mealProductsColumn);
        }
        String barcodesString = null;
        if (barcodeColumn != -1) {
            barcodesString = cursor.getString(barcodeColumn);
        }
        // An absent image_bitmap column yields an empty array rather than null.
        byte[] imageBitmap = {};
        if (imageBitmapColumn != -1) {
            imageBitmap = cursor.getBlob(imageBitmapColumn);
        }

        boolean dirty = false;
        if(dirtyColumn != -1) {
           dirty = cursor.getInt(dirtyColumn) == 1;
        }

        boolean isDeleted = false;
        if(isDeletedColumn != -1) {
           isDeleted = cursor.getInt(isDeletedColumn) == 1;
        }

        Moment timestampEdit = null;
        if(timestampEditColumn != -1) {
            timestampEdit = Moment.fromSeconds(cursor.getLong(timestampEditColumn));
        }

        return new FoodDefinition(_id, onlineId, name, imageUrl, calories, userId, nutritionValuesString, isVerified, allowedToAddOrEdit, type, mealProductsString, groupCode, dbId, brand, searchField, urlId, barcodesString, imageBitmap, dirty, isDeleted, timestampEdit);
    }

    @Override
    public List<FoodDefinition> fromJsonList(List<FoodDefinitionJsonModel> models) {
        // Failed conversions come back as null and are skipped, so the result keeps input order
        // but can be shorter. For example, three models where the second lacks a "208" nutrition
        // entry give two definitions.
        List<FoodDefinition> items = new ArrayList<>();
        int i = 0;
        while (i < models.size()) {
            FoodDefinition item = convertJson(models.get(i));
            if (item != null) {
                items.add(item);
            }
            i++;
        }

        return items;
    }

    public FoodDefinition convertJson(FoodDefinitionJsonModel json) {
        FoodDefinition foodOnline = null;
        try {
            // nutritionToJson and mealsToJson remove entries from the model's maps as they copy
            // them. Converting the same model a second time therefore finds an empty nutrition
            // map, fails on the "208" lookup and returns null.
            JSONObject nutrition = nutritionToJson(json.nutritionValues);
            JSONObject mealProducts = mealsToJson(json.mealProducts);
            JSONArray barcodesJson = stringsToJsonArray(json.barcodes);
            List<FoodPortion> portions = portionMapper.fromJsonList(json.portions);

            String nutritionString = nutrition.toString();
            // Nutrition values were written as strings, and getInt parses a numeric string and
            // drops the fraction, so "250.7" gives 250. A missing key throws JSONException and the
            // whole definition becomes null.
            int calories = nutrition.getInt("208");
            String barcodesString = null;
            if (barcodesJson != null) {
                barcodesString = barcodesJson.toString();
            }
            String mealProductsString = null;
            if (mealProducts != null) {
                mealProductsString = mealProducts.toString();
            }

            Moment timestampEdit = Moment.fromSeconds(json.timestampEdit);
            // A definition built from JSON has no local id, no image bitmap and dirty set to
            // false. It is marked deleted only when json.deleted equals 1.
            foodOnline = new FoodDefinition(null, json.id, json.name, json.image, calories, json.userIdOwner, nutritionString,
                    json.isVerified, json.allowedToAddOrEdit, json.type, mealProductsString, json.groupCode, json.dbId,
                    json.brand, json.searchField, json.urlId, barcodesString, null, false, json.deleted == 1, timestampEdit);

            foodOnline.setPortions(portions);

        } catch (Exception e) {
            AppLogger.logException(e);
            foodOnline = null;
        }

        return foodOnline;
    }

    /**
     * Copies each nutrient into a JSON object with both key and value as strings, so a value of
     * 12.5f becomes "12.5". Each entry is removed from the source map after it is copied.
     */
    private JSONObject nutritionToJson(HashMap<String, Float> nutritionMap) {
        JSONObject nutritionJson = new JSONObject();
        Iterator it = nutritionMap.entrySet().iterator();

        try {
            while (it.hasNext()) {
                Map.Entry pairs = (Map.Entry) it.next();
                nutritionJson.put(pairs.getKey().toString(), pairs.getValue().toString());
                it.remove();
            }

        } catch (JSONException e) {
            AppLogger.logException(e);
        }

        return nutritionJson;
    }

    @Nullable
    private JSONObject mealsToJson(HashMap<String, FoodMealJsonModel> productsMap) {
        // Both a null map and an empty one give null, so mealProductsString stays null and the
        // definition carries no meal products.
        if (productsMap == null) {
            return null;
        }

        JSONObject productsJson = new JSONObject();
        Iterator it = productsMap.entrySet().iterator();

        if (!it.hasNext()) {
            return null;
        } else {
            try {
                while (it.hasNext()) {
                    Map.Entry pairs = (Map.Entry) it.next();
                    // Each meal product becomes an object with portion_id, amount and weight,
                    // stored under the same key it had in the map. The entry is then removed from
                    // the source map.
                    FoodMealJsonModel mealProduct = (FoodMealJsonModel) pairs.getValue();

                    JSONObject productJson = new JSONObject();
                    productJson.put("portion_id", mealProduct.portionId);
                    productJson.put("amount", mealProduct.amount);
                    productJson.put("weight", mealProduct.weight);
                    productsJson.put(pairs.getKey().toString(), productJson);
                    it.remove();
                }

            } catch (JSONException e) {
                AppLogger.logException(e);
            }

            return productsJson;
        }
    }

    @NonNull
    private JSONArray stringsToJsonArray(List<String> strings) {
        JSONArray jsonArray = new JSONArray();

        // A null list gives null, which convertJson checks before calling toString. An empty list
        // gives the array "[]" and is still stored.
        if (strings == null) {
            return null;
        }

        for (String string : strings) {
            jsonArray.put(string);
        }

        return jsonArray;
    }
}
