/*
 * Fetches the achievement definitions as domain objects. The request goes out through the
 * inherited execute. ResponseListMapper turns the response into a list of JSON models using the
 * injected response mapper, and JsonModelListMapper converts each model into an
 * AchievementDefinition.
 */
package velrato.android.common.structure.domain.api.achievementdefinition.list;

import java.util.List;

import velrato.android.common.structure.data.api.executor.ApiExecutor;
import velrato.android.common.structure.data.api.jsonModel.JsonModelListMapper;
import velrato.android.common.structure.data.parse.ResponseListMapper;
import velrato.android.common.structure.domain.api.achievementdefinition.request.AchievementDefinitionRequest;
import velrato.android.common.structure.domain.api.achievementdefinition.response.AchievementDefinitionResponseMapper;
import velrato.android.common.structure.domain.model.achievementdefinition.AchievementDefinition;
import velrato.android.common.structure.domain.model.achievementdefinition.AchievementDefinitionMapper;

import rx.Observable;

public class AchievementDefinitionListLoader extends ApiExecutor {

  /**
   * Both mappers are package-private so the members injector can assign them; they must be set
   * before load is called.
   */
  AchievementDefinitionResponseMapper response;
  AchievementDefinitionMapper modelMapper;

  public Observable<List<AchievementDefinition>> load() {
    return execute(new AchievementDefinitionRequest())
            .map(new ResponseListMapper(response))
            .map(new JsonModelListMapper(modelMapper));
  }

}
