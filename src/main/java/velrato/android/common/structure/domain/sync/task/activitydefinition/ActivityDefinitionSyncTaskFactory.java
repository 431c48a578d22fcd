/*
 * Creates ActivityDefinitionSyncTask instances: get delegates to newInstance, which constructs the
 * task and runs the injector over it.
 */
package velrato.android.common.structure.domain.sync.task.activitydefinition;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ActivityDefinitionSyncTaskFactory implements Factory<ActivityDefinitionSyncTask> {
  private final MembersInjector<ActivityDefinitionSyncTask> injector;

  @Override
  public ActivityDefinitionSyncTask get() {
    return newInstance();
  }

  public ActivityDefinitionSyncTaskFactory(MembersInjector<ActivityDefinitionSyncTask> injector) {
    assert injector != null;
    this.injector = injector;
  }

  public ActivityDefinitionSyncTask newInstance() {
    ActivityDefinitionSyncTask instance = new ActivityDefinitionSyncTask();
    // Injection fills the SyncTask base fields and both downloaders; a task used without it would
    // hit null downloaders when subscribed.
    injector.injectMembers(instance);
    return instance;
  }

  public static Factory<ActivityDefinitionSyncTask> create(
    MembersInjector<ActivityDefinitionSyncTask> injector) {
    return new ActivityDefinitionSyncTaskFactory(injector);
  }
}
