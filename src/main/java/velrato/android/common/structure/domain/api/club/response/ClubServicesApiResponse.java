package velrato.android.common.structure.domain.api.club.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.structure.domain.api.club.jsonmodel.ClubServiceJsonModel;

import java.util.List;

/**
 * The answer of the club services call: its "result" holds the services.
 */
@JsonObject
public class ClubServicesApiResponse {

    @JsonField(name = "result")
    public List<ClubServiceJsonModel> result;
}
