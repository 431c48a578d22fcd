/*
 * Ties the shared list parsing to the club list: responses are read as ClubApiResponse, whose
 * result elements are ClubV0JsonModel.
 */
package velrato.android.common.structure.domain.api.club.response;

import velrato.android.common.structure.data.parse.ResponseListParser;
import velrato.android.common.structure.domain.api.club.jsonmodel.ClubV0JsonModel;

/**
 * Only names the response class for ResponseListParser.
 */
public class ClubApiResponseType extends ResponseListParser<ClubApiResponse, ClubV0JsonModel> {
    @Override
    protected Class<ClubApiResponse> getResponseClass() {
        return ClubApiResponse.class;
    }
}
