/*
 * Adapts the data store's batch save into an Rx function, so a stream of definition lists can be
 * flat-mapped into a stream of saved-row counts.
 */
package velrato.android.common.structure.domain.activitydefinition.save;

import velrato.android.common.structure.domain.model.activitydefinition.ActivityDefinition;
import velrato.android.common.structure.domain.db.activitydefinition.ActivityDefinitionDataStore;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class ActivityDefinitionSaveFunc implements Func1<List<ActivityDefinition>, Observable<Integer>> {
    /**
     * Must be injected before call is used, or call throws a NullPointerException.
     */
    ActivityDefinitionDataStore repository;

    @Override public Observable<Integer> call(List<ActivityDefinition> activityDefinitions) {
        return repository.save(activityDefinitions);
    }
}
