/*
 * Binds ResponseListParser to UserApiResponse by returning that class from getResponseClass, which
 * is the only method it overrides.
 */
package velrato.android.common.structure.domain.api.user.response;

import velrato.android.common.structure.data.parse.ResponseListParser;
import velrato.android.common.structure.domain.api.user.jsonmodel.UserJsonModel;

/**
 * Only names the response class for ResponseListParser.
 */
public class UserResponseMapper extends ResponseListParser<UserApiResponse, UserJsonModel> {
    @Override
    protected Class<UserApiResponse> getResponseClass() {
        return UserApiResponse.class;
    }
}
