/*
 * Lets ResponseListParser handle the achievement definition answer by naming the class to bind the
 * body to.
 */
package velrato.android.common.structure.domain.api.achievementdefinition.response;

import velrato.android.common.structure.data.parse.ResponseListParser;
import velrato.android.common.structure.domain.api.achievementdefinition.jsonmodel.AchievementDefinitionJsonModel;

/**
 * Only names the response class for ResponseListParser.
 */
public class AchievementDefinitionResponseMapper extends ResponseListParser<AchievementDefinitionApiResponse, AchievementDefinitionJsonModel> {
    /**
     * Returned to ResponseListParser; this is the only link between that parser and
     * AchievementDefinitionApiResponse.
     */
    @Override
    protected Class<AchievementDefinitionApiResponse> getResponseClass() {
        return AchievementDefinitionApiResponse.class;
    }
}
