/*
 * Fills ClubSchedule's injected field. injectMembers first lets the DFWebViewFragment injector
 * fill the inherited members, then sets eventLogger from its provider.
 */
package velrato.android.virtuagym.club.ui.clubSchedule;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.ui.DFWebViewFragment;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;

public final class ClubScheduleMembersInjector implements MembersInjector<ClubSchedule> {
  private final MembersInjector<DFWebViewFragment> parentInjector;
  private final Provider<EventLogger> eventLoggerProvider;

  public ClubScheduleMembersInjector(MembersInjector<DFWebViewFragment> parentInjector, Provider<EventLogger> eventLoggerProvider) {  
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert eventLoggerProvider != null;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public void injectMembers(ClubSchedule instance) {  
    // A null target fails at once with a NullPointerException. The asserts in the constructor only
    // run when assertions are enabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    instance.eventLogger = eventLoggerProvider.get();
  }

  /**
   * Static factory that passes both arguments straight to the constructor.
   */
  public static MembersInjector<ClubSchedule> create(MembersInjector<DFWebViewFragment> parentInjector, Provider<EventLogger> eventLoggerProvider) {  
  return new ClubScheduleMembersInjector(parentInjector, eventLoggerProvider);
  }
}
