/*
 * Fills a WorkoutPlayer's injected fields through Dagger's MembersInjector contract. It first runs
 * the Fragment supertype's injector, then sets tooltipManager and analyticsTracker from their
 * providers. WorkoutPlayer.onCreate depends on both fields being set before it logs its screen
 * event.
 */
package velrato.android.virtuagym.ui.workoutPlayer;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.TooltipController;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;

import javax.inject.Provider;

public final class WorkoutPlayerMembersInjector implements MembersInjector<WorkoutPlayer> {
  private final MembersInjector<Fragment> fragmentInjector;
  private final Provider<TooltipController> tooltipManagerProvider;
  private final Provider<EventLogger> analyticsTrackerProvider;

  public WorkoutPlayerMembersInjector(
      MembersInjector<Fragment> fragmentInjector,
      Provider<TooltipController> tooltipManagerProvider,
      Provider<EventLogger> analyticsTrackerProvider) {
    // These null checks take effect only when the JVM runs with assertions enabled.
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert tooltipManagerProvider != null;
    this.tooltipManagerProvider = tooltipManagerProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public void injectMembers(WorkoutPlayer instance) {
    // A null target fails at once, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected first, then this class's two fields, in the order the fields
    // are declared.
    fragmentInjector.injectMembers(instance);
    instance.tooltipManager = tooltipManagerProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
  }

  /**
   * Static factory that does the same as the constructor, for callers that build injectors through
   * create.
   */
  public static MembersInjector<WorkoutPlayer> create(
      MembersInjector<Fragment> fragmentInjector,
      Provider<TooltipController> tooltipManagerProvider,
      Provider<EventLogger> analyticsTrackerProvider) {
    return new WorkoutPlayerMembersInjector(
        fragmentInjector, tooltipManagerProvider, analyticsTrackerProvider);
  }
}
