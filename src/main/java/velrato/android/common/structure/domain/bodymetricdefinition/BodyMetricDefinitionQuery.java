/*
 * Reads body metric definitions from the bodymetricdef table, either every row or only the rows
 * whose type is in a given list, always sorted by the ord column ascending. Both read paths build
 * a Cursor through the injected SQLiteDatabase and hand it to readAll, which turns each row into a
 * BodyMetricDefinition with the injected mapper and closes the cursor. The database and mapper
 * fields must be injected before any query runs, because no method here sets them.
 */
package velrato.android.common.structure.domain.bodymetricdefinition;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.data.db.InvalidCursorException;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinition;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinitionMapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Performs queries against the bodymetricdef table, but doesn't perform writes (see BodyMetricDefinitionStore).
 */
public class BodyMetricDefinitionQuery {

    @Inject
    BodyMetricDefinitionMapper mapper;

    @Inject
    SQLiteDatabase database;

    /**
     * Get all body metric definitions.
     *
     * @return A List of BodyMetricDefinition
     */
    public List<BodyMetricDefinition> getAll() {
        Cursor cursor = database.query(
                "bodymetricdef",
                null, // select all columns
                null, null, // where, whereArgs
                null, null, // groupBy, having
                orderClause()
        );

        return this.readAll(cursor);
    }

    /**
     * The type list comes from the app preferences at call time, so the result follows whatever
     * metrics are selected there when this runs.
     */
    public List<BodyMetricDefinition> getAllForUserUnits(){
        String[] types = BaseApplication.prefs.getSelectedMetricsArray();
        return this.queryByTypes(types);
    }

    public List<BodyMetricDefinition> getByTypes(String[] types){
        return this.queryByTypes(types);
    }

    /**
     * The types go in as bound selection arguments, one "?" each, rather than being pasted into
     * the SQL. For example, three types give "type IN (?,?,?)".
     */
    private List<BodyMetricDefinition> queryByTypes(String[] types) {
        Cursor cursor = database.query("bodymetricdef",
                null,
                String.format("%s IN (%s)", "type", placeholders(types.length)),
                types,
                null,
                null,
                orderClause()
        );

        return this.readAll(cursor);
    }

    private String orderClause() {
        return String.format("%s ASC", "ord");
    }


    /**
     * keysLength must be at least 1. The initial capacity keysLength * 2 - 1 is exactly the length
     * of the result, so 3 gives "?,?,?" with 5 characters.
     */
    private String placeholders(int keysLength) {
        StringBuilder sb = new StringBuilder(keysLength * 2 - 1);
        sb.append("?");
        for (int i = 1; i < keysLength; i++) {
            sb.append(",?");
        }
        return sb.toString();
    }

    /**
     * Rows the mapper rejects with InvalidCursorException are printed and skipped, so the list can
     * be shorter than the cursor. The finally block closes the cursor even when some other
     * exception escapes.
     */
    private List<BodyMetricDefinition> readAll(Cursor cursor) {
        List<BodyMetricDefinition> definitions = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                try {
                    BodyMetricDefinition definition = mapper.readDefinition(cursor);
                    definitions.add(definition);
                } catch (InvalidCursorException e) {
                    e.printStackTrace();
                }
            }
        } finally {
            cursor.close();
        }
        return definitions;
    }

}
