package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.service;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Holds the providers of the service's own classes for DaggerNeoHealthOneServiceComponent, which
 * fills them in when it is initialized.
 */
public class ServiceProviders {
    public MembersInjector<GattConnection> gattConnectionMembersInjector;
    public Provider<GattConnection> gattConnectionProvider;
    public Provider<PacketQueue> packetQueueProvider;
    public MembersInjector<PacketResponseHandler> packetResponseHandlerMembersInjector;
    public Provider<PacketResponseHandler> packetResponseHandlerProvider;
    public MembersInjector<NeoHealthGattCallback> neoHealthGattCallbackMembersInjector;
    public Provider<NeoHealthGattCallback> neoHealthGattCallbackProvider;
    public MembersInjector<PacketSender> packetSenderMembersInjector;
    public Provider<PacketSender> packetSenderProvider;
}
