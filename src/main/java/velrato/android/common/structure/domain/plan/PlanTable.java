/*
 * Creates the SQLite plan table that PlanDefinitionQuery reads and the plan writers fill. planid
 * is NOT NULL and UNIQUE, which lets PlanDefinitionSaver's replace overwrite an existing plan with
 * the same planid instead of adding a second row. Columns used for filtering and ordering, such as
 * timestamp, modified, lastused, clubid and name, get indexes; goal, difficulty, perweek, duration
 * and equipment do not.
 */
package velrato.android.common.structure.domain.plan;

import android.database.sqlite.SQLiteDatabase;

import mobidapt.android.common.db.DbUtils;

public class PlanTable {
    public static void createTable(SQLiteDatabase database) {
        DbUtils.createTable(database, "plan")
                .addIdColumn()
                .addColumn("planid", DbUtils.ColumnType.INTEGER, DbUtils.Constraint.NOTNULL, DbUtils.Constraint.UNIQUE).index()
                .addColumn("timestamp", DbUtils.ColumnType.INTEGER).index()
                .addColumn("modified", DbUtils.ColumnType.INTEGER).index()
                .addColumn("deleted", DbUtils.ColumnType.INTEGER)
                .addColumn("lastused", DbUtils.ColumnType.INTEGER).index()
                .addColumn("ord", DbUtils.ColumnType.INTEGER)
                .addColumn("clubid", DbUtils.ColumnType.INTEGER).index()
                .addColumn("name", DbUtils.ColumnType.TEXT, DbUtils.Constraint.NOTNULL).index()
                .addColumn("thumbnail", DbUtils.ColumnType.TEXT)
                .addColumn("goal", DbUtils.ColumnType.INTEGER)
                .addColumn("duration", DbUtils.ColumnType.INTEGER)
                .addColumn("difficulty", DbUtils.ColumnType.INTEGER, DbUtils.Constraint.NOTNULL)
                .addColumn("descr", DbUtils.ColumnType.TEXT, DbUtils.Constraint.NOTNULL)
                .addColumn("repeat", DbUtils.ColumnType.INTEGER, DbUtils.Constraint.NOTNULL)
                .addColumn("pro", DbUtils.ColumnType.INTEGER, DbUtils.Constraint.NOTNULL)
                .addColumn("registered", DbUtils.ColumnType.INTEGER)
                .addColumn("perweek", DbUtils.ColumnType.INTEGER, DbUtils.Constraint.NOTNULL)
                .addColumn("is_custom", DbUtils.ColumnType.INTEGER)
                .addColumn("is_public", DbUtils.ColumnType.INTEGER)
                .addColumn("equipment", DbUtils.ColumnType.TEXT)
                .create();
    }
}
