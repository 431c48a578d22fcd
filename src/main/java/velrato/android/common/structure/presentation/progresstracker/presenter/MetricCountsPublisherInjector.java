package velrato.android.common.structure.presentation.progresstracker.presenter;

import javax.inject.Provider;
import dagger.MembersInjector;
import velrato.android.common.structure.domain.branding.PrimaryColor;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.domain.branding.TertiaryDomainService;

/**
 * Sets the three package-private count sources of MetricCountsPublisher.
 */
public final class MetricCountsPublisherInjector implements MembersInjector<MetricCountsPublisher> {
  private final Provider<AccentColor> firstCountSourceProvider;
  private final Provider<PrimaryColor> secondCountSourceProvider;
  private final Provider<TertiaryDomainService> thirdCountSourceProvider;

  public MetricCountsPublisherInjector(Provider<AccentColor> firstCountSourceProvider,
      Provider<PrimaryColor> secondCountSourceProvider,
      Provider<TertiaryDomainService> thirdCountSourceProvider) {
    assert firstCountSourceProvider != null;
    this.firstCountSourceProvider = firstCountSourceProvider;
    assert secondCountSourceProvider != null;
    this.secondCountSourceProvider = secondCountSourceProvider;
    assert thirdCountSourceProvider != null;
    this.thirdCountSourceProvider = thirdCountSourceProvider;
  }

  @Override
  public void injectMembers(MetricCountsPublisher instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.firstCountSource = firstCountSourceProvider.get();
    instance.secondCountSource = secondCountSourceProvider.get();
    instance.thirdCountSource = thirdCountSourceProvider.get();
  }

  public static MembersInjector<MetricCountsPublisher> create(Provider<AccentColor> firstCountSourceProvider,
      Provider<PrimaryColor> secondCountSourceProvider,
      Provider<TertiaryDomainService> thirdCountSourceProvider) {
    return new MetricCountsPublisherInjector(firstCountSourceProvider, secondCountSourceProvider, thirdCountSourceProvider);
  }
}
