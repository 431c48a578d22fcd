/*
 * Injects a BodyMetricDefinitionSyncTask in two layers: the base SyncTask injector fills the
 * inherited fields, then the downloader field is set from its provider.
 */
package velrato.android.common.structure.domain.sync.bodymetric;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.sync.task.SyncTask;

public final class BodyMetricDefinitionSyncTaskMembersInjector implements MembersInjector<BodyMetricDefinitionSyncTask> {
  private final MembersInjector<SyncTask> baseInjector;
  private final Provider<BodyMetricDefinitionDownloader> downloaderProvider;

  public BodyMetricDefinitionSyncTaskMembersInjector(
      MembersInjector<SyncTask> baseInjector,
      Provider<BodyMetricDefinitionDownloader> downloaderProvider) {
    // Assertion-only checks; with assertions disabled, a null argument is stored and fails on
    // first use.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert downloaderProvider != null;
    this.downloaderProvider = downloaderProvider;
  }

  @Override
  public void injectMembers(BodyMetricDefinitionSyncTask instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Delegates to the parent's injector for the inherited fields; without this call the SyncTask
    // part of the instance would stay uninjected.
    baseInjector.injectMembers(instance);
    instance.downloader = downloaderProvider.get();
  }

  public static MembersInjector<BodyMetricDefinitionSyncTask> create(
      MembersInjector<SyncTask> baseInjector,
      Provider<BodyMetricDefinitionDownloader> downloaderProvider) {
    return new BodyMetricDefinitionSyncTaskMembersInjector(baseInjector, downloaderProvider);
  }
}
