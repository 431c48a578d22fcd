/*
 * Builds ActivityDefinitionDownloader instances for the dependency graph: get delegates to
 * newInstance, which calls the no-argument constructor and then has the injector fill the fields.
 */
package velrato.android.common.structure.domain.sync.task.activitydefinition;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ActivityDefinitionDownloaderFactory implements Factory<ActivityDefinitionDownloader> {
  private final MembersInjector<ActivityDefinitionDownloader> injector;

  @Override
  public ActivityDefinitionDownloader get() {
    return newInstance();
  }

  public ActivityDefinitionDownloaderFactory(MembersInjector<ActivityDefinitionDownloader> injector) {
    assert injector != null;
    this.injector = injector;
  }

  public ActivityDefinitionDownloader newInstance() {
    ActivityDefinitionDownloader instance = new ActivityDefinitionDownloader();
    // Without this step the downloader's API and save function stay null; each get call returns a
    // new, separately injected instance.
    injector.injectMembers(instance);
    return instance;
  }

  public static Factory<ActivityDefinitionDownloader> create(
    MembersInjector<ActivityDefinitionDownloader> injector) {
    return new ActivityDefinitionDownloaderFactory(injector);
  }
}
