/*
 * Supplies UserActivityDefinitionDownloader instances: get delegates to newInstance, which builds
 * one with the no-argument constructor and lets the injector set its API and save function.
 */
package velrato.android.common.structure.domain.sync.task.activitydefinition;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class UserActivityDefinitionDownloaderFactory implements Factory<UserActivityDefinitionDownloader> {
  private final MembersInjector<UserActivityDefinitionDownloader> injector;

  @Override
  public UserActivityDefinitionDownloader get() {
    return newInstance();
  }

  public UserActivityDefinitionDownloaderFactory(
      MembersInjector<UserActivityDefinitionDownloader> injector) {
    assert injector != null;
    this.injector = injector;
  }

  public UserActivityDefinitionDownloader newInstance() {
    UserActivityDefinitionDownloader instance = new UserActivityDefinitionDownloader();
    // Each call produces a new downloader, and injection has to run before it is handed out
    // because call uses both fields straight away.
    injector.injectMembers(instance);
    return instance;
  }

  public static Factory<UserActivityDefinitionDownloader> create(
    MembersInjector<UserActivityDefinitionDownloader> injector) {
    return new UserActivityDefinitionDownloaderFactory(injector);
  }
}
