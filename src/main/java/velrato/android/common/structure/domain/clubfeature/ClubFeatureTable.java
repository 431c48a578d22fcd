/*
 * Creates the club_feature table through TableBuilder: an id column, a non-null integer club_id
 * with an addIndex call chained after it, a non-null text name and a non-null integer enabled.
 * ClubDelete, ClubFeatureSave and ClubFeatureQuery refer to the table and its club_id column by
 * these same literal names.
 */
package velrato.android.common.structure.domain.clubfeature;

import android.database.sqlite.SQLiteDatabase;

import mobidapt.android.common.db.TableBuilder;

import static mobidapt.android.common.db.TableBuilder.ColumnType.INTEGER;
import static mobidapt.android.common.db.TableBuilder.ColumnType.TEXT;
import static mobidapt.android.common.db.TableBuilder.Constraint.NOTNULL;

public class ClubFeatureTable {

    public static void createTable(SQLiteDatabase db) {
        TableBuilder.newTable(db, "club_feature")
                .addIdColumn()
                .addColumn("club_id", INTEGER, NOTNULL).addIndex()
                .addColumn("name", TEXT, NOTNULL)
                .addColumn("enabled", INTEGER, NOTNULL)
                .create();
    }

}
