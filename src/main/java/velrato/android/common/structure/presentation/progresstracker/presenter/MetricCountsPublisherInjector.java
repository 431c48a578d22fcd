/*
 * Holds one provider for each of the three colour sources and, on each injection, assigns a value
 * from each onto a MetricCountsPublisher. Injection must happen before setListener is called on
 * that publisher, since that call reads all three fields at once.
 */
package velrato.android.common.structure.presentation.progresstracker.presenter;

import javax.inject.Provider;
import dagger.MembersInjector;
import velrato.android.common.structure.domain.branding.PrimaryColor;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.domain.branding.TertiaryDomainService;

/**
 * Sets the three package-private colour fields of MetricCountsPublisher.
 */
public final class MetricCountsPublisherInjector implements MembersInjector<MetricCountsPublisher> {
  /**
   * Kept for the injector's lifetime and read once per field on every injectMembers call.
   */
  private final Provider<AccentColor> accentColorProvider;
  private final Provider<PrimaryColor> primaryColorProvider;
  private final Provider<TertiaryDomainService> tertiaryDomainServiceProvider;

  public MetricCountsPublisherInjector(Provider<AccentColor> accentColorProvider,
      Provider<PrimaryColor> primaryColorProvider,
      Provider<TertiaryDomainService> tertiaryDomainServiceProvider) {
    // Active only with assertions enabled; otherwise a null provider fails later, during
    // injection.
    assert accentColorProvider != null;
    this.accentColorProvider = accentColorProvider;
    assert primaryColorProvider != null;
    this.primaryColorProvider = primaryColorProvider;
    assert tertiaryDomainServiceProvider != null;
    this.tertiaryDomainServiceProvider = tertiaryDomainServiceProvider;
  }

  @Override
  public void injectMembers(MetricCountsPublisher instance) {
    // A null target throws before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.accentColor = accentColorProvider.get();
    instance.primaryColor = primaryColorProvider.get();
    instance.tertiaryDomainService = tertiaryDomainServiceProvider.get();
  }

  /**
   * Static factory that takes the same arguments in the same order as the constructor.
   */
  public static MembersInjector<MetricCountsPublisher> create(Provider<AccentColor> accentColorProvider,
      Provider<PrimaryColor> primaryColorProvider,
      Provider<TertiaryDomainService> tertiaryDomainServiceProvider) {
    return new MetricCountsPublisherInjector(accentColorProvider, primaryColorProvider, tertiaryDomainServiceProvider);
  }
}
