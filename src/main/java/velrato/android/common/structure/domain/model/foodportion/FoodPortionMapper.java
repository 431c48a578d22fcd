/*
 * Converts food portions between database cursors, ContentValues rows and JSON API models. Reading
 * goes through readPortion, which tolerates missing optional columns. Writing goes through
 * toContentValues, which writes zero ids as null and stamps an edit time. JSON arrives either as a
 * list or as a map keyed by portion id. fromJsonMap copies each key into its model's id, empties
 * the map, and hands the resulting list to fromJsonList, which drops models that fail to convert.
 */
package velrato.android.common.structure.domain.model.foodportion;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.Nullable;

import velrato.android.common.structure.data.BaseTable;
import velrato.android.common.structure.data.api.jsonModel.InvalidJsonModelException;
import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.common.structure.domain.api.foodportion.jsonmodel.FoodPortionJsonModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FoodPortionMapper implements BaseTable.CursorMapper<FoodPortion>, BaseTable.JsonMapper2<FoodPortionJsonModel, FoodPortion> {

    @Override
    public FoodPortion fromCursor(Cursor cursor) {
        return readPortion(cursor);
    }

    public ContentValues toContentValues(FoodPortion portion) {
        // A null name is stored as an empty string, so the name column never receives null from
        // this method.
        String portionName = portion.portionName != null ? portion.portionName : "";

        ContentValues values = new ContentValues();
        // A portionId of 0 is written as null, so 0 is treated as having no portion id rather than
        // being stored as the number 0.
        values.put("portion_id", portion.portionId != 0 ? portion.portionId : null);
        values.put("portion_name", portionName);
        values.put("portion_weight", portion.portionWeight);
        values.put("portion_amount", portion.portionAmount);
        values.put("portion_unit", portion.portionUnit);
        values.put("portion_default", portion.portionDefault);
        // The same zero-to-null rule applies to the row id: a portion whose id was never set
        // writes a null _id.
        values.put("_id", portion.id != 0 ? portion.id : null);
        values.put("local_food_id", portion.localFoodId);
        // The edit time is whole seconds, not milliseconds; the integer division drops the
        // remainder, so 12,345 ms becomes 12.
        values.put("timestamp_edit", System.currentTimeMillis() / 1000);
        return values;
    }

    public FoodPortion readPortion(Cursor cursor) {
        // These four columns are read without a -1 check, so the cursor must include them.
        // Cursor.getInt and getDouble return 0 for a NULL value.
        String portionName = cursor.getString(cursor.getColumnIndex("portion_name"));
        int portionWeight = cursor.getInt(cursor.getColumnIndex("portion_weight"));
        double portionAmount = cursor.getDouble(cursor.getColumnIndex("portion_amount"));
        String portionUnit = cursor.getString(cursor.getColumnIndex("portion_unit"));

        int portionDefaultColIndex = cursor.getColumnIndex("portion_default");
        int portionIdColIndex = cursor.getColumnIndex("portion_id");
        int localFoodIdColIndex = cursor.getColumnIndex("local_food_id");
        int idColIndex = cursor.getColumnIndex("_id");

        boolean portionDefault = false;
        int portionId = 0;
        long localFoodId = 0;
        int id = 0;

        // The remaining columns are optional. If a column is absent from the cursor, its default
        // of false or 0 set above is kept.
        if (portionDefaultColIndex != -1) {
            // Only a stored 1 counts as default; 0 or any other number gives false.
            portionDefault = cursor.getInt(portionDefaultColIndex) == 1;
        }
        if (portionIdColIndex != -1) {
            portionId = cursor.getInt(portionIdColIndex);
        }

        if (localFoodIdColIndex != -1) {
            localFoodId = cursor.getInt(localFoodIdColIndex);
        }
        if (idColIndex != -1) {
            id = cursor.getInt(idColIndex);
        }


        FoodPortion portion = new FoodPortion(portionId, portionName, portionWeight, portionAmount, portionUnit, portionDefault);
        portion.setLocalFoodId(localFoodId);
        portion.setId(id);
        return portion;
    }

    /**
     * A null map gives a null result rather than an empty list, so callers must check for null.
     */
    public List<FoodPortion> fromJsonMap(@Nullable HashMap<String, FoodPortionJsonModel> jsonFoodPortions) {
        List<FoodPortion> foodPortions = null;
        if (jsonFoodPortions != null) {
            List<FoodPortionJsonModel> jsonFoodPortionList = new ArrayList<>();
            Map.Entry portionJsonEntry;

            Iterator iterator = jsonFoodPortions.entrySet().iterator();
            while (iterator.hasNext()) {
                portionJsonEntry = (Map.Entry) iterator.next();
                FoodPortionJsonModel portionJson = (FoodPortionJsonModel) portionJsonEntry.getValue();
                // the map key holds the portion id
                portionJson.id = Integer.parseInt(portionJsonEntry.getKey().toString());
                jsonFoodPortionList.add(portionJson);
                // Removing each entry through the iterator empties the caller's map, so the map is
                // left empty once this method returns.
                iterator.remove();
            }
            foodPortions = fromJsonList(jsonFoodPortionList);
        }

        return foodPortions;
    }

    @Override
    public List<FoodPortion> fromJsonList(List<FoodPortionJsonModel> jsonPortions) {
        // Output keeps the input order. A model that throws InvalidJsonModelException is logged
        // and skipped, so the result can be shorter than the input; for example, three models with
        // one failing give two portions.
        List<FoodPortion> portions = new ArrayList<>();
        for (int i = 0; i < jsonPortions.size(); i++) {
            FoodPortion portion = null;
            try {
                portion = fromJsonModel(jsonPortions.get(i));
            } catch (InvalidJsonModelException e) {
                AppLogger.logException(e);
            }
            if (portion != null) {
                portions.add(portion);
            }
        }
        return portions;
    }

    /**
     * Fields are copied one-to-one into the constructor, with isDefault becoming the default flag;
     * nothing is validated here.
     */
    public FoodPortion fromJsonModel(FoodPortionJsonModel jsonPortion) throws InvalidJsonModelException {
        return new FoodPortion(
                jsonPortion.id,
                jsonPortion.name,
                jsonPortion.weight,
                jsonPortion.amount,
                jsonPortion.unit,
                jsonPortion.isDefault
        );
    }
}
