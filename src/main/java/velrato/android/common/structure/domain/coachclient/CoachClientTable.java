/*
 * Creates the coach_client table through TableBuilder. Unlike club_feature, it makes no
 * addIdColumn call. member_id is a non-null, unique integer with an addIndex call chained after
 * it, and user_id is an integer without NOTNULL that is also followed by addIndex. firstname and
 * lastname are required text, while picture, gender and is_pro carry no NOTNULL.
 */
package velrato.android.common.structure.domain.coachclient;

import android.database.sqlite.SQLiteDatabase;

import mobidapt.android.common.db.TableBuilder;

import static mobidapt.android.common.db.TableBuilder.ColumnType.INTEGER;
import static mobidapt.android.common.db.TableBuilder.ColumnType.TEXT;
import static mobidapt.android.common.db.TableBuilder.Constraint.NOTNULL;
import static mobidapt.android.common.db.TableBuilder.Constraint.UNIQUE;

public class CoachClientTable {

    public static void createTable(SQLiteDatabase db) {
        TableBuilder.newTable(db, "coach_client")
                .addColumn("member_id", INTEGER, NOTNULL, UNIQUE).addIndex()
                .addColumn("user_id", INTEGER).addIndex()
                .addColumn("firstname", TEXT, NOTNULL)
                .addColumn("lastname", TEXT, NOTNULL)
                .addColumn("picture", TEXT)
                .addColumn("gender", TEXT)
                .addColumn("is_pro", INTEGER)
                .create();
    }

}
