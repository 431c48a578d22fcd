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

/**
 * Member injector for ActivityList. It fills the BaseFragment members first, then six fields.
 */
public final class ActivityListInjector implements MembersInjector<ActivityList> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<TooltipController> widgetProvider;
  private final Provider<WorkoutSaver> userModelProvider;
  private final Provider<WorkoutLoader> workoutModelProvider;
  private final Provider<GlideImageLoader> imageLoaderProvider;
  private final Provider<SyncEventBus> syncManagerProvider;
  private final Provider<EventLogger> activityRepositoryProvider;

  public ActivityListInjector(MembersInjector<BaseFragment> baseInjector,
      Provider<TooltipController> widgetProvider,
      Provider<WorkoutSaver> userModelProvider,
      Provider<WorkoutLoader> workoutModelProvider,
      Provider<GlideImageLoader> imageLoaderProvider,
      Provider<SyncEventBus> syncManagerProvider,
      Provider<EventLogger> activityRepositoryProvider) {
    // These checks run only with assertions enabled. Otherwise a null provider surfaces as a
    // NullPointerException during injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert widgetProvider != null;
    this.widgetProvider = widgetProvider;
    assert userModelProvider != null;
    this.userModelProvider = userModelProvider;
    assert workoutModelProvider != null;
    this.workoutModelProvider = workoutModelProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert syncManagerProvider != null;
    this.syncManagerProvider = syncManagerProvider;
    assert activityRepositoryProvider != null;
    this.activityRepositoryProvider = activityRepositoryProvider;
  }

  @Override
  public void injectMembers(ActivityList instance) {
    // Failing early with a message, before the base injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // Several fields are named differently from their providers. TooltipController goes into
    // analyticsTracker, WorkoutSaver into instanceUpdater, WorkoutLoader into instanceProvider,
    // and EventLogger into actionDispatcher. Rename the two sides together.
    instance.analyticsTracker = widgetProvider.get();
    instance.instanceUpdater = userModelProvider.get();
    instance.instanceProvider = workoutModelProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
    instance.syncManager = syncManagerProvider.get();
    instance.actionDispatcher = activityRepositoryProvider.get();
  }

  /**
   * The argument order must match the constructor parameters, because providers of the same kind
   * are easy to swap here.
   */
  public static MembersInjector<ActivityList> create(MembersInjector<BaseFragment> baseInjector, Provider<TooltipController> widgetProvider, Provider<WorkoutSaver> userModelProvider, Provider<WorkoutLoader> workoutModelProvider, Provider<GlideImageLoader> imageLoaderProvider, Provider<SyncEventBus> syncManagerProvider, Provider<EventLogger> activityRepositoryProvider) {
    return new ActivityListInjector(baseInjector, widgetProvider, userModelProvider, workoutModelProvider, imageLoaderProvider, syncManagerProvider, activityRepositoryProvider);
  }
}
