/*
 * Fills the two package-private collaborator fields of an existing ConnectionPoller from
 * providers; the poller's constructor takes no arguments, so this is how it gets its Bluetooth
 * helper and GATT connector. The providers are stored at construction, and each injectMembers call
 * asks each provider for a value. Whether pollers share instances therefore depends on how the
 * providers are scoped.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.measure.poll;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.bluetooth.BluetoothHelper;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.onyx.OnyxGattConnector;

public final class ConnectionPollerMembersInjector implements MembersInjector<ConnectionPoller> {
  private final Provider<OnyxGattConnector> onyxGattConnectorProvider;
  private final Provider<BluetoothHelper> bluetoothHelperProvider;

  public ConnectionPollerMembersInjector(Provider<OnyxGattConnector> onyxGattConnectorProvider,
      Provider<BluetoothHelper> bluetoothHelperProvider) {
    assert onyxGattConnectorProvider != null;
    this.onyxGattConnectorProvider = onyxGattConnectorProvider;
    assert bluetoothHelperProvider != null;
    this.bluetoothHelperProvider = bluetoothHelperProvider;
  }

  @Override
  public void injectMembers(ConnectionPoller instance) {
    // A null target is rejected with an exception before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.onyxGattConnector = onyxGattConnectorProvider.get();
    instance.bluetoothHelper = bluetoothHelperProvider.get();
  }

  public static MembersInjector<ConnectionPoller> create(Provider<OnyxGattConnector> onyxGattConnectorProvider,
      Provider<BluetoothHelper> bluetoothHelperProvider) {
    return new ConnectionPollerMembersInjector(onyxGattConnectorProvider, bluetoothHelperProvider);
  }
}
