/*
 * Ties ResponseListParser to BannerApiResponse, with BannerJsonModel as the element type.
 */
package velrato.android.common.structure.domain.api.banner.response;

import velrato.android.common.structure.data.parse.ResponseListParser;
import velrato.android.common.structure.domain.api.banner.jsonmodel.BannerJsonModel;

public class BannerApiResponseType extends ResponseListParser<BannerApiResponse, BannerJsonModel> {
    /**
     * Always returns the same class token, naming the concrete response type.
     */
    @Override
    protected Class<BannerApiResponse> getResponseClass() {
        return BannerApiResponse.class;
    }
}
