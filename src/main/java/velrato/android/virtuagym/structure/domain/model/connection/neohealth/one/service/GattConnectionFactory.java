/*
 * Builds GattConnection instances: each comes from the no-argument constructor and then passes
 * through the given MembersInjector, so every returned instance already has its collaborators set.
 * get delegates to create, and createFactory just wraps the constructor.
 */
package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.service;

public final class GattConnectionFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<GattConnection> gattConnectionInjector;

  @Override
  public Object get() {
    return create();
  }

  public GattConnectionFactory(dagger.MembersInjector<GattConnection> gattConnectionInjector) {  
    assert gattConnectionInjector != null;
    this.gattConnectionInjector = gattConnectionInjector;
  }

  public GattConnection create() {
    GattConnection instance = new GattConnection();
    gattConnectionInjector.injectMembers(instance);
    return instance;  
  }

  public static dagger.internal.Factory<GattConnection> createFactory(dagger.MembersInjector<GattConnection> gattConnectionInjector) {
    return new GattConnectionFactory(gattConnectionInjector);
  }
}
