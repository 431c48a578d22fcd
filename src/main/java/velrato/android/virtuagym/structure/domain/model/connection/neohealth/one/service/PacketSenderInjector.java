/*
 * Sets a PacketSender's connection and queue from their providers, following the Dagger
 * members-injector contract; a null sender throws immediately, and the asserts check the providers
 * only when assertions are enabled.
 */
package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.service;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PacketSenderInjector implements MembersInjector<PacketSender> {
    private final Provider<GattConnection> deviceConnection;
    private final Provider<PacketQueue> packetQueue;

    public PacketSenderInjector(Provider<GattConnection> deviceConnection, Provider<PacketQueue> packetQueue) {
        assert deviceConnection != null;
        this.deviceConnection = deviceConnection;
        assert packetQueue != null;
        this.packetQueue = packetQueue;
    }

    @Override
    public void injectMembers(PacketSender instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each provider is read once per call; the sender needs the same queue instance the
            // response handler resumes, or its polling never sees those resumes.
            instance.deviceConnection = this.deviceConnection.get();
            instance.packetQueue = this.packetQueue.get();
        }
    }

    public static MembersInjector<PacketSender> create(Provider<GattConnection> deviceConnection, Provider<PacketQueue> packetQueue) {
        return new PacketSenderInjector(deviceConnection, packetQueue);
    }
}
