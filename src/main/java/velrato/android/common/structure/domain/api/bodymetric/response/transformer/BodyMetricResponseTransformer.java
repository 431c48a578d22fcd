package velrato.android.common.structure.domain.api.bodymetric.response.transformer;

import velrato.android.common.structure.data.api.jsonModel.JsonModelListMapper;
import velrato.android.common.structure.data.api.response.ApiResponse;
import velrato.android.common.structure.data.parse.ResponseListMapper;
import velrato.android.common.structure.domain.api.bodymetric.jsonmodel.BodyMetricJsonModel;
import velrato.android.common.structure.domain.api.bodymetric.response.parser.BodyMetricApiResponseParser;
import velrato.android.common.structure.domain.api.bodymetric.response.result.BodyMetricResult;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetric;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricMapper;

import java.util.List;

/**
 * Turns a raw ApiResponse into a BodyMetricResult. The parser and mapper fields are injected.
 */
public class BodyMetricResponseTransformer {

    BodyMetricApiResponseParser parser;
    BodyMetricMapper mapper;

    /**
     * Each call returns a new ResponseMapper bound to this transformer's parser and mapper.
     */
    public ResponseMapper getResponseMapper() {
        return new ResponseMapper();
    }

    public class ResponseMapper implements rx.b.f<ApiResponse, rx.e_2<BodyMetricResult>> {

        ResponseMapper() {
        }

        @Override
        public rx.e_2<BodyMetricResult> a(final ApiResponse response) {
            // On success, the response is parsed into JSON models, those are mapped to BodyMetric,
            // and the list is wrapped with the response.
            if (response.isSuccessful()) {
                return rx.e_2.a(response).b(new ResponseListMapper<BodyMetricJsonModel>(parser))
                        .b(new JsonModelListMapper<BodyMetricJsonModel, BodyMetric>(mapper))
                        .b(new rx.b.f<List<BodyMetric>, BodyMetricResult>() {
                            @Override
                            public BodyMetricResult a(List<BodyMetric> bodyMetrics) {
                                return new BodyMetricResult(bodyMetrics, response);
                            }
                        });
            } else {
                // A failed response still yields a result. Its item list is empty and it keeps the
                // response, so getSyncTimestamp still works.
                return rx.e_2.a(new BodyMetricResult(null, response));
            }
        }
    }

}
