/*
 * Builds a new PacketSender on each request and injects its connection and queue before returning
 * it; create wraps the constructor.
 */
package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.service;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PacketSenderProvider implements Factory<PacketSender> {
    private final MembersInjector<PacketSender> senderInjector;

    @Override
    public PacketSender get() {
        // get only delegates to provide, so both return a separate, injected sender each time.
        return provide();
    }

    public PacketSenderProvider(MembersInjector<PacketSender> senderInjector) {
        assert senderInjector != null;
        this.senderInjector = senderInjector;
    }

    public PacketSender provide() {
        PacketSender instance = new PacketSender();
        senderInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<PacketSender> create(MembersInjector<PacketSender> senderInjector) {
        return new PacketSenderProvider(senderInjector);
    }
}
