/*
 * Persists achievement definitions: saveAll wraps the list in a SaveAchievementDefinition task and
 * returns that task's observe() stream, whose Integer is the task's result.
 */
package velrato.android.common.structure.domain.db.achievementdefinition;

import java.util.List;

import velrato.android.common.structure.data.db.SelectionHelper;
import velrato.android.common.structure.domain.db.achievementdefinition.operation.SaveAchievementDefinition;
import velrato.android.common.structure.domain.model.achievementdefinition.AchievementDefinition;
import rx.Observable;

public class AchievementDefinitionStore extends SelectionHelper {
    public Observable<Integer> saveAll(List<AchievementDefinition> definitions) {
        return new SaveAchievementDefinition(definitions).observe();
    }
}
