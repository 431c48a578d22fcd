/*
 * Base for per-metric writes to bodymetrics. Subclasses implement persist, and countItem turns its
 * outcome into 1 or 0. The update helper writes the given values to the rows whose metricid
 * matches the metric's metricId and returns the number of rows changed.
 */
package velrato.android.common.structure.domain.bodymetrics.write;

import android.content.ContentValues;

import velrato.android.common.structure.data.db.async.SummingTask;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetric;

import java.util.List;

abstract class BodyMetricPersister extends SummingTask<BodyMetric> {

    public BodyMetricPersister(List<BodyMetric> metrics){
        super(metrics);
    }

    @Override
    protected int countItem(BodyMetric metric){
        return persist(metric) ? 1 : 0;
    }

    protected abstract boolean persist(BodyMetric metric);

    /**
     * Adds the current time as modified to the caller's ContentValues before writing, so every
     * update through here also refreshes that column.
     */
    protected int update(BodyMetric metric, ContentValues cv){
        cv.put("modified", System.currentTimeMillis());
        Long metricId = metric.getMetricId();
        return getDatabase().update(
                "bodymetrics",
                cv,
                buildSelection("metricid", metricId),
                buildSelectionArgs(metricId)
        );
    }
}
