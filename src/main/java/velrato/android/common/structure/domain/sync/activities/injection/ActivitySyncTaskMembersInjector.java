package velrato.android.common.structure.domain.sync.activities.injection;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceStore;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.domain.sync.task.SyncTask;

/**
 * Fills all seven ActivitySyncTask fields after running the SyncTask supertype injector.
 */
public final class ActivitySyncTaskMembersInjector implements MembersInjector<ActivitySyncTask> {

  private final MembersInjector<SyncTask> supertypeInjector;
  /**
   * Provider names do not always match field types: forceInsertSyncProvider supplies
   * UpdatedActivitiesSync, forceInsertTaskProvider supplies ForceInsertSync, and
   * activityCalculatorProvider supplies ActivityInstanceStore. Keep each pairing when rewiring.
   */
  private final Provider<DeletedActivitiesSync> sendPendingSyncProvider;
  private final Provider<UnsyncedActivitiesSync> fetchSyncProvider;
  private final Provider<ActivityDownloadSync> activityDownloadSyncProvider;
  private final Provider<UpdatedActivitiesSync> forceInsertSyncProvider;
  private final Provider<SyncEventBus> syncHelperProvider;
  private final Provider<ActivityInstanceStore> activityCalculatorProvider;
  private final Provider<ForceInsertSync> forceInsertTaskProvider;


    /**
     * All eight arguments must be non-null. Each assert checks one only when Java assertions are
     * enabled.
     */
    public ActivitySyncTaskMembersInjector(MembersInjector<SyncTask> supertypeInjector,
                               Provider<DeletedActivitiesSync> sendPendingSyncProvider,
                               Provider<UnsyncedActivitiesSync> fetchSyncProvider,
                               Provider<ActivityDownloadSync> activityDownloadSyncProvider,
                               Provider<UpdatedActivitiesSync> forceInsertSyncProvider,
                               Provider<SyncEventBus> syncHelperProvider,
                               Provider<ActivityInstanceStore> activityCalculatorProvider,
                               Provider<ForceInsertSync> forceInsertTaskProvider) {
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
  public void injectMembers(ActivitySyncTask instance) {
    // A null instance throws NullPointerException before the supertype injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype goes first, so SyncTask members exist before the subclass fields are assigned.
    supertypeInjector.injectMembers(instance);
    // Each assignment reads its own provider once per injected task.
    instance.sendPendingSync = sendPendingSyncProvider.get();
    instance.fetchSync = fetchSyncProvider.get();
    instance.activityDownloadSync = activityDownloadSyncProvider.get();
    instance.forceInsertSync = forceInsertSyncProvider.get();
    instance.syncHelper = syncHelperProvider.get();
    instance.activityCalculator = activityCalculatorProvider.get();
    instance.forceInsertTask = forceInsertTaskProvider.get();
  }

  /**
   * Parameter order mirrors the constructor. Every provider has a distinct type argument, so
   * swapping two fails to compile.
   */
  public static MembersInjector<ActivitySyncTask> create(MembersInjector<SyncTask> supertypeInjector,
                                               Provider<DeletedActivitiesSync> sendPendingSyncProvider,
                                               Provider<UnsyncedActivitiesSync> fetchSyncProvider,
                                               Provider<ActivityDownloadSync> activityDownloadSyncProvider,
                                               Provider<UpdatedActivitiesSync> forceInsertSyncProvider,
                                               Provider<SyncEventBus> syncHelperProvider,
                                               Provider<ActivityInstanceStore> activityCalculatorProvider,
                                               Provider<ForceInsertSync> forceInsertTaskProvider) {
    return new ActivitySyncTaskMembersInjector(supertypeInjector, sendPendingSyncProvider, fetchSyncProvider, activityDownloadSyncProvider, forceInsertSyncProvider, syncHelperProvider, activityCalculatorProvider, forceInsertTaskProvider);
  }

}
