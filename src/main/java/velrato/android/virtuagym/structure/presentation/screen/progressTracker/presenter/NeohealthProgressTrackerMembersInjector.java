package velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter;

import velrato.android.common.structure.presentation.progresstracker.presenter.ProgressTrackerPresenter;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.onyx.device.OnyxDevice;

public final class NeohealthProgressTrackerMembersInjector implements b.a_2<NeohealthProgressTracker> {
  private final b.a_2<ProgressTrackerPresenter> baseInjector;
  private final c.a.a_2<OnyxDevice> connectionProvider;

  public NeohealthProgressTrackerMembersInjector(b.a_2<ProgressTrackerPresenter> baseInjector, c.a.a_2<OnyxDevice> connectionProvider) {
    // The asserts only run when assertions are enabled; otherwise a null provider is accepted here
    // and fails later with NullPointerException.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert connectionProvider != null;
    this.connectionProvider = connectionProvider;
  }

  @Override
  public void a(NeohealthProgressTracker instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The ProgressTrackerPresenter part goes through baseInjector first, then this subclass's own
    // connection field is set.
    baseInjector.a(instance);
    instance.connection = connectionProvider.a();
  }

  public static b.a_2<NeohealthProgressTracker> create(b.a_2<ProgressTrackerPresenter> baseInjector, c.a.a_2<OnyxDevice> connectionProvider) {
    return new NeohealthProgressTrackerMembersInjector(baseInjector, connectionProvider);  }
}
