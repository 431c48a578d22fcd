/*
 * Fills a BodymetricSyncTask's dependencies from Dagger providers. First, injectMembers lets the
 * BaseSyncTask injector set the inherited fields. It then assigns the three sync jobs and the
 * event bus, each taken from its own provider on every call.
 */
package velrato.android.common.structure.domain.sync.bodymetric;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.domain.sync.task.BaseSyncTask;

public final class BodymetricSyncTask_MembersInjector implements MembersInjector<BodymetricSyncTask> {
  private final MembersInjector<BaseSyncTask> baseInjector;
  private final Provider<DeletedBodymetricsSync> deletedBodymetricsSyncProvider;
  private final Provider<UnsyncedBodymetricsSync> unsyncedBodymetricsSyncProvider;
  private final Provider<BodymetricDownloader> bodymetricDownloaderProvider;
  private final Provider<SyncEventBus> syncTrackerProvider;

  public BodymetricSyncTask_MembersInjector(MembersInjector<BaseSyncTask> baseInjector,
      Provider<DeletedBodymetricsSync> deletedBodymetricsSyncProvider,
      Provider<UnsyncedBodymetricsSync> unsyncedBodymetricsSyncProvider,
      Provider<BodymetricDownloader> bodymetricDownloaderProvider,
      Provider<SyncEventBus> syncTrackerProvider) {
    // These asserts check only when Java assertions are enabled. Otherwise a null provider is
    // stored and fails later, inside injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert deletedBodymetricsSyncProvider != null;
    this.deletedBodymetricsSyncProvider = deletedBodymetricsSyncProvider;
    assert unsyncedBodymetricsSyncProvider != null;
    this.unsyncedBodymetricsSyncProvider = unsyncedBodymetricsSyncProvider;
    assert bodymetricDownloaderProvider != null;
    this.bodymetricDownloaderProvider = bodymetricDownloaderProvider;
    assert syncTrackerProvider != null;
    this.syncTrackerProvider = syncTrackerProvider;
  }

  @Override
  public void injectMembers(BodymetricSyncTask instance) {
    // A null instance is rejected before the base injector or any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass fields are handled entirely by the base injector, so this class assigns only
    // the four fields that BodymetricSyncTask declares itself.
    baseInjector.injectMembers(instance);
    instance.deletedBodymetricsSync = deletedBodymetricsSyncProvider.get();
    instance.unsyncedBodymetricsSync = unsyncedBodymetricsSyncProvider.get();
    instance.bodymetricDownloader = bodymetricDownloaderProvider.get();
    instance.syncTracker = syncTrackerProvider.get();
  }

  /**
   * Static entry point matching the constructor. It takes the same five arguments in the same
   * order.
   */
  public static MembersInjector<BodymetricSyncTask> create(MembersInjector<BaseSyncTask> baseInjector,
      Provider<DeletedBodymetricsSync> deletedBodymetricsSyncProvider,
      Provider<UnsyncedBodymetricsSync> unsyncedBodymetricsSyncProvider,
      Provider<BodymetricDownloader> bodymetricDownloaderProvider,
      Provider<SyncEventBus> syncTrackerProvider) {
    return new BodymetricSyncTask_MembersInjector(baseInjector, deletedBodymetricsSyncProvider, unsyncedBodymetricsSyncProvider, bodymetricDownloaderProvider, syncTrackerProvider);
  }
}
