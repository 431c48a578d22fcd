/*
 * Fills an ActivitySyncTask: it first runs the SyncTask injector on the instance, then assigns the
 * four activity sync sources, the event bus, the instance store and the force-insert sync from
 * their providers. The task receives its sub-syncs at injection time and reads them only when its
 * observable is subscribed. The constructor and create take the same eight arguments in the same
 * order.
 */
package velrato.android.common.structure.domain.sync.activities.injection;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceStore;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.domain.sync.task.SyncTask;

public final class ActivitySyncTaskMembersInjector implements MembersInjector<ActivitySyncTask> {

  /**
   * Injector for the SyncTask base class; it runs before any ActivitySyncTask field is set.
   */
  private final MembersInjector<SyncTask> supertypeInjector;
  private final Provider<DeletedActivitiesSync> deletedActivitiesSyncProvider;
  private final Provider<UnsyncedActivitiesSync> unsyncedActivitiesSyncProvider;
  private final Provider<ActivityDownloadSync> activityDownloadSyncProvider;
  private final Provider<UpdatedActivitiesSync> updatedActivitiesSyncProvider;
  private final Provider<SyncEventBus> syncHelperProvider;
  private final Provider<ActivityInstanceStore> activityInstanceStoreProvider;
  /**
   * Supplies the ForceInsertSync the task subscribes to only when no ACTIVITY timestamp is stored.
   */
  private final Provider<ForceInsertSync> forceInsertTaskProvider;


    /**
     * Each of the eight arguments is asserted non-null, a check that runs only when Java
     * assertions are enabled, and is stored unchanged.
     */
    public ActivitySyncTaskMembersInjector(MembersInjector<SyncTask> supertypeInjector,
                               Provider<DeletedActivitiesSync> deletedActivitiesSyncProvider,
                               Provider<UnsyncedActivitiesSync> unsyncedActivitiesSyncProvider,
                               Provider<ActivityDownloadSync> activityDownloadSyncProvider,
                               Provider<UpdatedActivitiesSync> updatedActivitiesSyncProvider,
                               Provider<SyncEventBus> syncHelperProvider,
                               Provider<ActivityInstanceStore> activityInstanceStoreProvider,
                               Provider<ForceInsertSync> forceInsertTaskProvider) {
    //noinspection ConstantConditions
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    //noinspection ConstantConditions
    assert deletedActivitiesSyncProvider != null;
    this.deletedActivitiesSyncProvider = deletedActivitiesSyncProvider;
    //noinspection ConstantConditions
    assert unsyncedActivitiesSyncProvider != null;
    this.unsyncedActivitiesSyncProvider = unsyncedActivitiesSyncProvider;
    //noinspection ConstantConditions
    assert activityDownloadSyncProvider != null;
    this.activityDownloadSyncProvider = activityDownloadSyncProvider;
    //noinspection ConstantConditions
    assert updatedActivitiesSyncProvider != null;
    this.updatedActivitiesSyncProvider = updatedActivitiesSyncProvider;
    //noinspection ConstantConditions
    assert syncHelperProvider != null;
    this.syncHelperProvider = syncHelperProvider;
    //noinspection ConstantConditions
    assert activityInstanceStoreProvider != null;
    this.activityInstanceStoreProvider = activityInstanceStoreProvider;
    //noinspection ConstantConditions
    assert forceInsertTaskProvider != null;
    this.forceInsertTaskProvider = forceInsertTaskProvider;
  }

  @Override
  public void injectMembers(ActivitySyncTask instance) {
    // Rejecting null here keeps a null instance away from the supertype injector and the
    // providers.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class injection runs first, so SyncTask members are in place before the
    // activity-specific fields are assigned.
    supertypeInjector.injectMembers(instance);
    // Every provider is asked once per injection; two injected tasks get whatever objects the
    // providers hand out, which may be distinct sync instances.
    instance.deletedActivitiesSync = deletedActivitiesSyncProvider.get();
    instance.unsyncedActivitiesSync = unsyncedActivitiesSyncProvider.get();
    instance.activityDownloadSync = activityDownloadSyncProvider.get();
    instance.updatedActivitiesSync = updatedActivitiesSyncProvider.get();
    instance.syncHelper = syncHelperProvider.get();
    instance.activityInstanceStore = activityInstanceStoreProvider.get();
    // forceInsertTask is injected even for a task that finds an ACTIVITY timestamp and so never
    // subscribes to it.
    instance.forceInsertTask = forceInsertTaskProvider.get();
  }

  public static MembersInjector<ActivitySyncTask> create(MembersInjector<SyncTask> supertypeInjector,
                                               Provider<DeletedActivitiesSync> deletedActivitiesSyncProvider,
                                               Provider<UnsyncedActivitiesSync> unsyncedActivitiesSyncProvider,
                                               Provider<ActivityDownloadSync> activityDownloadSyncProvider,
                                               Provider<UpdatedActivitiesSync> updatedActivitiesSyncProvider,
                                               Provider<SyncEventBus> syncHelperProvider,
                                               Provider<ActivityInstanceStore> activityInstanceStoreProvider,
                                               Provider<ForceInsertSync> forceInsertTaskProvider) {
    // Static shorthand for the constructor with the identical argument list.
    return new ActivitySyncTaskMembersInjector(supertypeInjector, deletedActivitiesSyncProvider, unsyncedActivitiesSyncProvider, activityDownloadSyncProvider, updatedActivitiesSyncProvider, syncHelperProvider, activityInstanceStoreProvider, forceInsertTaskProvider);
  }

}
