/*
 * Builds ready-to-use BodyMetricDefinitionDownloader instances. Each get constructs one with the
 * no-argument constructor and runs the members injector on it before returning, so callers never
 * receive one with null fields.
 */
package velrato.android.common.structure.domain.sync.bodymetric;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class BodyMetricDefinitionDownloaderProvider implements Factory<BodyMetricDefinitionDownloader> {
  private final MembersInjector<BodyMetricDefinitionDownloader> bodyMetricDefinitionDownloaderMembersInjector;

  public BodyMetricDefinitionDownloaderProvider(
      MembersInjector<BodyMetricDefinitionDownloader> bodyMetricDefinitionDownloaderMembersInjector) {
    // Checked only with assertions enabled; otherwise a null injector surfaces as a
    // NullPointerException on the first get.
    assert bodyMetricDefinitionDownloaderMembersInjector != null;
    this.bodyMetricDefinitionDownloaderMembersInjector =
        bodyMetricDefinitionDownloaderMembersInjector;
  }

  @Override
  public BodyMetricDefinitionDownloader get() {
    return newBodyMetricDefinitionDownloader();
  }

  public BodyMetricDefinitionDownloader newBodyMetricDefinitionDownloader() {
    // A new object on every call, since nothing here caches it; injection must follow construction
    // because the constructor sets no fields.
    BodyMetricDefinitionDownloader instance = new BodyMetricDefinitionDownloader();
    bodyMetricDefinitionDownloaderMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BodyMetricDefinitionDownloader> create(
      MembersInjector<BodyMetricDefinitionDownloader>
          bodyMetricDefinitionDownloaderMembersInjector) {
    return new BodyMetricDefinitionDownloaderProvider(bodyMetricDefinitionDownloaderMembersInjector);
  }
}
