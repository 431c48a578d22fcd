/*
 * For each given BodyMetric, deletes the bodymetrics row whose _id equals the metric's id.
 * countItem returns the rows deleted for that metric, which is 0 when no row matched.
 */
package velrato.android.common.structure.domain.bodymetrics.write;

import velrato.android.common.structure.data.db.async.SummingTask;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetric;

import java.util.List;

public class BodyMetricDeleteById extends SummingTask<BodyMetric> {

    public BodyMetricDeleteById(List<BodyMetric> metrics){
        super(metrics);
    }

    @Override
    protected int countItem(BodyMetric metric){
        return getDatabase().delete(
                "bodymetrics",
                "_id = ?",
                new String[]{String.valueOf(metric.getId())}
        );
    }

}
