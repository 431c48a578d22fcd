/*
 * Dagger factory that builds an OnyxGattConnector with its no-argument constructor and then fills
 * its fields through the members injector, so get and createInstance return a new instance on
 * every call.
 */
package velrato.android.virtuagym.structure.domain.model.connection.neohealth.onyx;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class OnyxGattConnectorFactory implements Factory<OnyxGattConnector> {
  private final MembersInjector<OnyxGattConnector> membersInjector;

  public OnyxGattConnectorFactory(MembersInjector<OnyxGattConnector> membersInjector) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public OnyxGattConnector get() {
    return createInstance();
  }

  public OnyxGattConnector createInstance() {
    OnyxGattConnector instance = new OnyxGattConnector();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OnyxGattConnector> create(
      MembersInjector<OnyxGattConnector> membersInjector) {
    return new OnyxGattConnectorFactory(membersInjector);
  }
}
