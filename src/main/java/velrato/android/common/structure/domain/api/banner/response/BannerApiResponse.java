/*
 * LoganSquare model for the banner list response, extending BaseApiResponse with BannerJsonModel
 * elements. Its generated mapper fills items from the "result" key.
 */
package velrato.android.common.structure.domain.api.banner.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.banner.jsonmodel.BannerJsonModel;

import java.util.List;

@JsonObject
public class BannerApiResponse extends BaseApiResponse<BannerJsonModel> {

    @JsonField
    public List<BannerJsonModel> items;

    /**
     * Returns the field itself, which is null when "result" was absent or was not an array.
     */
    @Override
    public List<BannerJsonModel> getItems() {
        return items;
    }
}
