/*
 * Sets the three package-private fields of an UnsyncedBodymetricsSync from Dagger providers. Each
 * call to injectMembers fetches a fresh value from every provider, so whether instances share
 * these objects depends on the provider bindings.
 */
package velrato.android.common.structure.domain.sync.bodymetric;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.api.bodymetric.service.BodyMetricService;
import velrato.android.common.structure.domain.bodymetric.BodyMetricQuery;
import velrato.android.common.structure.domain.bodymetric.BodyMetricRepository;

public final class UnsyncedBodymetricsSync_MembersInjector implements MembersInjector<UnsyncedBodymetricsSync> {
  private final Provider<BodyMetricQuery> bodymetricQueryProvider;
  private final Provider<BodyMetricService> bodymetricApiProvider;
  private final Provider<BodyMetricRepository> bodymetricStoreProvider;

  public UnsyncedBodymetricsSync_MembersInjector(Provider<BodyMetricQuery> bodymetricQueryProvider,
      Provider<BodyMetricService> bodymetricApiProvider,
      Provider<BodyMetricRepository> bodymetricStoreProvider) {
    // These asserts check only when Java assertions are enabled. Otherwise a null provider is
    // stored and fails when injectMembers calls get.
    assert bodymetricQueryProvider != null;
    this.bodymetricQueryProvider = bodymetricQueryProvider;
    assert bodymetricApiProvider != null;
    this.bodymetricApiProvider = bodymetricApiProvider;
    assert bodymetricStoreProvider != null;
    this.bodymetricStoreProvider = bodymetricStoreProvider;
  }

  @Override
  public void injectMembers(UnsyncedBodymetricsSync instance) {
    // A null target is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The query provider supplies the rows to upload. The service provider sends them, and the
    // repository provider records the outcome for each row.
    instance.bodymetricQuery = bodymetricQueryProvider.get();
    instance.bodymetricApi = bodymetricApiProvider.get();
    instance.bodymetricStore = bodymetricStoreProvider.get();
  }

  public static MembersInjector<UnsyncedBodymetricsSync> create(Provider<BodyMetricQuery> bodymetricQueryProvider,
      Provider<BodyMetricService> bodymetricApiProvider,
      Provider<BodyMetricRepository> bodymetricStoreProvider) {
    return new UnsyncedBodymetricsSync_MembersInjector(bodymetricQueryProvider, bodymetricApiProvider, bodymetricStoreProvider);
  }
}
