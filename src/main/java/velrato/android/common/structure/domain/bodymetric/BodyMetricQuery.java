/*
 * Reads body metric rows from the "bodymetrics" table. It does this in two ways: blocking reads
 * that map a cursor into a list, and RxJava observables that run a built query through CursorQuery
 * and map each cursor with the same injected mapper. The database and mapper fields are empty
 * until BodyMetricQueryMembersInjector fills them, so instances are meant to come from
 * BodyMetricQueryProvider.
 */
package velrato.android.common.structure.domain.bodymetric;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.Nullable;

import velrato.android.common.structure.data.db.CursorListMapper;
import velrato.android.common.structure.data.db.DatabaseListQuery;
import velrato.android.common.structure.data.db.QueryBuilder;
import velrato.android.common.structure.data.db.async.CursorQuery;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetric;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricMapper;
import velrato.android.common.structure.presentation.progresstracker.model.timeframe.DateRange;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class BodyMetricQuery extends DatabaseListQuery {

    @Inject
    SQLiteDatabase database;

    @Inject
    BodyMetricMapper mapper;

    public List<BodyMetric> findSince(String type, DateRange dateRange) {
        // The range start is compared in epoch milliseconds. For example, a start of 1,000 ms
        // selects rows whose timestamp is 1000 or more. Only the start of the range is used.
        long startDate = dateRange.getStart().getMillis();

        // SQLite treats "==" and "=" the same, so this matches non-deleted rows of the given type
        // at or after the start.
        String selection = String.format("%s == ? AND %s = 0 AND %s >= ?", "type", "deleted", "timestamp");
        String[] selectionArgs = {
            type,
                String.valueOf(startDate)
        };
        // The string comes from the enum constant's name, because the constructor argument is not
        // stored. Results are oldest first here, and newest first in findByType.
        String orderBy = String.format("%s %s", "timestamp", SortOrder.ASC);

        return mapAll(database.query("bodymetrics", null, selection, selectionArgs, null, null, orderBy));
    }

    public List<BodyMetric> findByType(String type) {
        String selection = String.format("%s == ? AND %s == 0", "type", "deleted");
        String[] selectionArgs = {
                type
        };
        String orderBy = String.format("%s %s", "timestamp", SortOrder.DESC);

        return mapAll(database.query("bodymetrics", null, selection, selectionArgs, null, null, orderBy));
    }

    private List<BodyMetric> mapAll(Cursor cursor) {
        List<BodyMetric> items = new ArrayList<>();
        // The cursor is closed in finally, even if the mapper throws partway through reading rows.
        try {
            while (cursor.moveToNext()) {
                items.add(mapper.readCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        return items;
    }

    public Observable<List<BodyMetric>> observeDeleted() {
        // Selects rows flagged as deleted that already have a metricid. Rows that were deleted
        // before they got one are left out.
        return observeList(new QueryBuilder().selectAll().from("bodymetrics").where("deleted").equalTo(1).and("metricid").isNotNull().build());
    }

    public Observable<List<BodyMetric>> observeAll() {
        // Filters only on a null metricid, so rows flagged as deleted are included as well.
        return observeList(new QueryBuilder().selectAll().from("bodymetrics").where("metricid").isNull().build());
    }

    @Nullable
    public Observable<BodyMetric> observeLatestByType(String type) {
        return observeFirst(new QueryBuilder().selectAll().from("bodymetrics").where("type").equalTo(type).and("deleted").equalTo(0).orderBy(String.format("%s %s", "timestamp", SortOrder.DESC)).limit(1).build());
    }

    @Nullable
    private Observable<BodyMetric> observeFirst(QueryBuilder.Query query) {
        return observeList(query).map(new Func1<List<BodyMetric>, BodyMetric>() {
            @Override
            public BodyMetric call(List<BodyMetric> items) {
                // When the query matches no row, the observable emits null in place of a metric.
                return items.isEmpty() ? null : items.get(0);
            }
        });
    }

    private Observable<List<BodyMetric>> observeList(QueryBuilder.Query query) {
        // Each emission from CursorQuery is converted to a list by a CursorListMapper built around
        // the injected mapper.
        return new CursorQuery(query).observe().map(new CursorListMapper<>(mapper));
    }

    /**
     * The sort direction used in orderBy strings. The value passed to the constructor is ignored,
     * so only name() and toString() give the text.
     */
    enum SortOrder {

        ASC("ASC"),

        DESC("DESC");

        SortOrder(String sortOrder) {
        }
    }
}
