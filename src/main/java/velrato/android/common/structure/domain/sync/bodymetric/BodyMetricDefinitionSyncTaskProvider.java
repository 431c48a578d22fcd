/*
 * Factory for BodyMetricDefinitionSyncTask that constructs a new task on every get. It passes each
 * task through the members injector, which fills the inherited SyncTask fields and the downloader
 * before the task is returned.
 */
package velrato.android.common.structure.domain.sync.bodymetric;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class BodyMetricDefinitionSyncTaskProvider implements Factory<BodyMetricDefinitionSyncTask> {
  private final MembersInjector<BodyMetricDefinitionSyncTask> bodyMetricDefinitionSyncTaskMembersInjector;

  public BodyMetricDefinitionSyncTaskProvider(
      MembersInjector<BodyMetricDefinitionSyncTask> bodyMetricDefinitionSyncTaskMembersInjector) {
    assert bodyMetricDefinitionSyncTaskMembersInjector != null;
    this.bodyMetricDefinitionSyncTaskMembersInjector =
        bodyMetricDefinitionSyncTaskMembersInjector;
  }

  @Override
  public BodyMetricDefinitionSyncTask get() {
    return newBodyMetricDefinitionSyncTask();
  }

  public BodyMetricDefinitionSyncTask newBodyMetricDefinitionSyncTask() {
    // Injecting right after construction is what gives run a downloader to wrap; a task made with
    // new elsewhere still has a null downloader field.
    BodyMetricDefinitionSyncTask instance = new BodyMetricDefinitionSyncTask();
    bodyMetricDefinitionSyncTaskMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BodyMetricDefinitionSyncTask> create(
      MembersInjector<BodyMetricDefinitionSyncTask>
          bodyMetricDefinitionSyncTaskMembersInjector) {
    return new BodyMetricDefinitionSyncTaskProvider(bodyMetricDefinitionSyncTaskMembersInjector);
  }
}
