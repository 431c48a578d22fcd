/*
 * Converts achievement instances (id, progress, deleted flag, achieved time, viewed flag) between
 * API JSON models, cursor rows and ContentValues. fromCursor delegates to readInstance, and
 * fromJsonList maps each model through fromJsonModel in order.
 */
package velrato.android.common.structure.domain.model.achievementinstance;

import android.content.ContentValues;
import android.database.Cursor;

import velrato.android.common.structure.data.BaseTable;
import velrato.android.common.structure.data.db.CursorHelper;
import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.domain.api.achievementinstance.jsonmodel.AchievementInstanceJsonModel;

import java.util.ArrayList;
import java.util.List;

public class AchievementInstanceMapper extends BaseTable implements BaseTable.CursorMapper, BaseTable.JsonMapper2<AchievementInstanceJsonModel, AchievementInstance> {
    @Override
    public Object fromCursor(Cursor cursor) {
        return readInstance(cursor);
    }

    @Override
    public List<AchievementInstance> fromJsonList(List<AchievementInstanceJsonModel> jsonModels) {
        List<AchievementInstance> instances = new ArrayList<>();
        for (int i = 0; i < jsonModels.size(); i++) {
            AchievementInstanceJsonModel model = jsonModels.get(i);
            AchievementInstance instance = fromJsonModel(model);
            if (instance != null) {
                instances.add(instance);
            }
        }
        return instances;
    }

    public AchievementInstance fromJsonModel(AchievementInstanceJsonModel model) {
        // The API timestamp goes through Moment.fromSeconds. The database column is written with
        // getMillis and read with fromMillis, so only the JSON side uses the seconds form.
        Moment timestampAchieved = Moment.fromSeconds(model.timestamp);
        // Instances from the API start as not viewed
        return new AchievementInstance(model.id, model.progress, model.deleted == 1, timestampAchieved, false);
    }

    public ContentValues toContentValues(AchievementInstance instance) {
        ContentValues values = new ContentValues();
        // A null timestamp would throw at the getMillis call below, so every instance written here
        // needs one.
        Moment timestamp = instance.getTimestamp();
        values.put("ach_id", instance.getId());
        values.put("progress", instance.getProgress());
        values.put("deleted", instance.isDeleted() ? 1 : 0);
        values.put("timestamp_achieved", timestamp.getMillis());
        // viewed is only added when true. For false the key is absent, so an update leaves an
        // existing viewed column as it is instead of clearing it, and an insert takes the column
        // default. This keeps a viewed mark from being reset when an API instance, always
        // unviewed, is saved over a stored row.
        if (instance.isViewed()) {
            values.put("viewed", 1);
        }
        return values;
    }

    public AchievementInstance readInstance(Cursor cursor) {
        Moment timestampAchieved = Moment.fromMillis(CursorHelper.getLong(cursor, "timestamp_achieved"));
        // Uses the stored value for viewed
        return new AchievementInstance(
                CursorHelper.getLong(cursor, "ach_id"),
                CursorHelper.getInt(cursor, "progress"),
                CursorHelper.getBoolean(cursor, "deleted"),
                timestampAchieved,
                CursorHelper.getBoolean(cursor, "viewed"));
    }
}
