/*
 * Removes body metrics one by one. A metric that has a metricId is kept as a row but flagged
 * deleted = 1 through update, while a metric without one is deleted outright by its _id. A metric
 * counts as removed when at least one row changed.
 */
package velrato.android.common.structure.domain.bodymetrics.write;

import android.content.ContentValues;

import velrato.android.common.structure.domain.model.bodymetric.BodyMetric;

import java.util.List;

public class BodyMetricSoftDeleter extends BodyMetricPersister {

    public BodyMetricSoftDeleter(List<BodyMetric> metrics){
        super(metrics);
    }

    @Override
    protected boolean persist(BodyMetric metric) {
        return this.removeMetric(metric);
    }

    private boolean removeMetric(BodyMetric metric){
        // For example, a metric with a metricId goes to markDeleted. If that updates 1 row, 1 > 0
        // gives true and countItem adds 1.
        return (metric.hasMetricId() ? this.markDeleted(metric) : this.deleteById(metric)) > 0;
    }

    private int markDeleted(BodyMetric metric){
        ContentValues cv = new ContentValues();
        cv.put("deleted", 1);
        return this.update(metric, cv);
    }

    private int deleteById(BodyMetric metric){
        long id = metric.getId();
        return getDatabase().delete(
                "bodymetrics",
                buildSelection("_id", id),
                buildSelectionArgs(id)
        );
    }

}
