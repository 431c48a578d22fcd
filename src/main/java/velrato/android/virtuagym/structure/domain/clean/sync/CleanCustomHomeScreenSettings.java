/*
 * Clears stored custom home screen settings: execute wraps the caller's subscriber in a
 * ResetSyncSubscriber labelled for this use case with the CLUB_APP_SETTINGS sync type, and
 * executeClean subscribes it to homeScreenSettingsRepository.clearAll(). CleanNavigationItems uses
 * the same sync type.
 */
package velrato.android.virtuagym.structure.domain.clean.sync;

import velrato.android.common.structure.domain.homescreen.CustomHomeScreenWriter;
import velrato.android.common.structure.domain.sync.ResetSyncSubscriber;
import velrato.android.common.structure.domain.sync.SyncTimestamps;
import velrato.android.common.structure.domain.usecase.base.BaseUseCase;

import rx.Subscriber;

public class CleanCustomHomeScreenSettings extends BaseUseCase {

    /**
     * Set by the members injector; execute fails if it is still null.
     */
    CustomHomeScreenWriter homeScreenSettingsRepository;

    public CleanCustomHomeScreenSettings() {
    }

    @Override
    public void execute(Subscriber<? super Long> subscriber) {
        executeClean(new ResetSyncSubscriber(subscriber, "clean custom home screen settings", SyncTimestamps.SyncType.CLUB_APP_SETTINGS));
    }

    private void executeClean(ResetSyncSubscriber subscriber) {
        homeScreenSettingsRepository.clearAll()
                .subscribe(subscriber);
    }

}
