/*
 * Ties ResponseListParser to ActivityApiResponse with ActivityJsonModel items by returning that
 * response class from getResponseClass.
 */
package velrato.android.common.structure.domain.api.activity.response;

import velrato.android.common.structure.data.parse.ResponseListParser;
import velrato.android.common.structure.domain.api.activity.jsonmodel.ActivityJsonModel;

public class ActivityApiResponseClassProvider extends ResponseListParser<ActivityApiResponse, ActivityJsonModel> {

    @Override
    protected Class<ActivityApiResponse> getResponseClass() {
        return ActivityApiResponse.class;
    }
}
