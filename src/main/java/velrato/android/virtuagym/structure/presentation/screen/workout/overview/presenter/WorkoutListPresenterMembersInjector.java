package velrato.android.virtuagym.structure.presentation.screen.workout.overview.presenter;

import velrato.android.common.structure.domain.model.club.ClubFeatures;
import velrato.android.common.structure.domain.profile.ApiClient;
import velrato.android.common.structure.domain.profile.Message2;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.presentation.resources.ResourceProvider;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.model.FeatureChecker;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.TooltipController;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;

/**
 * Fills each presenter field from the provider of the same name, one provider per field. The
 * fields are package-private, which lets this same-package class write them.
 */
public final class WorkoutListPresenterMembersInjector implements b.a_2<WorkoutListPresenter2> {
  private final c.a.a_2<FeatureChecker> workoutSettingsProvider;

  private final c.a.a_2<Message2> preferencesProvider;

  private final c.a.a_2<ApiClient> screenTitleProvider;

  private final c.a.a_2<ClubFeatures> clubSettingsProvider;

  private final c.a.a_2<ResourceProvider> resourceProviderProvider;

  private final c.a.a_2<TooltipController> tooltipManagerProvider;

  private final c.a.a_2<SyncEventBus> syncManagerProvider;

  private final c.a.a_2<EventLogger> eventBusProvider;

  /**
   * These asserts run only with assertions enabled. Without them, a null provider fails at
   * injection time instead.
   */
  public WorkoutListPresenterMembersInjector(c.a.a_2<FeatureChecker> workoutSettingsProvider, c.a.a_2<Message2> preferencesProvider, c.a.a_2<ApiClient> screenTitleProvider, c.a.a_2<ClubFeatures> clubSettingsProvider, c.a.a_2<ResourceProvider> resourceProviderProvider, c.a.a_2<TooltipController> tooltipManagerProvider, c.a.a_2<SyncEventBus> syncManagerProvider, c.a.a_2<EventLogger> eventBusProvider) {
    assert workoutSettingsProvider != null;
    this.workoutSettingsProvider = workoutSettingsProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert screenTitleProvider != null;
    this.screenTitleProvider = screenTitleProvider;
    assert clubSettingsProvider != null;
    this.clubSettingsProvider = clubSettingsProvider;
    assert resourceProviderProvider != null;
    this.resourceProviderProvider = resourceProviderProvider;
    assert tooltipManagerProvider != null;
    this.tooltipManagerProvider = tooltipManagerProvider;
    assert syncManagerProvider != null;
    this.syncManagerProvider = syncManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override 
  public void a(WorkoutListPresenter2 instance) {
    // A null target fails here with an explicit message rather than at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every provider is asked again on each injection, so each presenter gets whatever its
    // provider returns at that moment.
    instance.workoutSettings = workoutSettingsProvider.a();
    instance.preferences = preferencesProvider.a();
    instance.screenTitle = screenTitleProvider.a();
    instance.clubSettings = clubSettingsProvider.a();
    instance.resourceProvider = resourceProviderProvider.a();
    instance.tooltipManager = tooltipManagerProvider.a();
    instance.syncManager = syncManagerProvider.a();
    instance.eventBus = eventBusProvider.a();
  }

  /**
   * Returns a new injector with the given providers passed through unchanged.
   */
  public static b.a_2<WorkoutListPresenter2> create(c.a.a_2<FeatureChecker> workoutSettingsProvider, c.a.a_2<Message2> preferencesProvider, c.a.a_2<ApiClient> screenTitleProvider, c.a.a_2<ClubFeatures> clubSettingsProvider, c.a.a_2<ResourceProvider> resourceProviderProvider, c.a.a_2<TooltipController> tooltipManagerProvider, c.a.a_2<SyncEventBus> syncManagerProvider, c.a.a_2<EventLogger> eventBusProvider) {  
      return new WorkoutListPresenterMembersInjector(workoutSettingsProvider, preferencesProvider, screenTitleProvider, clubSettingsProvider, resourceProviderProvider, tooltipManagerProvider, syncManagerProvider, eventBusProvider);
  }
}
