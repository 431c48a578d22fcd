/*
 * Injects a ClubSyncTask. The base SyncTask injector runs first for the inherited fields. The club
 * downloader, sync combiner, club query and sync event bus are then each taken from their own
 * provider and assigned to the task's package-private fields. The task's run chain dereferences
 * all four, so a task must pass through injectMembers before run is subscribed.
 */
package velrato.android.common.structure.domain.sync.club;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.club.query.ClubQuery;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.domain.sync.task.SyncTask;

public final class ClubSyncTaskMembersInjector implements MembersInjector<ClubSyncTask> {
  private final MembersInjector<SyncTask> baseInjector;
  private final Provider<ClubDownloader> clubsDownloaderProvider;
  private final Provider<ClubSyncCombiner> clubSyncCombinerProvider;
  private final Provider<ClubQuery> clubRepositoryProvider;
  private final Provider<SyncEventBus> syncStatusStoreProvider;

  public ClubSyncTaskMembersInjector(
      MembersInjector<SyncTask> baseInjector,
      Provider<ClubDownloader> clubsDownloaderProvider,
      Provider<ClubSyncCombiner> clubSyncCombinerProvider,
      Provider<ClubQuery> clubRepositoryProvider,
      Provider<SyncEventBus> syncStatusStoreProvider) {
    // Assertion-only checks; with assertions disabled, null providers are stored and fail on the
    // first get.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert clubsDownloaderProvider != null;
    this.clubsDownloaderProvider = clubsDownloaderProvider;
    assert clubSyncCombinerProvider != null;
    this.clubSyncCombinerProvider = clubSyncCombinerProvider;
    assert clubRepositoryProvider != null;
    this.clubRepositoryProvider = clubRepositoryProvider;
    assert syncStatusStoreProvider != null;
    this.syncStatusStoreProvider = syncStatusStoreProvider;
  }

  @Override
  public void injectMembers(ClubSyncTask instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited SyncTask fields are injected before the subclass fields; dropping this call would
    // leave the base part of the task uninjected.
    baseInjector.injectMembers(instance);
    // create and the constructor take the providers in the order downloader, combiner, query,
    // event bus, which differs from the order the fields are declared in ClubSyncTask, so callers
    // must follow this signature.
    instance.clubsDownloader = clubsDownloaderProvider.get();
    instance.clubSyncCombiner = clubSyncCombinerProvider.get();
    instance.clubRepository = clubRepositoryProvider.get();
    instance.syncStatusStore = syncStatusStoreProvider.get();
  }

  public static MembersInjector<ClubSyncTask> create(
      MembersInjector<SyncTask> baseInjector,
      Provider<ClubDownloader> clubsDownloaderProvider,
      Provider<ClubSyncCombiner> clubSyncCombinerProvider,
      Provider<ClubQuery> clubRepositoryProvider,
      Provider<SyncEventBus> syncStatusStoreProvider) {
    return new ClubSyncTaskMembersInjector(baseInjector, clubsDownloaderProvider, clubSyncCombinerProvider, clubRepositoryProvider, syncStatusStoreProvider);
  }
}
