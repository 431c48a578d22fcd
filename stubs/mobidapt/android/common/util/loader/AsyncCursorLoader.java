// Stands in for the mobidapt helper library (the vendor's own, not served).
package mobidapt.android.common.util.loader;

import android.content.Context;
import android.database.Cursor;

/**
 * A {@link SimpleCursorLoader} whose query may also be given as {@link #queryCursor()}.
 */
public class AsyncCursorLoader extends SimpleCursorLoader {

    public AsyncCursorLoader(Context context) {
        super(context);
    }

    @Override
    public Cursor loadCursor() {
        return queryCursor();
    }

    /**
     * The query, run on the loader thread. The base has none and gives null.
     */
    public Cursor queryCursor() {
        return null;
    }
}
