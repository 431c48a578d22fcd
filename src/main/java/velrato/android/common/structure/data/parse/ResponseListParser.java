/*
 * Parses an API response body with LoganSquare into the subclass's response class and returns its
 * result list.
 */
package velrato.android.common.structure.data.parse;

import com.bluelinelabs.logansquare.LoganSquare;

import velrato.android.common.structure.data.api.response.ApiResponse;
import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.data.logging.AppLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class ResponseListParser<ApiResponseType extends BaseApiResponse, JsonModelType> {

    public List<JsonModelType> parseList(ApiResponse response) {
        // Always returns a new, non-null list: a null parse, a null result or an IOException all
        // give an empty list, the exception being logged, so callers cannot tell a failure from an
        // empty result.
        List<JsonModelType> jsonModels = new ArrayList<>();

        try {
            BaseApiResponse parsedAPIResponse = LoganSquare.parse(response.getBody(), getResponseClass());

            if (parsedAPIResponse != null && parsedAPIResponse.getResult() != null) {
                jsonModels.addAll(parsedAPIResponse.getResult());
            }
        } catch (IOException e) {
            AppLogger.logException(e);
        }

        return jsonModels;
    }

    /**
     * Override this method to define the response class that can be parsed.
     * @return The response class that should be parsed.
     */
    protected abstract Class<ApiResponseType> getResponseClass();
}
