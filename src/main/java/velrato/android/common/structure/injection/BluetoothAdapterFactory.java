/*
 * Dagger factory that asks BluetoothModule for the adapter on every get and refuses a null result
 * with a NullPointerException.
 */
package velrato.android.common.structure.injection;

import android.bluetooth.BluetoothAdapter;

import dagger.internal.Factory;

public final class BluetoothAdapterFactory implements Factory<BluetoothAdapter> {
  private final BluetoothModule module;

  public BluetoothAdapterFactory(BluetoothModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BluetoothAdapter get() {
    BluetoothAdapter adapter = module.getAdapter();
    // BluetoothAdapter.getDefaultAdapter returns null on a device without Bluetooth, so injection
    // fails here in that case.
    if (adapter == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return adapter;
  }

  public static Factory<BluetoothAdapter> create(BluetoothModule module) {
    return new BluetoothAdapterFactory(module);
  }
}
