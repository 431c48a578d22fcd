/*
 * Dagger members injector that fills the six package-private dependency fields of
 * OnyxGattConnector from their providers. Each provider is asked once per injectMembers call, so
 * whether instances are shared between connectors depends on how each provider is bound.
 * OnyxGattConnectorFactory calls injectMembers right after constructing the connector, and create
 * is the static way to build this injector.
 */
package velrato.android.virtuagym.structure.domain.model.connection.neohealth.onyx;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import velrato.android.common.structure.domain.ProfilePreferences;
import velrato.android.common.structure.domain.units.DisplayUnit;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.bluetooth.BluetoothHelper;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.onyx.device.OnyxDevice;
import javax.inject.Provider;

public final class OnyxGattConnectorMembersInjector implements MembersInjector<OnyxGattConnector> {
  private final Provider<Context> contextProvider;
  private final Provider<ProfilePreferences> userProvider;
  private final Provider<DisplayUnit> unitsProvider;
  private final Provider<BluetoothHelper> scannerProvider;
  private final Provider<OnyxDevice> deviceProvider;
  private final Provider<Bus> eventBusProvider;

  public OnyxGattConnectorMembersInjector(Provider<Context> contextProvider, Provider<ProfilePreferences> userProvider, Provider<DisplayUnit> unitsProvider, Provider<BluetoothHelper> scannerProvider, Provider<OnyxDevice> deviceProvider, Provider<Bus> eventBusProvider) {  
    // These asserts are checked only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert unitsProvider != null;
    this.unitsProvider = unitsProvider;
    assert scannerProvider != null;
    this.scannerProvider = scannerProvider;
    assert deviceProvider != null;
    this.deviceProvider = deviceProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(OnyxGattConnector instance) {
    // A null target fails with NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.user = userProvider.get();
    instance.units = unitsProvider.get();
    instance.scanner = scannerProvider.get();
    // The device injected here is the one connect reads the MAC from and buildProfilePacket reads
    // the activity level from.
    instance.device = deviceProvider.get();
    instance.eventBus = eventBusProvider.get();
  
  }

  /**
   * Static entry point, equivalent to calling the constructor.
   */
  public static MembersInjector<OnyxGattConnector> create(Provider<Context> contextProvider, Provider<ProfilePreferences> userProvider, Provider<DisplayUnit> unitsProvider, Provider<BluetoothHelper> scannerProvider, Provider<OnyxDevice> deviceProvider, Provider<Bus> eventBusProvider) {  
    return new OnyxGattConnectorMembersInjector(contextProvider, userProvider, unitsProvider, scannerProvider, deviceProvider, eventBusProvider);
  }
}
