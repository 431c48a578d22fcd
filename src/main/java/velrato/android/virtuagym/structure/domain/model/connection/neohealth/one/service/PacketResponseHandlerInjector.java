package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.service;

import com.squareup.otto.Bus;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the handler's queue, connection and Bus fields. The queue must be the one the sender uses,
 * or the resume here does not unblock sending. Asserts check providers only with assertions
 * enabled.
 */
public final class PacketResponseHandlerInjector implements MembersInjector<PacketResponseHandler> {
    private final Provider<PacketQueue> packetQueue;
    private final Provider<GattConnection> deviceConnection;
    private final Provider<Bus> eventBus;

    public PacketResponseHandlerInjector(Provider<PacketQueue> packetQueue, Provider<GattConnection> deviceConnection, Provider<Bus> eventBus) {
        assert packetQueue != null;
        this.packetQueue = packetQueue;
        assert deviceConnection != null;
        this.deviceConnection = deviceConnection;
        assert eventBus != null;
        this.eventBus = eventBus;
    }

    @Override
    public void injectMembers(PacketResponseHandler instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.packetQueue = this.packetQueue.get();
            instance.deviceConnection = this.deviceConnection.get();
            instance.eventBus = this.eventBus.get();
        }
    }

    public static MembersInjector<PacketResponseHandler> create(Provider<PacketQueue> packetQueue, Provider<GattConnection> deviceConnection, Provider<Bus> eventBus) {
        return new PacketResponseHandlerInjector(packetQueue, deviceConnection, eventBus);
    }
}
