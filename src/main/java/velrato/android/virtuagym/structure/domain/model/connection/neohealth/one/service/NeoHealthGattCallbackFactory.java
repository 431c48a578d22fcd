package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.service;

/**
 * Each create() builds a new callback and runs the injector on it, so every instance gets its
 * connection and packet handler set.
 */
public final class NeoHealthGattCallbackFactory implements b.a.a_2 {
  private final b.a_2<NeoHealthGattCallback> neoHealthGattCallbackInjector;

  @Override
  public Object a() {
    return create();
  }

  public NeoHealthGattCallbackFactory(b.a_2<NeoHealthGattCallback> neoHealthGattCallbackInjector) {  
    assert neoHealthGattCallbackInjector != null;
    this.neoHealthGattCallbackInjector = neoHealthGattCallbackInjector;
  }

  public NeoHealthGattCallback create() {
    NeoHealthGattCallback instance = new NeoHealthGattCallback();
    neoHealthGattCallbackInjector.a(instance);
    return instance;  
  }

  public static b.a.a_2<NeoHealthGattCallback> createFactory(b.a_2<NeoHealthGattCallback> neoHealthGattCallbackInjector) {
    return new NeoHealthGattCallbackFactory(neoHealthGattCallbackInjector);
  }
}
