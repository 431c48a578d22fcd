/*
 * List parser for body-metric responses that only names the response class and leaves the parsing
 * to ResponseListParser.
 */
package velrato.android.common.structure.domain.api.bodymetric.response.parser;

import velrato.android.common.structure.data.parse.ResponseListParser;
import velrato.android.common.structure.domain.api.bodymetric.jsonmodel.BodyMetricJsonModel;

public class BodyMetricApiResponseParser extends ResponseListParser<BodyMetricApiResponseJsonModel, BodyMetricJsonModel> {
    @Override
    protected Class<BodyMetricApiResponseJsonModel> getResponseClass() {
        // This class must match the @JsonObject model, whose generated mapper reads the "result"
        // array.
        return BodyMetricApiResponseJsonModel.class;
    }
}
