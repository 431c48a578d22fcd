// Stands in for the mobidapt helper library (the vendor's own, not served).
package mobidapt.android.common.util.loader;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.content.AsyncTaskLoader;

/**
 * Loads a Cursor on the loader thread and delivers it. Subclasses supply the query in
 * {@link #loadCursor()}, or override {@link #loadInBackground()} itself. The loader starts loading
 * as soon as it is started, keeps the last cursor for later deliveries and closes the cursors it
 * replaces.
 * <p>
 * The base type is raw, so subclasses may declare loadInBackground as returning Cursor or Object.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class SimpleCursorLoader extends AsyncTaskLoader {

    private Cursor cursor;

    public SimpleCursorLoader(Context context) {
        super(context);
    }

    @Override
    public Object loadInBackground() {
        return loadCursor();
    }

    /**
     * The query, run on the loader thread. The base has none and gives null.
     */
    public Cursor loadCursor() {
        return null;
    }

    @Override
    public void deliverResult(Object data) {
        Cursor newCursor = (Cursor) data;
        if (isReset()) {
            close(newCursor);
            return;
        }
        Cursor oldCursor = cursor;
        cursor = newCursor;
        if (isStarted()) {
            super.deliverResult(newCursor);
        }
        if (oldCursor != newCursor) {
            close(oldCursor);
        }
    }

    @Override
    protected void onStartLoading() {
        if (cursor != null) {
            deliverResult(cursor);
        }
        if (takeContentChanged() || cursor == null) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    public void onCanceled(Object data) {
        close((Cursor) data);
    }

    @Override
    protected void onReset() {
        super.onReset();
        onStopLoading();
        close(cursor);
        cursor = null;
    }

    private static void close(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }
}
