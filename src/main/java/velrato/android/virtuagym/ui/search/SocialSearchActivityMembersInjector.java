package velrato.android.virtuagym.ui.search;

import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import velrato.android.virtuagym.ui.ToolbarActivity;

/**
 * Injects the ToolbarActivity members first, then sets presenter from presenterProvider.
 */
public final class SocialSearchActivityMembersInjector implements b.a_2<SocialSearchActivity> {
  private final b.a_2<ToolbarActivity> activityInjector;
  private final c.a.a_2<EventLogger> presenterProvider;

  public SocialSearchActivityMembersInjector(
      b.a_2<ToolbarActivity> activityInjector,
      c.a.a_2<EventLogger> presenterProvider) {
    // These asserts are checked only when assertions are enabled; otherwise null arguments get
    // through.
    assert activityInjector != null;
    this.activityInjector = activityInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void a(SocialSearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    activityInjector.a(instance);
    instance.presenter = presenterProvider.a();
  }

  public static b.a_2<SocialSearchActivity> create(
      b.a_2<ToolbarActivity> activityInjector,
      c.a.a_2<EventLogger> presenterProvider) {
    return new SocialSearchActivityMembersInjector(activityInjector, presenterProvider);
  }

}
