/*
 * Clears stored navigation items: execute wraps the caller's subscriber in a ResetSyncSubscriber
 * labelled for this use case with the CLUB_APP_SETTINGS sync type, the same type
 * CleanCustomHomeScreenSettings uses, and executeClean subscribes it to
 * navigationItemRepository.clearNavigationItems().
 */
package velrato.android.virtuagym.structure.domain.clean.sync;

import velrato.android.common.structure.domain.navigationitem.NavigationItemInteractor;
import velrato.android.common.structure.domain.sync.ResetSyncSubscriber;
import velrato.android.common.structure.domain.sync.SyncTimestamps;
import velrato.android.common.structure.domain.usecase.base.BaseUseCase;

import rx.Subscriber;

public class CleanNavigationItems extends BaseUseCase {

    /**
     * Set by the members injector before execute may run.
     */
    NavigationItemInteractor navigationItemRepository;

    public CleanNavigationItems() {
    }

    @Override
    public void execute(Subscriber<? super Long> subscriber) {
        executeClean(new ResetSyncSubscriber(subscriber, "clean navigation items", SyncTimestamps.SyncType.CLUB_APP_SETTINGS));
    }

    private void executeClean(ResetSyncSubscriber subscriber) {
        navigationItemRepository.clearNavigationItems()
                .subscribe(subscriber);
    }

}
