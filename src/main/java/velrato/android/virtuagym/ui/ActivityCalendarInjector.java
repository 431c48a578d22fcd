package velrato.android.virtuagym.ui;

import dagger.MembersInjector;
import javax.inject.Provider;

import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.ui.BaseFragment;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;

/**
 * Member injector for ActivityCalendar. It fills the BaseFragment members first, then the two
 * fields below.
 */
public final class ActivityCalendarInjector implements MembersInjector<ActivityCalendar> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<SyncEventBus> syncManagerProvider;
  private final Provider<EventLogger> activityRepositoryProvider;

  public ActivityCalendarInjector(MembersInjector<BaseFragment> baseInjector,
      Provider<SyncEventBus> syncManagerProvider,
      Provider<EventLogger> activityRepositoryProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert syncManagerProvider != null;
    this.syncManagerProvider = syncManagerProvider;
    assert activityRepositoryProvider != null;
    this.activityRepositoryProvider = activityRepositoryProvider;
  }

  @Override
  public void injectMembers(ActivityCalendar instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // Field and provider names do not match. The SyncEventBus goes into syncManager and the
    // EventLogger into eventBus, so rename fields and providers together.
    instance.syncManager = syncManagerProvider.get();
    instance.eventBus = activityRepositoryProvider.get();
  }

  public static MembersInjector<ActivityCalendar> create(MembersInjector<BaseFragment> baseInjector, Provider<SyncEventBus> syncManagerProvider, Provider<EventLogger> activityRepositoryProvider) {
    return new ActivityCalendarInjector(baseInjector, syncManagerProvider, activityRepositoryProvider);
  }
}
