package velrato.android.common.structure.domain.api.club.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.structure.domain.api.club.jsonmodel.ClubV1JsonModel;

import java.util.List;

/**
 * The answer of the club search: its "result" holds the clubs found.
 */
@JsonObject
public class ClubV1ApiResponse {

    @JsonField(name = "result")
    public List<ClubV1JsonModel> result;

    public List<ClubV1JsonModel> getClubs() {
        return result;
    }
}
