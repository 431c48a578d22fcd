/*
 * Dagger factory that creates a BluetoothHelper through its no-argument constructor and then
 * injects its adapter field, returning a new helper on each get() or createInstance() call.
 */
package velrato.android.virtuagym.structure.domain.model.connection.neohealth.bluetooth;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class BluetoothHelperFactory implements Factory<BluetoothHelper> {
  private final MembersInjector<BluetoothHelper> bluetoothHelperMembersInjector;

  @Override
  public BluetoothHelper get() {
    return createInstance();
  }

  public BluetoothHelperFactory(MembersInjector<BluetoothHelper> bluetoothHelperMembersInjector) {
    assert bluetoothHelperMembersInjector != null;
    this.bluetoothHelperMembersInjector = bluetoothHelperMembersInjector;
  }

  public BluetoothHelper createInstance() {
    BluetoothHelper bluetoothHelper = new BluetoothHelper();
    // Without this step the helper's adapter would stay null.
    bluetoothHelperMembersInjector.injectMembers(bluetoothHelper);
    return bluetoothHelper;
  }

  public static Factory<BluetoothHelper> create(
      MembersInjector<BluetoothHelper> bluetoothHelperMembersInjector) {
    return new BluetoothHelperFactory(bluetoothHelperMembersInjector);
  }
}
