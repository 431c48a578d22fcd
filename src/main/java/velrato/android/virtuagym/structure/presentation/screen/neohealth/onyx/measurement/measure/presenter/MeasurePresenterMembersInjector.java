package velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.measure.presenter;

import b.MembersInjector;
import c.a.Provider;
import com.c.a.Bus;
import velrato.android.common.structure.domain.api.ApiClient;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.measure.poll.ConnectionPoller;

/**
 * Sets poller, colorProvider and bus on a MeasurePresenter. attachView() and start() use these
 * fields, so injection must happen before either is called.
 */
public final class MeasurePresenterMembersInjector implements MembersInjector<MeasurePresenter> {
  private final Provider<ConnectionPoller> pollerProvider;
  private final Provider<ApiClient> colorProvider;
  private final Provider<Bus> busProvider;

  public MeasurePresenterMembersInjector(Provider<ConnectionPoller> pollerProvider,
      Provider<ApiClient> colorProvider, Provider<Bus> busProvider) {
    assert pollerProvider != null;
    this.pollerProvider = pollerProvider;
    assert colorProvider != null;
    this.colorProvider = colorProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(MeasurePresenter instance) {
    // Null is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks pollerProvider for a poller again, so two presenters can hold different
    // pollers.
    instance.poller = pollerProvider.get();
    instance.colorProvider = colorProvider.get();
    instance.bus = busProvider.get();
  }

  public static MembersInjector<MeasurePresenter> create(Provider<ConnectionPoller> pollerProvider,
      Provider<ApiClient> colorProvider, Provider<Bus> busProvider) {
    return new MeasurePresenterMembersInjector(pollerProvider, colorProvider, busProvider);
  }
}
