package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.service;

/**
 * Each create() returns a new GattConnection with its context, helper and event bus injected, so
 * GATT state is per instance.
 */
public final class GattConnectionFactory implements b.a.a_2 {
  private final b.a_2<GattConnection> gattConnectionInjector;

  @Override
  public Object a() {
    return create();
  }

  public GattConnectionFactory(b.a_2<GattConnection> gattConnectionInjector) {  
    assert gattConnectionInjector != null;
    this.gattConnectionInjector = gattConnectionInjector;
  }

  public GattConnection create() {
    GattConnection instance = new GattConnection();
    gattConnectionInjector.a(instance);
    return instance;  
  }

  public static b.a.a_2<GattConnection> createFactory(b.a_2<GattConnection> gattConnectionInjector) {
    return new GattConnectionFactory(gattConnectionInjector);
  }
}
