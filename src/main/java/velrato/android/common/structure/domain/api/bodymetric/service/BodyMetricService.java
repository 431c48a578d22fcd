/*
 * Body-metric API calls built on ApiExecutor's execute, which turns each request into an
 * Observable of ApiResponse. Fetching runs the sync request and passes each response through the
 * transformer into a BodyMetricResult. Creating and deleting return the raw ApiResponse. Both
 * injected fields must be set before any method is called.
 */
package velrato.android.common.structure.domain.api.bodymetric.service;

import rx.Observable;
import velrato.android.common.structure.data.api.executor.ApiExecutor;
import velrato.android.common.structure.data.api.response.ApiResponse;
import velrato.android.common.structure.domain.api.bodymetric.body.BodyMetricRequestBody;
import velrato.android.common.structure.domain.api.bodymetric.request.BodyMetricByIdRequest;
import velrato.android.common.structure.domain.api.bodymetric.request.BodyMetricCreateRequest;
import velrato.android.common.structure.domain.api.bodymetric.request.BodyMetricSyncRequest;
import velrato.android.common.structure.domain.api.bodymetric.response.result.BodyMetricResult;
import velrato.android.common.structure.domain.api.bodymetric.response.transformer.BodyMetricResponseTransformer;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetric;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricMapper;

public class BodyMetricService extends ApiExecutor {

    /**
     * Set by BodyMetricServiceMembersInjector; null on an instance created with plain new.
     */
    BodyMetricMapper bodyMetricMapper;
    BodyMetricResponseTransformer responseTransformer;

    public Observable<BodyMetricResult> getBodyMetrics() {
        // flatMap sends each response through a new ResponseMapper, so a failed response still
        // emits one BodyMetricResult with an empty item list.
        return execute(new BodyMetricSyncRequest()).flatMap(responseTransformer.getResponseMapper());
    }

    /**
     * Creates a body metric on the server. The metric is first converted into a request body by
     * toRequestBody.
     */
    public Observable<ApiResponse> createBodyMetric(BodyMetric bodyMetric) {
        BodyMetricRequestBody requestBody = bodyMetricMapper.toRequestBody(bodyMetric);
        // The ApiResponse is passed on without parsing.
        return execute(new BodyMetricCreateRequest(requestBody));
    }

    public Observable<ApiResponse> deleteBodyMetric(BodyMetric bodyMetric) {
        // Only the metric id is read, which gives the path "bodymetric/<id>".
        return execute(new BodyMetricByIdRequest(bodyMetric));
    }
}
