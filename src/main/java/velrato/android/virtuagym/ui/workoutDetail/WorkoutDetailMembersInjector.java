package velrato.android.virtuagym.ui.workoutDetail;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.common.ui.BaseFragment;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.TooltipController;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;

/**
 * Sets the four injected fields of a WorkoutDetail from the given providers, after baseInjector
 * has filled the BaseFragment fields.
 */
public final class WorkoutDetailMembersInjector implements MembersInjector<WorkoutDetail> {
  private final  MembersInjector<BaseFragment> baseInjector;
  private final  Provider<SyncEventBus> syncProvider;
  private final  Provider<TooltipController> widgetProvider;
  private final  Provider<EventLogger> componentProvider;
  private final  Provider<GlideImageLoader> presenterProvider;

  /**
   * These checks only run with assertions enabled. Without them, a null provider is stored and
   * fails later inside injectMembers().
   */
  public WorkoutDetailMembersInjector(MembersInjector<BaseFragment> baseInjector, Provider<SyncEventBus> syncProvider, Provider<TooltipController> widgetProvider, Provider<EventLogger> componentProvider, Provider<GlideImageLoader> presenterProvider) {      assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert syncProvider != null;
    this.syncProvider = syncProvider;
    assert widgetProvider != null;
    this.widgetProvider = widgetProvider;
    assert componentProvider != null;
    this.componentProvider = componentProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(WorkoutDetail instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected first. Each provider is queried once per call, so every
    // injection gets whatever that provider returns at that moment.
    baseInjector.injectMembers(instance);
    instance.syncManager = syncProvider.get();
    instance.tooltipHelper = widgetProvider.get();
    instance.analyticsTracker = componentProvider.get();
    instance.imageLoader = presenterProvider.get();
  }

  public static  MembersInjector<WorkoutDetail> create(MembersInjector<BaseFragment> baseInjector, Provider<SyncEventBus> syncProvider, Provider<TooltipController> widgetProvider, Provider<EventLogger> componentProvider, Provider<GlideImageLoader> presenterProvider) {

        return new WorkoutDetailMembersInjector(baseInjector, syncProvider, widgetProvider, componentProvider, presenterProvider);
  }
}
