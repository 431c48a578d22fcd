package velrato.android.common.structure.data.db;

import android.database.Cursor;

import velrato.android.common.structure.data.BaseTable;
import velrato.android.common.structure.data.logging.AppLogger;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

/**
 * Maps every row of a cursor to an entity and closes the cursor afterwards.
 */
public class CursorListMapper<Entity> implements Func1<Cursor, List<Entity>> {

    private BaseTable.CursorMapper<Entity> rowMapper;

    /**
     * The rowMapper that will be used to map all entries from the database.
     * @param rowMapper The mapper applied to each row.
     */
    public CursorListMapper(BaseTable.CursorMapper<Entity> rowMapper) {
        this.rowMapper = rowMapper;
    }

    @Override
    public List<Entity> call(Cursor cursor) {
        // Rows whose mapper throws InvalidCursorException are logged and skipped, so one bad row
        // does not drop the whole list.
        List<Entity> mappedEntities = new ArrayList<>();

        while (cursor.moveToNext()) {
            try {
                mappedEntities.add(rowMapper.fromCursor(cursor));
            } catch (InvalidCursorException e) {
                AppLogger.logException(e);
            }
        }

        // Explicitly close the cursor
        cursor.close();

        return mappedEntities;
    }
}
