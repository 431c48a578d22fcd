/*
 * Clears the user data held in BaseApplication.prefs and reports the result to the caller through
 * a ResetSyncSubscriber that carries the USER sync type.
 */
package velrato.android.common.structure.domain.cleaning;

import javax.inject.Inject;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.domain.profile.ProfileSaver;
import velrato.android.common.structure.domain.sync.ResetSyncSubscriber;
import velrato.android.common.structure.domain.sync.SyncTimestamps;
import velrato.android.common.structure.domain.usecase.base.BaseUseCase;
import rx.Observable;
import rx.Subscriber;

/**
 * Clears the user data and resets the user sync timestamp.
 */
public class CleanUserSync extends BaseUseCase {
    @Inject
    ProfileSaver profileSaver;

    @Override
    public void execute(Subscriber<? super Long> subscriber) {
        ResetSyncSubscriber timedSubscriber = new ResetSyncSubscriber(subscriber, "clean user", SyncTimestamps.SyncType.USER);
        // The clear runs inside OnSubscribe, so it happens only once subscribe is called below.
        // With no scheduler set, it runs on the thread that calls execute.
        Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                BaseApplication.prefs.clearUserData();
                // A single null value is sent because Void has no instances; it marks that the
                // clear has run.
                subscriber.onNext(null);
            }
        }).subscribe(timedSubscriber);
    }
}
