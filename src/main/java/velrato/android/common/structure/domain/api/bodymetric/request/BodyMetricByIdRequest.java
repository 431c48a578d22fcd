/*
 * Request aimed at a single body metric: the path is "bodymetric/" plus the metric id, so id 42
 * gives "bodymetric/42".
 */
package velrato.android.common.structure.domain.api.bodymetric.request;

import android.net.Uri;

import velrato.android.common.structure.data.api.request.ErrorRequest;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetric;

public class BodyMetricByIdRequest extends ErrorRequest {

    private BodyMetric bodyMetric;

    public BodyMetricByIdRequest(BodyMetric bodyMetric) {
        this.bodyMetric = bodyMetric;
    }

    @Override
    protected String getUrlPath() {
        // appendPath encodes the id as one path segment.
        return Uri.parse("bodymetric").buildUpon().appendPath(String.valueOf(bodyMetric.getMetricId())).build().toString();
    }
}
