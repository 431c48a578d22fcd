package velrato.android.common.structure.domain.sync.activities.injection;

public final class ActivityDownloadSyncFactory implements b.a.a_2<ActivityDownloadSync> {

  private final b.a_2<ActivityDownloadSync> membersInjector;

  public ActivityDownloadSyncFactory(b.a_2<ActivityDownloadSync> membersInjector) {
    //noinspection ConstantConditions
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  /**
   * Each call returns a new instance after membersInjector has set activityApi, activityStore and
   * activityDeleter. call() reads activityApi immediately.
   */
  public ActivityDownloadSync createDownloadSync() {
    ActivityDownloadSync instance = new ActivityDownloadSync();
    membersInjector.a(instance);
    return instance;
  }

  public static b.a.a_2<ActivityDownloadSync> create(b.a_2<ActivityDownloadSync> membersInjector) {
    return new ActivityDownloadSyncFactory(membersInjector);
  }

  @Override
  public ActivityDownloadSync a() {
    return createDownloadSync();
  }
}
