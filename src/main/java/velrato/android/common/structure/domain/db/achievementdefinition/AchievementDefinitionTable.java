/*
 * Creates the achievement_definition table through TableBuilder, with one column per stored
 * definition field.
 */
package velrato.android.common.structure.domain.db.achievementdefinition;

import android.database.sqlite.SQLiteDatabase;

import mobidapt.android.common.db.TableBuilder;
import mobidapt.android.common.db.TableBuilder.ColumnType;
import mobidapt.android.common.db.TableBuilder.Constraint;

public class AchievementDefinitionTable {
    public static void createTable(SQLiteDatabase db) {
        // ach_id is UNIQUE, so the replace in SaveAchievementDefinition overwrites an existing
        // definition with the same id instead of adding a second row. type and hint are the only
        // text columns left without NOTNULL.
        TableBuilder.table(db, "achievement_definition")
                .addColumn("ach_id", ColumnType.INTEGER, Constraint.UNIQUE)
                .addColumn("name", ColumnType.TEXT, Constraint.NOTNULL)
                .addColumn("url_id", ColumnType.TEXT, Constraint.NOTNULL)
                .addColumn("thumb", ColumnType.TEXT, Constraint.NOTNULL)
                .addColumn("hidden", ColumnType.INTEGER, Constraint.NOTNULL)
                .addColumn("points", ColumnType.INTEGER, Constraint.NOTNULL)
                .addColumn("type", ColumnType.TEXT)
                .addColumn("achieved_message", ColumnType.TEXT, Constraint.NOTNULL)
                .addColumn("hint", ColumnType.TEXT)
                .create();
    }
}
