package velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.measure.poll;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.bluetooth.BluetoothHelper;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.onyx.OnyxGattConnector;

/**
 * Fills the package-private fields of ConnectionPoller from the providers. Both fields are set
 * before start() can use them.
 */
public final class ConnectionPollerMembersInjector implements MembersInjector<ConnectionPoller> {
  private final Provider<OnyxGattConnector> measurementProvider;
  private final Provider<BluetoothHelper> scaleProvider;

  public ConnectionPollerMembersInjector(Provider<OnyxGattConnector> measurementProvider,
      Provider<BluetoothHelper> scaleProvider) {
    assert measurementProvider != null;
    this.measurementProvider = measurementProvider;
    assert scaleProvider != null;
    this.scaleProvider = scaleProvider;
  }

  @Override
  public void injectMembers(ConnectionPoller instance) {
    // Null is rejected up front, so the failure happens here rather than in a field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A provider is asked again on every injection, so each poller gets whatever that provider
    // returns at that moment.
    instance.measurement = measurementProvider.get();
    instance.scale = scaleProvider.get();
  }

  public static MembersInjector<ConnectionPoller> create(Provider<OnyxGattConnector> measurementProvider,
      Provider<BluetoothHelper> scaleProvider) {
    return new ConnectionPollerMembersInjector(measurementProvider, scaleProvider);
  }
}
