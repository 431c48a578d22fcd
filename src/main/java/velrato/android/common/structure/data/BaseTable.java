package velrato.android.common.structure.data;

import android.database.Cursor;

import velrato.android.common.structure.data.db.InvalidCursorException;

import java.util.List;

/**
 * Base of the table mappers. A mapper turns one cursor row into its entity, or a list of JSON
 * models into entities.
 */
public abstract class BaseTable {

    /**
     * Maps the row the cursor is positioned on.
     */
    public interface CursorMapper<T> {
        T fromCursor(Cursor cursor) throws InvalidCursorException;
    }

    /**
     * Maps a list of JSON models to entities, keeping their order.
     */
    public interface JsonMapper2<J, T> {
        List<T> fromJsonList(List<J> jsonModels);
    }

    /**
     * The same as JsonMapper2.
     */
    public interface JsonMapper<J, T> extends JsonMapper2<J, T> {
    }
}
