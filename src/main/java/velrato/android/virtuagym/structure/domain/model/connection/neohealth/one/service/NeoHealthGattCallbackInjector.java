/*
 * Wires a NeoHealthGattCallback in two steps: the BluetoothGattCallback injector first handles the
 * parent type's members, then the connection and packet sink come from their providers. Each call
 * asks the providers again.
 */
package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.service;

import android.bluetooth.BluetoothGattCallback;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class NeoHealthGattCallbackInjector implements MembersInjector<NeoHealthGattCallback> {
  private final MembersInjector<BluetoothGattCallback> superInjector;
  private final Provider<GattConnection> connectionProvider;
  private final Provider<PacketResponseHandler> packetSinkProvider;

  public NeoHealthGattCallbackInjector(MembersInjector<BluetoothGattCallback> superInjector,
      Provider<GattConnection> connectionProvider, 
      Provider<PacketResponseHandler> packetSinkProvider) {
    assert superInjector != null;
    this.superInjector = superInjector;
    assert connectionProvider != null;
    this.connectionProvider = connectionProvider;
    assert packetSinkProvider != null;
    this.packetSinkProvider = packetSinkProvider;
  }

  @Override
  public void injectMembers(NeoHealthGattCallback target) {
    // A null target fails with NullPointerException before the parent injector runs.
    if (target == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent-type members are injected before the subclass fields.
    superInjector.injectMembers(target);
    target.connection = connectionProvider.get();
    target.packetSink = packetSinkProvider.get();
  }

  public static MembersInjector<NeoHealthGattCallback> create(
      MembersInjector<BluetoothGattCallback> superInjector, Provider<GattConnection> connectionProvider, 
      Provider<PacketResponseHandler> packetSinkProvider) {
    return new NeoHealthGattCallbackInjector(superInjector, connectionProvider, packetSinkProvider);
  }

}
