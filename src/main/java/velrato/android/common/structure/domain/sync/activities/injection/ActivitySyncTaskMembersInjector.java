package velrato.android.common.structure.domain.sync.activities.injection;

import velrato.android.common.structure.domain.db.activity.ActivityInstanceStore;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.domain.sync.task.SyncTask;

/**
 * Fills all seven ActivitySyncTask fields after running the SyncTask supertype injector.
 */
public final class ActivitySyncTaskMembersInjector implements b.a_2<ActivitySyncTask> {

  private final b.a_2<SyncTask> supertypeInjector;
  /**
   * Provider names do not always match field types: forceInsertSyncProvider supplies
   * UpdatedActivitiesSync, forceInsertTaskProvider supplies ForceInsertSync, and
   * activityCalculatorProvider supplies ActivityInstanceStore. Keep each pairing when rewiring.
   */
  private final c.a.a_2<DeletedActivitiesSync> sendPendingSyncProvider;
  private final c.a.a_2<UnsyncedActivitiesSync> fetchSyncProvider;
  private final c.a.a_2<ActivityDownloadSync> activityDownloadSyncProvider;
  private final c.a.a_2<UpdatedActivitiesSync> forceInsertSyncProvider;
  private final c.a.a_2<SyncEventBus> syncHelperProvider;
  private final c.a.a_2<ActivityInstanceStore> activityCalculatorProvider;
  private final c.a.a_2<ForceInsertSync> forceInsertTaskProvider;


    /**
     * All eight arguments must be non-null. Each assert checks one only when Java assertions are
     * enabled.
     */
    public ActivitySyncTaskMembersInjector(b.a_2<SyncTask> supertypeInjector,
                               c.a.a_2<DeletedActivitiesSync> sendPendingSyncProvider,
                               c.a.a_2<UnsyncedActivitiesSync> fetchSyncProvider,
                               c.a.a_2<ActivityDownloadSync> activityDownloadSyncProvider,
                               c.a.a_2<UpdatedActivitiesSync> forceInsertSyncProvider,
                               c.a.a_2<SyncEventBus> syncHelperProvider,
                               c.a.a_2<ActivityInstanceStore> activityCalculatorProvider,
                               c.a.a_2<ForceInsertSync> forceInsertTaskProvider) {
    //noinspection ConstantConditions
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    //noinspection ConstantConditions
    assert sendPendingSyncProvider != null;
    this.sendPendingSyncProvider = sendPendingSyncProvider;
    //noinspection ConstantConditions
    assert fetchSyncProvider != null;
    this.fetchSyncProvider = fetchSyncProvider;
    //noinspection ConstantConditions
    assert activityDownloadSyncProvider != null;
    this.activityDownloadSyncProvider = activityDownloadSyncProvider;
    //noinspection ConstantConditions
    assert forceInsertSyncProvider != null;
    this.forceInsertSyncProvider = forceInsertSyncProvider;
    //noinspection ConstantConditions
    assert syncHelperProvider != null;
    this.syncHelperProvider = syncHelperProvider;
    //noinspection ConstantConditions
    assert activityCalculatorProvider != null;
    this.activityCalculatorProvider = activityCalculatorProvider;
    //noinspection ConstantConditions
    assert forceInsertTaskProvider != null;
    this.forceInsertTaskProvider = forceInsertTaskProvider;
  }

  @Override
  public void a(ActivitySyncTask instance) {
    // A null instance throws NullPointerException before the supertype injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype goes first, so SyncTask members exist before the subclass fields are assigned.
    supertypeInjector.a(instance);
    // Each assignment reads its own provider once per injected task.
    instance.sendPendingSync = sendPendingSyncProvider.a();
    instance.fetchSync = fetchSyncProvider.a();
    instance.activityDownloadSync = activityDownloadSyncProvider.a();
    instance.forceInsertSync = forceInsertSyncProvider.a();
    instance.syncHelper = syncHelperProvider.a();
    instance.activityCalculator = activityCalculatorProvider.a();
    instance.forceInsertTask = forceInsertTaskProvider.a();
  }

  /**
   * Parameter order mirrors the constructor. Every provider has a distinct type argument, so
   * swapping two fails to compile.
   */
  public static b.a_2<ActivitySyncTask> create(b.a_2<SyncTask> supertypeInjector,
                                               c.a.a_2<DeletedActivitiesSync> sendPendingSyncProvider,
                                               c.a.a_2<UnsyncedActivitiesSync> fetchSyncProvider,
                                               c.a.a_2<ActivityDownloadSync> activityDownloadSyncProvider,
                                               c.a.a_2<UpdatedActivitiesSync> forceInsertSyncProvider,
                                               c.a.a_2<SyncEventBus> syncHelperProvider,
                                               c.a.a_2<ActivityInstanceStore> activityCalculatorProvider,
                                               c.a.a_2<ForceInsertSync> forceInsertTaskProvider) {
    return new ActivitySyncTaskMembersInjector(supertypeInjector, sendPendingSyncProvider, fetchSyncProvider, activityDownloadSyncProvider, forceInsertSyncProvider, syncHelperProvider, activityCalculatorProvider, forceInsertTaskProvider);
  }

}
