/*
 * Fills the injectable fields of a WorkoutDetail fragment. The create factory builds an injector
 * that holds a BaseFragment injector and four providers. injectMembers first runs the BaseFragment
 * injector on the instance, then assigns the value each provider returns to the matching field.
 */
package velrato.android.virtuagym.ui.workoutDetail;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.common.ui.BaseFragment;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.TooltipController;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;

public final class WorkoutDetailMembersInjector implements MembersInjector<WorkoutDetail> {
  /**
   * Handles the fields WorkoutDetail inherits from BaseFragment; it runs before any of the four
   * subclass fields are assigned.
   */
  private final  MembersInjector<BaseFragment> baseInjector;
  private final  Provider<SyncEventBus> syncProvider;
  private final  Provider<TooltipController> tooltipHelperProvider;
  private final  Provider<EventLogger> analyticsTrackerProvider;
  private final  Provider<GlideImageLoader> imageLoaderProvider;

  /**
   * These checks only run with assertions enabled. Without them, a null provider is stored and
   * fails later inside injectMembers().
   */
  public WorkoutDetailMembersInjector(MembersInjector<BaseFragment> baseInjector, Provider<SyncEventBus> syncProvider, Provider<TooltipController> tooltipHelperProvider, Provider<EventLogger> analyticsTrackerProvider, Provider<GlideImageLoader> imageLoaderProvider) {      assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert syncProvider != null;
    this.syncProvider = syncProvider;
    assert tooltipHelperProvider != null;
    this.tooltipHelperProvider = tooltipHelperProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * A null instance is rejected with NullPointerException before any provider is touched. Each
   * call asks every provider again, so whether fragments share these objects depends on what each
   * provider returns.
   */
  @Override
  public void injectMembers(WorkoutDetail instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.syncManager = syncProvider.get();
    instance.tooltipHelper = tooltipHelperProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }

  /**
   * Static factory equivalent to the constructor, returning the injector typed as MembersInjector.
   */
  public static  MembersInjector<WorkoutDetail> create(MembersInjector<BaseFragment> baseInjector, Provider<SyncEventBus> syncProvider, Provider<TooltipController> tooltipHelperProvider, Provider<EventLogger> analyticsTrackerProvider, Provider<GlideImageLoader> imageLoaderProvider) {

        return new WorkoutDetailMembersInjector(baseInjector, syncProvider, tooltipHelperProvider, analyticsTrackerProvider, imageLoaderProvider);
  }
}
