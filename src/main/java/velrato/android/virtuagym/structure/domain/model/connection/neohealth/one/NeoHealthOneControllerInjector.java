package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.bluetooth.BluetoothHelper;

/**
 * Sets context and connectionManager on a controller. Factory-built controllers get their context
 * only here, and both providers are queried on every injection.
 */
public final class NeoHealthOneControllerInjector implements MembersInjector<NeoHealthOneController> {
  private final Provider<Context> contextProvider;
  private final Provider<BluetoothHelper> connectionManagerProvider;

  public NeoHealthOneControllerInjector(Provider<Context> contextProvider,
      Provider<BluetoothHelper> connectionManagerProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert connectionManagerProvider != null;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override public void injectMembers(NeoHealthOneController instance) {
    // A null instance is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.connectionManager = connectionManagerProvider.get();
  }

  public static MembersInjector<NeoHealthOneController> create(Provider<Context> contextProvider,
      Provider<BluetoothHelper> connectionManagerProvider) {
    return new NeoHealthOneControllerInjector(contextProvider, connectionManagerProvider);
  }
}
