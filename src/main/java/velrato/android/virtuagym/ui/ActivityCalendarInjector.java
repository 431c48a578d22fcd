/*
 * Fills the dependency fields of an ActivityCalendar fragment for Dagger. The constructor keeps
 * one member injector for the BaseFragment part and one provider per field. injectMembers runs the
 * base injection first, then sets syncManager and eventLogger from their providers.
 */
package velrato.android.virtuagym.ui;

import dagger.MembersInjector;
import javax.inject.Provider;

import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.ui.BaseFragment;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;

public final class ActivityCalendarInjector implements MembersInjector<ActivityCalendar> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<SyncEventBus> syncManagerProvider;
  private final Provider<EventLogger> eventLoggerProvider;

  public ActivityCalendarInjector(MembersInjector<BaseFragment> baseInjector,
      Provider<SyncEventBus> syncManagerProvider,
      Provider<EventLogger> eventLoggerProvider) {
    // These asserts reject null collaborators only when Java assertions are enabled. With
    // assertions off, a null provider fails later as a NullPointerException inside injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert syncManagerProvider != null;
    this.syncManagerProvider = syncManagerProvider;
    assert eventLoggerProvider != null;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public void injectMembers(ActivityCalendar instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited BaseFragment members are injected first, then this class's two own fields,
    // each from its own get() call on its provider.
    baseInjector.injectMembers(instance);
    instance.syncManager = syncManagerProvider.get();
    instance.eventLogger = eventLoggerProvider.get();
  }

  public static MembersInjector<ActivityCalendar> create(MembersInjector<BaseFragment> baseInjector, Provider<SyncEventBus> syncManagerProvider, Provider<EventLogger> eventLoggerProvider) {
    return new ActivityCalendarInjector(baseInjector, syncManagerProvider, eventLoggerProvider);
  }
}
