/*
 * Injects the dependencies of an ActivityStatistics instance. It first runs the Fragment-level
 * injector on the instance, then stores the value from the TooltipController provider in its
 * tooltipHelper field. The static create method only wraps the constructor, so callers can get an
 * injector from the two collaborators.
 */
package velrato.android.virtuagym.ui.workoutPlayer.statistics;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.TooltipController;
import javax.inject.Provider;

public final class ActivityStatisticsMembersInjector implements MembersInjector<ActivityStatistics> {
  private final MembersInjector<Fragment> fragmentInjector;
  private final Provider<TooltipController> tooltipHelperProvider;

  public ActivityStatisticsMembersInjector(MembersInjector<Fragment> fragmentInjector, Provider<TooltipController> tooltipHelperProvider) {
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert tooltipHelperProvider != null;
    this.tooltipHelperProvider = tooltipHelperProvider;
  }

  @Override
  public void injectMembers(ActivityStatistics instance) {
    // A null instance is rejected before either injector runs, so no partial injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fragment members are injected before this class's own field, so anything the superclass
    // injector sets is in place first.
    fragmentInjector.injectMembers(instance);
    instance.tooltipHelper = tooltipHelperProvider.get();
  }

  public static MembersInjector<ActivityStatistics> create(MembersInjector<Fragment> fragmentInjector, Provider<TooltipController> tooltipHelperProvider) {
    return new ActivityStatisticsMembersInjector(fragmentInjector, tooltipHelperProvider);
  }
}
