package velrato.android.common.structure.domain.api.clubsettings.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.clubsettings.jsonmodel.ClubAppSettingsJsonModel;

import java.util.List;

/**
 * The answer of the club app settings: its "result" holds one entry per club.
 */
@JsonObject
public class ClubAppSettingsApiResponse extends BaseApiResponse<ClubAppSettingsJsonModel> {

    @JsonField(name = "result")
    public List<ClubAppSettingsJsonModel> result;

    @Override
    public List<ClubAppSettingsJsonModel> getResult() {
        return result;
    }
}
