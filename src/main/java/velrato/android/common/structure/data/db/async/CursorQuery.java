/*
 * Runs a prebuilt QueryBuilder query as raw SQL with no bind arguments, so all values must already
 * be in the SQL text, and emits the resulting Cursor on the IO scheduler.
 */
package velrato.android.common.structure.data.db.async;

import android.database.Cursor;

import velrato.android.common.structure.data.db.QueryBuilder;

import rx.Subscriber;

public class CursorQuery extends AsyncQuery<Cursor> {
    private QueryBuilder.Query query;

    public CursorQuery(QueryBuilder.Query query) {
        super();
        this.query = query;
    }

    protected Cursor executeQuery() {
        return getDatabase().rawQuery(query.getSql(), null);
    }

    @Override
    protected Cursor compute() {
        return executeQuery();
    }

    @Override
    protected void deliver(Cursor result, Subscriber<? super Cursor> subscriber) {
        if (result.getCount() >= 0) {
            subscriber.onNext(result);
        } else {
            subscriber.onError(null);
        }
    }
}
