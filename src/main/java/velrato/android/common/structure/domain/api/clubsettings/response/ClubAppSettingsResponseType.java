/*
 * Fixes the parser's type parameters to the club settings response and its element model.
 * getResponseClass supplies the matching Class object, which the type arguments alone cannot give
 * at runtime because of erasure.
 */
package velrato.android.common.structure.domain.api.clubsettings.response;

import velrato.android.common.structure.data.parse.ResponseListParser;
import velrato.android.common.structure.domain.api.clubsettings.jsonmodel.ClubAppSettingsJsonModel;

/**
 * Only names the response class for ResponseListParser.
 */
public class ClubAppSettingsResponseType extends ResponseListParser<ClubAppSettingsApiResponse, ClubAppSettingsJsonModel> {
    @Override
    protected Class<ClubAppSettingsApiResponse> getResponseClass() {
        return ClubAppSettingsApiResponse.class;
    }
}
