/*
 * Persists achievement instances: saveAll wraps the list in a SaveAchievementInstance task and
 * returns that task's observe() stream.
 */
package velrato.android.common.structure.domain.db.achievementinstance;

import java.util.List;

import velrato.android.common.structure.data.db.SelectionHelper;
import velrato.android.common.structure.domain.db.achievementinstance.operation.SaveAchievementInstance;
import velrato.android.common.structure.domain.model.achievementinstance.AchievementInstance;
import rx.Observable;

public class AchievementInstanceStore extends SelectionHelper {
    public Observable<Integer> saveAll(List<AchievementInstance> achievements) {
        return new SaveAchievementInstance(achievements).observe();
    }
}
