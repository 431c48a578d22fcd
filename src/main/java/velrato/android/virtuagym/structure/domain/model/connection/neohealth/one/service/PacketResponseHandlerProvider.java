package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.service;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PacketResponseHandlerProvider implements Factory<PacketResponseHandler> {
    private final MembersInjector<PacketResponseHandler> handlerInjector;

    public PacketResponseHandlerProvider(MembersInjector<PacketResponseHandler> handlerInjector) {
        assert handlerInjector != null;
        this.handlerInjector = handlerInjector;
    }

    @Override
    public PacketResponseHandler get() {
        // Each call returns a new handler. Both halves of a day's activity must reach the same
        // instance, since pending packets are kept per handler.
        PacketResponseHandler instance = new PacketResponseHandler();
        this.handlerInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<PacketResponseHandler> create(MembersInjector<PacketResponseHandler> handlerInjector) {
        return new PacketResponseHandlerProvider(handlerInjector);
    }
}
