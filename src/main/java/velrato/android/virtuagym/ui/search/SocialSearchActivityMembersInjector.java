/*
 * Dagger members injector for SocialSearchActivity. injectMembers first runs the ToolbarActivity
 * injector on the instance and then assigns eventLogger from its provider, so the inherited fields
 * are filled before the activity's own.
 */
package velrato.android.virtuagym.ui.search;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import velrato.android.virtuagym.ui.ToolbarActivity;

/**
 * Injects the ToolbarActivity members first, then sets presenter from eventLoggerProvider.
 */
public final class SocialSearchActivityMembersInjector implements MembersInjector<SocialSearchActivity> {
  private final MembersInjector<ToolbarActivity> activityInjector;
  private final Provider<EventLogger> eventLoggerProvider;

  public SocialSearchActivityMembersInjector(
      MembersInjector<ToolbarActivity> activityInjector,
      Provider<EventLogger> eventLoggerProvider) {
    // Both arguments are checked only by assert, which has effect only when assertions are
    // enabled.
    assert activityInjector != null;
    this.activityInjector = activityInjector;
    assert eventLoggerProvider != null;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public void injectMembers(SocialSearchActivity instance) {
    // A null instance is rejected with NullPointerException before either injector step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    activityInjector.injectMembers(instance);
    instance.eventLogger = eventLoggerProvider.get();
  }

  /**
   * Static factory that behaves the same as calling the constructor with the same two arguments.
   */
  public static MembersInjector<SocialSearchActivity> create(
      MembersInjector<ToolbarActivity> activityInjector,
      Provider<EventLogger> eventLoggerProvider) {
    return new SocialSearchActivityMembersInjector(activityInjector, eventLoggerProvider);
  }

}
