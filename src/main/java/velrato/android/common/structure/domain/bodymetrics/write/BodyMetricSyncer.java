/*
 * Syncs the given metrics into bodymetrics one at a time, counting 1 for each successful insert.
 * For a valid metric, it first deletes the stored rows of the same type whose timestamp falls
 * inside that metric's calendar day and that are not flagged deleted. It then purges rows flagged
 * deleted that have no metricid, and finally inserts the metric through bodyMetricMapper. The
 * deletes come before the insert so that the new row is not caught by them.
 */
package velrato.android.common.structure.domain.bodymetrics.write;

import android.support.annotation.NonNull;

import velrato.android.common.structure.data.db.async.SummingTask;
import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetric;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricMapper;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.injection.component.DaggerDbComponent;

import java.util.List;

import javax.inject.Inject;

/**
 * Replaces the stored, not deleted BodyMetrics of the same type and day with the given ones.
 */
public class BodyMetricSyncer extends SummingTask<BodyMetric> {

    @Inject
    BodyMetricMapper bodyMetricMapper;

    public BodyMetricSyncer(List<BodyMetric> metrics) {
        super(metrics);
        // Injection must finish here, before any countItem call, because insertMetric reads the
        // bodyMetricMapper field.
        DaggerDbComponent.builder().appComponent(AppComponentProvider.getAppComponent()).build().inject(this);
    }

    @Override
    protected int countItem(BodyMetric metric) {
        return this.replaceMetric(metric) ? 1 : 0;
    }

    private boolean replaceMetric(BodyMetric metric) {
        // Null or invalid metrics count 0 and cause no deletes at all.
        if (metric == null || !metric.isValid()) return false;

        this.deleteInRange(metric);
        // Its return value is ignored. This purge runs once for every valid metric, not once per
        // task.
        this.deleteOrphanedMetrics();
        return this.insertMetric(metric);
    }

    private void deleteInRange(BodyMetric metric) {
        this.getDatabase().delete(
                "bodymetrics",
                rangeWhereClause(),
                rangeArgs(metric)
        );
    }

    /**
     * Both bounds are inclusive, so a row stamped exactly at the start or end of the day is
     * replaced too. Rows with deleted = 1 are left alone.
     */
    private String rangeWhereClause() {
        return String.format(
                "%s == ? AND %s == 0 AND %s >= ? AND %s <= ?",
                "type", "deleted", "timestamp", "timestamp"
        );
    }

    @NonNull
    private String[] rangeArgs(BodyMetric metric) {
        Moment moment = metric.getTimestamp();
        return new String[]{
                metric.getType(),
                String.valueOf(moment.startOfDay().getMillis()),
                String.valueOf(moment.endOfDay().getMillis())
        };
    }

    /**
     * Rows flagged deleted that never received a metricid are removed for good. Rows flagged
     * deleted that do have a metricid stay in the table.
     */
    private int deleteOrphanedMetrics() {
        return getDatabase().delete(
                "bodymetrics",
                String.format(
                        "%s == 1 AND %s IS NULL",
                        "deleted", "metricid"
                ),
                null
        );
    }

    private boolean insertMetric(BodyMetric metric) {
        long id = getDatabase().insert(
                "bodymetrics",
                null,
                bodyMetricMapper.toContentValues(metric)
        );
        // insert returns -1 when the row could not be written
        return id != -1L;
    }
}
