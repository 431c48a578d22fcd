package velrato.android.virtuagym.club.ui.clubSchedule;

import velrato.android.common.ui2.DFWebViewFragment;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;

/**
 * Sets ClubSchedule's injected fields: the base-class fields first, then dispatcher.
 */
public final class ClubScheduleMembersInjector implements b.a_2<ClubSchedule> {
  private final b.a_2<DFWebViewFragment> parentInjector;
  private final c.a.a_2<EventLogger> dispatcherProvider;

  public ClubScheduleMembersInjector(b.a_2<DFWebViewFragment> parentInjector, c.a.a_2<EventLogger> dispatcherProvider) {  
    // These asserts take effect only when assertions are enabled. Otherwise a null provider fails
    // later, in the call to a.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert dispatcherProvider != null;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public void a(ClubSchedule instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent injector runs first so DFWebViewFragment's fields exist before this class's own.
    parentInjector.a(instance);
    instance.dispatcher = dispatcherProvider.a();
  }

  public static b.a_2<ClubSchedule> create(b.a_2<DFWebViewFragment> parentInjector, c.a.a_2<EventLogger> dispatcherProvider) {  
  return new ClubScheduleMembersInjector(parentInjector, dispatcherProvider);
  }
}
