/*
 * Gives blocking access to the earliest or latest non-deleted body metric of a type. It reads with
 * the injected database and closes each cursor once the first row is mapped. Every write method
 * creates a new task object from the given metrics, or a metric and id, and returns that task's
 * observe() result as an Observable of Integer.
 */
package velrato.android.common.structure.domain.bodymetric;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.Nullable;

import velrato.android.common.structure.data.db.SelectionHelper;
import velrato.android.common.structure.domain.bodymetrics.write.BodyMetricClearer;
import velrato.android.common.structure.domain.bodymetrics.write.BodyMetricDeleteByMetricId;
import velrato.android.common.structure.domain.bodymetrics.write.BodyMetricDeleteById;
import velrato.android.common.structure.domain.bodymetrics.write.BodyMetricSoftDeleter;
import velrato.android.common.structure.domain.bodymetrics.write.BodyMetricSyncer;
import velrato.android.common.structure.domain.bodymetric.write.UpdateBodyMetricsMetricIdTask;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetric;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricMapper;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class BodyMetricRepository extends SelectionHelper {

    @Inject
    SQLiteDatabase database;
    @Inject
    BodyMetricMapper mapper;

    @Nullable
    public BodyMetric findLatestByType(String type) {
        // Both finders use the same filter and a LIMIT of "1". Only the sort direction on
        // timestamp differs: DESC here gives the latest, and ASC in findEarliestByType gives the
        // earliest.
        String selection = String.format("%s == ? AND %s == 0", "type", "deleted");
        String[] selectionArgs = {
                type
        };
        String limit = "1";
        String orderBy = String.format("%s DESC", "timestamp");

        return firstOrNull(database.query("bodymetrics", null, selection, selectionArgs, null, null, orderBy, limit));
    }

    @Nullable
    public BodyMetric findEarliestByType(String type) {
        String selection = String.format("%s == ? AND %s == 0", "type", "deleted");
        String[] selectionArgs = {
                type
        };
        String limit = "1";
        String orderBy = String.format("%s ASC", "timestamp");

        return firstOrNull(database.query("bodymetrics", null, selection, selectionArgs, null, null, orderBy, limit));
    }

    @Nullable
    private BodyMetric firstOrNull(Cursor cursor) {
        try {
            // An empty result returns null instead of throwing, and the cursor is closed on both
            // paths.
            return cursor.moveToFirst() ? mapper.readCursor(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    public Observable<Integer> insert(BodyMetric bodyMetric) {
        // Arrays.asList wraps the single metric in a fixed-size list, so the single and bulk
        // inserts share one code path.
        return insertAll(Arrays.asList(bodyMetric));
    }

    public Observable<Integer> insertAll(List<BodyMetric> bodyMetrics) {
        return new BodyMetricSyncer(bodyMetrics).observe();
    }

    /**
     * Deletes matching on metric id, while deleteAll below matches on id.
     */
    public Observable<Integer> deleteAllByMetricId(List<BodyMetric> bodyMetrics) {
        return new BodyMetricDeleteByMetricId(bodyMetrics).observe();
    }

    public Observable<Integer> delete(BodyMetric bodyMetric) {
        // Wraps the single metric in a one-element list and reuses deleteAll.
        return deleteAll(Arrays.asList(bodyMetric));
    }

    public Observable<Integer> deleteAll(List<BodyMetric> bodyMetrics) {
        return new BodyMetricDeleteById(bodyMetrics).observe();
    }

    public Observable<Integer> clearAll() {
        return new BodyMetricClearer().observe();
    }

    public Observable<Integer> markDeleted(List<BodyMetric> bodyMetrics) {
        // Hands the list to BodyMetricSoftDeleter. Compare the plain deletes above, which go
        // through the delete-by-id and delete-by-metric-id tasks.
        return new BodyMetricSoftDeleter(bodyMetrics).observe();
    }

    public Observable<Integer> updateMetricId(BodyMetric bodyMetric, long metricId) {
        // Builds a new task from the metric and the new metricId, and returns that task's
        // observable.
        return new UpdateBodyMetricsMetricIdTask(bodyMetric, metricId).observe();
    }
}
