package velrato.android.virtuagym.structure.domain.clean.sync;

import velrato.android.common.structure.domain.db.activitydefinition.ActivityDefinitionDataStore;
import velrato.android.common.structure.domain.db.activitydefinition.ActivityDefinitionQuery;
import velrato.android.common.structure.domain.model.activitydefinition.ActivityDefinition;
import velrato.android.common.structure.domain.sync.ResetSyncSubscriber;
import velrato.android.common.structure.domain.sync.SyncTimestamps;
import velrato.android.common.structure.domain.sync.TimedSubscriber;
import velrato.android.common.structure.domain.usecase.base.BaseUseCase;

import java.util.List;

import rx.f_2;

/**
 * Cleans all cached club activity definition items from the DB, meaning that they are deleted.
 */
public class CleanClubActivityDefinitions extends BaseUseCase {

    ActivityDefinitionQuery activityDefinitionRepository;

    ActivityDefinitionDataStore activityDefinitionStore;

    public CleanClubActivityDefinitions() {
    }

    @Override
    public void execute(f_2<? super Long> subscriber) {
        // Only ACTIVITY_DEFINITION_CLUB is passed as the sync type; the general and personal
        // activity definition types are not named here.
        executeClean(new ResetSyncSubscriber(subscriber, "clean club activity definitions", SyncTimestamps.SyncType.ACTIVITY_DEFINITION_CLUB));
    }

    /**
     * Reads the full getAll list first, then deletes that list; the subscriber receives the
     * Integer from delete, not the list.
     */
    private void executeClean(TimedSubscriber subscriber) {
        activityDefinitionRepository.getAll()
                .a(new ActivityDefinitionMapper())
                .a(subscriber);
    }

    /**
     * Turns the fetched list into the delete stream; the list goes to delete exactly as received.
     */
    private class ActivityDefinitionMapper implements rx.b.f<List<ActivityDefinition>, rx.e_2<Integer>> {
        @Override
        public rx.e_2<Integer> a(List<ActivityDefinition> activityDefinitions) {
            return activityDefinitionStore.delete(activityDefinitions);
        }
    }

}
