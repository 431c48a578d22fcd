/*
 * Holds the outcome of a body-metric sync: the mapped items, plus the ApiResponse that supplies
 * the sync timestamp.
 */
package velrato.android.common.structure.domain.api.bodymetric.response.result;

import velrato.android.common.structure.data.api.response.ApiResponse;
import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetric;

import java.util.ArrayList;
import java.util.List;

public class BodyMetricResult {

    /**
     * Starts empty, so a null items argument leaves getItems returning an empty list, not null.
     */
    private List<BodyMetric> items = new ArrayList<>();
    private ApiResponse response;

    public BodyMetricResult(List<BodyMetric> items, ApiResponse response) {
        if (items != null) {
            this.items = items;
        }
        this.response = response;
    }

    public Moment getSyncTimestamp() {
        // Depends on a non-null response; the moment comes from the response, not from any item.
        return response.getTimestamp();
    }

    public List<BodyMetric> getItems() {
        return items;
    }
}
