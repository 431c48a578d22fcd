/*
 * For each given BodyMetric, deletes every bodymetrics row whose metricid equals the metric's
 * metricId. One item can remove several rows, and a repeated metricId later in the list removes
 * nothing.
 */
package velrato.android.common.structure.domain.bodymetrics.write;

import velrato.android.common.structure.data.db.async.SummingTask;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetric;

import java.util.List;

public class BodyMetricDeleteByMetricId extends SummingTask<BodyMetric> {

    public BodyMetricDeleteByMetricId(List<BodyMetric> metrics){
        super(metrics);
    }

    @Override
    protected int countItem(BodyMetric item){
        return getDatabase().delete(
                "bodymetrics",
                "metricid = ?",
                new String[]{String.valueOf(item.getMetricId())}
        );
    }
}
