/*
 * Clears stored groups: execute wraps the caller's subscriber in a ContentSyncTask with a label
 * and the GROUPS content type, and executeClean subscribes it to groupRepository.clear().
 */
package velrato.android.virtuagym.structure.domain.clean.sync;

import velrato.android.common.structure.domain.usecase.base.BaseUseCase;
import velrato.android.virtuagym.structure.domain.fitgroup.ClearFitgroupsTask;
import velrato.android.virtuagym.structure.domain.sync.ContentSync;
import velrato.android.virtuagym.structure.domain.sync.ContentSyncTask;

import rx.Subscriber;

public class CleanGroups extends BaseUseCase {

    /**
     * Injected by CleanGroupsMembersInjector after construction; null until then, so execute on an
     * uninjected instance throws.
     */
    ClearFitgroupsTask groupRepository;

    @Override
    public void execute(Subscriber<? super Long> subscriber) {
        executeClean(new ContentSyncTask(subscriber, "clean groups", ContentSync.ContentType.GROUPS));
    }

    private void executeClean(ContentSyncTask subscriber) {
        groupRepository.clear()
                .subscribe(subscriber);
    }
}
