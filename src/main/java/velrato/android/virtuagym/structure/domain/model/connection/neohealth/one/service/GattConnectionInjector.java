package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.service;

import android.content.Context;

import velrato.android.virtuagym.structure.domain.model.connection.neohealth.bluetooth.BluetoothHelper;

/**
 * Sets the package-private context, deviceRepository and eventBus of GattConnection. The GATT and
 * characteristics are left to GattConnection itself.
 */
public final class GattConnectionInjector implements b.a_2<GattConnection> {
  private final c.a.a_2<Context> contextProvider;
  private final c.a.a_2<BluetoothHelper> deviceRepositoryProvider;
  private final c.a.a_2<com.c.a.b_2> eventBusProvider;

  public GattConnectionInjector(c.a.a_2<Context> contextProvider,
      c.a.a_2<BluetoothHelper> deviceRepositoryProvider, 
      c.a.a_2<com.c.a.b_2> eventBusProvider) {
    // These asserts apply only with -ea; without it, a null provider fails later, at injection.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert deviceRepositoryProvider != null;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void a(GattConnection target) {
    // A null target is rejected before any provider is touched.
    if (target == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    target.context = contextProvider.a();
    target.deviceRepository = deviceRepositoryProvider.a();
    target.eventBus = eventBusProvider.a();
  }

  public static b.a_2<GattConnection> create(c.a.a_2<Context> contextProvider,
      c.a.a_2<BluetoothHelper> deviceRepositoryProvider, 
      c.a.a_2<com.c.a.b_2> eventBusProvider) {
    return new GattConnectionInjector(contextProvider, deviceRepositoryProvider, eventBusProvider);
  }
}
