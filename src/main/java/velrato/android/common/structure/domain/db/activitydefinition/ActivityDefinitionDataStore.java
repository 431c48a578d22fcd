/*
 * Gives activity definitions save, delete and clear operations. Each call builds a new task object
 * for its own list, or for the whole table, and returns that task's observe() stream of Integer
 * results.
 */
package velrato.android.common.structure.domain.db.activitydefinition;

import velrato.android.common.structure.data.db.SelectionHelper;
import velrato.android.common.structure.domain.activitydefinition.db.ActivityDefinitionDeleteAll;
import velrato.android.common.structure.domain.activitydefinition.db.ActivityDefinitionDeleter;
import velrato.android.common.structure.domain.activitydefinition.db.ActivityDefinitionInserter;
import velrato.android.common.structure.domain.model.activitydefinition.ActivityDefinition;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class ActivityDefinitionDataStore extends SelectionHelper {

    @Inject
    public ActivityDefinitionDataStore() {

    }

    public Observable<Integer> save(List<ActivityDefinition> activityDefinitions) {
        return new ActivityDefinitionInserter(activityDefinitions).observe();
    }

    public Observable<Integer> delete(List<ActivityDefinition> activityDefinitions) {
        return new ActivityDefinitionDeleter(activityDefinitions).observe();
    }

    public Observable<Integer> clear() {
        return new ActivityDefinitionDeleteAll().observe();
    }
}
