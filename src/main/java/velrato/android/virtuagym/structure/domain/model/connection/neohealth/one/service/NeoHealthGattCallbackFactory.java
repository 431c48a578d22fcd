/*
 * Creates NeoHealthGattCallback instances. Each comes from the no-argument constructor and is then
 * passed to the MembersInjector, which sets its connection and packet sink before it is returned.
 * get returns the same object as create, typed as Object.
 */
package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.service;

public final class NeoHealthGattCallbackFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<NeoHealthGattCallback> neoHealthGattCallbackInjector;

  @Override
  public Object get() {
    return create();
  }

  public NeoHealthGattCallbackFactory(dagger.MembersInjector<NeoHealthGattCallback> neoHealthGattCallbackInjector) {  
    assert neoHealthGattCallbackInjector != null;
    this.neoHealthGattCallbackInjector = neoHealthGattCallbackInjector;
  }

  public NeoHealthGattCallback create() {
    NeoHealthGattCallback instance = new NeoHealthGattCallback();
    neoHealthGattCallbackInjector.injectMembers(instance);
    return instance;  
  }

  public static dagger.internal.Factory<NeoHealthGattCallback> createFactory(dagger.MembersInjector<NeoHealthGattCallback> neoHealthGattCallbackInjector) {
    return new NeoHealthGattCallbackFactory(neoHealthGattCallbackInjector);
  }
}
