package velrato.android.virtuagym.structure.presentation.screen.workout.overview.presenter;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.model.club.ClubFeatures;
import velrato.android.common.structure.domain.branding.PrimaryColor;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.presentation.resources.ResourceProvider;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.model.FeatureChecker;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.TooltipController;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;

/**
 * Fills each presenter field from the provider of the same name, one provider per field. The
 * fields are package-private, which lets this same-package class write them.
 */
public final class WorkoutOverviewPresenterMembersInjector implements MembersInjector<WorkoutOverviewPresenter> {
  private final Provider<FeatureChecker> workoutSettingsProvider;

  private final Provider<AccentColor> preferencesProvider;

  private final Provider<PrimaryColor> screenTitleProvider;

  private final Provider<ClubFeatures> clubSettingsProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<TooltipController> tooltipManagerProvider;

  private final Provider<SyncEventBus> syncManagerProvider;

  private final Provider<EventLogger> eventBusProvider;

  /**
   * These asserts run only with assertions enabled. Without them, a null provider fails at
   * injection time instead.
   */
  public WorkoutOverviewPresenterMembersInjector(Provider<FeatureChecker> workoutSettingsProvider, Provider<AccentColor> preferencesProvider, Provider<PrimaryColor> screenTitleProvider, Provider<ClubFeatures> clubSettingsProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<TooltipController> tooltipManagerProvider, Provider<SyncEventBus> syncManagerProvider, Provider<EventLogger> eventBusProvider) {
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
  public void injectMembers(WorkoutOverviewPresenter instance) {
    // A null target fails here with an explicit message rather than at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every provider is asked again on each injection, so each presenter gets whatever its
    // provider returns at that moment.
    instance.workoutSettings = workoutSettingsProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.screenTitle = screenTitleProvider.get();
    instance.clubSettings = clubSettingsProvider.get();
    instance.resourceProvider = resourceProviderProvider.get();
    instance.tooltipManager = tooltipManagerProvider.get();
    instance.syncManager = syncManagerProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Returns a new injector with the given providers passed through unchanged.
   */
  public static MembersInjector<WorkoutOverviewPresenter> create(Provider<FeatureChecker> workoutSettingsProvider, Provider<AccentColor> preferencesProvider, Provider<PrimaryColor> screenTitleProvider, Provider<ClubFeatures> clubSettingsProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<TooltipController> tooltipManagerProvider, Provider<SyncEventBus> syncManagerProvider, Provider<EventLogger> eventBusProvider) {  
      return new WorkoutOverviewPresenterMembersInjector(workoutSettingsProvider, preferencesProvider, screenTitleProvider, clubSettingsProvider, resourceProviderProvider, tooltipManagerProvider, syncManagerProvider, eventBusProvider);
  }
}
