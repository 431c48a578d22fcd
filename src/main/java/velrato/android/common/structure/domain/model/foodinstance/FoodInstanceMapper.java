/*
 * Converts food entries between three forms: database rows read through a Cursor, ContentValues
 * for writing a row, and JSON models from the API. A JSON entry becomes a FoodInstance with all
 * local ids at 0 and dirty false. Writing that entry then leaves out _ID and local_food_id, while
 * inst_id, portion_id and local_portion_id are always written. Moments are stored as whole seconds
 * in both directions. The injected portionMapper is set by FoodInstanceMapperMembersInjector.
 */
package velrato.android.common.structure.domain.model.foodinstance;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;
import android.text.TextUtils;

import velrato.android.common.structure.data.BaseTable;
import velrato.android.common.structure.data.db.CursorHelper;
import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.domain.api.foodinstance.jsonmodel.FoodInstanceJsonModel;
import velrato.android.common.structure.domain.model.foodportion.FoodPortionMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

public class FoodInstanceMapper extends BaseTable implements BaseTable.CursorMapper, BaseTable.JsonMapper<FoodInstanceJsonModel, FoodInstance> {

    @Inject
    FoodPortionMapper portionMapper;

    /**
     * Untyped entry point for the CursorMapper interface; it hands back the same FoodInstance as
     * fromCursor.
     */
    public Object readCursor(Cursor cursor) {
        return fromCursor(cursor);
    }

    /**
     * Builds the column values for writing one row. When the entry's client id is null or empty, a
     * new UUID is drawn on every call and is not stored back on the FoodInstance. Two calls on the
     * same entry therefore give two different client_id values.
     */
    public ContentValues toContentValues(FoodInstance instance) {
        ContentValues values = new ContentValues();

        long id = instance.getId();
        String foodId = instance.getFoodId();
        long localFoodId = instance.getLocalFoodId();

        // Zero ids and a null foodId are skipped rather than written. For example, an entry from
        // fromJson with id 0 and localFoodId 0 yields values with neither _ID nor local_food_id.
        if (id != 0) values.put(BaseColumns._ID, id);
        if (foodId != null) values.put("food_id", foodId);
        if (localFoodId != 0) values.put("local_food_id", localFoodId);

        values.put("inst_id", instance.getInstanceId());
        values.put("portion_id", instance.getPortionId());
        values.put("local_portion_id", instance.getLocalPortionId());
        values.put("weight", instance.getWeight());
        values.put("amount", instance.getAmount());
        // Booleans go in as 1 or 0, and fromCursor reads them back with getBoolean.
        values.put("dirty", instance.isDirty() ? 1 : 0);
        values.put("eaten", instance.getEaten());
        values.put("eattime", instance.getEatTime());
        values.put("deleted", instance.isDeleted() ? 1 : 0);
        // Both moments must be non-null here, since getSeconds is called on each.
        values.put("date", instance.getDate().getSeconds());
        values.put("timestamp_edit", instance.getTimestampEdit().getSeconds());
        // Instances without a client id get a freshly generated one
        values.put("client_id", TextUtils.isEmpty(instance.getClientId()) ? UUID.randomUUID().toString() : instance.getClientId());

        return values;
    }

    /**
     * Reads the row the cursor is currently on, so the caller positions it first; each column is
     * looked up by name through CursorHelper.
     */
    public FoodInstance fromCursor(Cursor cursor) {

        FoodInstance instance = new FoodInstance(
                CursorHelper.getLong(cursor, BaseColumns._ID),
                CursorHelper.getLong(cursor, "inst_id"),
                CursorHelper.getString(cursor, "food_id"),
                CursorHelper.getLong(cursor, "local_food_id"),
                Moment.fromSeconds(CursorHelper.getLong(cursor, "date")),
                Moment.fromSeconds(CursorHelper.getLong(cursor, "timestamp_edit")),
                CursorHelper.getInt(cursor, "portion_id"),
                CursorHelper.getInt(cursor, "local_portion_id"),
                CursorHelper.getDouble(cursor, "amount"),
                CursorHelper.getLong(cursor, "eaten"),
                CursorHelper.getLong(cursor, "eattime"),
                CursorHelper.getDouble(cursor, "weight"),
                CursorHelper.getBoolean(cursor, "deleted"),
                CursorHelper.getBoolean(cursor, "dirty"),
                CursorHelper.getString(cursor, "client_id"));
        return instance;
    }

    @Override
    public List<FoodInstance> fromJsonList(List<FoodInstanceJsonModel> models) {
        // Keeps the input order and drops any null result from fromJson; an empty list gives an
        // empty list.
        List<FoodInstance> instances = new ArrayList<>();
        for (int i=0; i<models.size(); i++) {
            FoodInstance instance = fromJson(models.get(i));
            if (instance != null) {
                instances.add(instance);
            }
        }
        return instances;
    }

    /**
     * Only model.deleted == 1 counts as deleted, so 0 or any other value gives false. dirty starts
     * false, and id, localFoodId and localPortionId start at 0.
     */
    public FoodInstance fromJson(FoodInstanceJsonModel model) {
        return new FoodInstance(0,
                model.instId,
                model.foodId,
                0,
                Moment.fromSeconds(model.date),
                Moment.fromSeconds(model.timestampEdit),
                model.portionId,
                0,
                model.amount,
                model.eaten,
                model.eattime,
                model.weight,
                model.deleted == 1,
                false,
                model.clientId);
    }
}
