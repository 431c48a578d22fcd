package velrato.android.common.structure.domain.api.club.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.structure.domain.api.club.jsonmodel.ClubV1JsonModel;

/**
 * The answer of the club details call: its "result" holds the one club.
 */
@JsonObject
public class ClubSearchApiResponse {

    @JsonField(name = "result")
    public ClubV1JsonModel result;
}
