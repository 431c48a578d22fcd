/*
 * Use case that deletes all clubs, sending the result to a ResetSyncSubscriber for the club sync
 * type, and then removes every preference whose key starts with "primary_club.".
 */
package velrato.android.common.structure.domain.clean.task.generic;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.domain.usecase.base.BaseUseCase;
import velrato.android.common.structure.domain.club.query.ClubWriter;
import velrato.android.common.structure.domain.sync.ResetSyncSubscriber;
import velrato.android.common.structure.domain.sync.SyncTimestamps;

import rx.Subscriber;

public class CleanClubs extends BaseUseCase {

    /**
     * Set by the members injector after construction, so call must not run before injection.
     */
    ClubWriter clubWriter;

    @Override
    public void call(Subscriber<? super Long> subscriber) {
        ResetSyncSubscriber resettingSubscriber =
                new ResetSyncSubscriber(subscriber, "clean clubs", SyncTimestamps.SyncType.CLUB);

        scheduleSync(resettingSubscriber);
        clearPrimaryClubPrefs();
    }

    private void scheduleSync(ResetSyncSubscriber resettingSubscriber) {
        clubWriter.deleteAllClubs()
                .subscribe(resettingSubscriber);
    }

    private void clearPrimaryClubPrefs() {
        // Only keys with this prefix are removed; other preferences stay, unlike CleanCache, which
        // clears them all.
        BaseApplication.prefs.clearPrefix("primary_club.");
    }
}
