/*
 * Injects a GattConnection from three providers and asks each provider for a fresh value on every
 * injectMembers call. GattConnectionFactory calls it right after construction, so connect and the
 * bus posts can rely on the injected collaborators.
 */
package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.service;

import android.content.Context;

import com.squareup.otto.Bus;
import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.bluetooth.BluetoothHelper;

/**
 * Sets the package-private context, bluetoothHelper and eventBus of GattConnection. The GATT and
 * characteristics are left to GattConnection itself.
 */
public final class GattConnectionInjector implements MembersInjector<GattConnection> {
  private final Provider<Context> contextProvider;
  private final Provider<BluetoothHelper> bluetoothHelperProvider;
  private final Provider<Bus> eventBusProvider;

  /**
   * These assert statements run only when Java assertions are enabled; otherwise a null provider
   * is accepted here and fails later at get.
   */
  public GattConnectionInjector(Provider<Context> contextProvider,
      Provider<BluetoothHelper> bluetoothHelperProvider, 
      Provider<Bus> eventBusProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert bluetoothHelperProvider != null;
    this.bluetoothHelperProvider = bluetoothHelperProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(GattConnection target) {
    // A null target is rejected with NullPointerException before any provider is asked for a
    // value.
    if (target == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    target.context = contextProvider.get();
    target.bluetoothHelper = bluetoothHelperProvider.get();
    target.eventBus = eventBusProvider.get();
  }

  public static MembersInjector<GattConnection> create(Provider<Context> contextProvider,
      Provider<BluetoothHelper> bluetoothHelperProvider, 
      Provider<Bus> eventBusProvider) {
    return new GattConnectionInjector(contextProvider, bluetoothHelperProvider, eventBusProvider);
  }
}
