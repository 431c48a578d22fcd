package velrato.android.common.structure.domain.sync.activities.injection;

import velrato.android.common.structure.domain.api.activity.loader.ActivityLoader;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceQuery;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceStore;

/**
 * Sets the three ActivityDownloadSync fields. There is no supertype injector because the class
 * only implements OnSubscribe.
 */
public final class ActivityDownloadSyncMembersInjector implements b.a_2<ActivityDownloadSync> {

  private final c.a.a_2<ActivityLoader> activityApiProvider;
  private final c.a.a_2<ActivityInstanceStore> activityStoreProvider;
  /**
   * activityDeleterProvider supplies an ActivityInstanceQuery, which ActivityDownloadSync uses
   * only for loadById lookups.
   */
  private final c.a.a_2<ActivityInstanceQuery> activityDeleterProvider;

  /**
   * Null providers are caught only when Java assertions are enabled.
   */
  public ActivityDownloadSyncMembersInjector(c.a.a_2<ActivityLoader> activityApiProvider,
               c.a.a_2<ActivityInstanceStore> activityStoreProvider,
               c.a.a_2<ActivityInstanceQuery> activityDeleterProvider) {
    //noinspection ConstantConditions
    assert activityApiProvider != null;
    this.activityApiProvider = activityApiProvider;
    //noinspection ConstantConditions
    assert activityStoreProvider != null;
    this.activityStoreProvider = activityStoreProvider;
    //noinspection ConstantConditions
    assert activityDeleterProvider != null;
    this.activityDeleterProvider = activityDeleterProvider;
  }

  @Override
  public void a(ActivityDownloadSync instance) {
    // A null instance throws NullPointerException and no field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.activityApi = activityApiProvider.a();
    instance.activityStore = activityStoreProvider.a();
    instance.activityDeleter = activityDeleterProvider.a();
  }

  public static b.a_2<ActivityDownloadSync> create(c.a.a_2<ActivityLoader> activityApiProvider,
                                                   c.a.a_2<ActivityInstanceStore> activityStoreProvider,
                                                   c.a.a_2<ActivityInstanceQuery> activityDeleterProvider) {
    return new ActivityDownloadSyncMembersInjector(activityApiProvider, activityStoreProvider, activityDeleterProvider);
  }

}
