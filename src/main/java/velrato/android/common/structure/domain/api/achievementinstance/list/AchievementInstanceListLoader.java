/*
 * Chains the achievement progress fetch. The request goes through the inherited execute. The
 * response parser then turns the answer into a list of JSON models, and the model mapper turns
 * each one into an AchievementInstance.
 */
package velrato.android.common.structure.domain.api.achievementinstance.list;

import velrato.android.common.structure.data.api.executor.ApiExecutor;
import velrato.android.common.structure.data.api.jsonModel.JsonModelListMapper;
import velrato.android.common.structure.data.parse.ResponseListMapper;
import velrato.android.common.structure.domain.api.achievementinstance.request.AchievementInstanceRequest;
import velrato.android.common.structure.domain.api.achievementinstance.response.AchievementInstanceResponseMapper;
import velrato.android.common.structure.domain.model.achievementinstance.AchievementInstance;
import velrato.android.common.structure.domain.model.achievementinstance.AchievementInstanceMapper;

import java.util.List;

import rx.Observable;

/**
 * Loads the user's achievement progress and maps it to instances.
 */
public class AchievementInstanceListLoader extends ApiExecutor {

    /**
     * Package-private so the members injector in this package can set it. Both fields are null
     * until injection, so load must not run before that.
     */
    AchievementInstanceResponseMapper response;
    AchievementInstanceMapper modelMapper;

    /**
     * The response parser's map must come first, because the model mapper works on the list that
     * step produces.
     */
    public Observable<List<AchievementInstance>> load() {
        return execute(new AchievementInstanceRequest())
                .map(new ResponseListMapper<>(response))
                .map(new JsonModelListMapper<>(modelMapper));
    }
}
