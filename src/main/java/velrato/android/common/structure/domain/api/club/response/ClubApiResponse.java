/*
 * Holds the parsed club list response and exposes the clubs through the getResult override that
 * BaseApiResponse requires, which ClubApiResponseType's parsing relies on.
 */
package velrato.android.common.structure.domain.api.club.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.club.jsonmodel.ClubV0JsonModel;

import java.util.List;

/**
 * The answer of the club list: its "result" holds the clubs.
 */
@JsonObject
public class ClubApiResponse extends BaseApiResponse<ClubV0JsonModel> {

    @JsonField(name = "result")
    public List<ClubV0JsonModel> result;

    /**
     * Returns the field as it is: null when result was absent or was not an array.
     */
    @Override
    public List<ClubV0JsonModel> getResult() {
        return result;
    }
}
