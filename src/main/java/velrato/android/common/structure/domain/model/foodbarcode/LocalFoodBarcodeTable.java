/*
 * Maps LocalFoodBarcode objects to and from database rows, storing the dirty flag as 1 or 0. It
 * also expands a JSON array of barcodes into objects that all share one food id and dirty flag.
 */
package velrato.android.common.structure.domain.model.foodbarcode;

import android.content.ContentValues;
import android.database.Cursor;

import velrato.android.common.structure.data.BaseTable;
import velrato.android.common.structure.data.db.CursorHelper;
import velrato.android.common.structure.data.logging.AppLogger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class LocalFoodBarcodeTable extends BaseTable implements BaseTable.CursorMapper {

    @Override
    public Object fromCursor(Cursor cursor) {
        return parseCursor(cursor);
    }

    public ContentValues toContentValues(LocalFoodBarcode food) {
        ContentValues values = new ContentValues();

        values.put("barcode", food.getBarcode());
        values.put("local_food_id", food.getLocalFoodId());
        values.put("dirty", food.isDirty() ? 1 : 0);

        return values;
    }

    public LocalFoodBarcode parseCursor(Cursor cursor) {
        return new LocalFoodBarcode(
                CursorHelper.getString(cursor, "barcode"),
                CursorHelper.getLong(cursor, "local_food_id"),
                CursorHelper.getBoolean(cursor, "dirty")
        );
    }

    public List<LocalFoodBarcode> fromJsonArray(JSONArray jsonArray, long foodId, boolean dirty) {
        List<LocalFoodBarcode> barcodes = new ArrayList<>();

        // A JSONException is logged instead of thrown, and the barcodes built before it are still
        // returned, so the list can be shorter than the array.
        try {
            int length = jsonArray.length();
            int i = 0;

            while (i < length) {
                // Each element is turned into text with toString, so a numeric entry such as
                // 4006381 becomes the string "4006381".
                String value = jsonArray.get(i).toString();

                LocalFoodBarcode localBarcode = new LocalFoodBarcode(value, foodId, dirty);

                barcodes.add(localBarcode);
                i++;
            }
        } catch (JSONException e) {
            AppLogger.logException(e);
        }

        return barcodes;
    }
}
