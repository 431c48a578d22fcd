/*
 * Fills the injectable fields of a NeohealthProgressTracker: the inherited ProgressTrackerModel
 * fields through a base injector, then the connection field from a provider. create is a static
 * factory that calls the same constructor.
 */
package velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.presentation.progresstracker.model.ProgressTrackerModel;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.onyx.device.OnyxDevice;

public final class NeohealthProgressTrackerMembersInjector implements MembersInjector<NeohealthProgressTracker> {
  private final MembersInjector<ProgressTrackerModel> baseInjector;
  private final Provider<OnyxDevice> connectionProvider;

  public NeohealthProgressTrackerMembersInjector(MembersInjector<ProgressTrackerModel> baseInjector, Provider<OnyxDevice> connectionProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later, during injection.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert connectionProvider != null;
    this.connectionProvider = connectionProvider;
  }

  @Override
  public void injectMembers(NeohealthProgressTracker instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The ProgressTrackerModel part goes through baseInjector first, then this subclass's own
    // connection field is set.
    baseInjector.injectMembers(instance);
    // get() is called once per injected tracker, so whether trackers share one OnyxDevice depends
    // on the provider's scope.
    instance.connection = connectionProvider.get();
  }

  public static MembersInjector<NeohealthProgressTracker> create(MembersInjector<ProgressTrackerModel> baseInjector, Provider<OnyxDevice> connectionProvider) {
    return new NeohealthProgressTrackerMembersInjector(baseInjector, connectionProvider);  }
}
