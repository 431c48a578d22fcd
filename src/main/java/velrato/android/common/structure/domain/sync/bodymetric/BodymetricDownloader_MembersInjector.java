/*
 * Sets the two package-private fields of a BodymetricDownloader from Dagger providers. Each
 * injectMembers call asks both providers for a value, so whether instances are shared depends on
 * how those providers are bound.
 */
package velrato.android.common.structure.domain.sync.bodymetric;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.api.bodymetric.service.BodyMetricService;
import velrato.android.common.structure.domain.bodymetric.BodyMetricRepository;

public final class BodymetricDownloader_MembersInjector implements MembersInjector<BodymetricDownloader> {
  private final Provider<BodyMetricService> bodymetricApiProvider;
  private final Provider<BodyMetricRepository> bodymetricStoreProvider;

  public BodymetricDownloader_MembersInjector(Provider<BodyMetricService> bodymetricApiProvider,
      Provider<BodyMetricRepository> bodymetricStoreProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails when injectMembers calls get on it.
    assert bodymetricApiProvider != null;
    this.bodymetricApiProvider = bodymetricApiProvider;
    assert bodymetricStoreProvider != null;
    this.bodymetricStoreProvider = bodymetricStoreProvider;
  }

  @Override
  public void injectMembers(BodymetricDownloader instance) {
    // A null target is rejected before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field writes require the target fields to be non-private and non-final, and
    // BodymetricDownloader declares them that way.
    instance.bodymetricApi = bodymetricApiProvider.get();
    instance.bodymetricStore = bodymetricStoreProvider.get();
  }

  public static MembersInjector<BodymetricDownloader> create(Provider<BodyMetricService> bodymetricApiProvider,
      Provider<BodyMetricRepository> bodymetricStoreProvider) {
    return new BodymetricDownloader_MembersInjector(bodymetricApiProvider, bodymetricStoreProvider);
  }
}
