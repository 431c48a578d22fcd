/*
 * Fills the dependency fields of an ActivityList fragment for Dagger. It holds a member injector
 * for the BaseFragment part plus six providers; injectMembers runs the base injection first and
 * then sets each field from its own provider. Provider names follow the receiving fields rather
 * than the types, so instanceUpdater receives a WorkoutSaver, syncManager a SyncEventBus and
 * tooltipManager a TooltipController.
 */
package velrato.android.virtuagym.ui;

import dagger.MembersInjector;
import javax.inject.Provider;

import velrato.android.common.structure.domain.model.workout.WorkoutLoader;
import velrato.android.common.structure.domain.model.workout.WorkoutSaver;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.common.ui.BaseFragment;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.TooltipController;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;

public final class ActivityListInjector implements MembersInjector<ActivityList> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<TooltipController> tooltipManagerProvider;
  private final Provider<WorkoutSaver> instanceUpdaterProvider;
  private final Provider<WorkoutLoader> workoutLoaderProvider;
  private final Provider<GlideImageLoader> imageLoaderProvider;
  private final Provider<SyncEventBus> syncManagerProvider;
  private final Provider<EventLogger> eventLoggerProvider;

  public ActivityListInjector(MembersInjector<BaseFragment> baseInjector,
      Provider<TooltipController> tooltipManagerProvider,
      Provider<WorkoutSaver> instanceUpdaterProvider,
      Provider<WorkoutLoader> workoutLoaderProvider,
      Provider<GlideImageLoader> imageLoaderProvider,
      Provider<SyncEventBus> syncManagerProvider,
      Provider<EventLogger> eventLoggerProvider) {
    // Each assert guards one constructor argument but runs only when Java assertions are enabled.
    // With them off, a null provider fails later at its get() call in injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert tooltipManagerProvider != null;
    this.tooltipManagerProvider = tooltipManagerProvider;
    assert instanceUpdaterProvider != null;
    this.instanceUpdaterProvider = instanceUpdaterProvider;
    assert workoutLoaderProvider != null;
    this.workoutLoaderProvider = workoutLoaderProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert syncManagerProvider != null;
    this.syncManagerProvider = syncManagerProvider;
    assert eventLoggerProvider != null;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public void injectMembers(ActivityList instance) {
    // A null fragment is rejected up front with a NullPointerException naming the cause, before
    // any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members come first, then the six own fields in a fixed order, one get() call per field
    // per injection. Whether a call hands out a shared object depends on how the component binds
    // that type.
    baseInjector.injectMembers(instance);
    instance.tooltipManager = tooltipManagerProvider.get();
    instance.instanceUpdater = instanceUpdaterProvider.get();
    instance.workoutLoader = workoutLoaderProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
    instance.syncManager = syncManagerProvider.get();
    instance.eventLogger = eventLoggerProvider.get();
  }

  /**
   * Static factory taking the same arguments, in the same order, as the constructor.
   */
  public static MembersInjector<ActivityList> create(MembersInjector<BaseFragment> baseInjector, Provider<TooltipController> tooltipManagerProvider, Provider<WorkoutSaver> instanceUpdaterProvider, Provider<WorkoutLoader> workoutLoaderProvider, Provider<GlideImageLoader> imageLoaderProvider, Provider<SyncEventBus> syncManagerProvider, Provider<EventLogger> eventLoggerProvider) {
    return new ActivityListInjector(baseInjector, tooltipManagerProvider, instanceUpdaterProvider, workoutLoaderProvider, imageLoaderProvider, syncManagerProvider, eventLoggerProvider);
  }
}
