/*
 * Holds the table name and column names for activity definitions and creates that table in SQLite.
 * The constants are shared with other code: ActivityDefinitionQuery uses TABLE,
 * ACTIVITY_DEFINITION_ID and CLUB_ID to build its queries. create declares every column through
 * the DatabaseTable builder chain and runs the resulting statement against the given database.
 */
package velrato.android.common.structure.domain.db.activitydefinition;

import android.database.sqlite.SQLiteDatabase;

import mobidapt.android.common.db.DatabaseTable;
import mobidapt.android.common.db.TableBuilder.ColumnType;
import mobidapt.android.common.db.TableBuilder.Constraint;

public class ActivityDefinitionTable {

    public static final String TABLE = "activitydef";

    /**
     * Declared NOT NULL and UNIQUE, so at most one row exists per id. getById matches on this
     * column, and the recently-used join compares it with actinst.actdefid.
     */
    public static final String ACTIVITY_DEFINITION_ID = "actdefid";
    public static final String URL_ID = "url_id";
    public static final String ORD = "ord";
    public static final String LAST_USED = "lastused";
    /**
     * NAME and NAME_SAFE are both NOT NULL, so every inserted row must supply values for them.
     */
    public static final String NAME = "name";
    public static final String NAME_SAFE = "name_safe";
    /**
     * ACTIVITY_TYPE and DIFFICULTY are also NOT NULL integers that every insert must supply.
     */
    public static final String ACTIVITY_TYPE = "activitytype";
    public static final String MET = "met";
    public static final String DIFFICULTY = "difficulty";
    public static final String SEARCH = "search";
    public static final String MUSCLES_PRIMARY = "musc_prim";
    public static final String MUSCLES_SECONDARY = "musc_sec";
    public static final String MUSCLES_PRIMARY_KEYS = "musc_prim_keys";
    public static final String MUSCLES_SECONDARY_KEYS = "musc_sec_keys";
    public static final String USES_WEIGHTS = "usesweights";
    public static final String GPS = "gps";
    /**
     * Stored as a BLOB, not an integer, so its contents are whatever bytes the writer puts there.
     */
    public static final String DEFAULT_REPETITIONS = "def_reps";
    public static final String DEFAULT_DURATION = "def_duration";
    public static final String VIDEO = "video";
    public static final String STILL = "still";
    public static final String THUMBNAIL = "thumbnail";
    public static final String PRO = "pro";
    public static final String READ_ONLY = "readonly";
    public static final String HAS_DISTANCE = "hasdistance";
    /**
     * getAll returns only rows where this column is non-null.
     */
    public static final String CLUB_ID = "club_id";
    public static final String IS_CLASS = "is_class";
    public static final String MODIFIED = "modified";
    public static final String REST_PERIOD = "rest_period";
    public static final String REST_AFTER_EXERCISE = "rest_after_exercise";
    public static final String ADDABLE = "addable";
    public static final String YOUTUBE_ID = "youtube_id";
    public static final String EQUIPMENT = "equipment";
    public static final String EQUIPMENT_KEYS = "equipment_keys";

    /**
     * Must run against a database that has no activitydef table yet; the chain declares the
     * columns in order, with only actdefid carrying a UNIQUE constraint.
     */
    public static void create(SQLiteDatabase database) {

        // Any new column constant must also be added to this chain, or the table will not have
        // that column.
        DatabaseTable.createTable(database, TABLE)
                .begin()
                .column(ACTIVITY_DEFINITION_ID, ColumnType.INTEGER, Constraint.NOTNULL, Constraint.UNIQUE).separator()
                .column(URL_ID, ColumnType.TEXT).column(ORD, ColumnType.INTEGER).column(LAST_USED, ColumnType.INTEGER).column(NAME, ColumnType.TEXT, Constraint.NOTNULL).column(NAME_SAFE, ColumnType.TEXT, Constraint.NOTNULL)
                .column(ACTIVITY_TYPE, ColumnType.INTEGER, Constraint.NOTNULL).column(MET, ColumnType.REAL).column(DIFFICULTY, ColumnType.INTEGER, Constraint.NOTNULL).column(SEARCH, ColumnType.TEXT).column(MUSCLES_PRIMARY, ColumnType.TEXT)
                .column(MUSCLES_SECONDARY, ColumnType.TEXT).column(MUSCLES_PRIMARY_KEYS, ColumnType.TEXT).column(MUSCLES_SECONDARY_KEYS, ColumnType.TEXT).column(USES_WEIGHTS, ColumnType.INTEGER)
                .column(GPS, ColumnType.INTEGER).column(DEFAULT_REPETITIONS, ColumnType.BLOB).column(DEFAULT_DURATION, ColumnType.INTEGER)
                .column(VIDEO, ColumnType.TEXT).column(STILL, ColumnType.TEXT).column(THUMBNAIL, ColumnType.TEXT).column(PRO, ColumnType.INTEGER).column(READ_ONLY, ColumnType.INTEGER).column(HAS_DISTANCE, ColumnType.INTEGER)
                .column(CLUB_ID, ColumnType.INTEGER).column(IS_CLASS, ColumnType.INTEGER).column(MODIFIED, ColumnType.INTEGER).separator()
                .column(REST_PERIOD, ColumnType.INTEGER).column(REST_AFTER_EXERCISE, ColumnType.INTEGER).column(ADDABLE, ColumnType.INTEGER).separator()
                .column(YOUTUBE_ID, ColumnType.TEXT)
                .column(EQUIPMENT, ColumnType.TEXT).column(EQUIPMENT_KEYS, ColumnType.TEXT)
                .execute();

    }

}
