/*
 * Dagger factory that gives a new SyncEventBus on each get, after running its members injector.
 * Every instance still shares the same static subjects, so a new instance does not start a
 * separate stream.
 */
package velrato.android.common.structure.domain.sync;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SyncEventBusProvider implements Factory<SyncEventBus> {

    private final MembersInjector<SyncEventBus> membersInjector;

    @Override
    public SyncEventBus get() {
        SyncEventBus instance = new SyncEventBus();
        membersInjector.injectMembers(instance);
        return instance;
    }

    public SyncEventBusProvider(MembersInjector<SyncEventBus> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static Factory<SyncEventBus> create(MembersInjector<SyncEventBus> membersInjector) {
        return new SyncEventBusProvider(membersInjector);
    }
}
