package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.service;

import android.bluetooth.BluetoothGattCallback;

/**
 * Fills the package-private fields of NeoHealthGattCallback.
 */
public final class NeoHealthGattCallbackInjector implements b.a_2<NeoHealthGattCallback> {
  private final b.a_2<BluetoothGattCallback> superInjector;
  private final c.a.a_2<GattConnection> connectionProvider;
  private final c.a.a_2<PacketResponseHandler> packetSinkProvider;

  public NeoHealthGattCallbackInjector(b.a_2<BluetoothGattCallback> superInjector,
      c.a.a_2<GattConnection> connectionProvider, 
      c.a.a_2<PacketResponseHandler> packetSinkProvider) {
    // These asserts run only with assertions enabled (-ea). Otherwise null providers are accepted
    // here.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert connectionProvider != null;
    this.connectionProvider = connectionProvider;
    assert packetSinkProvider != null;
    this.packetSinkProvider = packetSinkProvider;
  }

  @Override
  public void a(NeoHealthGattCallback target) {
    // A null target fails fast with NullPointerException instead of failing later.
    if (target == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected first, then this class's own fields.
    superInjector.a(target);
    target.connection = connectionProvider.a();
    target.packetSink = packetSinkProvider.a();
  }

  public static b.a_2<NeoHealthGattCallback> create(
      b.a_2<BluetoothGattCallback> superInjector, c.a.a_2<GattConnection> connectionProvider, 
      c.a.a_2<PacketResponseHandler> packetSinkProvider) {
    return new NeoHealthGattCallbackInjector(superInjector, connectionProvider, packetSinkProvider);
  }

}
