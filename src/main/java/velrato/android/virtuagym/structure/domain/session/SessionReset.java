/*
 * Clears the session by cancelling sync through the injected SyncStarter and then returning the
 * cleaner's cleanAll observable.
 */
package velrato.android.virtuagym.structure.domain.session;

import velrato.android.common.structure.data.auth.AccountRepository;
import velrato.android.common.structure.domain.clean.ApplicationCleaner;
import velrato.android.common.structure.domain.sync.SyncStarter;

import javax.inject.Inject;

import rx.Observable;

public class SessionReset implements AccountRepository {

    @Inject ApplicationCleaner sessionCleaner;
    @Inject SyncStarter syncManager;

    @Inject
    public SessionReset() {
    }

    @Override
    public Observable clearSession() {
        // The cancel happens when clearSession is called, before anyone subscribes to the result,
        // and needs both fields injected.
        syncManager.cancelSync();
        return sessionCleaner.cleanAll();
    }
}
