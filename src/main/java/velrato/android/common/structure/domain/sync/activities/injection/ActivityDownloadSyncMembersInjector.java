/*
 * Assigns the three collaborators ActivityDownloadSync reads during call(): the activity loader,
 * the instance store and the instance query, each taken from its own Provider. It calls no
 * supertype injector and only assigns these fields. The constructor and the static create take the
 * same three providers.
 */
package velrato.android.common.structure.domain.sync.activities.injection;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.api.activity.loader.ActivityLoader;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceQuery;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceStore;

public final class ActivityDownloadSyncMembersInjector implements MembersInjector<ActivityDownloadSync> {

  private final Provider<ActivityLoader> activityApiProvider;
  private final Provider<ActivityInstanceStore> activityStoreProvider;
  /**
   * activityQueryProvider supplies an ActivityInstanceQuery, which ActivityDownloadSync uses
   * only for loadById lookups.
   */
  private final Provider<ActivityInstanceQuery> activityQueryProvider;

  /**
   * Each provider is asserted non-null, which is checked only when Java assertions are enabled.
   */
  public ActivityDownloadSyncMembersInjector(Provider<ActivityLoader> activityApiProvider,
               Provider<ActivityInstanceStore> activityStoreProvider,
               Provider<ActivityInstanceQuery> activityQueryProvider) {
    //noinspection ConstantConditions
    assert activityApiProvider != null;
    this.activityApiProvider = activityApiProvider;
    //noinspection ConstantConditions
    assert activityStoreProvider != null;
    this.activityStoreProvider = activityStoreProvider;
    //noinspection ConstantConditions
    assert activityQueryProvider != null;
    this.activityQueryProvider = activityQueryProvider;
  }

  @Override
  public void injectMembers(ActivityDownloadSync instance) {
    // A null instance is rejected before any provider is touched, so no provider get() runs for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are queried on every injection; whether get() returns a shared or a new object
    // depends on the provider bound here.
    instance.activityApi = activityApiProvider.get();
    instance.activityStore = activityStoreProvider.get();
    instance.activityQuery = activityQueryProvider.get();
  }

  public static MembersInjector<ActivityDownloadSync> create(Provider<ActivityLoader> activityApiProvider,
                                                   Provider<ActivityInstanceStore> activityStoreProvider,
                                                   Provider<ActivityInstanceQuery> activityQueryProvider) {
    return new ActivityDownloadSyncMembersInjector(activityApiProvider, activityStoreProvider, activityQueryProvider);
  }

}
