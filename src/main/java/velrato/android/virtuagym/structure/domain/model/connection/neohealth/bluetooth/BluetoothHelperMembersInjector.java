/*
 * Dagger members injector that sets the package-private adapter field of BluetoothHelper from a
 * provider, which is asked again on each injection.
 */
package velrato.android.virtuagym.structure.domain.model.connection.neohealth.bluetooth;

import android.bluetooth.BluetoothAdapter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BluetoothHelperMembersInjector implements MembersInjector<BluetoothHelper> {
  private final Provider<BluetoothAdapter> adapterProvider;

  public BluetoothHelperMembersInjector(Provider<BluetoothAdapter> adapterProvider) {    
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(BluetoothHelper instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Replaces any adapter already set, so injecting a helper built with the Context constructor
    // overrides the adapter that constructor chose.
    instance.adapter = adapterProvider.get();
  }

  public static MembersInjector<BluetoothHelper> create(Provider<BluetoothAdapter> adapterProvider) {
      return new BluetoothHelperMembersInjector(adapterProvider);
  }
}
