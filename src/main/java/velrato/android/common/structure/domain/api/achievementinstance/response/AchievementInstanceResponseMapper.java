/*
 * Lets ResponseListParser handle the achievement progress answer by naming the class the body is
 * bound to.
 */
package velrato.android.common.structure.domain.api.achievementinstance.response;

import velrato.android.common.structure.data.parse.ResponseListParser;
import velrato.android.common.structure.domain.api.achievementinstance.jsonmodel.AchievementInstanceJsonModel;

/**
 * Only names the response class for ResponseListParser.
 */
public class AchievementInstanceResponseMapper extends ResponseListParser<AchievementInstanceApiResponse, AchievementInstanceJsonModel> {
    /**
     * The only thing that ties the parser base class to AchievementInstanceApiResponse.
     */
    @Override
    protected Class<AchievementInstanceApiResponse> getResponseClass() {
        return AchievementInstanceApiResponse.class;
    }
}
