/*
 * Dagger factory that creates an OnyxDevice with its no-argument constructor and then runs the
 * members injector on it, returning a new instance from every get or createInstance call.
 */
package velrato.android.virtuagym.structure.domain.model.connection.neohealth.onyx.device;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class OnyxDeviceFactory implements Factory<OnyxDevice> {
  private final MembersInjector<OnyxDevice> membersInjector;

  public OnyxDeviceFactory(MembersInjector<OnyxDevice> membersInjector) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public OnyxDevice get() {
    return createInstance();
  }

  public OnyxDevice createInstance() {
    OnyxDevice instance = new OnyxDevice();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OnyxDevice> create(
      MembersInjector<OnyxDevice> membersInjector) {
    return new OnyxDeviceFactory(membersInjector);
  }
}
