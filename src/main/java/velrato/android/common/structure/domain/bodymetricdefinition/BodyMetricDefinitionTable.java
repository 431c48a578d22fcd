/*
 * Creates the bodymetricdef table in the given database. It has an id column, a non-null unique
 * type and a non-null name, flag, unit, limit and step columns, an ord column, and a lastused
 * column. BodyMetricDefinitionQuery filters on type and sorts on ord.
 */
package velrato.android.common.structure.domain.bodymetricdefinition;

import android.database.sqlite.SQLiteDatabase;

import mobidapt.android.common.db.TableBuilder;

import static mobidapt.android.common.db.TableBuilder.ColumnType.INTEGER;
import static mobidapt.android.common.db.TableBuilder.ColumnType.REAL;
import static mobidapt.android.common.db.TableBuilder.ColumnType.TEXT;
import static mobidapt.android.common.db.TableBuilder.Constraint.NOTNULL;
import static mobidapt.android.common.db.TableBuilder.Constraint.UNIQUE;

public class BodyMetricDefinitionTable {

    public static void createTable(SQLiteDatabase db) {
        // The UNIQUE constraint on type is what lets BodyMetricDefinitionStore.findByType expect
        // at most one row for a type.
        TableBuilder.forTable(db, "bodymetricdef")
                .addIdColumn()
                .addColumn("type", TEXT, NOTNULL, UNIQUE).index()
                .addColumn("name", TEXT, NOTNULL).index()
                .addColumn("read_only", INTEGER)
                .addColumn("pro_only", INTEGER)
                .addColumn("unit_metric", TEXT)
                .addColumn("unit_imperial", TEXT)
                .addColumn("unit_type", INTEGER)
                .addColumn("max", REAL)
                .addColumn("increment", REAL)
                .addColumn("ord", INTEGER)
                .addColumn("lastused", INTEGER).index().create();
    }
}
