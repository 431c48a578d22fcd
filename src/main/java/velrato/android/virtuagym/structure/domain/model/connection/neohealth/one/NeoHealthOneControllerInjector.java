/*
 * Lets Dagger fill the package-private fields of a NeoHealthOneController from two providers it
 * keeps for its whole lifetime. The factory calls injectMembers right after construction, and the
 * controller's service calls all depend on the context this sets.
 */
package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.bluetooth.BluetoothHelper;

/**
 * Sets context and bluetoothHelper on a controller. Factory-built controllers get their context
 * only here, and both providers are queried on every injection.
 */
public final class NeoHealthOneControllerInjector implements MembersInjector<NeoHealthOneController> {
  private final Provider<Context> contextProvider;
  private final Provider<BluetoothHelper> bluetoothHelperProvider;

  public NeoHealthOneControllerInjector(Provider<Context> contextProvider,
      Provider<BluetoothHelper> bluetoothHelperProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert bluetoothHelperProvider != null;
    this.bluetoothHelperProvider = bluetoothHelperProvider;
  }

  @Override public void injectMembers(NeoHealthOneController instance) {
    // A null instance is rejected before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Overwrites any context that was passed to the controller's constructor with the provider's
    // value.
    instance.context = contextProvider.get();
    instance.bluetoothHelper = bluetoothHelperProvider.get();
  }

  /**
   * Static entry point that does the same as the constructor, typed as MembersInjector.
   */
  public static MembersInjector<NeoHealthOneController> create(Provider<Context> contextProvider,
      Provider<BluetoothHelper> bluetoothHelperProvider) {
    return new NeoHealthOneControllerInjector(contextProvider, bluetoothHelperProvider);
  }
}
