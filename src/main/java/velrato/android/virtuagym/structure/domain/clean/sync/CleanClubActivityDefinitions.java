/*
 * Reads activity definitions through the query side and deletes them through the data store.
 * execute wraps the caller's subscriber in a ResetSyncSubscriber with the ACTIVITY_DEFINITION_CLUB
 * sync type; executeClean subscribes it to getAll() flat-mapped through ActivityDefinitionMapper,
 * so each emitted list becomes one delete call whose Integer results reach the subscriber.
 */
package velrato.android.virtuagym.structure.domain.clean.sync;

import rx.Observable;
import velrato.android.common.structure.domain.db.activitydefinition.ActivityDefinitionDataStore;
import velrato.android.common.structure.domain.db.activitydefinition.ActivityDefinitionQuery;
import velrato.android.common.structure.domain.model.activitydefinition.ActivityDefinition;
import velrato.android.common.structure.domain.sync.ResetSyncSubscriber;
import velrato.android.common.structure.domain.sync.SyncTimestamps;
import velrato.android.common.structure.domain.sync.TimedSubscriber;
import velrato.android.common.structure.domain.usecase.base.BaseUseCase;

import java.util.List;

import rx.Subscriber;
import rx.functions.Func1;

/**
 * Cleans all cached club activity definition items from the DB, meaning that they are deleted.
 */
public class CleanClubActivityDefinitions extends BaseUseCase {

    ActivityDefinitionQuery activityDefinitionRepository;

    ActivityDefinitionDataStore activityDefinitionStore;

    public CleanClubActivityDefinitions() {
    }

    @Override
    public void execute(Subscriber<? super Long> subscriber) {
        executeClean(new ResetSyncSubscriber(subscriber, "clean club activity definitions", SyncTimestamps.SyncType.ACTIVITY_DEFINITION_CLUB));
    }

    /**
     * Takes any TimedSubscriber; the ResetSyncSubscriber from execute fits because it is one.
     */
    private void executeClean(TimedSubscriber subscriber) {
        activityDefinitionRepository.getAll()
                .flatMap(new ActivityDefinitionMapper())
                .subscribe(subscriber);
    }

    /**
     * Inner, not static, so it reads activityDefinitionStore from the enclosing instance when call
     * runs; an empty list is still passed to delete.
     */
    private class ActivityDefinitionMapper implements Func1<List<ActivityDefinition>, Observable<Integer>> {
        @Override
        public Observable<Integer> call(List<ActivityDefinition> activityDefinitions) {
            return activityDefinitionStore.delete(activityDefinitions);
        }
    }

}
