/*
 * Builds a fresh PacketQueue on every get call and runs its members injector on it before
 * returning, so callers never receive an uninjected queue; create is a static shorthand for the
 * constructor.
 */
package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.service;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PacketQueueProvider implements Factory<PacketQueue> {
    private final MembersInjector<PacketQueue> queueInjector;

    public PacketQueueProvider(MembersInjector<PacketQueue> queueInjector) {
        assert queueInjector != null;
        this.queueInjector = queueInjector;
    }

    @Override
    public PacketQueue get() {
        PacketQueue instance = new PacketQueue();
        this.queueInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<PacketQueue> create(MembersInjector<PacketQueue> queueInjector) {
        return new PacketQueueProvider(queueInjector);
    }
}
