/*
 * Holds the parsed achievement definition answer. The "result" key fills the public list, and
 * getResult exposes that same list to code working with BaseApiResponse.
 */
package velrato.android.common.structure.domain.api.achievementdefinition.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.achievementdefinition.jsonmodel.AchievementDefinitionJsonModel;

import java.util.List;

/**
 * The achievement answer: its "result" holds the achievements.
 */
@JsonObject
public class AchievementDefinitionApiResponse extends BaseApiResponse<AchievementDefinitionJsonModel> {

    @JsonField(name = "result")
    public List<AchievementDefinitionJsonModel> result;

    /**
     * Returns the field itself, so it is null when the answer had no "result" array or it was not
     * an array.
     */
    @Override
    public List<AchievementDefinitionJsonModel> getResult() {
        return result;
    }
}
