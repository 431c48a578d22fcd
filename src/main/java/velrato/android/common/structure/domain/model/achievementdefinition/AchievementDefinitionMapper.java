/*
 * Converts achievement definitions between three forms: API JSON models, database cursor rows, and
 * ContentValues for writing rows. fromCursor hands the row to readDefinition, and fromJsonList
 * runs each model through fromJsonModel in list order. toContentValues writes the same column
 * names that readDefinition reads, so a stored definition reads back through the same keys.
 */
package velrato.android.common.structure.domain.model.achievementdefinition;

import android.content.ContentValues;
import android.database.Cursor;

import velrato.android.common.structure.data.BaseTable;
import velrato.android.common.structure.data.db.CursorHelper;
import velrato.android.common.structure.domain.api.achievementdefinition.jsonmodel.AchievementDefinitionJsonModel;

import java.util.ArrayList;
import java.util.List;

public class AchievementDefinitionMapper extends BaseTable implements BaseTable.CursorMapper, BaseTable.JsonMapper2<AchievementDefinitionJsonModel, AchievementDefinition> {
    @Override
    public Object fromCursor(Cursor cursor) {
        return readDefinition(cursor);
    }

    @Override
    public List<AchievementDefinition> fromJsonList(List<AchievementDefinitionJsonModel> jsonModels) {
        List<AchievementDefinition> definitions = new ArrayList<>();
        // A model whose id is not a decimal number makes Long.parseLong throw
        // NumberFormatException. Nothing here catches it, so one bad entry stops the whole list
        // rather than being skipped.
        for (int i = 0; i < jsonModels.size(); i++) {
            AchievementDefinitionJsonModel model = jsonModels.get(i);
            AchievementDefinition definition = fromJsonModel(model);
            if (definition != null) {
                definitions.add(definition);
            }
        }
        return definitions;
    }

    public AchievementDefinition fromJsonModel(AchievementDefinitionJsonModel model) {
        // The JSON id arrives as a string and is parsed to a long. hidden is true only for the
        // value 1, so 0, 2 or -1 all give a visible definition.
        return new AchievementDefinition(
                Long.parseLong(model.id),
                model.name,
                model.urlId,
                model.thumb,
                model.hidden == 1,
                model.points,
                model.type,
                model.achievedMessage,
                model.hint
        );
    }

    public ContentValues toContentValues(AchievementDefinition definition) {
        ContentValues values = new ContentValues();
        values.put("ach_id", definition.getId());
        values.put("achieved_message", definition.getAchievedMessage());
        // The boolean is stored as 1 or 0 under hidden, the column that readDefinition reads back
        // with CursorHelper.getBoolean.
        values.put("hidden", definition.isHidden() ? 1 : 0);
        values.put("name", definition.getName());
        values.put("url_id", definition.getUrlId());
        values.put("thumb", definition.getThumb());
        values.put("points", definition.getPoints());
        values.put("type", definition.getType());
        values.put("hint", definition.getHint());
        return values;
    }

    public AchievementDefinition readDefinition(Cursor cursor) {
        return new AchievementDefinition(
                CursorHelper.getLong(cursor, "ach_id"),
                CursorHelper.getString(cursor, "name"),
                CursorHelper.getString(cursor, "url_id"),
                CursorHelper.getString(cursor, "thumb"),
                CursorHelper.getBoolean(cursor, "hidden"),
                CursorHelper.getInt(cursor, "points"),
                CursorHelper.getString(cursor, "type"),
                CursorHelper.getString(cursor, "achieved_message"),
                CursorHelper.getString(cursor, "hint")
        );
    }
}
