/*
 * Holds the parsed achievement progress answer. The "result" key fills the public list, and
 * getResult hands that same list to callers that work with BaseApiResponse.
 */
package velrato.android.common.structure.domain.api.achievementinstance.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.achievementinstance.jsonmodel.AchievementInstanceJsonModel;

import java.util.List;

/**
 * The achievement answer with progress: its "result" holds one entry per achievement.
 */
@JsonObject
public class AchievementInstanceApiResponse extends BaseApiResponse<AchievementInstanceJsonModel> {

    @JsonField(name = "result")
    public List<AchievementInstanceJsonModel> result;

    /**
     * Returns the stored list itself, so it is null when "result" was missing or was not an array.
     */
    @Override
    public List<AchievementInstanceJsonModel> getResult() {
        return result;
    }
}
