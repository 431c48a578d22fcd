/*
 * Binds the user/current response body and exposes its result list through getResult, so code
 * written against BaseApiResponse can read the user models.
 */
package velrato.android.common.structure.domain.api.user.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.user.jsonmodel.UserJsonModel;

import java.util.List;

/**
 * The user/current answer: its "result" holds the user.
 */
@JsonObject
public class UserApiResponse extends BaseApiResponse<UserJsonModel> {

    @JsonField(name = "result")
    public List<UserJsonModel> result;

    @Override
    public List<UserJsonModel> getResult() {
        return result;
    }
}
