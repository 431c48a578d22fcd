/*
 * Holds one provider per MeasurePresenter dependency and copies a value from each into the
 * presenter's package-private fields when injectMembers runs. MeasurePresenterFactory applies it
 * right after constructing a presenter, and the static create() builds it from the three
 * providers.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.measure.presenter;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.squareup.otto.Bus;
import velrato.android.common.structure.domain.branding.PrimaryColor;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.measure.poll.ConnectionPoller;

/**
 * Sets poller, primaryColor and bus on a MeasurePresenter. attachView() and start() use these
 * fields, so injection must happen before either is called.
 */
public final class MeasurePresenterMembersInjector implements MembersInjector<MeasurePresenter> {
  private final Provider<ConnectionPoller> pollerProvider;
  private final Provider<PrimaryColor> primaryColorProvider;
  private final Provider<Bus> busProvider;

  public MeasurePresenterMembersInjector(Provider<ConnectionPoller> pollerProvider,
      Provider<PrimaryColor> primaryColorProvider, Provider<Bus> busProvider) {
    assert pollerProvider != null;
    this.pollerProvider = pollerProvider;
    assert primaryColorProvider != null;
    this.primaryColorProvider = primaryColorProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(MeasurePresenter instance) {
    // A null target fails fast with NullPointerException, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks every provider again, so whether two presenters share a poller or bus depends
    // on how those providers are scoped.
    instance.poller = pollerProvider.get();
    instance.primaryColor = primaryColorProvider.get();
    instance.bus = busProvider.get();
  }

  public static MembersInjector<MeasurePresenter> create(Provider<ConnectionPoller> pollerProvider,
      Provider<PrimaryColor> primaryColorProvider, Provider<Bus> busProvider) {
    return new MeasurePresenterMembersInjector(pollerProvider, primaryColorProvider, busProvider);
  }
}
