/*
 * Looks up a single body metric definition by type, and starts the asynchronous replace and
 * delete-all writes for the bodymetricdef table. The database is fetched from the app component in
 * the constructor, while cursorMapper arrives later by field injection, so findByType works only
 * after injection has run. The write methods only hand back Observables from task objects; the
 * table writes happen inside those tasks.
 */
package velrato.android.common.structure.domain.bodymetricdefinition;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.Nullable;

import rx.Observable;
import velrato.android.common.structure.data.db.InvalidCursorException;
import velrato.android.common.structure.data.db.QueryBuilder;
import velrato.android.common.structure.data.db.QueryBuilder.Query;
import velrato.android.common.structure.data.db.SelectionHelper;
import velrato.android.common.structure.domain.bodymetric.write.DeleteAllBodyMetricDefinitionsTask;
import velrato.android.common.structure.domain.bodymetric.write.ReplaceBodyMetricDefinitionTask;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinition;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinitionMapper;
import velrato.android.common.structure.injection.AppComponentProvider;

import java.util.List;

import javax.inject.Inject;

/**
 * Read/write access to the bodymetricdef table.
 */
public class BodyMetricDefinitionStore extends SelectionHelper {

    @Inject
    BodyMetricDefinitionMapper cursorMapper;

    /**
     * Set once in the constructor from the app component, not by injection.
     */
    private SQLiteDatabase database;

    public BodyMetricDefinitionStore() {
        this.database = AppComponentProvider.getAppComponent().database();
    }

    /**
     * Returns null when no row has the given type. Since the table declares type UNIQUE, at most
     * one row can match anyway. The cursor is closed even when the mapper throws
     * InvalidCursorException, which then propagates to the caller.
     */
    @Nullable
    public BodyMetricDefinition findByType(String type) throws InvalidCursorException {
        Query query = new QueryBuilder().selectAll()
                .from(new String[]{"bodymetricdef"})
                .where("type").equalTo(type)
                .limit(1)
                .build();

        Cursor cursor = this.database.rawQuery(query.getSql(), null);
        try {
            return cursor.moveToFirst() ? cursorMapper.readDefinition(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Creates a new replace task for the given list and returns its Observable. The meaning of the
     * emitted Integer is set by that task.
     */
    public Observable<Integer> saveAll(List<BodyMetricDefinition> definitions) {
        return new ReplaceBodyMetricDefinitionTask(definitions).observe();
    }

    public Observable<Integer> deleteAll() {
        return new DeleteAllBodyMetricDefinitionsTask().observe();
    }

}
