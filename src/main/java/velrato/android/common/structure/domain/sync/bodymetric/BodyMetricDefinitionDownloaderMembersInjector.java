/*
 * Fills the two dependency fields of a BodyMetricDefinitionDownloader from providers by writing
 * its package-private fields directly. The constructor and the static create factory take the same
 * providers in the same order. injectMembers must run on every new downloader before it is
 * subscribed.
 */
package velrato.android.common.structure.domain.sync.bodymetric;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.api.bodymetricdefinition.loader.BodyMetricDefinitionLoader;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStore;

public final class BodyMetricDefinitionDownloaderMembersInjector implements MembersInjector<BodyMetricDefinitionDownloader> {
  private final Provider<BodyMetricDefinitionLoader> apiProvider;
  private final Provider<BodyMetricDefinitionStore> repositoryProvider;

  public BodyMetricDefinitionDownloaderMembersInjector(
      Provider<BodyMetricDefinitionLoader> apiProvider,
      Provider<BodyMetricDefinitionStore> repositoryProvider) {
    // These are Java asserts, so the null checks only fire when assertions are enabled; otherwise
    // a null provider fails later, in injectMembers.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(BodyMetricDefinitionDownloader instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get on both providers, so whether downloaders share a loader and store
    // depends on how those providers are bound.
    instance.bodyMetricDefinitionApi = apiProvider.get();
    instance.bodyMetricDefinitionRepository = repositoryProvider.get();
  }

  public static MembersInjector<BodyMetricDefinitionDownloader> create(
      Provider<BodyMetricDefinitionLoader> apiProvider,
      Provider<BodyMetricDefinitionStore> repositoryProvider) {
    return new BodyMetricDefinitionDownloaderMembersInjector(apiProvider, repositoryProvider);
  }
}
