/*
 * Turns an ApiResponse into an Observable of BodyMetricResult. A successful response runs through
 * three map steps: the injected parser extracts the JSON models, the injected mapper converts them
 * to BodyMetric, and both end wrapped with the response. A failed response skips parsing and
 * yields a result with no items. The parser and mapper fields must be injected before call runs.
 */
package velrato.android.common.structure.domain.api.bodymetric.response.transformer;

import rx.Observable;
import rx.functions.Func1;
import velrato.android.common.structure.data.api.jsonModel.JsonModelListMapper;
import velrato.android.common.structure.data.api.response.ApiResponse;
import velrato.android.common.structure.data.parse.ResponseListMapper;
import velrato.android.common.structure.domain.api.bodymetric.jsonmodel.BodyMetricJsonModel;
import velrato.android.common.structure.domain.api.bodymetric.response.parser.BodyMetricApiResponseParser;
import velrato.android.common.structure.domain.api.bodymetric.response.result.BodyMetricResult;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetric;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricMapper;

import java.util.List;

public class BodyMetricResponseTransformer {

    /**
     * Package-visible so BodyMetricResponseTransformerMembersInjector can set them; ResponseMapper
     * reads them only when call runs, not when it is built.
     */
    BodyMetricApiResponseParser parser;
    BodyMetricMapper mapper;

    public ResponseMapper getResponseMapper() {
        // Each call returns a new inner instance bound to this transformer's parser and mapper.
        return new ResponseMapper();
    }

    public class ResponseMapper implements Func1<ApiResponse, Observable<BodyMetricResult>> {

        ResponseMapper() {
        }

        @Override
        public Observable<BodyMetricResult> call(final ApiResponse response) {
            // The parser is used only for successful responses.
            if (response.isSuccessful()) {
                return Observable.just(response).map(new ResponseListMapper<BodyMetricJsonModel>(parser))
                        .map(new JsonModelListMapper<BodyMetricJsonModel, BodyMetric>(mapper))
                        .map(new Func1<List<BodyMetric>, BodyMetricResult>() {
                            @Override
                            public BodyMetricResult call(List<BodyMetric> bodyMetrics) {
                                // The response is captured from the enclosing call so the result
                                // can later give its sync timestamp.
                                return new BodyMetricResult(bodyMetrics, response);
                            }
                        });
            } else {
                // The null items become an empty list in BodyMetricResult, so subscribers still
                // get exactly one result.
                return Observable.just(new BodyMetricResult(null, response));
            }
        }
    }

}
