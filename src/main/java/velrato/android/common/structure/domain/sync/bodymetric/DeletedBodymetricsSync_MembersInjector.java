/*
 * Sets the three package-private fields of a DeletedBodymetricsSync from Dagger providers. Each
 * call to injectMembers fetches a value from every provider, so sharing between instances depends
 * on the provider bindings.
 */
package velrato.android.common.structure.domain.sync.bodymetric;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.api.bodymetric.service.BodyMetricService;
import velrato.android.common.structure.domain.bodymetric.BodyMetricQuery;
import velrato.android.common.structure.domain.bodymetric.BodyMetricRepository;

public final class DeletedBodymetricsSync_MembersInjector implements MembersInjector<DeletedBodymetricsSync> {
  /**
   * This provider fills deletedBodymetricsStore, which supplies the rows to send. The repository
   * provider fills bodymetricStore, which removes those rows locally.
   */
  private final Provider<BodyMetricQuery> deletedBodymetricsStoreProvider;
  private final Provider<BodyMetricService> bodymetricApiProvider;
  private final Provider<BodyMetricRepository> bodymetricStoreProvider;

  public DeletedBodymetricsSync_MembersInjector(Provider<BodyMetricQuery> deletedBodymetricsStoreProvider,
      Provider<BodyMetricService> bodymetricApiProvider,
      Provider<BodyMetricRepository> bodymetricStoreProvider) {
    // These asserts check only when Java assertions are enabled. Otherwise a null provider is
    // stored and fails on its first get.
    assert deletedBodymetricsStoreProvider != null;
    this.deletedBodymetricsStoreProvider = deletedBodymetricsStoreProvider;
    assert bodymetricApiProvider != null;
    this.bodymetricApiProvider = bodymetricApiProvider;
    assert bodymetricStoreProvider != null;
    this.bodymetricStoreProvider = bodymetricStoreProvider;
  }

  @Override
  public void injectMembers(DeletedBodymetricsSync instance) {
    // A null target is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned in declaration order, and none of the three assignments depends on
    // another.
    instance.deletedBodymetricsStore = deletedBodymetricsStoreProvider.get();
    instance.bodymetricApi = bodymetricApiProvider.get();
    instance.bodymetricStore = bodymetricStoreProvider.get();
  }

  public static MembersInjector<DeletedBodymetricsSync> create(Provider<BodyMetricQuery> deletedBodymetricsStoreProvider,
      Provider<BodyMetricService> bodymetricApiProvider,
      Provider<BodyMetricRepository> bodymetricStoreProvider) {
    return new DeletedBodymetricsSync_MembersInjector(deletedBodymetricsStoreProvider, bodymetricApiProvider, bodymetricStoreProvider);
  }
}
