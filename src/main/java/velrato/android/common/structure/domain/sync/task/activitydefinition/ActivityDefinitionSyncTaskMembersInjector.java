/*
 * Injects an ActivityDefinitionSyncTask in two steps: first the inherited SyncTask fields through
 * a separate MembersInjector, then the two downloader fields from their providers. The downloader
 * providers are asked on each injectMembers call, so each injected task holds whatever downloader
 * instances those providers hand out.
 */
package velrato.android.common.structure.domain.sync.task.activitydefinition;

import dagger.MembersInjector;
import javax.inject.Provider;

import velrato.android.common.structure.domain.sync.task.SyncTask;

public final class ActivityDefinitionSyncTaskMembersInjector
    implements MembersInjector<ActivityDefinitionSyncTask> {
  private final MembersInjector<SyncTask> syncTaskInjector;

  private final Provider<ActivityDefinitionDownloader> activityDefinitionDownloaderProvider;

  private final Provider<UserActivityDefinitionDownloader> userActivityDefinitionDownloaderProvider;

  public ActivityDefinitionSyncTaskMembersInjector(MembersInjector<SyncTask> syncTaskInjector,
      Provider<ActivityDefinitionDownloader> activityDefinitionDownloaderProvider,
      Provider<UserActivityDefinitionDownloader> userActivityDefinitionDownloaderProvider) {
    // The asserts only run with Java assertions enabled; when they are off, a null argument is
    // kept and fails at injection time.
    assert syncTaskInjector != null;
    this.syncTaskInjector = syncTaskInjector;
    assert activityDefinitionDownloaderProvider != null;
    this.activityDefinitionDownloaderProvider = activityDefinitionDownloaderProvider;
    assert userActivityDefinitionDownloaderProvider != null;
    this.userActivityDefinitionDownloaderProvider = userActivityDefinitionDownloaderProvider;
  }

  @Override
  public void injectMembers(ActivityDefinitionSyncTask instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class is injected before the subclass fields, so the SyncTask fields are already
    // set when the downloaders are assigned.
    syncTaskInjector.injectMembers(instance);
    instance.activityDefinitionDownloader = activityDefinitionDownloaderProvider.get();
    instance.userActivityDefinitionDownloader = userActivityDefinitionDownloaderProvider.get();
  }

  /**
   * Static entry point that takes the same three arguments as the constructor.
   */
  public static MembersInjector<ActivityDefinitionSyncTask> create(
      MembersInjector<SyncTask> syncTaskInjector,
      Provider<ActivityDefinitionDownloader> activityDefinitionDownloaderProvider,
      Provider<UserActivityDefinitionDownloader> userActivityDefinitionDownloaderProvider) {
    return new ActivityDefinitionSyncTaskMembersInjector(syncTaskInjector, activityDefinitionDownloaderProvider, userActivityDefinitionDownloaderProvider);
  }
}
