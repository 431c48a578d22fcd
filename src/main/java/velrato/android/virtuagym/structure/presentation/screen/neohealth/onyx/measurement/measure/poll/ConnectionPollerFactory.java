/*
 * Builds ConnectionPoller objects: get() and createInstance() each construct a new poller and run
 * the members injector on it before returning it. The injector fills onyxGattConnector and
 * bluetoothHelper, which start() and stop() rely on. The static create() wraps a given injector in
 * a new factory.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.measure.poll;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ConnectionPollerFactory implements Factory<ConnectionPoller> {
  private final MembersInjector<ConnectionPoller> injector;

  @Override
  public ConnectionPoller get() {
    return createInstance();
  }

  public ConnectionPollerFactory(MembersInjector<ConnectionPoller> injector) {
    assert injector != null;
    this.injector = injector;
  }

  public ConnectionPoller createInstance() {
    ConnectionPoller result = new ConnectionPoller();
    injector.injectMembers(result);
    return result;
  }

  public static Factory<ConnectionPoller> create(MembersInjector<ConnectionPoller> injector) {
    return new ConnectionPollerFactory(injector);
  }
}
