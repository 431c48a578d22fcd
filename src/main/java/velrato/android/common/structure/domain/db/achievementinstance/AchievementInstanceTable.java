/*
 * Creates the achievement_instance table through TableBuilder.
 */
package velrato.android.common.structure.domain.db.achievementinstance;

import android.database.sqlite.SQLiteDatabase;

import mobidapt.android.common.db.TableBuilder;
import mobidapt.android.common.db.TableBuilder.ColumnType;
import mobidapt.android.common.db.TableBuilder.Constraint;

public class AchievementInstanceTable {
    public static void createTable(SQLiteDatabase db) {
        // ach_id is UNIQUE, so each achievement has at most one instance row;
        // SaveAchievementInstance updates that row and MarkAchievementViewed flags it. Besides
        // ach_id, viewed is the only column without NOTNULL.
        TableBuilder.table(db, "achievement_instance")
                .addColumn("ach_id", ColumnType.INTEGER, Constraint.UNIQUE)
                .addColumn("deleted", ColumnType.INTEGER, Constraint.NOTNULL)
                .addColumn("timestamp_achieved", ColumnType.INTEGER, Constraint.NOTNULL)
                .addColumn("progress", ColumnType.INTEGER, Constraint.NOTNULL)
                .addColumn("viewed", ColumnType.INTEGER)
                .create();
    }
}
