/*
 * Sets the metricid column of the single bodymetrics row whose _id matches the given BodyMetric,
 * and returns how many rows the update changed. When metricId is zero or negative it returns 0 and
 * leaves the database untouched.
 */
package velrato.android.common.structure.domain.bodymetric.write;

import android.content.ContentValues;

import velrato.android.common.structure.data.db.async.CountQuery;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetric;

public class UpdateBodyMetricsMetricIdTask extends CountQuery {

    private final long metricId;
    private final BodyMetric metricModel;

    public UpdateBodyMetricsMetricIdTask(BodyMetric metric, long metricId) {
        this.metricModel = metric;
        this.metricId = metricId;
    }

    @Override
    protected int count() {
        // Nothing to update without a valid metric id
        if (metricId <= 0) {
            return 0;
        }
        ContentValues values = new ContentValues();
        values.put("metricid", metricId);
        // The row is matched on _id against the model's id. SQLiteDatabase.update returns the
        // number of rows changed, so the result is 0 when no row has that id.
        long id = metricModel.getId();
        return getDatabase().update(
            "bodymetrics",
            values,
            buildSelection("_id", id),
            buildSelectionArgs(id)
        );
    }
}
