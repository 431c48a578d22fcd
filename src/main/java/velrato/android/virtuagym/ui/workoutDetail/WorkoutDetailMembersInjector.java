package velrato.android.virtuagym.ui.workoutDetail;

import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.common.ui2.BaseFragment;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.TooltipController;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;

/**
 * Sets the four injected fields of a WorkoutDetail from the given providers, after baseInjector
 * has filled the BaseFragment fields.
 */
public final class WorkoutDetailMembersInjector implements b.a_2<WorkoutDetail> {
  private final  b.a_2<BaseFragment> baseInjector;
  private final  c.a.a_2<SyncEventBus> syncProvider;
  private final  c.a.a_2<TooltipController> widgetProvider;
  private final  c.a.a_2<EventLogger> componentProvider;
  private final  c.a.a_2<GlideImageLoader> presenterProvider;

  /**
   * These checks only run with assertions enabled. Without them, a null provider is stored and
   * fails later inside a().
   */
  public WorkoutDetailMembersInjector(b.a_2<BaseFragment> baseInjector, c.a.a_2<SyncEventBus> syncProvider, c.a.a_2<TooltipController> widgetProvider, c.a.a_2<EventLogger> componentProvider, c.a.a_2<GlideImageLoader> presenterProvider) {      assert baseInjector != null;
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
  public void a(WorkoutDetail instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected first. Each provider is queried once per call, so every
    // injection gets whatever that provider returns at that moment.
    baseInjector.a(instance);
    instance.syncEventBus = syncProvider.a();
    instance.tooltipController = widgetProvider.a();
    instance.eventLogger = componentProvider.a();
    instance.glideImageLoader = presenterProvider.a();
  }

  public static  b.a_2<WorkoutDetail> create(b.a_2<BaseFragment> baseInjector, c.a.a_2<SyncEventBus> syncProvider, c.a.a_2<TooltipController> widgetProvider, c.a.a_2<EventLogger> componentProvider, c.a.a_2<GlideImageLoader> presenterProvider) {

        return new WorkoutDetailMembersInjector(baseInjector, syncProvider, widgetProvider, componentProvider, presenterProvider);
  }
}
