package velrato.android.common.structure.presentation.progresstracker.presenter;

import javax.inject.Provider;
import dagger.MembersInjector;
import velrato.android.common.structure.domain.counter.ApiClient;
import velrato.android.common.structure.domain.counter.Message2;
import velrato.android.common.structure.domain.counter.TertiaryDomainService;

/**
 * Sets the three package-private count sources of MetricCountsPublisher.
 */
public final class MetricCountsPublisherInjector implements MembersInjector<MetricCountsPublisher> {
  private final Provider<Message2> firstCountSourceProvider;
  private final Provider<ApiClient> secondCountSourceProvider;
  private final Provider<TertiaryDomainService> thirdCountSourceProvider;

  public MetricCountsPublisherInjector(Provider<Message2> firstCountSourceProvider,
      Provider<ApiClient> secondCountSourceProvider,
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

  public static MembersInjector<MetricCountsPublisher> create(Provider<Message2> firstCountSourceProvider,
      Provider<ApiClient> secondCountSourceProvider,
      Provider<TertiaryDomainService> thirdCountSourceProvider) {
    return new MetricCountsPublisherInjector(firstCountSourceProvider, secondCountSourceProvider, thirdCountSourceProvider);
  }
}
