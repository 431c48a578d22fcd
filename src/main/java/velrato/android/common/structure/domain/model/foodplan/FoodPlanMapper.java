/*
 * Converts food plans between cursor rows, ContentValues and API JSON models. The Diet is not
 * stored in the row: only its key goes into diet_id, and fromCursor and fromJson rebuild it with
 * Diet.load, which reads and parses the bundled diets resource each time. The preferred weight is
 * stored as a bare number, and its unit comes from the metric preference at the moment of reading,
 * not of writing. Moments are stored as whole seconds.
 */
package velrato.android.common.structure.domain.model.foodplan;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.data.BaseTable;
import velrato.android.common.structure.data.db.CursorHelper;
import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.data.measure.WeightUnit;
import velrato.android.common.structure.data.measure.WeightValue;
import velrato.android.common.structure.domain.api.foodplan.jsonmodel.FoodPlanJsonModel;

import java.util.ArrayList;
import java.util.List;

public class FoodPlanMapper extends BaseTable implements BaseTable.CursorMapper, BaseTable.JsonMapper<FoodPlanJsonModel, FoodPlan> {
    /**
     * Untyped entry point for the CursorMapper interface, returning the same FoodPlan as
     * fromCursor.
     */
    public Object readCursor(Cursor cursor) {
        return fromCursor(cursor);
    }

    @Override
    public List<FoodPlan> fromJsonList(List<FoodPlanJsonModel> models) {
        final List<FoodPlan> foodPlans = new ArrayList<>();
        for (int i = 0; i < models.size(); i++) {
            foodPlans.add(fromJson(models.get(i)));
        }
        return foodPlans;
    }

    /**
     * A plan built from JSON starts with dirty false. If model.dietId has no entry in the
     * resource, Diet.load returns null and the plan holds a null diet.
     */
    public FoodPlan fromJson(final FoodPlanJsonModel model) {
        return new FoodPlan(model.id, Diet.load(model.dietId), toWeight(model.prefWeight), model.calories, model.protein, model.fats, model.carbs, model.dailyNeed,
                Moment.fromSeconds(model.startDate), Moment.fromSeconds(model.endDate), model.workhours, model.workdays, model.sleepTime, model.activeType, model.workType, false, Moment.fromSeconds(model.timestampCreated), Moment.fromSeconds(model.timestampEdit));
    }

    /**
     * The Diet is reduced to its key and the weight to its number, so the unit is not written.
     * getDiet, getPrefWeight and every moment getter must return non-null here.
     */
    public ContentValues toContentValues(final FoodPlan foodPlan) {
        final ContentValues values = new ContentValues();

        values.put("id", foodPlan.getId());
        values.put("diet_id", foodPlan.getDiet().getKey());
        values.put("pref_weight", foodPlan.getPrefWeight().getValue());
        values.put("calories", foodPlan.getCalories());
        values.put("protein", foodPlan.getProtein());
        values.put("fats", foodPlan.getFats());
        values.put("carbs", foodPlan.getCarbs());
        values.put("daily_need", foodPlan.getDailyNeed());
        values.put("start_date", foodPlan.getStartDate().getSeconds());
        values.put("end_date", foodPlan.getEndDate().getSeconds());
        values.put("workdays", foodPlan.getWorkdays());
        values.put("workhours", foodPlan.getWorkhours());
        values.put("sleeptime", foodPlan.getSleeptime());
        values.put("active_type", foodPlan.getActiveType());
        values.put("work_type", foodPlan.getWorkType());
        // Written as 1 or 0 and read back with getBoolean.
        values.put("dirty", foodPlan.isDirty() ? 1 : 0);
        values.put("timestamp_created", foodPlan.getTimestampCreated().getSeconds());
        values.put("timestamp_edit", foodPlan.getTimestampEdit().getSeconds());

        return values;
    }

    /**
     * Reads the row the cursor is currently on, looking each column up by name through
     * CursorHelper. The diet lookup runs first and parses the diets resource once per row.
     */
    public FoodPlan fromCursor(Cursor cursor) {
        final Diet diet = Diet.load(CursorHelper.getString(cursor, "diet_id"));

        // For example, a stored 70.0 reads as 70 KG while the metric preference is on and as 70
        // LBS once it is off; the number itself is never converted.
        final WeightValue weight = toWeight(CursorHelper.getFloat(cursor, "pref_weight"));

        final FoodPlan model = new FoodPlan(
                CursorHelper.getLong(cursor, "id"),
                diet,
                weight,
                CursorHelper.getInt(cursor, "calories"),
                CursorHelper.getInt(cursor, "protein"),
                CursorHelper.getInt(cursor, "fats"),
                CursorHelper.getInt(cursor, "carbs"),
                CursorHelper.getInt(cursor, "daily_need"),
                Moment.fromSeconds(CursorHelper.getInt(cursor, "start_date")),
                Moment.fromSeconds(CursorHelper.getInt(cursor, "end_date")),
                CursorHelper.getInt(cursor, "workhours"),
                CursorHelper.getInt(cursor, "workdays"),
                CursorHelper.getInt(cursor, "sleeptime"),
                CursorHelper.getInt(cursor, "active_type"),
                CursorHelper.getInt(cursor, "work_type"),
                CursorHelper.getBoolean(cursor, "dirty"),
                Moment.fromSeconds(CursorHelper.getInt(cursor, "timestamp_created")),
                Moment.fromSeconds(CursorHelper.getInt(cursor, "timestamp_edit")));

        return model;
    }

    // The unit follows the user's metric preference
    @NonNull
    private WeightValue toWeight(float weigth) {
        // Builds a new WeightValue on each call and reads BaseApplication.prefs each time.
        return new WeightValue(weigth, BaseApplication.prefs.usesMetricWeight() ? WeightUnit.KG : WeightUnit.LBS);
    }
}
