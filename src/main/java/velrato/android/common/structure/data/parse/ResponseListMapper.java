package velrato.android.common.structure.data.parse;

import velrato.android.common.structure.data.api.response.ApiResponse;

import java.util.List;

import rx.functions.Func1;

/**
 * This class should be used as a mapping method for an Observable. Initialize it with a
 * {@link ResponseListParser} of the appropriate type, and it'll transform an ApiResponse
 * into a list of json model objects.
 * @param <JsonModelType> The Json model type this mapper will transform into.
 */
public class ResponseListMapper<JsonModelType> implements Func1<ApiResponse, List<JsonModelType>> {
    /**
     * Declared raw. The constructor's generic parameter is what ties the parser's model type to
     * this mapper's output.
     */
    ResponseListParser parser;

    public ResponseListMapper(ResponseListParser<?, JsonModelType> parser) {
        this.parser = parser;
    }

    @Override
    public List<JsonModelType> call(ApiResponse response) {
        // Inherits the parser's rule: a failed parse gives an empty list, never null or an error.
        return parser.parseList(response);
    }
}
